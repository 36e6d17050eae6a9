package com.hx.common.ui.utils

import org.json.JSONObject

class FastJsonUtil(private val response: String) {

    private var obj: JSONObject? = null

    private fun getObject(): JSONObject {
        if (obj == null) {
            // The response is parsed once, on first use, and then cached. Malformed JSON throws
            // JSONException here, at the first parse call.
            obj = JSONObject(response)
        }
        return obj!!
    }

    /**
     * json解析字符串型
     * @param key String 键
     * return String 字符串
     */
    fun parseStringKey(key: String): String = getObject().optString(key)

    /**
     * json解析Int型
     * @param key String 键
     * return Int Int型数据
     */
    fun parseIntKey(key: String): Int = getObject().optInt(key)

    /**
     * json解析Double型
     * @param key String 键
     * return Double Double型数据
     */
    fun parseDoubleKey(key: String): Double = getObject().optDouble(key, 0.0)
}
