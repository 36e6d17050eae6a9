/*
 * Shows a dialog with a countdown that closes itself and notifies an optional listener. onCreate
 * inflates the layout and wires the exit button, then starts a Runnable that reposts itself on the
 * main looper each second while the dialog is showing. The exit button and the countdown reaching
 * zero both call dismiss and then onClose. show() resizes the window to full width after it
 * appears.
 */
package com.zt.cleanking.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import com.hx.common.R
import com.qq.e.o.utils.ILog

class DialogBanned(context: Context) : Dialog(context, R.style.hx_common_dialog_loading) {

    /**
     * Trace of the countdown: runs at 6 through 1 display that number and then decrement. At 0 the
     * text still shows 1 because of coerceAtLeast, and the dialog closes. This takes seven runs,
     * about six seconds after the first 10 ms tick.
     */
    private var endTime = 6
    private var _closeListener: OnCloseListener?= null
    private var tvExitTime: AppCompatTextView?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestFeature must come before setContentView, because the platform rejects it once
        // content has been added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(com.zt.cleanking.R.layout.dialog_banned)
        setCanceledOnTouchOutside(false)

        tvExitTime = findViewById(com.zt.cleanking.R.id.tv_exit_time)
        findViewById<View>(com.zt.cleanking.R.id.tv_exit)?.setOnClickListener {
            dismiss()
            _closeListener?.onClose()
        }

        updateViews()
    }

    // Counts down once per second and closes the dialog when it reaches zero
    private fun updateViews() {
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                // Once the exit button has dismissed the dialog, this return ends the loop, so
                // onClose is not called a second time.
                if (!isShowing) return
                ILog.e("entTime:$endTime")
                tvExitTime?.text = "即将退出:${endTime.coerceAtLeast(1)}"
                if (endTime < 1) {
                    dismiss()
                    _closeListener?.onClose()
                } else {
                    endTime--
                    Handler(Looper.getMainLooper()).postDelayed(this, 1000)
                }
            }
        }, 10)
    }

    /**
     * This method returns the dialog so calls can be chained, for example
     * DialogBanned(ctx).setListener(l).show().
     */
    fun setListener(closeListener: OnCloseListener): DialogBanned {
        this._closeListener = closeListener
        return this
    }

    override fun show() {
        super.show()
        window?.run {

            // These changes run after super.show(), so they apply to the window that is already
            // shown: no padding, centered, and full width with the height wrapped.
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.CENTER)
            val attributes = attributes
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                this@run.attributes = attributes
            }
        }
    }

    interface OnCloseListener {
        fun onClose()
    }
}
