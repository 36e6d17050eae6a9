/*
 * Shows a non-cancelable payment complete dialog sized to nine tenths of the screen width. Its
 * confirm, cancel and close controls each run their own constructor callback and then dismiss, and
 * all three callbacks default to no-ops.
 */
package com.dq.vip.temp

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.dq.vip.databinding.DialogPayCompleteBinding
import com.hx.common.R
import com.hx.common.ui.base.BaseBindingDialog

/**
 * 功能：支付完成
 */
class PayCompleteDialog(
    context: Context,
    private val onConfirm: () -> Unit = {},
    private val onCancel: () -> Unit = {},
    private val onClose: () -> Unit = {}
) : BaseBindingDialog<DialogPayCompleteBinding>(
    context, R.style.hx_common_dialog_loading,
    DialogPayCompleteBinding::inflate
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attr = window!!.attributes
        // The division happens first: a 1080 px screen gives 1080 / 10 * 9 = 972 px.
        attr.width = context.resources.displayMetrics.widthPixels / 10 * 9
        window!!.attributes = attr
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        binding.run {
            // 标题
            dialogTvTitle.setText("恭喜您成为我们的联合会员")
            // 确定
            dialogTvConfirm.setOnClickListener {
                onConfirm()
                this@PayCompleteDialog.dismiss()
            }
            // 取消
            dialogTvCancel.setOnClickListener {
                onCancel()
                this@PayCompleteDialog.dismiss()
            }
            // Close runs onClose, which is separate from onCancel, so callers can tell the close
            // icon from the cancel button.
            dialogIvClose.setOnClickListener {
                onClose()
                this@PayCompleteDialog.dismiss()
            }

        }
    }
}
