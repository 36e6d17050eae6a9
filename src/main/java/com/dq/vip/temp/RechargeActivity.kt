/*
 * Shows a membership purchase screen that loads recharge packages from the currency SDK, splits
 * them into Alipay and WeChat lists held in UserData, and fills up to three package slots plus a
 * purchase button whose text depends on the selected package. Alipay payment chains a token
 * request and an order request, then opens the Alipay app by deep link for recurring packages or
 * runs the Alipay SDK on a background thread otherwise. WeChat payment calls JavaScript in an
 * embedded page, and the page's navigations are redirected to the WeChat or Alipay apps. The
 * pending order's type and number are kept in SPUtil under "payType" and "payOn"; a polling timer
 * confirms VIP status, and paySusCallback clears those keys. Companion state (package list,
 * callback, type, caller context) is set by startAct before launch and is shared by every
 * instance.
 */
package com.dq.vip.temp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.alipay.sdk.app.PayTask
import com.dq.vip.AppConfig
import com.dq.vip.DialogHold
import com.dq.vip.DialogPaySus
import com.dq.vip.NewAgreementDialogFragment
import com.dq.vip.PayResult
import com.dq.vip.R
import com.dq.vip.UserData
import com.dq.vip.WxConfirmDialog
import com.dq.vip.databinding.ActivityRechargeTempBinding
import com.hx.ad.AdManager
import com.hx.ad.UMManager
import com.hx.common.ui.utils.NumberFormatUtil
import com.hx.common.ui.utils.SPUtil
import com.hx.currency.HXCurrencySDK
import com.hx.currency.data.gold.api.RechargeConfigResp
import com.hx.currency.data.gold.api.RechargeResp
import com.hx.currency.data.gold.api.RechargeResultResp
import com.hx.currency.data.gold.api.TokenResp
import com.hx.currency.data.gold.model.Recharge
import com.hx.currency.utils.HXUtils
import com.qq.e.o.HXADConfig
import com.qq.e.o.data.HttpUtil
import com.qq.e.o.utils.ILog
import com.qq.e.o.utils.JsonUtil
import com.qq.e.o.ads.v2.error.AdError

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * All controls registered in initListener share one onClick, which branches on the view id.
 */
class RechargeActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityRechargeTempBinding
    /**
     * Index into curRechargeList of the highlighted slot, 0 to 2; updateItems resets it to 0 each
     * time it rebuilds the list.
     */
    private var curPayIndex = 0 //当前所选支付套餐
    /**
     * Holds PAY_TYPE_ALIPAY (0) or PAY_TYPE_WX (1); it decides which list updateItems copies and
     * which branch realPay takes.
     */
    private var curPayType = PAY_TYPE_ALIPAY //当前所选支付方式
    var timer: Timer? = null  //查询支付结果计时
    /**
     * The poll timer ticks once a second and timeIndex counts ticks; a query fires once timeIndex
     * exceeds queryInterval, so with 3 it fires on every fourth tick.
     */
    private var queryInterval = 0 //查询支付单支付结果间隔
    private var timeIndex = 0 //查询支付单支付结果计数
    private var wxConfirmDialog: WxConfirmDialog? = null

    /**
     * Set by realPay. Together with isWxPaySus, it decides whether onResume shows the WeChat
     * confirmation dialog after the user comes back from the WeChat app.
     */
    private var isWxPay = false
    private var isWxPaySus = false //收到微信支付成功
    private var isAgree = false
    /**
     * Price of the package being paid; the success dialog shows it.
     */
    var payingRmb = 0.0
    /**
     * Set in onReward only when _type is nonzero, and read in onClosed.
     */
    var isRewarded = false

    /**
     * Epoch milliseconds at which the first-purchase countdown ends, persisted under "finishTime".
     */
    private var finishTime: Long = 0
    private var cdTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeTempBinding.inflate(layoutInflater)
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lets content extend under the status bar, which is made transparent below, so the page
        // background fills it.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0x00000000)
        setContentView(binding.root)
        // Views are initialised after setContentView; package data is loaded in onResume, not
        // here.
        initViews()
        initData()
        initListener()
    }

    private fun initViews() {
        // The button pulses between 95% and 105% of its size; createAnim turns repeat count -1
        // into an endless grow-and-shrink loop.
        binding.btnRecharge.animation = createAnim(0.95f, 1.05f, 600L, -1)
        // The first slot starts highlighted to match curPayIndex 0.
        binding.clItem1.isSelected = true
        setLinkText()
        // The purchase click checks isAgree, so it must follow the agreement checkbox.
        binding.radioSelect.setOnCheckedChangeListener { _, isChecked ->
            isAgree = isChecked
        }
    }

    /**
     * JavaScript must be enabled here because h5pay calls sendH5Sign inside this page through
     * evaluateJavascript.
     */
    private fun initData() {
        val webSettings: WebSettings = binding.webView.settings
        webSettings.builtInZoomControls = false // 隐藏缩放控件
        webSettings.useWideViewPort = true //双击缩放，将图片调整到适合 WebView 的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN // 支持内容重新布局
        webSettings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Every branch returns true, so the WebView never follows a link by itself. Links with
            // the weixin or alipay scheme go to those apps, http links are reloaded with a fixed
            // Referer header, and any other scheme is dropped.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                // NEW_TASK is added because the target is another app's activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (url.startsWith("weixin://")) {
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        AlertDialog.Builder(this@RechargeActivity)
                            .setTitle("支付中心")
                            .setMessage("该手机没有安装微信客户端，请安装微信后重新完成支付，或换用支付宝进行支付")
                            .setPositiveButton("确定") { dialog, _ -> dialog.dismiss() }
                            .create().show()
                    }
                    return true
                }
                if (url.startsWith("alipays://") || url.startsWith("alipay")) {
                    // Failure to open Alipay is ignored without any message.
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {

                    }
                    return true
                }
                // The page is reloaded through view.loadUrl with headers because that is what
                // attaches the Referer to the request.
                if (url.startsWith("http") || url.startsWith("https")) {
                    val header: MutableMap<String, String> = HashMap()
                    header["Referer"] = "http://www.paypage.example"
                    view.loadUrl(url, header)
                    return true
                } else {
                    return true
                }
            }
        }
        binding.webView.loadUrl("https://www.paypage.example/h5pay/wxh5/h5pay.html")
    }

    private fun initListener() {
        binding.clItem1.setOnClickListener(this)
        binding.clItem2.setOnClickListener(this)
        binding.clItem3.setOnClickListener(this)
        binding.ivReturn.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.btnRecharge.setOnClickListener(this)
        binding.btnAlipay.setOnClickListener(this)
        binding.btnWx.setOnClickListener(this)
    }

    /**
     * Called from every onResume. Both package lists are cleared before refilling, so repeated
     * resumes do not pile up duplicates.
     */
    private fun getRechargeConfig() {
        HXCurrencySDK.getInstance().getRechargeConfig(object : HttpUtil.HttpUtilCallback {
            override fun onSuccess(code: Int, response: String) {
                val rechargeConfigResp = JsonUtil.parseObject(response, RechargeConfigResp::class.java)
                if (rechargeConfigResp != null && rechargeConfigResp.errorCode == 0) {
                    ILog.i(rechargeConfigResp.toString())
                    val rechargeList = rechargeConfigResp.rl
                    if (rechargeList != null && rechargeList.size > 0) {
                        // The first package's price cm is stored in AppConfig before any
                        // filtering.
                        AppConfig.setLessMoney(rechargeList[0].cm)
                        UserData.aliRechargeList.clear()
                        UserData.wxRechargeList.clear()
                        for (element in rechargeList) {
                            // Alipay packages are kept only when hp == 1, every pt 2 package is
                            // kept for WeChat, and any other pt value is dropped.
                            if (element.pt == 1) { //支付宝
                                if (element.hp == 1) {
                                    UserData.aliRechargeList.add(element)
                                }
                            } else if (element.pt == 2) { //微信
                                UserData.wxRechargeList.add(element)
                            }
                        }
                        // Starts or continues the offer countdown before the slots are filled.
                        initTimeCDNew()
                        updateItems()
                    } else {
                        ILog.e("充值配置为空")
                    }
                } else {
                    ILog.e("获取充值配置失败")
                }
            }

            // Failures are only logged; the slots keep whatever they showed before.
            override fun onFailed(code: Int, t: Throwable) {
                ILog.e("获取充值配置失败:" + t.message)
            }
        })
    }

    /**
     * Runs the first-purchase countdown only while isHaveFirstPrefer is true. The end time is set
     * once, 10 hours (36,000,000 ms) after first use, and persisted, so reopening the screen
     * continues the same countdown instead of restarting it.
     */
    private fun initTimeCDNew() {
        val cdBinding = binding
        if (isHaveFirstPrefer()) {
            //先获取终止时间点
            finishTime = SPUtil.getLong("finishTime")
            if (finishTime == 0L) { //第一次获取默认10小时
                finishTime = System.currentTimeMillis() + 3600000 * 10L
                SPUtil.setLong("finishTime", finishTime)
            }
            // One Timer is created per activity and reused; onDestroy cancels it together with
            // every task scheduled on it.
            if (cdTimer == null) {
                cdTimer = Timer()
            }
            val task = object : TimerTask() {
                override fun run() {
                    // Ticks run on the timer thread, so the text update hops to the UI thread and
                    // is skipped while the screen is paused.
                    runOnUiThread(Runnable {
                        if (!isForeground) {
                            return@Runnable
                        }
                        val restTime: Long = finishTime - System.currentTimeMillis()
                        // On expiry the task cancels itself and sets "is_newer_welfare" to false.
                        // That makes isHaveFirstPrefer return false, so updateItems rebuilds the
                        // slots without the offer.
                        if (restTime <= 0) {
                            cancel()
                            SPUtil.setBoolean("is_newer_welfare", false)
                            updateItems()
                        } else {
                            // Example: restTime 3,723,450 ms gives 3723 s, shown as "01:02:03:45".
                            // The last field is hundredths of a second.
                            val text = String.format(
                                Locale.getDefault(),
                                "%02d:%02d:%02d:%02d",
                                restTime / 1000 / 3600,
                                restTime / 1000 % 3600 / 60,
                                restTime / 1000 % 60,
                                restTime % 1000 / 10,
                            )
                            cdBinding.tvCountDown.text = text
                        }
                    })
                }
            }
            // The first tick comes after 100 ms and later ticks every 200 ms, fast enough for the
            // hundredths field to move visibly.
            cdTimer?.schedule(task, 100, 200)
        } else {
            // Without the offer there is no countdown, and the slots are filled directly.
            updateItems()
        }
    }

    private fun setLinkText() {
        // Tapping the agreement text opens the privacy screen; updateBtnRechargeText sets the text
        // itself.
        binding.textUser.setOnClickListener { UserData.getInstance().privacyActivity() }
    }

    /**
     * curRechargeList lives in the companion, so every instance shares it. For Alipay, one entry
     * is removed: index 1 while the offer is active, index 0 otherwise. For example, [A,B,C,D]
     * becomes [A,C,D] during the offer and [B,C,D] after it.
     */
    private fun updateItems() {
        curRechargeList.clear()
        if (curPayType == PAY_TYPE_ALIPAY) { //支付宝
            if (UserData.aliRechargeList.isNotEmpty()) {
                curRechargeList.addAll(UserData.aliRechargeList)
                if (isHaveFirstPrefer()) { //首充
                    curRechargeList.removeAt(1)
                } else {
                    curRechargeList.removeAt(0)
                }
            }
        } else if (curPayType == PAY_TYPE_WX) { //微信
            // WeChat packages are shown unfiltered.
            curRechargeList.addAll(UserData.wxRechargeList)
        }
        if (curRechargeList.isNotEmpty()) {
            val itemNames: MutableList<AppCompatTextView> = ArrayList()
            itemNames.add(binding.tvItemName1)
            itemNames.add(binding.tvItemName2)
            itemNames.add(binding.tvItemName3)
            val itemRmb: MutableList<AppCompatTextView> = ArrayList()
            itemRmb.add(binding.tvPreRmb1)
            itemRmb.add(binding.tvPreRmb2)
            itemRmb.add(binding.tvPreRmb3)
            val itemDay: MutableList<AppCompatTextView> = ArrayList()
            itemDay.add(binding.labelPreDay1)
            itemDay.add(binding.labelPreDay2)
            itemDay.add(binding.labelPreDay3)
            val itemOldRmb: MutableList<AppCompatTextView> = ArrayList()
            itemOldRmb.add(binding.textOldRmb1)
            itemOldRmb.add(binding.textOldRmb2)
            itemOldRmb.add(binding.textOldRmb3)
            // Slot views are filled in list order, starting from the first entry. Each filled slot
            // shows title tt, price cm and the crossed price om with a yuan sign, and its day
            // label is hidden.
            for (i in 0 until curRechargeList.size) {
                val element = curRechargeList[i]
                itemNames[i].text = element.tt
                itemRmb[i].text = "" + element.cm
                itemOldRmb[i].text = "￥" + NumberFormatUtil.double2String(element.om)
                itemDay[i].visibility = View.GONE
            }
        }
        // Selection returns to the first slot so the highlight and curPayIndex agree after a
        // rebuild.
        binding.clItem1.isSelected = true
        binding.clItem2.isSelected = false
        binding.clItem3.isSelected = false
        //更新按钮文案
        curPayIndex = 0
        updateBtnRechargeText(curPayIndex)
    }

    private fun updateBtnRechargeText(index: Int) {
        if (curRechargeList.size == 0) {
            return
        }
        var rechargeStr = ""
        // The unit comes from ru of the first entry in the list, not the selected one: 1 day, 2
        // hour, 3 minute, 4 second, and anything else falls back to day.
        val rechargeUnit = when (curRechargeList[0].ru) {
            1 -> {
                "天"
            }
            2 -> {
                "小时"
            }
            3 -> {
                "分钟"
            }
            4 -> {
                "秒"
            }
            else -> {
                "天"
            }
        }
        val curRecharge = curRechargeList[index]
        // A range test is used because cm is a Double; a price near 0.01 shows as "1分钱". Otherwise
        // 19.9 becomes "19.9元".
        rechargeStr = if (curRecharge.cm > 0.005 && curRecharge.cm < 0.015) {
            "1分钱"
        } else {
            curRecharge.cm.toString() + "元"
        }
        val rechargeType = curRecharge.rt
        // A non-empty ste replaces every generated label. Without it, rt 3 paid by Alipay shows
        // days plus unit, so days 3 with ru 1 gives "3天试用".
        if (curRecharge.ste != null && curRecharge.ste != "") { //自定义展示内容
            binding.btnRecharge.text = curRecharge.ste
        } else if (rechargeType == 2) {
            if (!isHaveFirstPrefer()) {//未领取首充优惠
                binding.btnRecharge.text = "$rechargeStr" + "立即开通"
            } else {
                binding.btnRecharge.text = "$rechargeStr" + "开通" + curRecharge.days + rechargeUnit + "超级会员"
            }
        } else if (rechargeType == 3) {
            if (curPayType == 0) { //支付宝
                binding.btnRecharge.text = "" + curRecharge.days.toString() + rechargeUnit + "试用"
            } else if (curPayType == 1) {
                binding.btnRecharge.text = "$rechargeStr" + "立即开通"
            }
        } else {
            binding.btnRecharge.text = "$rechargeStr" + "立即开通"
        }
        // With pd 0 a fixed renewal sentence is shown. Otherwise pd maps to a period: 1 day, 7
        // week, 27–31 month, 81–93 quarter, 360–370 year, else pd followed by days. For example,
        // pd 30 with pm 25 reads "25元/月". Html.fromHtml renders the font tag in grey.
        if (curRecharge.pd == 0) {
            binding.textUser.text =
                Html.fromHtml("开通会员代表接受<font color='#666666'>《自动续费协议》</font>,到期后以" + "38" + "元/月自动续费,可在APP内随时取消订阅")
        } else {
            val dayStr: String
            dayStr = if (curRecharge.pd == 1) {
                "天"
            } else if (curRecharge.pd == 7) {
                "周"
            } else if (curRecharge.pd in 27..31) {
                "月"
            } else if (curRecharge.pd in 81..93) {
                "季"
            } else if (curRecharge.pd in 360..370) {
                "年"
            } else {
                curRecharge.pd.toString() + "天"
            }
            binding.textUser.text =
                Html.fromHtml("开通会员代表接受<font color='#666666'>《自动续费协议》</font>,到期后以" + curRecharge.pm + "元/" + dayStr + "自动续费,可在APP内随时取消订阅")
        }
    }

    //判断是否首充优惠
    private fun isHaveFirstPrefer(): Boolean {
        // The check uses only the first Alipay package's hfp flag and the "is_newer_welfare" key,
        // which defaults to true until the countdown expires. The WeChat list is never consulted.
        if (UserData.aliRechargeList.isEmpty()) {
            return false
        }
        val configResp = UserData.aliRechargeList[0]
        return if (configResp != null && configResp.hfp == 1) {
            //查看领取奖励标识
            val isNew = SPUtil.getBoolean("is_newer_welfare", true)
            isNew
        } else {
            false
        }
    }

    /**
     * Shows the paying overlay, then chains getToken into recharge(rid, tk, 1). The isFinishing
     * checks stop the chain once the activity is closing.
     */
    private fun alipayVip(curRecharge: Recharge, isCycle: Boolean = true) {
        binding.layoutPaying.visibility = View.VISIBLE
        HXCurrencySDK.getInstance().getToken(object : HttpUtil.HttpUtilCallback {
            override fun onSuccess(code: Int, response: String) {
                if (isFinishing) {
                    return
                }
                val tokenResp = JsonUtil.parseObject(response, TokenResp::class.java)
                if (tokenResp.errorCode == 0) {
                    HXCurrencySDK.getInstance().recharge(
                        curRecharge.rid, tokenResp.tk, 1,
                        object : HttpUtil.HttpUtilCallback {
                            override fun onSuccess(code: Int, response: String) {
                                if (isFinishing) {
                                    return
                                }
                                val result =
                                    JsonUtil.parseObject(response, RechargeResp::class.java)
                                if (result.errorCode == 0) {
                                    //buried point
                                    UMManager.onEvent("Arouse_Alipay")
                                    // For a recurring package (rt 3), the gateway prefix is
                                    // stripped from the order info oi. The remaining query is
                                    // URL-encoded and passed as sign_params in the Alipay deep
                                    // link.
                                    if (curRecharge.rt == 3 && isCycle) {
                                        var cycleSign = result.oi!!.replace("https://openapi.alipay.com/gateway.do?", "")
                                        try {
                                            cycleSign = URLEncoder.encode(cycleSign, "UTF-8")
                                        } catch (e: UnsupportedEncodingException) {
                                            e.printStackTrace()
                                        }
                                        // Checks for the Alipay app by package name; if it is
                                        // absent, the user sees a toast and no order is stored.
                                        if (isAppInstalled("com.eg.android.AlipayGphone")) {
                                            val cycleUrl =
                                                "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=$cycleSign"
                                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(cycleUrl))
                                            startActivity(intent)
                                            // The order type and number are stored before polling
                                            // starts, so onResume, onDestroy and paySusCallback
                                            // can find them. Polling reads them back from SPUtil.
                                            SPUtil.setInteger("payType", 1)
                                            SPUtil.setString("payOn", result.on)
                                            queryPayResult(
                                                SPUtil.getInteger("payType"),
                                                SPUtil.getString("payOn")
                                            )
                                        } else {
                                            Toast.makeText(this@RechargeActivity, "请先安装支付宝", Toast.LENGTH_SHORT).show()
                                        }
                                    } else {
                                        // payOn is set to "1" here. Any non-empty value passes the
                                        // check in paySusCallback, and this path confirms payment
                                        // through payAlipayV2 rather than by polling an order
                                        // number.
                                        SPUtil.setInteger("payType", 1)
                                        SPUtil.setString("payOn", "1")
                                        payAlipayV2(result.oi)
                                    }
                                } else {
                                    // A server error hides the overlay and shows the server's
                                    // message.
                                    binding.layoutPaying.visibility = View.GONE
                                    Toast.makeText(this@RechargeActivity, result.errorMessage, Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }

                            override fun onFailed(code: Int, t: Throwable) {
                                binding.layoutPaying.visibility = View.GONE
                            }
                        })
                }
            }

            override fun onFailed(i: Int, throwable: Throwable) {
                binding.layoutPaying.visibility = View.GONE
            }
        })
    }

    /**
     * Cancels any earlier timer first, so only one poll runs at a time. The timer starts after 1 s
     * and ticks every second; queries fire on every fourth tick until VIP is confirmed or the
     * timer is cancelled.
     */
    fun queryPayResult(payType: Int, orderId: String) {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        queryInterval = 3
        timeIndex = 0
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                timeIndex++
                if (timeIndex > queryInterval) {
                    timeIndex = 0
                    // While paused, the query runs from the timer thread and only records success.
                    // The return skips the foreground branch for this tick.
                    if (!isForeground) { //后台才去请求
                        if (!isBackgroundSus) {
                            ILog.w("getRechargeResult 1 payType:" + payType + ", orderId:" + orderId)
                            HXCurrencySDK.getInstance()
                                .getRechargeResult("", payType, orderId, 1, object : HttpUtil.HttpUtilCallback {
                                    override fun onSuccess(code: Int, response: String) {
                                        ILog.w("getRechargeResult 1 onSuccess:$response")
                                        val rechargeResultResp =
                                            JsonUtil.parseObject(response, RechargeResultResp::class.java)
                                        if (rechargeResultResp.errorCode == 0) {
                                            val vipStatus = rechargeResultResp.vip
                                            val expireDate = rechargeResultResp.ed
                                            if (vipStatus == 1 && !TextUtils.isEmpty(expireDate)) { //已开通VIP
                                                // The response is kept so the next foreground tick
                                                // can pass it to paySusCallback and stop the timer.
                                                rechargeResultRespBack = rechargeResultResp
                                                isBackgroundSus = true
                                            }
                                        }
                                    }

                                    override fun onFailed(code: Int, t: Throwable) {}
                                })
                        }
                        return
                    }
                    runOnUiThread(Runnable {
                        // A result found while paused is delivered first, without another request.
                        if (isBackgroundSus) {
                            isBackgroundSus = false
                            paySusCallback(rechargeResultRespBack)
                            if (timer != null) {
                                timer!!.cancel()
                                timer = null
                            }
                            return@Runnable
                        }
                        ILog.w("getRechargeResult 2 payType:" + payType + ", orderId:" + orderId)
                        HXCurrencySDK.getInstance()
                            .getRechargeResult("", payType, orderId, 1, object : HttpUtil.HttpUtilCallback {
                                override fun onSuccess(code: Int, response: String) {
                                    if (isFinishing) {
                                        return
                                    }
                                    ILog.w("getRechargeResult 2 onSuccess:$response")
                                    val rechargeResultResp =
                                        JsonUtil.parseObject(response, RechargeResultResp::class.java)
                                    if (rechargeResultResp.errorCode == 0) {
                                        val vipStatus = rechargeResultResp.vip
                                        val expireDate = rechargeResultResp.ed
                                        // VIP counts as active only when vip == 1 and the expiry
                                        // date ed is non-empty; other replies leave the timer
                                        // polling.
                                        if (vipStatus == 1 && !TextUtils.isEmpty(expireDate)) { //已开通VIP
                                            paySusCallback(rechargeResultResp)
                                            if (timer != null) {
                                                timer!!.cancel()
                                                timer = null
                                            }
                                        }
                                    } else {
                                        // An error reply hides the overlay, but the timer keeps
                                        // running.
                                        Log.e("rechargeResultRespError", rechargeResultResp.toString())
                                        binding.layoutPaying.visibility = View.GONE
                                    }
                                }

                                override fun onFailed(code: Int, t: Throwable) {
                                    Log.e("rechargeResultResp", "onFailed")
                                    binding.layoutPaying.visibility = View.GONE
                                }
                            })
                    })
                }
            }
        }, 1000, 1000)
    }

    /**
     * Written by the background branch of the poll and consumed by its foreground branch.
     */
    var isBackgroundSus = false
    var rechargeResultRespBack: RechargeResultResp? = null

    /**
     * Logs the trial event when the offer is active and the first slot is chosen, and the formal
     * event otherwise.
     */
    fun paySusCallback(rechargeResultResp: RechargeResultResp?) {
        //buried point
        if (isHaveFirstPrefer() && curPayIndex == 0) {
            UMManager.onEvent("Recharge_Tryoutvip")
        } else {
            UMManager.onEvent("Recharge_Formalvip")
        }
        val context = this@RechargeActivity
        // Runs 300 ms later on the main looper. The stored order keys are checked and then cleared
        // in the same runnable, so repeated calls for one order show the success dialog at most
        // once.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            val isPay = SPUtil.getInteger("payType")
            if (isPay == -1) {
                return@Runnable
            }
            val payOn = SPUtil.getString("payOn")
            if (payOn == "") {
                return@Runnable
            }
            SPUtil.setInteger("payType", -1)
            SPUtil.setString("payOn", "")
            Log.e("rechargeResultResp", rechargeResultResp.toString())
            // Marks the cached Alipay config as VIP with expiry ed before showing the dialog;
            // clicking the dialog closes this screen.
            UserData.getInstance().alipayConfigResp.vs = 1
            UserData.getInstance().alipayConfigResp.ar = 1
            UserData.getInstance().alipayConfigResp.rd = rechargeResultResp!!.ed
            val dialogPaySus = DialogPaySus(context)
            dialogPaySus.setClickLister {
                context.finish()
            }
                .setRmb("" + payingRmb)
                .setRd(rechargeResultResp?.ed)
                .show()
            UserData.getInstance().updateVipStateView()
        }, 300)
    }

    /**
     * True between onResume and onPause. It gates countdown updates and picks the background or
     * foreground branch of the poll.
     */
    var isForeground = true
    override fun onResume() {
        // A large value makes the next tick of a running poll exceed queryInterval, so the order
        // is checked right after the user returns from a payment app.
        timeIndex = 1000
        super.onResume()
        isForeground = true
        getRechargeConfig()
        // Runs only after a WeChat payment was started and not yet confirmed. The dialog's first
        // callback sends the same rechargeId and orderId to the page again; the second marks
        // success as received and starts polling the stored order.
        if (curPayType == PAY_TYPE_WX && isWxPay && !isWxPaySus) {
            // A dialog left from an earlier resume is dismissed first, so at most one is held.
            if (wxConfirmDialog != null && wxConfirmDialog!!.isShowing) {
                wxConfirmDialog!!.dismiss()
                wxConfirmDialog = null
            }
            wxConfirmDialog = WxConfirmDialog(this)
            wxConfirmDialog!!.setListener({
                h5pay(rechargeId, orderId)
            }, {
                isWxPaySus = true
                queryPayResult(SPUtil.getInteger("payType"), SPUtil.getString("payOn"))
            }, null)
                .show()
        }
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    /**
     * Both timers are cancelled. If an order is still stored in payOn, polling is handed to
     * UserData so confirmation continues after this screen closes. The caller's callback is told
     * last.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer!!.cancel()
        }
        if (cdTimer != null) {
            cdTimer!!.cancel()
        }
        val payOn = SPUtil.getString("payOn")
        if (payOn != null && payOn != "") {
            UserData.getInstance().mainActivityQueryPayResult()
        }
        if (wxConfirmDialog != null && wxConfirmDialog!!.isShowing) {
            wxConfirmDialog!!.dismiss()
            wxConfirmDialog = null
        }
        _callback?.onBack()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_return, R.id.btnClose -> {
                onBackPressed()
            }
            R.id.btn_recharge -> {
                // Paying requires the agreement box. Otherwise the dialog's callback ticks the
                // box, sets isAgree and pays.
                if (!isAgree) {
                    val newAgreementDialogFragment = NewAgreementDialogFragment()
                    newAgreementDialogFragment.setCallback {
                        binding.radioSelect.isChecked = true
                        isAgree = true
                        realPay()
                    }
                    newAgreementDialogFragment.show(supportFragmentManager, "new_agreement_dialog")
                } else {
                    if (curRechargeList.isEmpty()) {
                        Toast.makeText(this, "没有支付配置！", Toast.LENGTH_SHORT).show()
                        return
                    }
                    realPay()
                }
            }
            // Each slot click moves the highlight, sets curPayIndex and refreshes the button for
            // that index.
            R.id.cl_item_1 -> {
                binding.clItem1.isSelected = true
                binding.clItem2.isSelected = false
                binding.clItem3.isSelected = false
                curPayIndex = 0
                updateBtnRechargeText(0)
            }
            R.id.cl_item_2 -> {
                binding.clItem1.isSelected = false
                binding.clItem2.isSelected = true
                binding.clItem3.isSelected = false
                curPayIndex = 1
                updateBtnRechargeText(1)
            }
            R.id.cl_item_3 -> {
                binding.clItem1.isSelected = false
                binding.clItem2.isSelected = false
                binding.clItem3.isSelected = true
                curPayIndex = 2
                updateBtnRechargeText(2)
            }
            // Switching payment method rebuilds the list and returns to the first slot.
            R.id.btn_alipay -> {
                curPayType = PAY_TYPE_ALIPAY
                binding.imgSelectAlipay.setImageResource(R.drawable.pay_select)
                binding.imgSelectWx.setImageResource(R.drawable.pay_unselect)
                updateItems()
            }
            R.id.btn_wx -> {
                curPayType = PAY_TYPE_WX
                binding.imgSelectAlipay.setImageResource(R.drawable.pay_unselect)
                binding.imgSelectWx.setImageResource(R.drawable.pay_select)
                updateItems()
            }
        }
    }

    /**
     * Records the price in payingRmb and in SPUtil, then branches on the chosen method.
     */
    private fun realPay() {
        val recharge = curRechargeList[curPayIndex]
        payingRmb = recharge.cm
        SPUtil.setString("payingRmb", "" + payingRmb)
        if (curPayType == PAY_TYPE_ALIPAY) { //支付宝
            isWxPay = false
            alipayVip(recharge)
        } else if (curPayType == PAY_TYPE_WX) { //微信
            isWxPay = true
            // For WeChat, a new order number comes from HXUtils.generateStr. It is stored with
            // payType 2 before the page is called, so onResume and onDestroy can find it.
            rechargeId = recharge.rid
            orderId = HXUtils.generateStr()
            SPUtil.setInteger("payType", 2) //1支付宝 2微信
            SPUtil.setString("payOn", orderId)
            h5pay(rechargeId, orderId)
        }
    }

    /**
     * Takes a package name; getPackageInfo throws NameNotFoundException when no such package is
     * installed.
     */
    private fun isAppInstalled(uri: String): Boolean {
        val pm = packageManager
        var installed = false
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }
        return installed
    }

    fun payAlipayV2(orderInfo: String?) {
        val activity = this
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread.
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())
            val payResult = PayResult(result as Map<String, String>)
            val resultInfo = payResult.result // 同步返回需要验证的信息
            val resultStatus = payResult.resultStatus
            if (TextUtils.equals(resultStatus, "9000")) {//请求以及支付成功
                HXCurrencySDK.getInstance()
                    .getRechargeResult(resultInfo, 1, "", 1, object : HttpUtil.HttpUtilCallback {
                        override fun onSuccess(code: Int, response: String) {
                            if (activity.isFinishing) {
                                return
                            }
                            Log.e("rechargeResultResp", "onSuccess")
                            val rechargeResultResp = JsonUtil.parseObject(response, RechargeResultResp::class.java)
                            if (rechargeResultResp.errorCode == 0) {
                                paySusCallback(rechargeResultResp)
                            } else {
                                Log.e("rechargeResultRespError", rechargeResultResp.toString())
                                Toast.makeText(
                                    activity, rechargeResultResp.errorMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                                binding.layoutPaying.visibility = View.GONE
                            }
                        }

                        override fun onFailed(code: Int, t: Throwable) {
                            Log.e("rechargeResultResp", "onFailed")
                            binding.layoutPaying.visibility = View.GONE
                        }
                    })
            } else {
                // Any other status shows the SDK's memo and hides the overlay on the UI thread.
                Log.e("rechargeResultResp", "onFailed1")
                runOnUiThread {
                    Toast.makeText(activity, payResult.memo, Toast.LENGTH_SHORT).show()
                    binding.layoutPaying.visibility = View.GONE
                }
            }
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Kept so onResume can resend the same WeChat order to the page.
     */
    private var rechargeId = -1
    private var orderId = ""

    private fun h5pay(rid: Int, orderId: String) {
        // For rid 12 and orderId "abc" this runs sendH5Sign(12, 'abc') in the loaded page; the
        // result is ignored.
        val js = "sendH5Sign($rid, '$orderId')"
        binding.webView.evaluateJavascript(js) { }
    }

    override fun onBackPressed() {
        // When ads and the reward switch are on, DialogHold offers a reward video, a VIP path with
        // no action, or cancel. Otherwise the screen just closes.
        if (HXADConfig.isAdOpen() && AppConfig.getPreParamBool(AppConfig.ParamType.isRewardAdOpen)) {
            val activity = this
            DialogHold(this, onAd = {
                AdManager.getInstance().showRewardVideoAD(this, object : AdManager.OnRewardVideoADListener {
                    override fun onShow(i: Double) {

                    }

                    override fun onReward() {
                        // A nonzero _type unlocks only that trial and tells the callback. _type 0
                        // unlocks ids 1–14, 50–57 and 101–108, 30 in all.
                        if (_type != 0) {
                            AppConfig.setFreeTrial(_type, true)
                            _callback?.onAdReward()
                            isRewarded = true
                        } else {
                            for (i in 1..14) {
                                AppConfig.setFreeTrial(i, true)
                            }
                            for (i in 50..57) {
                                AppConfig.setFreeTrial(i, true)
                            }
                            for (i in 101..108) {
                                AppConfig.setFreeTrial(i, true)
                            }
                        }
                        // Counts today's ad views and records when the last one was watched, then
                        // closes the screen.
                        AppConfig.todayShowAdTimes += 1
                        SPUtil.setLong("last_see_ad_time", System.currentTimeMillis())
                        activity.finish()
                    }

                    // When the video closes after a reward for a specific type, the callback is
                    // told again.
                    override fun onClosed(s: String) {
                        if (_type != 0 && isRewarded) {
                            _callback?.onAdReward()
                        }
                    }

                    override fun onFailed(i: Int, adError: AdError) {
                    }

                    override fun onTimeout() {
                    }
                })
            }, onVip = {

            }, onCancel = {
                if (!UserData.getInstance().isVip()
                    && AppConfig.getPreParamBool(AppConfig.ParamType.isInnerAdOpen1)
                ) {
                    // For non-VIP users with the inner ad switch on, an interstitial is shown on
                    // the caller's activity from startAct once closePayNum reaches numInner1.
                    if (AppConfig.closePayNum >= AppConfig.getPreParamInt(AppConfig.ParamType.numInner1)) {
                        AdManager.getInstance().showInterstitialAD(parentContext as Activity)
                    }
                }
                finish()
            }).show()
        } else {
            finish()
        }


    }

    private fun createAnim(
        fromScale: Float,
        toScale: Float,
        duration: Long,
        repeatCount: Int
    ): Animation {
        // The pivot at 0.5 of the view's own size scales the button around its centre.
        val scaleAnimation =
            ScaleAnimation(
                fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        scaleAnimation.duration = duration
        scaleAnimation.repeatCount = repeatCount
        scaleAnimation.fillAfter = false //是否保持动画结束时的效果
        // REVERSE makes each repeat play backwards, so the button grows, then shrinks.
        scaleAnimation.repeatMode = Animation.REVERSE
        return scaleAnimation
    }

    /**
     * These fields outlive any single activity; every startAct call overwrites the callback, type
     * and context.
     */
    companion object {
        /**
         * The caller's context; onCancel in onBackPressed casts it to Activity.
         */
        private lateinit var parentContext: Context
        private const val PAY_TYPE_ALIPAY = 0
        private const val PAY_TYPE_WX = 1
        private val curRechargeList: MutableList<Recharge> = mutableListOf()
        private var _callback: UserData.Callback? = null
        /**
         * 0 unlocks the whole trial groups on reward; any other value unlocks only that one.
         */
        var _type = 0 //类型 默认为0

        @JvmStatic
        fun startAct(context: Context) {
            // Defaults to type 0 with no callback.
            startAct(context, 0);
        }

        @JvmStatic
        fun startAct(context: Context, type: Int) {
            startAct(context, type, null);
        }

        @JvmStatic
        fun startAct(context: Context, type: Int, callback: UserData.Callback?) {
            // The values are stored in statics before the start because the intent carries no
            // extras.
            _callback = callback;
            _type = type
            parentContext = context
            val intent = Intent(context, RechargeActivity::class.java)
            context.startActivity(intent)
        }
    }

}
