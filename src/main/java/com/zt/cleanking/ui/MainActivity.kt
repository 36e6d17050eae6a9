package com.zt.cleanking.ui

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dq.login.ui.LoginFragment
import com.dq.vip.DialogPaySus
import com.dq.vip.UserData
import com.hx.common.ui.base.BaseBindingActivity
import com.hx.common.ui.utils.SPUtil
import com.hx.currency.HXCurrencySDK
import com.hx.currency.data.gold.api.RechargeResultResp
import com.qq.e.o.data.HttpUtil
import com.qq.e.o.utils.ILog
import com.qq.e.o.utils.JsonUtil
import com.zt.cleanking.R
import com.zt.cleanking.databinding.ActivityMainBinding
import com.zt.cleanking.ui.activity.SettingsActivity
import com.zt.cleanking.ui.fragment.MineFragment
import com.zt.scanner.ui.DocumentFragment
import com.zt.scanner.ui.ImageFragment
import com.zt.scanner.ui.TextFragment
import com.zt.scanner.utils.ToolUtil

/**
 * 主页：底部四个标签（文字、图片、文档、我的），各自的 Fragment 首次选中时添加，之后只切换显示。
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    View.OnClickListener {

    companion object {
        @JvmStatic
        var mainActivity: MainActivity? = null

        private const val TAB_TEXT = 0
        private const val TAB_IMAGE = 1
        private const val TAB_DOCUMENT = 2
        private const val TAB_MINE = 3
        private const val TAB_TAG = "main_tab_"

        // 支付结果查询：每 3 秒一次，最多 10 次
        private const val QUERY_INTERVAL = 3000L
        private const val QUERY_TIMES = 10
    }

    private var textFragment: TextFragment? = null
    private var imageFragment: ImageFragment? = null
    private var documentFragment: DocumentFragment? = null
    var mineFragment: MineFragment? = null
    private var currentFragment: Fragment? = null
    private val handler = Handler(Looper.getMainLooper())
    private var queryTimes = 0

    override fun initData() {
        mainActivity = this
        binding.llText.setOnClickListener(this)
        binding.llImage.setOnClickListener(this)
        binding.llDocument.setOnClickListener(this)
        binding.llMine.setOnClickListener(this)

        ToolUtil.setLister(object : ToolUtil.Companion.OnMainLister {
            override fun goTabDocument() {
                selectTab(TAB_DOCUMENT)
            }

            override fun onBtmBarVisible(isVisible: Boolean) {
                binding.lcBottom.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        })

        LoginFragment.setOnPrivacyListener(object : LoginFragment.OnPrivacyListener {
            override fun onAgreement() {
                SettingsActivity.actionStart(this@MainActivity, SettingsActivity.KEY_TYPE_AGREEMENT)
            }

            override fun onPrivacy() {
                SettingsActivity.actionStart(this@MainActivity, SettingsActivity.KEY_TYPE_PRIVACY)
            }
        })

        selectTab(TAB_TEXT)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_text -> selectTab(TAB_TEXT)
            R.id.ll_image -> selectTab(TAB_IMAGE)
            R.id.ll_document -> selectTab(TAB_DOCUMENT)
            R.id.ll_mine -> selectTab(TAB_MINE)
        }
    }

    private fun selectTab(tab: Int) {
        val fragment: Fragment = when (tab) {
            TAB_IMAGE -> imageFragment ?: (supportFragmentManager.findFragmentByTag(TAB_TAG + TAB_IMAGE) as? ImageFragment ?: ImageFragment.newInstance()).also { imageFragment = it }
            TAB_DOCUMENT -> documentFragment ?: (supportFragmentManager.findFragmentByTag(TAB_TAG + TAB_DOCUMENT) as? DocumentFragment ?: DocumentFragment.newInstance()).also { documentFragment = it }
            TAB_MINE -> mineFragment ?: (supportFragmentManager.findFragmentByTag(TAB_TAG + TAB_MINE) as? MineFragment ?: MineFragment.newInstance()).also { mineFragment = it }
            else -> textFragment ?: (supportFragmentManager.findFragmentByTag(TAB_TAG + TAB_TEXT) as? TextFragment ?: TextFragment.newInstance()).also { textFragment = it }
        }
        val tag = TAB_TAG + (if (tab in TAB_IMAGE..TAB_MINE) tab else TAB_TEXT)
        if (fragment !== currentFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filter { it !== fragment && it.tag?.startsWith(TAB_TAG) == true }.forEach { transaction.hide(it) }
            if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.fragment_container, fragment, tag)
            transaction.commitNowAllowingStateLoss()
            currentFragment = fragment
        }
        updateTab(tab)
    }

    private fun updateTab(tab: Int) {
        val selected = ContextCompat.getColor(this, com.zt.scanner.R.color.zt_scanner_color_main)
        val normal = ContextCompat.getColor(this, com.hx.common.R.color.hx_common_999)
        binding.ivText.setImageResource(if (tab == TAB_TEXT) R.drawable.tab_text else R.drawable.tab_text_grey)
        binding.ivImage.setImageResource(if (tab == TAB_IMAGE) R.drawable.tab_image else R.drawable.tab_image_grey)
        binding.ivDocument.setImageResource(if (tab == TAB_DOCUMENT) R.drawable.tab_document else R.drawable.tab_document_grey)
        binding.ivMine.setImageResource(if (tab == TAB_MINE) R.drawable.tab_mine else R.drawable.tab_mine_grey)
        binding.tvText.setTextColor(if (tab == TAB_TEXT) selected else normal)
        binding.tvImage.setTextColor(if (tab == TAB_IMAGE) selected else normal)
        binding.tvDocument.setTextColor(if (tab == TAB_DOCUMENT) selected else normal)
        binding.tvMine.setTextColor(if (tab == TAB_MINE) selected else normal)
    }

    fun goHome() {
        selectTab(TAB_TEXT)
    }

    fun goImageScan() {
        selectTab(TAB_IMAGE)
    }

    /**
     * 会员状态变化后刷新当前标签页的会员图标（隐藏的标签页在再次显示时自行刷新）
     */
    fun updateVipView() {
        currentFragment?.takeIf { it.isResumed }?.onHiddenChanged(false)
    }

    /**
     * 充值页关闭时仍有未确认的订单（SPUtil 的 payType/payOn）：在主页继续查询支付结果
     */
    fun queryPayResult() {
        if (SPUtil.getString("payOn").isEmpty()) return
        queryTimes = 0
        handler.removeCallbacks(queryRunnable)
        handler.post(queryRunnable)
    }

    private val queryRunnable: Runnable = object : Runnable {
        override fun run() {
            val payType = SPUtil.getInteger("payType")
            val payOn = SPUtil.getString("payOn")
            if (payOn.isEmpty() || isFinishing) return
            ILog.w("main getRechargeResult payType:$payType, orderId:$payOn")
            HXCurrencySDK.getInstance().getRechargeResult("", payType, payOn, 1, object : HttpUtil.HttpUtilCallback {
                override fun onSuccess(code: Int, response: String) {
                    val resp = JsonUtil.parseObject(response, RechargeResultResp::class.java)
                    if (resp != null && resp.errorCode == 0 && resp.vip == 1 && !TextUtils.isEmpty(resp.ed)) {
                        paySus(resp)
                    } else {
                        next()
                    }
                }

                override fun onFailed(code: Int, t: Throwable) {
                    next()
                }
            })
        }

        private fun next() {
            if (++queryTimes < QUERY_TIMES && !isFinishing) handler.postDelayed(this, QUERY_INTERVAL)
        }
    }

    private fun paySus(resp: RechargeResultResp) {
        if (isFinishing) return
        SPUtil.setInteger("payType", -1)
        SPUtil.setString("payOn", "")
        UserData.getInstance().alipayConfigResp?.let {
            it.vs = 1
            it.ar = 1
            it.rd = resp.ed
        }
        DialogPaySus(this)
            .setRmb(SPUtil.getString("payingRmb"))
            .setRd(resp.ed)
            .show()
        UserData.getInstance().updateVipStateView()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(queryRunnable)
        if (mainActivity === this) mainActivity = null
    }
}
