/*
 * Builds a modal tips dialog with confirm and cancel buttons. Builder keeps a title, content and
 * an optional OnTipsListener; create then inflates the layout, fills in the texts and wires both
 * buttons. A tap is dropped when FastClickUtil reports a fast click; otherwise the listener is
 * called and the dialog is dismissed. The window is sized to four fifths of the screen width and
 * cannot be cancelled by back or outside touch, so only the two buttons close it.
 */
package com.dq.login.ui

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog

import com.dq.login.R
import com.dq.login.databinding.DialogTipsBinding
import com.hx.common.ui.utils.FastClickUtil

class DialogTips(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {

    class Builder(
        private val context: Context,
    ) {
        private var _title: String =
            context.getString(R.string.login_string_tips_title)
        private var _content: String =
            context.getString(R.string.login_string_tips_content)
        private var _listener: OnTipsListener? = null

        /**
         * Empty strings are ignored, so the title from the string resource stays in place, and
         * setContent works the same way.
         */
        fun setTitle(title: String): Builder {
            if (title.isNotEmpty()) {
                this._title = title
            }
            return this
        }

        fun setContent(content: String): Builder {
            if (content.isNotEmpty()) {
                this._content = content
            }
            return this
        }

        fun setTipsListener(listener: OnTipsListener): Builder {
            this._listener = listener
            return this
        }

        /**
         * Each call builds a new dialog from the current builder values, and the context must be
         * an Activity because of the cast below.
         */
        fun create(): DialogTips {
            val dialogTips = DialogTips(context, com.hx.common.R.style.hx_common_dialog_custom)
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = DialogTipsBinding.inflate(inflater)
            dialogTips.setContentView(binding.root)
            binding.tvTitle.text = _title
            binding.tvContent.text = _content
            binding.tvCancel.setOnClickListener {
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                // The listener is optional, and without one the button only dismisses the dialog.
                _listener?.onCancel()
                dialogTips.dismiss()
            }
            binding.tvConfirm.setOnClickListener {
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                _listener?.onConfirm()
                dialogTips.dismiss()
            }
            val win = dialogTips.window
            val wm = (context as Activity).windowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            win?.decorView?.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams? = win?.attributes
            // Integer math on the display width, so 1080 px gives 1080 * 4 / 5 = 864 px.
            lp?.width = dm.widthPixels * 4 / 5
            win?.attributes = lp
            dialogTips.setCanceledOnTouchOutside(false)
            dialogTips.setCancelable(false)
            return dialogTips
        }
    }

    interface OnTipsListener {
        fun onCancel()
        fun onConfirm()
    }
}
