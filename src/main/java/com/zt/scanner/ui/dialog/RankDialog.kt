/*
 * Shows a full-screen sort-order picker with six options numbered 1 to 6, and remembers the last
 * choice in shared preferences under "rankType". initView reads the stored value into rankType,
 * highlights that option through updateRadio and wires the six buttons. Each button stores its
 * number in rankType, passes it to callback, saves it and dismisses. Tapping the backdrop or the
 * close button dismisses without calling callback or saving anything.
 */
package com.zt.scanner.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.hx.common.R
import com.hx.common.ui.base.BaseBindingDialog
import com.hx.common.ui.utils.getSPData
import com.hx.common.ui.utils.setSPData
import com.zt.scanner.databinding.ZtScannerDialogRankBinding

class RankDialog(
    context: Context,
    private val callback: (Int) -> Unit = {},
) : BaseBindingDialog<ZtScannerDialogRankBinding>(
    context,
    R.style.hx_common_dialog_custom,
    ZtScannerDialogRankBinding::inflate
) {

    // Starts at 2, but before anything is shown initView replaces it with the value read from
    // preferences, passing 1 as the default.
    var rankType = 2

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

            root.setOnClickListener { dismiss() }

            // The stored value must be an Int or the read throws. Reading it here makes the
            // dialog reopen on the last choice.
            rankType = getSPData(context, "rankType", 1)
            updateRadio()

            btnClose.setOnClickListener { dismiss() }

            // callback runs before the choice is saved, so while it runs the preferences still
            // hold the previous number. The other five buttons follow the same order.
            btn1.setOnClickListener { rankType = 1; callback(1); setSPData(context, "rankType", rankType); dismiss() }
            btn2.setOnClickListener { rankType = 2; callback(2); setSPData(context, "rankType", rankType); dismiss() }
            btn3.setOnClickListener { rankType = 3; callback(3); setSPData(context, "rankType", rankType); dismiss() }
            btn4.setOnClickListener { rankType = 4; callback(4); setSPData(context, "rankType", rankType); dismiss() }
            btn5.setOnClickListener { rankType = 5; callback(5); setSPData(context, "rankType", rankType); dismiss() }
            btn6.setOnClickListener { rankType = 6; callback(6); setSPData(context, "rankType", rankType); dismiss() }

        }

    }

    // Marks only the option that matches rankType and never resets the others, which is enough
    // because it is called once, from initView. A rankType outside 1 to 6 leaves every option
    // unmarked.
    private fun updateRadio() {
        binding.apply {

            if (rankType == 1) {
                radioIcon1.setImageResource(com.zt.scanner.R.drawable.zt_scanner_icon_item_selected)
                radioText1.setTextColor(ContextCompat.getColor(context, com.zt.scanner.R.color.zt_scanner_color_main))
            } else if (rankType == 2) {
                radioIcon2.setImageResource(com.zt.scanner.R.drawable.zt_scanner_icon_item_selected)
                radioText2.setTextColor(ContextCompat.getColor(context, com.zt.scanner.R.color.zt_scanner_color_main))
            } else if (rankType == 3) {
                radioIcon3.setImageResource(com.zt.scanner.R.drawable.zt_scanner_icon_item_selected)
                radioText3.setTextColor(ContextCompat.getColor(context, com.zt.scanner.R.color.zt_scanner_color_main))
            } else if (rankType == 4) {
                radioIcon4.setImageResource(com.zt.scanner.R.drawable.zt_scanner_icon_item_selected)
                radioText4.setTextColor(ContextCompat.getColor(context, com.zt.scanner.R.color.zt_scanner_color_main))
            } else if (rankType == 5) {
                radioIcon5.setImageResource(com.zt.scanner.R.drawable.zt_scanner_icon_item_selected)
                radioText5.setTextColor(ContextCompat.getColor(context, com.zt.scanner.R.color.zt_scanner_color_main))
            } else if (rankType == 6) {
                radioIcon6.setImageResource(com.zt.scanner.R.drawable.zt_scanner_icon_item_selected)
                radioText6.setTextColor(ContextCompat.getColor(context, com.zt.scanner.R.color.zt_scanner_color_main))
            }

        }
    }


}
