/*
 * Holds the login module's user session in one shared object. Most properties have no backing
 * field and read or write SPUtil under a fixed key on every access, while APP_ID_WX, lessMoney and
 * hasActivity are plain in-memory values. @JvmStatic exposes each accessor as a static method for
 * Java callers. Binding code fills the user fields after a successful reply, and signOut clears
 * part of them.
 */
package com.dq.login

import com.hx.common.ui.utils.SPUtil

import kotlin.jvm.JvmStatic

object LoginConfig {

    // 微信APPId
    @JvmStatic
    var APP_ID_WX = "WX_APP_ID_PLACEHOLDER"

    /**
     * Kept only in memory, unlike the SPUtil-backed properties below, so it starts again at 0.0
     * whenever the process restarts.
     */
    @JvmStatic
    var lessMoney = 0.0

    @JvmStatic
    var hasActivity = false

    // 用户头像url
    @JvmStatic
    var userHeadImgUrl: String
        get() {
            return SPUtil.getString("user_head")
        }
        set(headUrl) {
            SPUtil.setString("user_head", headUrl)
        }

    // 用户昵称
    @JvmStatic
    var userNickName: String
        get() {
            return SPUtil.getString("nick_name")
        }
        set(nickName) {
            SPUtil.setString("nick_name", nickName)
        }

    // 用户性别
    @JvmStatic
    var userGender: Int
        get() {
            return SPUtil.getInteger("user_gender")
        }
        set(gender) {
            SPUtil.setInteger("user_gender", gender)
        }

    // 用户手机号
    @JvmStatic
    var userPhone: String
        get() {
            return SPUtil.getString("user_phone")
        }
        set(phone) {
            SPUtil.setString("user_phone", phone)
        }

    // 用户Id
    @JvmStatic
    var userId: String
        get() {
            return SPUtil.getString("user_id")
        }
        set(userId) {
            SPUtil.setString("user_id", userId)
        }

    // 账号openId
    @JvmStatic
    var userOpenId: String
        get() {
            return SPUtil.getString("user_openid")
        }
        set(userOpenId) {
            SPUtil.setString("user_openid", userOpenId)
        }

    // 用户余额
    @JvmStatic
    var userCash: Double
        get() {
            return SPUtil.getDouble("user_cash")
        }
        set(cash) {
            SPUtil.setDouble("user_cash", cash)
        }

    @JvmStatic
    var curActivityId: Int
        get() {
            // Passes -1 as the fallback for a missing key, unlike userGender, which uses SPUtil's
            // one-argument getter.
            return SPUtil.getInteger("cur_activity_id", -1)
        }
        set(id) {
            SPUtil.setInteger("cur_activity_id", id)
        }



    // 是否充值过
    @JvmStatic
    var hasRecharge: Boolean
        get() {
            return SPUtil.getBoolean("has_recharge")
        }
        set(value) {
            SPUtil.setBoolean("has_recharge", value)
        }


    @JvmStatic
    var loginState: Boolean
        get() {
            return SPUtil.getBoolean("login_state")
        }
        set(isLogin) {
            SPUtil.setBoolean("login_state", isLogin)
        }

    /**
     * Clears the openId, login state, head image, id and nickname, while phone, gender, cash,
     * hasRecharge and curActivityId keep their stored values.
     */
    @JvmStatic
    public fun signOut() {
        userOpenId = ""
        loginState = false
        userHeadImgUrl = ""
        userId = ""
        userNickName = ""
    }
}
