/*
 * Shows a non-cancelable renewal agreement dialog whose body text has two tappable, colored links
 * that forward to the onService and onVip callbacks. Callers supply behavior only through the four
 * constructor lambdas, which default to no-ops. onCreate sizes the window and then calls initView,
 * which fills the binding and wires the confirm and close buttons; each button runs its callback
 * and then dismisses.
 */
package com.dq.vip.temp

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import com.dq.vip.databinding.DialogAgreementConfirmBinding
import com.hx.common.R
import com.hx.common.ui.base.BaseBindingDialog

/**
 * 功能：自动续费协议
 */
class AgreementConfirmDialog(
    context: Context,
    private val onService: () -> Unit = {},
    private val onVip: () -> Unit = {},
    private val onConfirm: () -> Unit = {},
    private val onCancel: () -> Unit = {}
) : BaseBindingDialog<DialogAgreementConfirmBinding>(
    context, R.style.hx_common_dialog_loading,
    DialogAgreementConfirmBinding::inflate
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attr = window!!.attributes
        // The division happens before the multiplication: a 1080 px wide screen gives 1080 / 5 * 4
        // = 864 px, and 1082 px also gives 864 because the remainder is dropped.
        attr.width = context.resources.displayMetrics.widthPixels / 5 * 4
        window!!.attributes = attr
        // Back presses and outside taps are ignored, so the dialog closes only through the confirm
        // or close button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.run {
            // 标题
            dialogTvTitle.setText("会员须知")
            var spanString = SpannableStringBuilder()
            spanString.append("我已阅读并同意《会员服务协议》和《自动续费服务协议》")
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onService()
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            val span2 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onVip()
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            // The offsets index the literal above. 《 sits at 7, so 7 to 15 covers the eight
            // characters 《会员服务协议》, and 16 to 26 covers the ten characters 《自动续费服务协议》. Any change
            // to the text needs these recounted.
            spanString.setSpan(span, 7, 7+8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(span2, 16, 16+10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            dialogTvContent.setText(spanString)

            //设置字体颜色
            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#ff8b82"))
            val foregroundColorSpan2 = ForegroundColorSpan(Color.parseColor("#ff8b82"))
            spanString.setSpan(foregroundColorSpan, 7, 7+8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(foregroundColorSpan2, 16, 16+10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Without LinkMovementMethod the ClickableSpans get no taps. The text is set again
            // afterward so the view receives the builder with both the click spans and the color
            // spans.
            dialogTvContent.movementMethod = LinkMovementMethod.getInstance()
            dialogTvContent.setText(spanString)
            // 确定
            dialogTvConfirm.setOnClickListener {
                // The callback runs before dismiss, so it still sees the dialog showing.
                onConfirm()
                this@AgreementConfirmDialog.dismiss()
            }
            // 取消
            dialogIvClose.setOnClickListener {
                onCancel()
                this@AgreementConfirmDialog.dismiss()
            }
        }
    }
}
