/*
 * Adapts UserData.Callback for CropActivity. Only onAdReward acts: it hides the result image and
 * result layer, shows the crop view, info layer and scan view, and then calls the activity's
 * onBtnOK.
 */
package com.zt.scanner.ui.activity

import android.view.View
import com.dq.vip.UserData
import com.zt.scanner.databinding.ZtScannerActivityCropBinding

class CropActivityCallback internal constructor(
    private val binding: ZtScannerActivityCropBinding,
    private val activity: CropActivity
) : UserData.Callback{

    override fun onGoHome() {

    }

    override fun onAdReward() {
        binding.resultImageView.visibility = View.GONE
        activity.curCropImageView.visibility = View.VISIBLE
        binding.layerInfo.visibility = View.VISIBLE
        binding.layerResult.visibility = View.GONE
        binding.scanView.visibility = View.VISIBLE
        activity.onBtnOK()
    }

    override fun onBack() {

    }
}
