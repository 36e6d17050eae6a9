/*
 * Builds the profile screen on a shared base fragment that supplies binding and calls initData.
 * initData first syncs the login header and then wires each row's click handler. It hides the
 * login header and the account-removal row unless AppConfig.CH_TYPE_ID equals 6, and finally fills
 * the member details through updateUserInfo. updateLogin reads LoginConfig and runs again after a
 * successful login or after the user-information screen reports a logout. updateUserInfo reads the
 * UserData and HXCurrencySDK singletons to show the id, member status and avatar.
 */
package com.zt.cleanking.ui.fragment

import android.view.View
import com.bumptech.glide.Glide
import com.dq.login.LoginConfig
import com.dq.login.ui.LoginFragment
import com.dq.login.ui.UserInformationActivity
import com.dq.vip.AppConfig
import com.dq.vip.UserData
import com.dq.vip.VipCancelActivity
import com.hx.common.ui.base.BaseBindingFragment
import com.hx.common.ui.dialog.CommonTipsDialog
import com.hx.common.ui.utils.FastClickUtil
import com.hx.common.ui.utils.toast
import com.hx.currency.HXCurrencySDK
import com.zt.cleanking.R
import com.zt.cleanking.databinding.FragmentMineBinding
import com.zt.cleanking.ui.activity.SettingsActivity

class MineFragment : BaseBindingFragment<FragmentMineBinding>(FragmentMineBinding::inflate) {

    override fun initData() {

        updateLogin()

        // The header branches on login state at the moment of the tap. A logged-in user opens the
        // user-information screen, whose callback refreshes the header and shows a logout toast.
        // Anyone else gets a LoginFragment dialog.
        binding.clTop.setOnClickListener {
            if (LoginConfig.loginState) {
                UserInformationActivity.actionStart(requireActivity()) {
                    updateLogin()
                    toast("已退出登陆")
                }
            } else {
                val loginFragment = LoginFragment()
                // The header refreshes only when onClose reports success, so closing the dialog
                // without logging in leaves the header unchanged.
                loginFragment.setLoginListener(object : LoginFragment.OnLoginListener {
                    override fun onClose(loginSuccess: Boolean) {
                        if (loginSuccess) {
                            updateLogin()
                        }
                    }
                })
                loginFragment.show(requireActivity().supportFragmentManager, "login_fragment")
            }
        }

        // For any CH_TYPE_ID other than 6, the header and the account-removal row are hidden, so
        // their listeners stay attached but cannot be tapped.
        if (AppConfig.CH_TYPE_ID != 6) {
            binding.clTop.visibility = View.GONE
            binding.tvLogout.visibility = View.GONE
        }

        binding.tvVip.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            SettingsActivity.actionStart(requireActivity(), "会员服务协议")
        }

        binding.tvVipCancel.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            VipCancelActivity.actionStart(requireActivity())
        }

        binding.tvFeedback.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            SettingsActivity.actionStart(requireActivity(), "意见反馈")
        }

        binding.tvContactUs.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            // Opens a tips dialog listing the service contacts; its confirm action shows a
            // copied-to-clipboard toast.
            CommonTipsDialog(
                requireContext(),
                "联系我们",
                "客服电话：4000000000\n客服邮箱：support@mail.example",
                cancel = "复制",
                onConfirm = { toast("已复制到剪贴板") }
            ).show()
        }

        binding.tvAboutUs.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            SettingsActivity.actionStart(requireActivity(), "关于我们")
        }

        binding.tvLogout.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            CommonTipsDialog(
                requireContext(),
                "提示",
                "注销帐号后，您的数据将清空",
                onConfirm = { toast("已注销") }
            ).show()
        }

        binding.tvOpenVip.setOnClickListener {
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            // Starts the recharge flow; of the three callbacks only onGoHome acts, asking the
            // UserData singleton to go home with a null argument.
            UserData.startRecharge(requireActivity(), object : UserData.Callback {
                override fun onGoHome() {
                    UserData.getInstance().goHome(null)
                }

                override fun onAdReward() {}
                override fun onBack() {}
            })
        }

        // Runs after the listeners are wired, so the member section reflects UserData as it stands
        // when the view is built.
        updateUserInfo()
    }

    /**
     * Toggles between the logged-in group with its nickname line and the login prompt; the
     * logged-out branch does not clear the nickname text.
     */
    fun updateLogin() {
        if (LoginConfig.loginState) {
            binding.run {
                layerLoginComplete.visibility = View.VISIBLE
                tvLogin.visibility = View.GONE
                tvUserName.text = "昵称: ${LoginConfig.userNickName}"
            }
        } else {
            binding.run {
                layerLoginComplete.visibility = View.GONE
                tvLogin.visibility = View.VISIBLE
            }
        }
    }

    fun updateUserInfo() {
        // Derives the expiry label: no payment config gives 无 (none), a config whose rd is null or
        // empty gives 永久 (permanent), and otherwise the rd string is shown as is.
        val vipEndTime = if (UserData.getInstance().alipayConfigResp == null) "无"
        else if (UserData.getInstance().alipayConfigResp.rd.isNullOrEmpty()) "永久"
        else UserData.getInstance().alipayConfigResp.rd

        binding.run {
            // The id returned by the SDK goes through getDecryptUserId before it is displayed.
            tvUserId.text = "ID: ${HXCurrencySDK.getDecryptUserId(HXCurrencySDK.getInstance().getUserId())}"
            tvVipValidDate.text = if (UserData.getInstance().isVip) "会员有效期：$vipEndTime" else "未开通会员"
            // Outside channel 6, the two labels follow VIP state and the button reads 立即续费 (renew)
            // only for VIPs, so non-VIPs keep the layout's own text. In channel 6, the VIP card is
            // shown only to non-VIPs.
            if (AppConfig.CH_TYPE_ID != 6) {
                labelInfo1.text = if (UserData.getInstance().isVip) "尊贵会员" else "会员中心"
                labelInfo2.text = if (UserData.getInstance().isVip) "会员有效期：$vipEndTime" else "未开通会员"
                if (UserData.getInstance().isVip) {
                    tvOpenVip.text = "立即续费"
                }
            } else {
                clVip.visibility = if (UserData.getInstance().isVip) View.GONE else View.VISIBLE
            }
            ivVipCorner.visibility = if (UserData.getInstance().isVip) View.VISIBLE else View.GONE

            // Glide loads the avatar URL into the view, showing the default icon while loading and
            // if the load fails.
            Glide.with(ivUserAvatar)
                .load(HXCurrencySDK.getInstance().userInfo.headImgUrl)
                .placeholder(R.drawable.icon_user_avatar_default)
                .error(R.drawable.icon_user_avatar_default)
                .into(ivUserAvatar)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = MineFragment()
    }
}
