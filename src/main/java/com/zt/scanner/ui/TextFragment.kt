/*
 * Hosts the text-scanning home tab. initData wires up the VIP button, a banner and six function
 * tiles, each of which opens CameraActivity or CameraCardActivity. It also publishes the instance
 * through the companion so CompleteActivity can call showInterstitialAD2 on the live fragment.
 * onResume and onHiddenChanged both refresh the VIP icon, because a fragment shown again by a
 * hide/show transaction gets no onResume.
 */
package com.zt.scanner.ui

import android.annotation.SuppressLint
import android.view.View
import com.dq.vip.UserData
import com.hx.ad.AdManager
import com.hx.common.ui.base.BaseBindingFragment
import com.hx.common.ui.utils.FastClickUtil
import com.youth.banner.indicator.CircleIndicator
import com.zt.scanner.R
import com.zt.scanner.bean.BannerBean
import com.zt.scanner.databinding.ZtScannerFragmentTextBinding
import com.zt.scanner.ui.activity.CameraActivity
import com.zt.scanner.ui.activity.CameraCardActivity
import com.zt.scanner.ui.adapter.MoreFuncAdapter
import com.zt.scanner.ui.adapter.MyBannerAdapter
import com.zt.scanner.utils.ScannerConfig

class TextFragment : BaseBindingFragment<ZtScannerFragmentTextBinding>(
    ZtScannerFragmentTextBinding::inflate), View.OnClickListener {
    /**
     * 首页顶部BANNER
     */
    private val bannerAdapter: MyBannerAdapter by lazy {
        // Copies ScannerConfig.bannerData into a new mutable list on first access, so edits to the
        // adapter's list don't reach the config list.
        MyBannerAdapter(ScannerConfig.bannerData.toMutableList())
    }
    /**
     * 更多功能的项目列表
     */
    private val moreFuncAdapter: MoreFuncAdapter by lazy {
        MoreFuncAdapter()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Other screens reach this fragment through the companion reference; onDestroy clears it
        // only while it still points at this instance.
        textFragment = this@TextFragment
        binding.apply {
            clMask.visibility = View.GONE
            // Builds the file-management permission tip with the app name in quotation marks at
            // the front; the mask view above it starts hidden.
            tvTipsContent.text =
                "“" + getString(R.string.app_name) + "”" + "需要获取文件管理权限，用于帮助您管理手机内的碎片文件以及清理残余的系统垃圾，如您不允许可能影响后续清理或管理功能的使用"
            ivVip.setOnClickListener {
                // Taps that come within FastClickUtil's window are dropped, so the recharge screen
                // can't be opened twice.
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                val userData = UserData.getInstance()
                // A tap does nothing for VIP users. Non-VIP users go to recharge, and of its
                // callbacks only onGoHome acts, calling goHome with null.
                if (!userData.isVip()) {
                    UserData.startRecharge(requireContext(), object : UserData.Callback {
                        override fun onGoHome() {
                            UserData.getInstance().goHome(null)
                        }

                        override fun onAdReward() {

                        }

                        override fun onBack() {

                        }
                    })
                }
            }
            //顶部BANNER
            banner.setAdapter(bannerAdapter)
                .setIndicator(CircleIndicator(requireContext()))
                .addBannerLifecycleObserver(this@TextFragment)
                .setOnBannerListener { data, position ->
                    val bannerBean: BannerBean = data as BannerBean
                    println(bannerBean)
                    println(position)
                    // Position picks the camera type: slide 0 starts CameraActivity with TYPE_FONT
                    // and slide 1 with TYPE_PICTURE; any other slide is only printed.
                    when (position) {
                        1 -> CameraActivity.actionStart(requireActivity(), ScannerConfig.TYPE_PICTURE)
                        0 -> CameraActivity.actionStart(
                            requireActivity(),
                            ScannerConfig.TYPE_FONT
                        )
                    }
                }
            //功能列表
            rvFunc.adapter = moreFuncAdapter
            //功能区域
            mainFunc1.setOnClickListener(this@TextFragment)
            // All six tiles share this fragment's onClick, which routes by view id.
            mainFunc2.setOnClickListener(this@TextFragment)
            mainFunc3.setOnClickListener(this@TextFragment)
            mainFunc4.setOnClickListener(this@TextFragment)
            mainFunc5.setOnClickListener(this@TextFragment)
            mainFunc6.setOnClickListener(this@TextFragment)
        }
    }
    /**
     * 主页显示一个插屏广告
     */
    fun showInterstitialAD2() {
        val adManager = AdManager.getInstance()
        // Passes false as the second argument. Every listener callback is empty, so this screen
        // ignores whether the ad shows, closes or fails.
        adManager.loadInterstitialAD2(
            requireActivity(),
            false,
            object : AdManager.OnInterstitialADListener {
                override fun onShow(eCPM: Double) {

                }

                override fun onClosed() {

                }

                override fun onFailed() {

                }

            })
    }

    private fun updateViews() {
        binding.apply {
            // VIP state picks the coloured or the grey icon; this runs on each resume and each
            // time the fragment becomes visible.
            if (UserData.getInstance().isVip()) {
                ivVip.setImageResource(R.drawable.zt_scanner_icon_vip)
            } else {
                ivVip.setImageResource(R.drawable.zt_scanner_icon_vip_gray)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the more-functions list from ScannerConfig on every resume, so the tab reflects
        // the current config each time it returns.
        moreFuncAdapter.setList(ScannerConfig.textMoreFuncData.asList())
        updateViews()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition to visible matters; hiding leaves the icon as it is.
        if (!hidden) {
            updateViews()
        }

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps an older instance being destroyed from wiping a newer
        // instance's reference.
        if (textFragment === this) {
            textFragment = null
        }
    }

    override fun onClick(v: View) {
        if (FastClickUtil.isFastClick()) {
            return
        }

        val id = v.id
        // Tiles 2 and 4 both open CameraCardActivity; the others start CameraActivity with the
        // number shown as the type, and unknown ids fall through to the empty else.
        when (id) {
            R.id.main_func_1 -> {
                CameraActivity.actionStart(requireActivity(), 54)
            }
            R.id.main_func_2 -> CameraCardActivity.actionStart(requireActivity())
            R.id.main_func_3 -> CameraActivity.actionStart(requireActivity(), 1)
            R.id.main_func_4 -> CameraCardActivity.actionStart(requireActivity())
            R.id.main_func_5 -> CameraActivity.actionStart(requireActivity(), 55)
            R.id.main_func_6 -> CameraActivity.actionStart(requireActivity(), 56)
            else -> {

            }
        }
    }

    companion object {
        private val TAG: String = "TextFragment"

        /**
         * Callers use it with ?., so a null value just skips the interstitial.
         */
        var textFragment: TextFragment? = null
        @JvmStatic
        fun newInstance(): TextFragment {
            return TextFragment()
        }
    }
}
