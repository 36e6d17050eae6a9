/*
 * Runs the launch screen that sets up channel data, consent, the SDKs and the splash ad before
 * moving on to the next screen. onCreate reads channel metadata into AppConfig, shows the policy
 * dialog until the user agrees, then calls showAd. It also registers a UserData listener whose
 * onInitComplete calls initSDK, which decides after 500 ms whether to show a splash ad or leave at
 * once. The isStart flag links the ad callbacks to onResume and onPause so that goMain runs only
 * while the activity is in the foreground.
 */
package com.zt.cleanking.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ads.convert.BDConvert
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.dq.vip.AppConfig
import com.dq.vip.UserData
import com.hx.ad.AdManager
import com.hx.ad.UMManager
import com.qq.e.o.HXADConfig
import com.qq.e.o.ads.v2.ads.splash.SplashADListener
import com.qq.e.o.ads.v2.error.AdError
import com.qq.e.o.data.model.AdLogInfo
import com.qq.e.o.utils.ILog
import com.umeng.commonsdk.UMConfigure
import com.zt.cleanking.R
import com.zt.cleanking.config.isAgree
import com.zt.cleanking.config.setAgree
import com.zt.cleanking.databinding.ActivitySplashBinding
import com.zt.cleanking.ui.activity.GuideActivity
import com.zt.cleanking.ui.activity.SettingsActivity
import com.zt.cleanking.ui.dialog.DialogBanned
import com.zt.cleanking.ui.dialog.DialogPolicy

class SplashActivity : AppCompatActivity(), SplashADListener {

    private lateinit var binding: ActivitySplashBinding

    //是否初始化货币化sdk
    private var isInitCurrencySDK = false

    /**
     * True means the activity is resumed, or that an ad finished while it was paused. startAct
     * reads and resets it on the main thread.
     */
    @Volatile
    private var isStart: Boolean = false

    /**
     * The "key_from" intent extra. The value "app" means the launch came from inside the app, so
     * analytics setup and the guide screen are skipped.
     */
    private var keyFrom: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Stored before any SDK setup so that later UserData and AdManager calls can read it.
        AppConfig.RED_CODE = getString(R.string.RED_CODE)

        //沉浸式状态栏代码
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }

        keyFrom = intent.getStringExtra("key_from")

        // Runs before the consent check, so CH_ID and CH_TYPE_ID are already set when showAd and
        // initSDK pass them to the SDKs.
        getChannelString(this@SplashActivity)

        if (isAgree().not()) {
            DialogPolicy(this@SplashActivity).apply {
                setClickListener(object : DialogPolicy.OnPolicyListener {
                    override fun onPolicy() {
                        SettingsActivity.actionStart(this@SplashActivity, "隐私政策")
                    }

                    override fun onUser() {
                        SettingsActivity.actionStart(this@SplashActivity, "用户协议")
                    }

                    override fun onDisagree() {
                        finish()
                    }

                    // Saves consent, reports it to Umeng, and only then starts the ad and SDK
                    // chain. Declining finishes the activity without starting anything.
                    override fun onAgree() {
                        setAgree(true)
                        UMConfigure.submitPolicyGrantResult(this@SplashActivity, true)
                        showAd()
                    }
                })
                show()
            }
        } else {
            showAd()
        }


        // Registered on every launch, even while the policy dialog is still open. onInitComplete
        // is the only path from this listener to initSDK.
        UserData.getInstance().setLister(object : UserData.OnVipLister {
            override fun onInitComplete() {
                initSDK()
            }

            override fun onBanned() {
                DialogBanned(this@SplashActivity).setListener(object : DialogBanned.OnCloseListener {

                    override fun onClose() {
                        if (isFinishing) return
                        finish()
                    }

                }).show()
            }

            override fun onUpdateVipView() {
                MainActivity.mainActivity?.mineFragment?.updateUserInfo()
                MainActivity.mainActivity?.updateVipView()
            }

            override fun onMainActivityQueryPayResult() {
                MainActivity.mainActivity?.queryPayResult()
            }

            override fun onPrivacyActivity() {
                if (MainActivity.mainActivity != null) {
                    SettingsActivity.actionStart(MainActivity.mainActivity!!, "自动续费协议")
                }
            }

            override fun onServiceActivity() {
                if (MainActivity.mainActivity != null) {
                    SettingsActivity.actionStart(MainActivity.mainActivity!!, "会员服务协议")
                }
            }

            override fun onGetUserCycleAlipayData() {

            }

            // Brings MainActivity to the front with CLEAR_TOP, then switches its tab only if an
            // instance is already registered.
            override fun onGoHome(context: Context?) {
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(intent)
                }
                if (MainActivity.mainActivity == null) return
                MainActivity.mainActivity?.goHome()
            }

            override fun onGoImageScan(context: Context?) {
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(intent)
                }
                if (MainActivity.mainActivity == null) return
                MainActivity.mainActivity?.goImageScan()
            }

        })
    }

    /**
     * Builds AppConfig.CH_ID from the manifest metadata. Example: with CH_ID resource "X", the
     * name "share" gives "X_share". A type id of 5 with name "abc" gives "X-abc". The name
     * "juliang" with id 3 gives "X". Any other case gives "X_SY_name". The share and push names
     * are checked before the type id.
     */
    private fun getChannelString(context: Context) {
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                if (applicationInfo?.metaData != null) {
                    var hxChTypeName = "${applicationInfo.metaData["HX_CH_TYPE_NAME"]}"
                    val hxChTypeId = "${applicationInfo.metaData["HX_CH_TYPE_ID"]}"
                    ILog.e("hxChTypeName: $hxChTypeName, hxChTypeId: $hxChTypeId")
                    // A missing HX_CH_TYPE_ID becomes the text "null", so toInt throws. The catch
                    // block then handles it, and CH_TYPE_ID and CH_ID keep their previous values.
                    AppConfig.CH_TYPE_ID = hxChTypeId.toInt()

                    //拼接渠道号
                    hxChTypeName = (context.getString(R.string.CH_ID) +
                            if (hxChTypeName.contentEquals("share") || hxChTypeName.contentEquals("push")) {
                                "_$hxChTypeName"
                            } else if (AppConfig.CH_TYPE_ID in 4..8
                                || AppConfig.CH_TYPE_ID == 101
                                || AppConfig.CH_TYPE_ID == 102
                            ) {
                                "-$hxChTypeName"
                            } else if (hxChTypeName.contentEquals("juliang")) {
                                ""
                            } else {
                                "_SY_$hxChTypeName"
                            })
                    AppConfig.CH_ID = hxChTypeName
                    ILog.e("ch_id: ${AppConfig.CH_ID}, ch_type_id: ${AppConfig.CH_TYPE_ID}")
                } else {
                    ILog.e("获取channel信息异常: applicationInfo.metaData == null")
                }
            } else {
                ILog.e("获取channel信息异常: packageManager == null")
            }
        } catch (e: Exception) {
            ILog.e("获取channel信息异常")
            e.printStackTrace()
        }
    }

    /**
     * 显示开屏广告
     */
    private fun showAd() {
        // In-app launches skip analytics and the oaid wait, and go straight to initSDK.
        if (null != keyFrom && keyFrom.equals("app")) {
            initSDK()
        } else {
            if (null == keyFrom || !keyFrom.equals("app")) {
                initAppLogSdk()
            }

            //友盟oaid获取
            UMConfigure.getOaid(this) { oaid ->
                ILog.e("umeng oaid: $oaid")
                HXADConfig.setOAID(oaid)
                if (!isInitCurrencySDK) {
                    UserData.getInstance().initCurrencySDK(this@SplashActivity)
                    isInitCurrencySDK = true
                }
            }
            Handler(mainLooper).postDelayed({
                if (!isInitCurrencySDK) {
                    UserData.getInstance().initCurrencySDK(this@SplashActivity)
                    isInitCurrencySDK = true
                }
            }, 5000L)
        }
    }

    /**
     * Configures AppLog with the APPLOG_ID and CH_ID resources. BDConvert is attached to the
     * AppLog instance before AppLog.init runs.
     */
    private fun initAppLogSdk() {
        //appLog初始化
        val config = InitConfig(getString(R.string.APPLOG_ID), getString(R.string.CH_ID))
        config.setUriConfig(0)
        config.setImeiEnable(false)
        config.setAutoTrackEnabled(false)
        config.setLogEnable(false)
        AppLog.setEncryptAndCompress(true)
        config.setEnablePlay(true)
        BDConvert.getInstance().init(this, AppLog.getInstance())
        AppLog.init(this, config)
    }

    /**
     * 初始化SDK
     */
    fun initSDK() {
        // For launches not from the app, this starts the ad and Umeng SDKs and preloads a reward
        // video 1.5 s later.
        if (null == keyFrom || !keyFrom.equals("app")) {
            AdManager.getInstance().initSDK(
                this,
                AppConfig.HX_APP_ID,
                AppConfig.CH_ID,
                AppConfig.CP_ID,
                AppConfig.CH_TYPE_ID,
                false,
                true,
                false
            )

            //友盟sdk初始化
            UMManager.init(this, AppConfig.UMENG_KEY, AppConfig.CH_ID)

            Handler(mainLooper).postDelayed({
                AdManager.getInstance().loadRewardVideoAD(this, true)
            }, 1500)
        }
        Handler(mainLooper).postDelayed({
            // This reduces to: the test no-ad flag is set, or the user is not a VIP and either the
            // splash switch is off or getClosePayNum is below numSplash. Example: numSplash 3 and
            // closePayNum 1 for a non-VIP skips the ad. Every other case shows the splash ad in
            // splashContainer.
            if (UserData.getInstance().isTestVipNoAd || (!UserData.getInstance().isVip() && (UserData.getInstance().isVip() || !AppConfig.getPreParamBool(
                    AppConfig.ParamType.isSplashOpen
                ) || AppConfig.getClosePayNum() < AppConfig.getPreParamInt(
                    AppConfig.ParamType.numSplash
                )))) {
                goMain()
            } else {
                AdManager.getInstance().showSplashAD(this, binding.splashContainer, this)
            }
        }, 500)
    }

    /**
     * isStart 为 true 时进入主页并复位，否则只置为 true
     */
    private fun startAct() {
        // If the activity is resumed, navigate now. Otherwise record that the ad ended, so the
        // next onResume navigates. Example: the ad times out while paused, isStart becomes true,
        // and onResume then calls startAct, which runs goMain.
        if (isStart) {
            goMain()
            isStart = false
        } else {
            isStart = true
        }
    }

    private fun goMain() {
        // An in-app launch opens MainActivity only if no instance exists. Either branch finishes
        // this activity.
        if (null != keyFrom && keyFrom.equals("app")) {
            if (MainActivity.mainActivity == null) {
                startActivity(Intent(this, MainActivity::class.java))
                this@SplashActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        } else {
            GuideActivity.start(this)
        }
        finish()
    }

    override fun onNoAD(adError: AdError) {
        // Setting the flag first makes startAct navigate at once, even if the activity is paused.
        isStart = true
        startAct()
    }

    override fun onADClicked(adLogInfo: AdLogInfo) {}

    override fun onADTimeOver(adLogInfo: AdLogInfo) {
        startAct()
    }

    override fun onADPresent(adLogInfo: AdLogInfo) {
    }

    override fun onADSkip(adLogInfo: AdLogInfo) {
        startAct()
    }


    override fun onResume() {
        super.onResume()
        // Navigation that was held back while paused is completed here. After that the flag marks
        // the activity as resumed, so later ad callbacks navigate directly.
        if (isStart) {
            startAct()
        }
        isStart = true
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag makes ad callbacks that arrive while paused wait for onResume instead
        // of navigating.
        isStart = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes Back and Home key events so the user cannot leave this screen with them.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
