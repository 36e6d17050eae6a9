/*
 * Asks for a name in a prefilled text field with the keyboard shown, and passes the entered text
 * to callback on confirm. A non-empty defaultName switches the title to the rename wording.
 */
package com.zt.scanner.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.hx.common.R
import com.hx.common.ui.base.BaseBindingDialog
import com.zt.scanner.databinding.ZtScannerDialogNewFileBinding

class NewFileDialog(
    context: Context,
    private val defaultName: String,
    private val callback: (String) -> Unit = { _ -> },
) : BaseBindingDialog<ZtScannerDialogNewFileBinding>(
    context,
    R.style.hx_common_dialog_custom,
    ZtScannerDialogNewFileBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the keyboard up when the window opens so the focused field can be typed into at
        // once.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)


        // 一些配置
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = (context.resources.displayMetrics.widthPixels / 5 * 4)
        window!!.attributes = lp
        setCanceledOnTouchOutside(false) // 禁止点击周边取消

        binding.editName.setText(defaultName)
        binding.editName.requestFocus()
        if (defaultName != "") binding.dialogTvTitle.text = "重命名"

        initView()

    }

    private fun initView() {

        binding.apply {

            // Cancel closes the dialog without calling callback.
            dialogTvCancel.setOnClickListener { dismiss() }
            dialogTvConfirm.setOnClickListener {
                // Only a completely empty field is rejected; a name made only of spaces still
                // reaches callback.
                if (editName.getText().toString().isEmpty()) return@setOnClickListener
                callback(editName.getText().toString())
                dismiss()
            }

        }

    }


}
