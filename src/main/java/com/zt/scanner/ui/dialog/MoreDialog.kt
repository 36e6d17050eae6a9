/*
 * Shows a full-screen overlay holding an action menu shifted down by dialogY, and reports the
 * chosen action to callback as a DocumentAdapter type code plus a string. Rename and delete report
 * an empty string at once. Move first opens MoveSelectActivity and reports its result later, after
 * this dialog has already been dismissed.
 */
package com.zt.scanner.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.hx.common.R
import com.hx.common.ui.base.BaseBindingDialog
import com.zt.scanner.databinding.ZtScannerDialogMoreBinding
import com.zt.scanner.ui.activity.MoveSelectActivity
import com.zt.scanner.ui.adapter.DocumentAdapter

class MoreDialog(
    context: Context,
    private val dialogY: Int,
    private val callback: (Int, String) -> Unit = { _,_ -> },
) : BaseBindingDialog<ZtScannerDialogMoreBinding>(
    context,
    R.style.hx_common_dialog_custom,
    ZtScannerDialogMoreBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)


        // 一些配置
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.width = (context.resources.displayMetrics.widthPixels)
        lp.height = (context.resources.displayMetrics.heightPixels)
        window!!.attributes = lp
        setCanceledOnTouchOutside(false) // 禁止点击周边取消

        initView()

    }

    private fun initView() {

        binding.apply {

            // Adds the offset to the menu's laid-out position rather than replacing it: a layout y
            // of 0 and a dialogY of 300 put the menu at 300.
            layerMore.y += dialogY
            // The window fills the screen, so outside-touch cancelling never applies; this
            // listener on root is what closes the overlay.
            root.setOnClickListener { dismiss() }
            btnRename.setOnClickListener { callback(DocumentAdapter.TYPE_RENAME, ""); dismiss() }
            btnMove.setOnClickListener { MoveSelectActivity.actionStart(context) { callback(DocumentAdapter.TYPE_MOVE, it) }; dismiss() }
            btnDelete.setOnClickListener { callback(DocumentAdapter.TYPE_DELETE, ""); dismiss() }

        }

    }


}
