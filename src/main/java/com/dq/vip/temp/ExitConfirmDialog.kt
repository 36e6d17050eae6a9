/*
 * Builds a retention offer dialog with a pulsing pay button, a price summary, an agreement
 * checkbox and a countdown whose deadline is kept through SPUtil. setInfo and setListener return
 * the dialog for chaining. setInfo must run before the first show, because onCreate copies the
 * prices into the views only once. setListener only has to run before a tap. Pay dismisses and
 * forwards to the confirm listener only after the box is ticked; otherwise it shows a toast. A
 * java.util.Timer ticks every 100 ms and posts each update to the main looper.
 */
package com.dq.vip.temp

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast
import com.dq.vip.UserData
import com.dq.vip.databinding.DialogExitConfirmTempBinding
import com.hx.common.R
import com.hx.common.ui.utils.NumberFormatUtil
import com.hx.common.ui.utils.SPUtil
import com.hx.currency.data.gold.model.Recharge
import java.util.Timer
import java.util.TimerTask

class ExitConfirmDialog : Dialog {
    private lateinit var binding: DialogExitConfirmTempBinding
    /**
     * Created in onCreate and cancelled in dismiss. Its tasks run off the main thread, so view
     * updates are posted to the main looper.
     */
    private var cdTimer: Timer? = null
    /**
     * Epoch millis at which the offer ends. It is read from and written to the "finishTime"
     * preference, so the same deadline carries across showings.
     */
    private var finishTime: Long = 0
    private var _confirmListener: View.OnClickListener? = null
    private var _closeListener: View.OnClickListener? = null
    /**
     * Mirrors the checkbox through its change listener, and pay is gated on it.
     */
    private var isAgree = false
    /**
     * Defaults until setInfo replaces them: _pd feeds the day label, _cm the first price and _pm
     * the weekly renewal price in the tips.
     */
    private var _pd = 7
    private var _pm = 48.0
    private var _cm = 0.2

    constructor(context: Context) : super(context, R.style.hx_common_dialog_custom)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogExitConfirmTempBinding.inflate(layoutInflater)
        // Android requires requestFeature before content is added, so this call must stay ahead of
        // setContentView.
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Scales the pay button from 1.0 to 1.1 around its center over 600 ms, then back,
        // repeating forever.
        val alphaAnimation = ScaleAnimation(1f, 1.1f, 1f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        alphaAnimation.duration = 600
        alphaAnimation.repeatCount = ScaleAnimation.INFINITE
        alphaAnimation.fillAfter = true
        alphaAnimation.repeatMode = Animation.REVERSE
        binding.ivPay.startAnimation(alphaAnimation)
        binding.run {
            cbSelect.setOnCheckedChangeListener { _, b ->
                isAgree = b
            }
            tvVip.setOnClickListener {
                // Tapping any agreement text also ticks the box, which fires the listener above
                // and sets isAgree.
                cbSelect.isChecked = true
                UserData.getInstance().privacyActivity()
            }
            tvService.setOnClickListener {
                cbSelect.isChecked = true
                UserData.getInstance().serviceActivity()
            }
            tvAgree.setOnClickListener {
                cbSelect.isChecked = true
            }
            tvAnd.setOnClickListener {
                cbSelect.isChecked = true
            }
            tvYearVip.paintFlags = tvYearVip.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvDayVip.text = "${_pd}日体验："
            tvMoney.text = "${_cm}"
            tvTips.text ="首次￥${_cm}优惠仅享受1次，到期后自动续费￥${
                NumberFormatUtil.double2String(_pm)
            }/周，可随时取消"
            // 关闭
            ivClose.setOnClickListener {
                dismiss()
                _closeListener?.onClick(it)
            }
            ivPay.setOnClickListener {
                if (!isAgree) {
                    Toast.makeText(context, "请先同意自动续费协议", Toast.LENGTH_SHORT).show()
                } else {
                    dismiss()
                    _confirmListener?.onClick(it)
                }
            }
            // The flag defaults to true and becomes false once the countdown reaches zero, so
            // later showings skip the countdown.
            if (SPUtil.getBoolean("is_newer_welfare", true)) {
                finishTime = SPUtil.getLong("finishTime")
                if (finishTime == 0L) {
                    // On the first run the deadline becomes now plus 24000 ms, so the countdown
                    // starts at 00:00:24:00.
                    finishTime = System.currentTimeMillis() + 24000
                    SPUtil.setLong("finishTime", finishTime)
                }
                if (cdTimer == null) {
                    cdTimer = Timer()
                }
                val cdTask = object : TimerTask() {
                    override fun run() {
                        val handle = Handler(Looper.getMainLooper())
                        handle.post {
                            // Inside the posted block, cancel() resolves to this TimerTask, so a
                            // hidden dialog stops further ticks without dismissing anything.
                            if (!this@ExitConfirmDialog.isShowing) {
                                cancel()
                                return@post
                            }
                            var diff = finishTime - System.currentTimeMillis()
                            if (diff <= 0) {
                                binding.run {
                                    tvCountDown.text = "00:00:00:00"
                                }
                                cancel()
                                SPUtil.setBoolean("is_newer_welfare", false)
                                return@post
                            }
                            // For example, diff 23456 ms gives 00:00:23:45. Hours are not wrapped,
                            // and the last field is hundredths of a second.
                            var updateHour: Long = diff / 1000 / (60 * 60)
                            // Another example: diff 3723450 ms is 3723 s, which gives 01 hours, 62
                            // % 60 = 02 minutes, 03 seconds and 450 / 10 = 45, shown as
                            // 01:02:03:45.
                            var updateMin: Long = diff / 1000 / 60 % 60
                            var updateSecond: Long = (diff / 1000) % 60
                            var updateMilliSecond = (diff % 1000) / 10
                            var hour = String.format("%02d", updateHour)
                            var min = String.format("%02d", updateMin)
                            var second = String.format("%02d", updateSecond)
                            var milliSecond = String.format("%02d", updateMilliSecond)
                            binding.run {
                                tvCountDown.text = "$hour:$min:$second:$milliSecond"
                            }
                        }
                    }
                }
                // The first tick comes after 100 ms and then every 100 ms, so the last field moves
                // in steps of 10.
                cdTimer?.schedule(cdTask, 100, 100)
            }
        }
    }

    fun setInfo(recharge: Recharge): ExitConfirmDialog {
        _pd = recharge.pd
        _pm = recharge.pm
        _cm = recharge.cm
        return this
    }

    fun setListener(
        confirmListener: View.OnClickListener?,
        closeListener: View.OnClickListener?
    ): ExitConfirmDialog {
        _confirmListener = confirmListener
        _closeListener = closeListener
        return this
    }

    /**
     * Width and gravity are applied on every show, after super.show(): full width, with the height
     * wrapping the layout.
     */
    override fun show() {
        super.show()
        window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            window.setGravity(Gravity.CENTER) //设置居中
            val attr = window.attributes
            if (attr != null) {
                attr.width = LayoutParams.MATCH_PARENT
                attr.height = LayoutParams.WRAP_CONTENT
                this.window?.attributes = attr
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Stopping the timer here means no more ticks post to the main thread after the dialog
        // closes.
        cdTimer?.cancel()
    }
}
