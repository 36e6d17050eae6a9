/*
 * Shows a modal confirmation prompt whose title, body and two button labels come from the
 * constructor, sized to four fifths of the screen width. onCreate sets up the window and then
 * calls initView, which fills in the texts and wires the buttons. Confirm and cancel each run
 * their own callback before dismissing, so the caller handles the choice while the dialog is still
 * showing.
 */
package com.zt.scanner.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.hx.common.R
import com.hx.common.ui.base.BaseBindingDialog
import com.zt.scanner.databinding.ZtScannerDialogConfirmDeleteBinding

class ConfirmDialog(
    context: Context,
    private val title: String = "提示",
    private val content: String = "内容",
    private val okStr: String = "确定",
    private val noStr: String = "取消",
    private val onConfirm: () -> Unit = {},
    private val onCancel: () -> Unit = {},
) : BaseBindingDialog<ZtScannerDialogConfirmDeleteBinding>(
    context,
    R.style.hx_common_dialog_custom,
    ZtScannerDialogConfirmDeleteBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)


        // 一些配置
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        // Division happens before multiplication, so the remainder is dropped: a 1082-pixel-wide
        // screen gives 1082 / 5 = 216, then 216 * 4 = 864.
        lp.width = (context.resources.displayMetrics.widthPixels / 5 * 4)
        window!!.attributes = lp
        setCancelable(false) // 禁止使用自带的返回键取消
        setCanceledOnTouchOutside(false) // 禁止点击周边取消

        initView()

    }

    private fun initView() {

        binding.apply {

            dialogTvTitle.text = title
            dialogTvContent.text = content
            dialogTvConfirm.text = okStr
            dialogTvCancel.text = noStr

            dialogTvConfirm.setOnClickListener {
                onConfirm()
                dismiss()
            }

            dialogTvCancel.setOnClickListener {
                onCancel()
                dismiss()
            }

            // 关闭按钮
            btnClose.setOnClickListener { dismiss() }

        }

    }


}
