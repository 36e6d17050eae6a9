/*
 * Shows a modal card with an image, a title, an HTML-formatted body and a confirm button, sized to
 * four fifths of the screen width. The confirm button runs onConfirm and the close icon runs
 * onCancel, and each then dismisses the dialog. Every constructor argument except the context has
 * a default, so callers pass only what differs.
 */
package com.zt.scanner.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import androidx.annotation.DrawableRes

import com.hx.common.ui.base.BaseBindingDialog
import com.zt.scanner.R
import com.zt.scanner.databinding.ZtScannerDialogSpecialPermissionBinding

class SpecialPermissionDialog (context: Context,
                                @DrawableRes private val image: Int = R.drawable.zt_scanner_icon_app_list,
                               private val title: String = "标题文案",
                               private val content: String = "内容文案",
                               private val confirmTxt: String = "立即使用",
                               private val onConfirm: () -> Unit = {},
                               private val onCancel: () -> Unit = {}) :
    BaseBindingDialog<ZtScannerDialogSpecialPermissionBinding>(
        context, com.hx.common.R.style.hx_common_dialog_loading, ZtScannerDialogSpecialPermissionBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        //去除padding
        window!!.decorView.setPadding(0, 0, 0, 0)
        val window = window!!
        var params = window.attributes
        val dm = context.getResources().displayMetrics
        // Integer division runs first: a 1080-pixel-wide screen gives 1080/5 = 216, and 216 × 4 =
        // 864 pixels.
        params.width = dm.widthPixels/5*4
        window.attributes = params
        setCanceledOnTouchOutside(false) //用户不能点击外部取消

        initView()
    }

    private fun initView() {
        binding.apply {
            dialogTvTitle.text = title
            dialogIvImage.setImageResource(image)
            // The content is parsed as HTML, so markup in the string is rendered rather than shown
            // as text.
            dialogTvContent.text = Html.fromHtml(content)
            dialogTvConfirm.text = confirmTxt
            // Each callback runs before dismiss(), so it runs while the dialog is still showing.
            dialogTvConfirm.setOnClickListener {
                onConfirm.invoke()
                dismiss()
            }
            dialogIvClose.setOnClickListener {
                onCancel.invoke()
                dismiss()
            }
        }
    }
}
