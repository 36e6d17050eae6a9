/*
 * Shows the signed-in user's profile from LoginConfig and lets them bind WeChat, sign out, or
 * delete the account. actionStart stores a sign-out callback in the companion and then starts the
 * screen. initData wires click handlers, each guarded by FastClickUtil. onResume and a successful
 * binding refresh the labels through updateViews. Sign-out clears LoginConfig, runs the stored
 * callback and closes the screen, while account deletion sends a request through HXCurrencySDK
 * and, on error code 0, clears local state and ends the process.
 */
package com.dq.login.ui

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.dq.login.LoginConfig
import com.dq.login.R
import com.dq.login.databinding.ActivityUserInformationBinding
import com.hx.common.ui.base.BaseBindingActivity
import com.hx.common.ui.utils.FastClickUtil
import com.hx.common.ui.utils.toast
import com.hx.currency.HXCurrencySDK
import com.hx.currency.data.BaseResp
import com.qq.e.o.data.HttpUtil
import com.qq.e.o.utils.JsonUtil
import kotlin.system.exitProcess

class UserInformationActivity :
    BaseBindingActivity<ActivityUserInformationBinding>(ActivityUserInformationBinding::inflate) {
    companion object {
        /**
         * Kept in the companion so it is still available when the activity's confirm handler runs;
         * each actionStart call replaces it, and the default does nothing.
         */
        private var signOutCallback: () -> Unit = {}

        @JvmStatic
        fun actionStart(context: Context, onSignOut: () -> Unit = {}) {
            signOutCallback = onSignOut
            val intent = Intent(context, UserInformationActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        binding.run {
            setStatusBar(0)

            ivReturn.setOnClickListener {
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                finish()
            }

            clUserWechat.setOnClickListener {
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                // A non-empty open id counts as already bound, so the binding dialog only opens
                // when none is stored.
                if (LoginConfig.userOpenId.isNotEmpty()) {
                    toast("您已绑定微信")
                } else {
                    BindingWechatDialog(this@UserInformationActivity).setListener(object : BindingCallback {
                        override fun onSuccess() {
                            // Refreshes the labels right after binding instead of waiting for the
                            // next onResume.
                            updateViews()
                        }
                    }).show()
                }
            }

            // Adds the underline flag with a bitwise or, so the paint's existing flags are kept.
            tvLogout.paint.flags = tvLogout.paint.flags or Paint.UNDERLINE_TEXT_FLAG

            tvSignOut.setOnClickListener {
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }

                DialogTips.Builder(this@UserInformationActivity).setContent("是否退出账号?")
                    .setTipsListener(object : DialogTips.OnTipsListener {
                        override fun onConfirm() {
                            // Local login state is cleared before the callback runs, so the
                            // callback sees a signed-out config.
                            LoginConfig.signOut()
                            signOutCallback.invoke()
                            finish()
                        }

                        override fun onCancel() {
                        }
                    }).create().show()
            }

            tvLogout.setOnClickListener {
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }

                DialogTips.Builder(this@UserInformationActivity).setContent("注销后您的所有账号信息都将丢失且不可恢复!!!")
                    .setTipsListener(object : DialogTips.OnTipsListener {
                        override fun onConfirm() {
                            // Only confirmation reaches logout; cancelling changes nothing.
                            logout()
                        }

                        override fun onCancel() {}

                    }).create().show()
            }
        }

    }

    /**
     * Reads every value from LoginConfig on each call, so it reflects changes made while the
     * screen was hidden.
     */
    private fun updateViews() {
        binding.run {
            tvNickName.text = LoginConfig.userNickName

            // The stored user id goes through the SDK's decrypt call before it is displayed.
            tvUserId.text = HXCurrencySDK.getDecryptUserId(LoginConfig.userId)
            if (LoginConfig.userPhone.isNotEmpty()) {
                tvUserPhone.text = LoginConfig.userPhone
            } else {
                tvUserPhone.text = "未绑定手机号"
            }

            // The WeChat row shows the nickname when an open id exists and is blank otherwise.
            if (LoginConfig.userOpenId.isNotEmpty()) {
                tvUserWechat.text = LoginConfig.userNickName
            } else {
                tvUserWechat.text = ""
            }

            // With no avatar URL Glide is not called, and the image view keeps whatever it already
            // shows.
            if (LoginConfig.userHeadImgUrl.isNotEmpty()) {
                Glide.with(this@UserInformationActivity).load(LoginConfig.userHeadImgUrl)
                    .placeholder(R.drawable.login_icon_default_avatar).into(ivAvatar)
            }
        }
    }

    //注销用户
    private fun logout() {
        println("")
        HXCurrencySDK.getInstance()
            .qaLogoutReq(object : HttpUtil.HttpUtilCallback {
                override fun onSuccess(httpCode: Int, response: String) {
                    // A body that cannot be parsed gives null and falls through to the final else
                    // branch.
                    val resp = JsonUtil.parseObject(response, BaseResp::class.java)
                    if (resp != null) {
                        // On error code 0, both LoginConfig and the SDK's stored user id are
                        // cleared before the process is ended.
                        if (resp.errorCode == 0) {
                            LoginConfig.signOut()
                            HXCurrencySDK.getInstance().clearUserId()
                            toast("")
                            // The 500 ms delay on the main looper lets the toast be posted before
                            // exitProcess(0) ends the app.
                            Handler(Looper.getMainLooper()).postDelayed({
                                exitProcess(0)
                            }, 500)
                        } else {
                            // Any other code is shown as "code--message", and the user stays
                            // signed in.
                            toast("${resp.errorCode}--${resp.errorMessage}")
                        }
                    } else {
                        toast("")
                    }
                }

                // A failed request only shows the exception message; no state is changed.
                override fun onFailed(httpCode: Int, throwable: Throwable) {
                    println("${throwable.message}")
                    toast("${throwable.message}")
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the labels are filled whenever the screen becomes visible.
        updateViews()
    }
}
