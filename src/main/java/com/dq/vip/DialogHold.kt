/*
 * Shows a hold-back dialog with three choices: unlock by watching a rewarded ad, buy VIP, or
 * close. Each choice runs its constructor callback and then dismisses. onCreate sizes the window
 * and makes it non-cancelable, then initView does the setup. It may show an interstitial, decides
 * whether the ad button is visible, resets the daily ad count on a new day, and may start a
 * one-second Timer that shows the cooldown on the ad button. The timer and the ad click handler
 * share deltaTime, and onDetachedFromWindow cancels the timer.
 */
package com.dq.vip

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.dq.vip.databinding.DialogHoldBinding
import com.hx.ad.AdManager
import com.hx.common.ui.base.BaseBindingDialog
import com.hx.common.ui.utils.SPUtil
import com.qq.e.o.HXADConfig
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class DialogHold(
    private val activity: Activity,
    private val onAd: () -> Unit = {},
    private val onVip: () -> Unit = {},
    private val onCancel: () -> Unit = {},
) : BaseBindingDialog<DialogHoldBinding>(activity, com.hx.common.R.style.hx_common_dialog_custom, DialogHoldBinding::inflate) {

    private var cdTimer: Timer? = null
    // Seconds left in the ad cooldown, written only by the timer; it stays 0 when no timer runs,
    // so clicks are not held back.
    private var deltaTime = 0
    // Local copy of the day's ad count, read by the click handler; it is not incremented here.
    private var todayShowAdTimes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = window!!.attributes
        // Integer division comes first: a 1080 px screen gives 1080 / 5 = 216, then 216 * 4 = 864
        // px.
        attributes.width = context.resources.displayMetrics.widthPixels / 5 * 4
        window!!.attributes = attributes
        // Back and outside touches cannot close the dialog, so it leaves only through one of the
        // three buttons and its callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer so it no longer posts text updates to the views of a detached dialog.
        cdTimer?.cancel()
    }

    private fun initView() = binding.run {
        // The interstitial is only for non-VIP users, when its switch is on and closePayNum has
        // reached the configured count.
        if (!UserData.getInstance().isVip && AppConfig.getPreParamBool(AppConfig.ParamType.isInnerAdOpen3)
            && AppConfig.closePayNum >= AppConfig.getPreParamInt(AppConfig.ParamType.numInner3)
        ) {
            AdManager.getInstance().showInterstitialAD3(activity)
        }
        // Visibility depends on the global ad switch, the reward flag and the closePayNum
        // threshold; VIP status is not checked here.
        if (HXADConfig.isAdOpen() && AppConfig.getPreParamBool(AppConfig.ParamType.isRewardAdOpen)
            && AppConfig.closePayNum >= AppConfig.getPreParamInt(AppConfig.ParamType.numReward)
        ) {
            btnAd.visibility = View.VISIBLE
        } else {
            btnAd.visibility = View.GONE
        }
        todayShowAdTimes = AppConfig.todayShowAdTimes
        val calendar = Calendar.getInstance()
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Only the day of the month is stored. The default 0 never equals a real day (1 to 31), so
        // the first run always resets the count.
        if (SPUtil.getInteger("last_hold_ad_day", 0) != day) {
            SPUtil.setInteger("last_hold_ad_day", day)
            AppConfig.todayShowAdTimes = 0
            todayShowAdTimes = 0
        }
        val lastSeeAdTime = SPUtil.getLong("last_see_ad_time")
        // From the 6th to the 10th ad of the day, a 3 minute cooldown follows the last watched ad
        if (todayShowAdTimes <= 10 && todayShowAdTimes > 5 &&
            lastSeeAdTime + 1000 * 60 * 3 > System.currentTimeMillis()
        ) {
            // The first tick comes after 100 ms, then one every 1000 ms. TimerTask runs off the
            // main thread, so the button text is set through runOnUiThread.
            cdTimer = Timer()
            cdTimer?.schedule(object : TimerTask() {
                override fun run() {
                    activity.runOnUiThread {
                        // For example, an ad watched 100 s ago gives 180 - 100 = 80 s, shown as
                        // 01:20 (80 / 60 = 1, 80 % 60 = 20).
                        deltaTime = ((lastSeeAdTime + 3 * 60 * 1000 - System.currentTimeMillis()) / 1000).toInt()
                        if (deltaTime <= 0) {
                            cdTimer?.cancel()
                            btnAdText.text = "观看视频解锁"
                        } else {
                            val s = String.format(
                                "观看视频解锁(%02d:%02d)",
                                deltaTime % 3600 / 60, deltaTime % 60
                            )
                            btnAdText.text = s
                        }
                    }
                }
            }, 100, 1000)
        }
        btnAd.setOnClickListener {
            // More than 10 ads today is refused; a count of exactly 10 still passes.
            if (todayShowAdTimes > 10) {
                Toast.makeText(context, "每天最多只能看10次视频解锁", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Uses the last value the timer wrote; before its first tick at 100 ms, deltaTime is
            // still 0, so the click goes through.
            if (deltaTime > 0) {
                val format = String.format(
                    "%02d:%02d后可以使用",
                    deltaTime % 3600 / 60, deltaTime % 60
                )
                Toast.makeText(context, format, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            onAd()
            dismiss()
        }
        btnVip.setOnClickListener {
            onVip()
            dismiss()
        }
        btnClose.setOnClickListener {
            // Records one more hold dismissal in AppConfig before notifying the caller.
            AppConfig.addHoldTimes()
            println("closeHold-${AppConfig.isLowPayUser()} ${SPUtil.getInteger("hold_times", 0)}")
            onCancel()
            dismiss()
        }
    }
}
