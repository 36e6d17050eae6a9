/*
 * Shows a non-cancelable loading dialog whose text counts down from ten while a java.util.Timer
 * ticks once a second on its own thread. Each tick posts the text change to the main looper and
 * decrements _timeout. Once _timeout has reached zero, the timer is cancelled and a main-thread
 * post dismisses the dialog and calls the listener. setTimeout and setOnFinishListener should be
 * called before the ticks reach that check. onDestroyView cancels the timer and clears the
 * binding, which the posted blocks check for.
 */
package com.hx.ad.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.hx.ad.R
import com.hx.ad.databinding.HxAdLoadingDialogBinding
import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * 广告加载弹框
 */
class AdLoadingDialog : DialogFragment() {

    private var _binding: HxAdLoadingDialogBinding? = null
    private val binding
        get() = _binding!!

    private var tickCount = 0
    /**
     * Starts at a value from 0 to 8 unless setTimeout replaces it.
     */
    private var _timeout = Random().nextInt(9)
    private var _listener: OnFinishListener? = null
    private var msg = ""

    /**
     * Lazy, so the Timer thread starts only when initViews first schedules on it.
     */
    private val timer by lazy { Timer() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.hx_ad_dialog_loading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = HxAdLoadingDialogBinding.inflate(layoutInflater)
        initViews()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        return binding.root
    }

    private fun initViews() {
        binding.tvMsg.text = "广告加载中，等待10秒"
        timer.schedule(object : TimerTask() {
            override fun run() {
                tickCount++
                msg = "广告加载中，等待${10 - tickCount}秒"
                Handler(Looper.getMainLooper()).post {
                    update()
                }
                // Checked before the decrement, so the dialog closes on tick _timeout + 1: with a
                // timeout of 3 the values seen are 3, 2, 1, 0, and it closes at about four
                // seconds.
                if (_timeout <= 0) {
                    timer.cancel()
                    // Dismiss and then the listener run on the main thread, unless the view has
                    // gone meanwhile; state may be saved by then (the app in the background).
                    Handler(Looper.getMainLooper()).post {
                        if (_binding == null) return@post
                        dismissAllowingStateLoss()
                        _listener?.onFinish()
                    }
                }
                _timeout--
            }
        }, 1000, 1000)
    }

    private fun update() {
        // A tick posted just before the view went finds no binding.
        _binding?.tvMsg?.text = msg
    }

    fun setTimeout(timeout: Int) {
        _timeout = timeout
    }

    fun setOnFinishListener(listener: OnFinishListener) {
        _listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer.cancel()
        _binding = null
    }

    interface OnFinishListener {
        fun onFinish()
    }
}
