package com.zt.cleanking.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import com.hx.common.R

/**
 * 首次启动的用户协议与隐私政策弹窗：正文里的《用户协议》《隐私政策》可点开，不可取消，只能同意或不同意。
 */
class DialogPolicy(context: Context) : Dialog(context, R.style.hx_common_dialog_loading) {

    private var _listener: OnPolicyListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(com.zt.cleanking.R.layout.dialog_policy)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<AppCompatTextView>(com.zt.cleanking.R.id.tv_content)?.run {
            val content = SpannableString(text)
            link(content, "《用户协议》") { _listener?.onUser() }
            link(content, "《隐私政策》") { _listener?.onPolicy() }
            text = content
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<View>(com.zt.cleanking.R.id.tv_disagree)?.setOnClickListener {
            dismiss()
            _listener?.onDisagree()
        }
        findViewById<View>(com.zt.cleanking.R.id.tv_agree)?.setOnClickListener {
            dismiss()
            _listener?.onAgree()
        }
    }

    private fun link(content: SpannableString, word: String, onClick: () -> Unit) {
        val start = content.indexOf(word)
        if (start < 0) return
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }
        }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setClickListener(listener: OnPolicyListener): DialogPolicy {
        this._listener = listener
        return this
    }

    override fun show() {
        super.show()
        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.CENTER)
            val attributes = attributes
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                this@run.attributes = attributes
            }
        }
    }

    interface OnPolicyListener {
        fun onPolicy()
        fun onUser()
        fun onDisagree()
        fun onAgree()
    }
}
