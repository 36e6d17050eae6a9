/*
 * Keeps one default MMKV store as app-wide key-value storage for strings, numbers and booleans.
 * init must run before anything else: until then the store is null, setters do nothing and getters
 * return fixed fallbacks.
 */
package com.hx.common.ui.utils

import android.content.Context

import com.tencent.mmkv.MMKV

object MmkvUtil {
    /**
     * Null until init runs; every method reaches it through a safe call.
     */
    private var mmkv: MMKV? = null
    fun init(context: Context) {
        MMKV.initialize(context)
        mmkv = MMKV.defaultMMKV()
    }

    fun setString(key: String, value: String) {
        mmkv?.encode(key, value)
    }

    fun getString(key: String): String {
        // A missing key or missing store both give an empty string, never null.
        return mmkv?.decodeString(key) ?: ""
    }

    fun setInteger(key: String, value: Int) {
        mmkv?.encode(key, value)
    }

    fun getInteger(key: String, defaultValue: Int = 0): Int {
        // With the store present a missing key yields defaultValue; without it the result is 0
        // whatever default was passed.
        return mmkv?.decodeInt(key, defaultValue) ?: 0
    }

    fun setBoolean(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv?.decodeBool(key, defaultValue) ?: false
    }

    fun setLong(key: String, value: Long) {
        mmkv?.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return mmkv?.decodeLong(key, defaultValue) ?: 0L
    }

    fun setDouble(key: String, value: Double) {
        mmkv?.encode(key, value)
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return mmkv?.decodeDouble(key, defaultValue) ?: 0.0
    }

    fun contains(key: String): Boolean {
        return mmkv?.contains(key) ?: false
    }


    /**
     * Checking contains first means removing an absent key does nothing.
     */
    fun removeKey(key: String) {
        if (mmkv?.contains(key) == true) {
            mmkv?.removeValueForKey(key)
        }
    }


}
