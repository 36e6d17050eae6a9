/*
 * A bottom-sheet dialog that logs a user in with a phone number and an SMS code. Requesting a code
 * calls HXCurrencySDK.getVerifyCode, and a successful reply starts a 60-second resend countdown.
 * The login button is enabled only while both fields hold non-blank text. A tap checks the
 * agreement box, phone format and code length, then calls loginInit; a successful reply copies
 * profile fields into LoginConfig and reports through OnLoginListener.onClose(true). Every helper
 * reads the views through binding, which exists only after onCreateView, and the privacy-link
 * listener is stored in the companion object, so all instances share it.
 */
package com.dq.login.ui

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dq.login.LoginConfig
import com.dq.login.R
import com.dq.login.databinding.FragmentLoginBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hx.common.ui.utils.FastClickUtil
import com.hx.common.ui.utils.RegExUtil
import com.hx.common.ui.utils.toast
import com.hx.currency.HXCurrencySDK
import com.hx.currency.data.BaseResp
import com.hx.currency.data.gold.api.LoginInitResp
import com.qq.e.o.data.HttpUtil
import com.qq.e.o.utils.ILog
import com.qq.e.o.utils.JsonUtil

/**
 * 登录界面
 */
class LoginFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Mirrors the checkbox and starts false, so each new dialog requires the box to be ticked
     * before login is accepted.
     */
    private var _isAgreement: Boolean = false

    private var _loginListener: OnLoginListener? = null

    /**
     * Kept in a field so onDestroyView can cancel it; otherwise its ticks would keep writing to
     * tvGetCode after the view is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.login_bottom_sheet_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLoginBinding.inflate(layoutInflater)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        // Spans and listeners are attached before the root view is returned, so they are active
        // from the first frame.
        initViews()
        initListener()
        initData()

        return binding.root
    }

    /**
     * Runs on back press or an outside tap, since both are enabled in onCreateView. It does not
     * run for dismiss(), which is why the close button reports onClose itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        _loginListener?.onClose(false)
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    private fun initViews() {
        binding.apply {
            var sbAgreement = SpannableStringBuilder()
            // The offsets below depend on this exact text. 《 is at index 7, so 7..13 covers 《用户协议》
            // and 14..20 covers 《隐私政策》. The total length is 20, so editing the wording means
            // recomputing every range.
            sbAgreement.append("我已阅读并同意《用户协议》和《隐私政策》")
            // Forwards taps to the shared companion listener and does nothing if none is set.
            // Skipping super in updateDrawState drops the default link colour and underline, so
            // the colour comes from the ForegroundColorSpan added below.
            val clickableSpanAgreement: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    _privacyListener?.onAgreement()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            val clickableSpanPrivacy: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    _privacyListener?.onPrivacy()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            sbAgreement.setSpan(clickableSpanAgreement, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sbAgreement.setSpan(clickableSpanPrivacy, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvAgreement.text = sbAgreement

            // Two separate span objects are needed because setting the same span instance a second
            // time moves it instead of duplicating it.
            val colorSpanSelector = ForegroundColorSpan(Color.parseColor("#0A59F7"))
            val colorSpanSelected = ForegroundColorSpan(Color.parseColor("#0A59F7"))
            sbAgreement.setSpan(colorSpanSelector, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sbAgreement.setSpan(colorSpanSelected, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView never sends touches to the ClickableSpans.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            // Assigned again so the text view also picks up the colour spans added after the first
            // assignment.
            tvAgreement.text = sbAgreement
        }
    }

    private fun initListener() {
        binding.apply {
            ivClose.setOnClickListener {
                // Taps are dropped whenever FastClickUtil.isFastClick() returns true; the same
                // guard sits on every button in this method.
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                // Reported explicitly because dismiss() does not trigger onCancel.
                _loginListener?.onClose(false)
                dismiss()
            }
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Both watchers apply the same rule, so a change in either field re-evaluates the
                // button. getPhone and getCode trim, so text of only spaces counts as empty and
                // keeps the button disabled.
                override fun afterTextChanged(s: Editable) {
                    if (getPhone().isNotEmpty()) {
                        ivClearPhone.visibility = View.VISIBLE
                    } else {
                        ivClearPhone.visibility = View.GONE
                    }
                    if (getPhone().isNotEmpty() && getCode().isNotEmpty()) {
                        setBtnBinding(true)
                    } else {
                        setBtnBinding(false)
                    }
                }
            })
            etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (getCode().isNotEmpty()) {
                        ivClearCode.visibility = View.VISIBLE
                    } else {
                        ivClearCode.visibility = View.GONE
                    }
                    if (getPhone().isNotEmpty() && getCode().isNotEmpty()) {
                        setBtnBinding(true)
                    } else {
                        setBtnBinding(false)
                    }
                }
            })
            tvGetCode.setOnClickListener {
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                if (TextUtils.isEmpty(getPhone())) {
                    toast("请输入手机号")
                    return@setOnClickListener
                }
                // The trimmed number must pass RegExUtil.isMobileNO and also be exactly 11
                // characters long.
                if (!(RegExUtil.isMobileNO(getPhone()) && getPhone().length == 11)) {
                    toast("请输入正确的手机号")
                    return@setOnClickListener
                } else {
                    // Calls the overload that requests an SMS, not the no-argument getCode that
                    // reads the field.
                    getCode(getPhone())
                }
            }
            ivClearPhone.setOnClickListener {
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                etPhone.text?.clear()
            }
            ivClearCode.setOnClickListener {
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                etCode.text?.clear()
            }
            tvLogin.setOnClickListener {
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                // Checks run in order and stop at the first failure: agreement, empty phone, phone
                // format, empty code, then code length. For example, a ticked box, a valid phone
                // and code "123" stop here with "验证码长度不对".
                if (!_isAgreement) {
                    toast("请确认用户协议和隐私政策")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(getPhone())) {
                    toast("手机号为空")
                    return@setOnClickListener
                }
                if (!(RegExUtil.isMobileNO(getPhone()) && getPhone().length == 11)) {
                    toast("请输入正确的手机号")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(getCode())) {
                    toast("请输入验证码")
                    return@setOnClickListener
                }
                if (getCode().length < 4) {
                    toast("验证码长度不对")
                    return@setOnClickListener
                }
                login(getPhone(), getCode())
            }
            // Only the in-memory flag changes; nothing is saved, so a new dialog starts unticked.
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                _isAgreement = isChecked
            }
        }
    }

    private fun login(phone: String, phoneCode: String) {
        HXCurrencySDK.getInstance().loginInit(
            1,
            phone,
            phoneCode,
            "",
            "",
            "",
            object : HttpUtil.HttpUtilCallback {
                override fun onSuccess(reqCode: Int, response: String) {
                    ILog.e("登录成功:$response")
                    // A null result from parsing is treated like a server error and goes to the
                    // failure branch.
                    val loginRsp = JsonUtil.parseObject(response, LoginInitResp::class.java)
                    if (null != loginRsp) {
                        val errorCode = loginRsp.errorCode
                        val errorMessage = loginRsp.errorMessage
                        if (errorCode == 0) {
                            LoginConfig.userId = loginRsp.uid
                            // The nickname prefers wnn and falls back to nn when wnn is null or
                            // empty, because TextUtils.isEmpty accepts null.
                            if (TextUtils.isEmpty(loginRsp.wnn)) {
                                LoginConfig.userNickName = loginRsp.nn
                            } else {
                                LoginConfig.userNickName = loginRsp.wnn
                            }
                            LoginConfig.userHeadImgUrl = loginRsp.hiu
                            LoginConfig.userPhone = loginRsp.phone
                            LoginConfig.userOpenId = loginRsp.oi
                            LoginConfig.userGender = loginRsp.gd
                            LoginConfig.loginState = true
                            toast("登录成功")
                            _loginListener?.onClose(true)
                        } else {
                            toast("登录失败：$errorMessage")
                            LoginConfig.loginState = false
                            _loginListener?.onClose(false)
                        }
                    } else {
                        toast("登录失败")
                        LoginConfig.loginState = false
                        _loginListener?.onClose(false)
                    }
                    // Every onSuccess path closes the dialog. In onFailed the dialog stays open
                    // after onClose(false) is reported, so the user can try again.
                    dismiss()
                }

                override fun onFailed(reqCode: Int, throwable: Throwable) {
                    ILog.e("登录失败:${throwable.message}")
                    toast("登录失败")
                    LoginConfig.loginState = false
                    _loginListener?.onClose(false)
                }
            })
    }

    private fun getCode(): String {
        // Trimmed, so surrounding spaces never count toward the 4-character minimum.
        return binding.etCode.text.toString().trim()
    }

    private fun getPhone(): String {
        return binding.etPhone.text.toString().trim()
    }

    private fun getCode(phone: String) {
        HXCurrencySDK.getInstance().getVerifyCode(phone, object : HttpUtil.HttpUtilCallback {
            override fun onSuccess(reqCode: Int, response: String) {
                ILog.e("获取验证码成功:$response")
                val verify = JsonUtil.parseObject(response, BaseResp::class.java)
                // Counts as success only when the body parses and errorCode is 0. Only then does
                // focus move to the code field and the resend countdown start.
                if ((null != verify) && (verify.errorCode == 0)) {
                    toast("发送验证码成功")
                    binding.etCode.requestFocus()
                    countdown()
                } else {
                    toast("发送验证码失败")
                }
            }

            override fun onFailed(reqCode: Int, throwable: Throwable) {
                ILog.e("获取验证码失败:${throwable.message}")
                toast("发送验证码失败")
            }
        })
    }

    /**
     * Disables the resend button for 60 seconds and updates its label every second. Integer
     * division truncates the remaining time; for example, 42700 ms shows "42秒后重发". onFinish
     * restores the label and re-enables the button.
     */
    private fun countdown() {
        binding.apply {
            tvGetCode.isEnabled = false
            // Replaces any earlier timer reference. Because the button stays disabled while a
            // countdown runs, the user cannot start a second countdown.
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    tvGetCode.text = (millisUntilFinished / 1000).toString() + "秒后重发"
                }

                override fun onFinish() {
                    tvGetCode.text = "获取验证码"
                    tvGetCode.isEnabled = true
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * true gives white text, the enabled background and a clickable button; false gives grey text,
     * the disabled background and blocks taps entirely.
     */
    private fun setBtnBinding(boolean: Boolean) {
        if (boolean) {
            binding.apply {
                tvLogin.setTextColor(Color.parseColor("#FFFFFFFF"))
                tvLogin.isEnabled = true
                tvLogin.setBackgroundResource(R.drawable.login_shape_bg_btn_enabled)
            }
        } else {
            binding.apply {
                tvLogin.setTextColor(Color.parseColor("#FF808080"))
                tvLogin.isEnabled = false
                tvLogin.setBackgroundResource(R.drawable.login_shape_bg_btn_disabled)
            }
        }
    }

    /**
     * Stored per instance and must be set before login finishes, or results are silently dropped.
     */
    fun setLoginListener(listener: OnLoginListener) {
        this._loginListener = listener
    }

    private fun initData() {

    }

    interface OnLoginListener {
        /**
         * isLogin is true only after loginInit returns errorCode 0; every cancel, close, error and
         * failure path passes false.
         */
        fun onClose(isLogin: Boolean)
    }

    interface OnPrivacyListener {
        fun onAgreement()
        fun onPrivacy()
    }

    companion object {

        /**
         * Stored statically, so one listener serves every LoginFragment and outlives each
         * instance; a later call replaces the earlier one.
         */
        private var _privacyListener: OnPrivacyListener? = null

        /**
         * 协议隐私政策跳转
         */
        @JvmStatic
        fun setOnPrivacyListener(listener: OnPrivacyListener) {
            _privacyListener = listener
        }
    }
}
