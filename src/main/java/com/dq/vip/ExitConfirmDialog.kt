/*
 * Asks for confirmation with a price label, a pay image and a close image. setMoney and
 * setListener return the dialog, so calls can be chained. onCreate reads the price once, so
 * setMoney must come before the first show; listeners are read at tap time. show then centres the
 * window at full width and wraps its height. Back and outside touches are disabled, so only the
 * two images close it.
 */
package com.dq.vip

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import com.hx.common.ui.utils.NumberFormatUtil

class ExitConfirmDialog(context: Context) : Dialog(context, com.hx.common.R.style.hx_common_dialog_custom) {

    private var _confirmListener: View.OnClickListener? = null
    private var _closeListener: View.OnClickListener? = null
    
    private var _money = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature has to run before setContentView, or the platform throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_exit_confirm)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        
        // Dismisses first, then notifies; a null listener just closes the dialog.
        findViewById<View>(R.id.iv_close)?.setOnClickListener { v ->
            dismiss()
            _closeListener?.onClick(v)
        }

            // The label is set only here, so a later setMoney call does not change text that is
            // already shown.
            findViewById<AppCompatTextView>(R.id.tv_money)?.text = "终身会员${NumberFormatUtil.double2String(_money)}"

        findViewById<View>(R.id.iv_pay)?.setOnClickListener { v ->
            dismiss()
            _confirmListener?.onClick(v)
        }
    }

    fun setMoney(money: Double) = apply {
        _money = money
    }

    fun setListener(confirmListener: View.OnClickListener?, closeListener: View.OnClickListener?): ExitConfirmDialog {
        _confirmListener = confirmListener
        _closeListener = closeListener
        return this
    }

    override fun show() {
        // Padding, gravity and size are applied on every show, after super.show() has created the
        // dialog.
        super.show()
        window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.setGravity(Gravity.CENTER)
            
            val layoutParams = it.attributes
            if (layoutParams != null) {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window?.attributes = layoutParams
            }
        }
    }
}
