/*
 * Shows each more-functions entry as a row with its name and icon, and a tap on a row opens
 * CameraActivity with that entry's camera type.
 */
package com.zt.scanner.ui.adapter

import androidx.fragment.app.FragmentActivity
import com.hx.common.ui.base.BaseBindingQuickAdapter
import com.zt.scanner.bean.MoreFuncBean
import com.zt.scanner.databinding.ZtScannerItemMoreFuncBinding
import com.zt.scanner.ui.activity.CameraActivity

/**
 * 更多功能的适配器
 *
 */
class MoreFuncAdapter :
    BaseBindingQuickAdapter<MoreFuncBean, ZtScannerItemMoreFuncBinding>(ZtScannerItemMoreFuncBinding::inflate) {
    override fun convert(binding: ZtScannerItemMoreFuncBinding, position: Int, item: MoreFuncBean) {
        binding.tvFuncName.text = item.name
        binding.ivFuncIcon.setImageResource(item.icon)
        binding.root.setOnClickListener {
            // The cast works only when the adapter's context is a FragmentActivity; any other
            // context type throws ClassCastException on tap.
            CameraActivity.actionStart(context as FragmentActivity, item.cameraType)
        }
    }

}
