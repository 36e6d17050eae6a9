/*
 * Shows one of several text pages in a single activity, chosen by a string passed through the
 * intent. actionStart stores the type under key_type. initData reads it back, shows it as the
 * screen title and puts the matching fragment into the container. The type constants are Chinese
 * titles that serve as both the selector and the heading text.
 */
package com.zt.cleanking.ui.activity

import android.content.Context
import android.content.Intent
import com.hx.common.ui.base.BaseBindingActivity
import com.hx.common.ui.utils.FastClickUtil
import com.zt.cleanking.R
import com.zt.cleanking.databinding.ActivitySettingsBinding
import com.zt.cleanking.ui.fragment.AboutFragment
import com.zt.cleanking.ui.fragment.FeedbackFragment
import com.zt.cleanking.ui.fragment.PrivacyFragment

class SettingsActivity :
    BaseBindingActivity<ActivitySettingsBinding>(ActivitySettingsBinding::inflate) {

    companion object {
        /**
         * Each value is matched in initData and also shown as the title, so editing the wording
         * changes both the heading and which callers match.
         */
        const val KEY_TYPE_VIP = "自动续费协议"
        const val KEY_TYPE_AGREEMENT = "用户协议"
        const val KEY_TYPE_PRIVACY = "隐私政策"
        const val KEY_TYPE_ABOUT = "关于我们"
        const val KEY_TYPE_SERVICE = "会员服务协议"
        const val KEY_TYPE_FEEDBACK = "意见反馈"
        private const val KEY_TYPE = "key_type"

        @JvmStatic
        fun actionStart(context: Context, type: String = KEY_TYPE_PRIVACY) {
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // If the extra is missing or not one of the constants, the title is set to that value and
        // no branch below matches, so the container stays empty.
        val type = intent.getStringExtra(KEY_TYPE)
        binding.tvTitle.text = type
        binding.ivReturn.setOnClickListener {
            // Taps that FastClickUtil reports as fast are ignored.
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            finish()
        }
        when (type) {
            KEY_TYPE_PRIVACY -> {
                // Replace removes any fragment already in the container, and commitNow applies the
                // change synchronously, so the page is attached before initData returns.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, PrivacyFragment.newInstance(PrivacyFragment.TYPE_PRIVACY))
                    .commitNow()
            }
            KEY_TYPE_ABOUT -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, AboutFragment.newInstance())
                    .commitNow()
            }
            KEY_TYPE_FEEDBACK -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, FeedbackFragment.newInstance())
                    .commitNow()
            }
            // The service, agreement and auto-renewal pages reuse PrivacyFragment and differ only
            // in the type constant passed to it.
            KEY_TYPE_SERVICE -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, PrivacyFragment.newInstance(PrivacyFragment.TYPE_SERVICE))
                    .commitNow()
            }
            KEY_TYPE_AGREEMENT -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, PrivacyFragment.newInstance(PrivacyFragment.TYPE_AGREEMENT))
                    .commitNow()
            }
            KEY_TYPE_VIP -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, PrivacyFragment.newInstance(PrivacyFragment.TYPE_VIP))
                    .commitNow()
            }
        }
    }

}
