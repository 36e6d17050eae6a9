/*
 * Shows the finished scan image taken from ResultActivity's static bitmaps and offers three ways
 * out. Back and OK ask the live TextFragment for an interstitial and then close. Go switches the
 * main screen to the document tab through ToolUtil.mainLister and then closes.
 */
package com.zt.scanner.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.hx.common.ui.base.BaseBindingActivity
import com.hx.common.ui.utils.FastClickUtil
import com.zt.scanner.R
import com.zt.scanner.databinding.ZtScannerActivityCompleteBinding
import com.zt.scanner.ui.TextFragment
import com.zt.scanner.utils.ToolUtil

/**
 * Process complete activity.
 */
class CompleteActivity : BaseBindingActivity<ZtScannerActivityCompleteBinding>(
    ZtScannerActivityCompleteBinding::inflate), View.OnClickListener {
    override fun initData() {
        binding.apply {
            btnBack.setOnClickListener {
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                // Back and OK both go through the static TextFragment reference. Without a live
                // TextFragment no interstitial is shown.
                TextFragment.textFragment?.showInterstitialAD2()
                finish()
            }
            // 没有单张结果图时显示结果列表中的第一张
            if (ResultActivity.resultBitmap != null) {
                imageResult.setImageBitmap(ResultActivity.resultBitmap)
            } else {
                // Relies on resultBitmapArray holding a Bitmap at index 0 whenever resultBitmap is
                // null.
                imageResult.setImageBitmap(ResultActivity.resultBitmapArray[0] as Bitmap)
            }
            btnGo.setOnClickListener(this@CompleteActivity)
            btnOk.setOnClickListener(this@CompleteActivity)
        }
    }

    override fun onClick(v: View) {
        val id: Int = v.id
        if (id == R.id.btnGo) {
            // Requires ToolUtil.mainLister to be set before this tap, since it is dereferenced
            // with !!.
            ToolUtil.mainLister!!.goTabDocument()
            finish()
        } else if (id == R.id.btnOk) {
            TextFragment.textFragment?.showInterstitialAD2()
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context?) {
            // With a null context nothing is started.
            context?.startActivity(Intent(context, CompleteActivity::class.java))
        }
    }
}
