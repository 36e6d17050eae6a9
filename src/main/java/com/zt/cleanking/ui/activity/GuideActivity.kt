/*
 * Shows a series of guide images in one ImageView and advances one image per tap, then opens
 * SplashActivity with a "key_from" extra of "app" and closes itself. The index and isFinish fields
 * carry state between taps, and initData only needs to attach the click listener.
 */
package com.zt.cleanking.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.hx.common.ui.base.BaseBindingActivity
import com.zt.cleanking.R
import com.zt.cleanking.databinding.ActivityGuideBinding
import com.zt.cleanking.ui.SplashActivity

class GuideActivity : BaseBindingActivity<ActivityGuideBinding>(ActivityGuideBinding::inflate),
    View.OnClickListener {

    var index = 0
    var isFinish = false

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GuideActivity::class.java))
        }
    }

    override fun initData() {
        binding.imageGuide.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imageGuide -> {
                // The index starts at 0, so the first tap sets it to 1 and shows guide2, which
                // means the first image comes from the layout. The fourth tap sets it to 4 and
                // falls through to the else branch.
                index++
                when (index) {
                    1 -> {
                        binding.imageGuide.setImageResource(R.drawable.guide2)
                    }
                    2 -> {
                        binding.imageGuide.setImageResource(R.drawable.guide3)
                    }
                    3 -> {
                        binding.imageGuide.setImageResource(R.drawable.guide4)
                    }
                    else -> {
                        // Taps after the fourth keep landing in the else branch, so this flag
                        // stops SplashActivity from being started more than once before finish
                        // takes effect.
                        if (isFinish) return
                        isFinish = true
                        val intent = Intent(this, SplashActivity::class.java)
                        intent.putExtra("key_from", "app")
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }
}
