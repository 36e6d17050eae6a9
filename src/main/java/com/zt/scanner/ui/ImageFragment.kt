/*
 * A screen fragment showing a banner carousel, a VIP icon, a function list and a picture button;
 * its banner and the button open CameraActivity with an integer argument. The banner adapter
 * copies ScannerConfig.bannerData once, on first use. The function list is reloaded from
 * ScannerConfig.imageMoreFuncData on every resume. The VIP icon is redrawn on resume and whenever
 * the fragment becomes visible again after being hidden. Click handlers check FastClickUtil first
 * and ignore rapid repeat taps.
 */
package com.zt.scanner.ui

import android.view.View
import com.dq.vip.UserData
import com.hx.common.ui.base.BaseBindingFragment
import com.hx.common.ui.utils.FastClickUtil
import com.youth.banner.indicator.CircleIndicator
import com.zt.scanner.R
import com.zt.scanner.bean.BannerBean
import com.zt.scanner.databinding.ZtScannerFragmentImageBinding
import com.zt.scanner.ui.activity.CameraActivity
import com.zt.scanner.ui.adapter.MoreFuncAdapter
import com.zt.scanner.ui.adapter.MyBannerAdapter
import com.zt.scanner.utils.ScannerConfig

class ImageFragment : BaseBindingFragment<ZtScannerFragmentImageBinding>(ZtScannerFragmentImageBinding::inflate), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(): ImageFragment {
            return ImageFragment()
        }

        private const val TAG = "ImageFragment"
    }

    /**
     * Lazy, so the copy of bannerData is taken on first access in initData; later changes to
     * ScannerConfig.bannerData do not reach this adapter.
     */
    private val bannerAdapter by lazy {
        MyBannerAdapter(ScannerConfig.bannerData.toMutableList())
    }

    /**
     * Starts empty; onResume supplies its items.
     */
    private val moreFuncAdapter by lazy {
        MoreFuncAdapter()
    }
    override fun initData() {
        binding.clMask.setVisibility(View.GONE)
        binding.tvTipsContent.setText("“" + getString(R.string.app_name) + "”需要获取文件管理权限，" +
                "用于帮助您管理手机内的碎片文件以及清理残余的系统垃圾，如您不允许可能影响后续清理或管理功能的使用")
        binding.btnPicture.setOnClickListener(this)
        // Rapid repeat taps are dropped. Only non-VIP users reach the recharge flow, where only
        // onGoHome acts, by calling goHome(null).
        binding.ivVip.setOnClickListener {
            if (FastClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            if (!UserData.getInstance().isVip()) {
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
        // addBannerLifecycleObserver(this) ties the carousel to this fragment's lifecycle; the
        // click listener treats each item as a BannerBean.
        binding.banner.setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(requireContext()))
            .addBannerLifecycleObserver(this).setOnBannerListener { data: Any, position: Int ->
                val bannerBean: BannerBean = data as BannerBean
                System.out.println(bannerBean)
                System.out.println(position)
                // The first two banners open the camera in different modes
                when (position) {
                    0 -> {
                        CameraActivity.actionStart(requireActivity(), 54)
                    }

                    1 -> {
                        CameraActivity.actionStart(requireActivity(), 101)
                    }
                }
            }
        binding.rvFunc.setAdapter(moreFuncAdapter)
    }

    /**
     * The icon reflects VIP status at call time, so it must be re-run after that status may have
     * changed.
     */
    private fun updateViews() {
        if (UserData.getInstance().isVip()) {
            binding.ivVip.setImageResource(R.drawable.zt_scanner_icon_vip)
        } else {
            binding.ivVip.setImageResource(R.drawable.zt_scanner_icon_vip_gray)
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is replaced, not appended, so each return to this screen shows the current
        // ScannerConfig data.
        moreFuncAdapter.setList(ScannerConfig.imageMoreFuncData.asList())
        updateViews()
    }

    /**
     * Showing a hidden fragment does not trigger onResume, so the VIP icon is refreshed here as
     * well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateViews()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onClick(v: View) {
        if (FastClickUtil.isFastClick()) {
            return
        }
        // btnPicture is the only view registered with this listener.
        if (v.getId() == R.id.btnPicture) {
            CameraActivity.actionStart(
                requireActivity(),
                101
            )
        }
    }

}
