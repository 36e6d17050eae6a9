/*
 * Screen about cancelling auto-renewal; this code only sets its title and wires the back button,
 * and its content comes from the layout.
 */
package com.dq.vip

import android.content.Context
import android.content.Intent
import com.dq.vip.databinding.ActivityVipCancelBinding
import com.hx.common.ui.base.BaseBindingActivity
import com.hx.common.ui.utils.FastClickUtil

class VipCancelActivity : BaseBindingActivity<ActivityVipCancelBinding>({
    ActivityVipCancelBinding.inflate(it)
}) {

    companion object {

        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, VipCancelActivity::class.java))
        }
    }

    override fun initData() {
        binding.ivReturn.setOnClickListener {
            // Rapid repeat taps are ignored, so one burst of taps cannot finish the activity
            // twice.
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            finish()
        }
        binding.tvTitle.text = "取消自动续费"
    }

}
