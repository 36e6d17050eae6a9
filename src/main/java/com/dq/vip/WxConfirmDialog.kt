/*
 * Offers three actions: close (iv_close), query (fl_btn1) and confirm (fl_btn2). Each one
 * dismisses the dialog first and then calls its listener, which may be null. setListener returns
 * the dialog for chaining. Listeners are read at tap time, so they only need to be set before the
 * user taps. show stretches the window to full width, wraps its height and centres it.
 */
package com.dq.vip

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

class WxConfirmDialog(context: Context) : Dialog(context, com.hx.common.R.style.hx_common_dialog_custom) {

    private var _confirmListener: View.OnClickListener? = null
    private var _queryListener: View.OnClickListener? = null
    private var _closeListener: View.OnClickListener? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_wx_confirm)
        // Only outside touches are blocked. setCancelable is not called, so Back still closes the
        // dialog and no listener runs.
        setCanceledOnTouchOutside(false)

        
        findViewById<View>(R.id.iv_close)?.setOnClickListener { v ->
            dismiss()
            _closeListener?.onClick(v)
        }
        
        findViewById<View>(R.id.fl_btn1)?.setOnClickListener { v ->
            dismiss()
            _queryListener?.onClick(v)
        }
        findViewById<View>(R.id.fl_btn2)?.setOnClickListener { v ->
            dismiss()
            _confirmListener?.onClick(v)
        }
    }

    /**
     * Any argument may be null; the matching button then just dismisses the dialog.
     */
    fun setListener(confirmListener: View.OnClickListener?, queryListener: View.OnClickListener?, closeListener: View.OnClickListener?): WxConfirmDialog {
        _confirmListener = confirmListener
        _queryListener = queryListener
        _closeListener = closeListener
        return this
    }

    override fun show() {
        // Layout is applied again on each show, after super.show() has created the dialog.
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
