/*
 * Tips dialog with a title, a message and two buttons; each text defaults to a string resource and
 * each button to an empty callback. onCreate, after the base class has inflated the binding, sizes
 * the window and fills the views. A button click runs its callback and then dismisses, unless
 * FastClickUtil.isFastClick() reports a quick repeat.
 */
package com.hx.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.hx.common.R
import com.hx.common.databinding.HxCommonDialogTipsBinding
import com.hx.common.ui.base.BaseBindingDialog
import com.hx.common.ui.utils.FastClickUtil

class CommonTipsDialog(
    context: Context,
    private val title: String = context.getString(R.string.hx_common_string_tips_title),
    private val message: String = context.getString(R.string.hx_common_string_tips_content),
    private val cancel: String = context.getString(R.string.hx_common_string_cancel),
    private val confirm: String = context.getString(R.string.hx_common_string_confirm),
    private val onCancel: () -> Unit = {},
    private val onConfirm: () -> Unit = {}
) : BaseBindingDialog<HxCommonDialogTipsBinding>(
    context,
    R.style.hx_common_dialog_custom,
    HxCommonDialogTipsBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val params: WindowManager.LayoutParams = window!!.attributes
        // Divides before multiplying, in integers: a 1080-pixel screen gives 1080 / 5 * 4 = 864.
        params.width = context.resources.displayMetrics.widthPixels / 5 * 4
        window!!.attributes = params
        // Only outside touches are blocked; the back key can still cancel the dialog, and that
        // path runs neither callback.
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        binding.tvTitle.text = title
        binding.tvContent.text = message
        binding.tvCancel.text = cancel
        binding.tvConfirm.text = confirm
        binding.tvCancel.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            onCancel()
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            onConfirm()
            dismiss()
        }
    }
}
