/*
 * Shows one crop view per bitmap. Each bound crop view is written into the JSONArray passed to the
 * constructor at its item position, so the owner can reach a page's crop view by index.
 */
package com.zt.scanner.ui.adapter

import android.app.Activity
import android.graphics.Bitmap
import com.alibaba.fastjson.JSONArray
import com.hx.common.ui.base.BaseBindingQuickAdapter
import com.zt.scanner.databinding.ZtScannerItemCropBinding

class CropAdapter(private val cropViewList: JSONArray) : BaseBindingQuickAdapter<Bitmap, ZtScannerItemCropBinding>(ZtScannerItemCropBinding::inflate) {

    private var clickLister: OnItemClickLister? = null

    var itemWidth = 0
    var selectIndex = 0

    override fun convert(binding: ZtScannerItemCropBinding, position: Int, item: Bitmap) {
        (context as Activity).runOnUiThread {
            binding.cropImageView.setImageToCrop(item)
            cropViewList[position] = binding.cropImageView
        }
    }

    fun setOnItemClickListener(listener: OnItemClickLister) {
        this.clickLister = listener
    }

    interface OnItemClickLister {
        fun onItem(position: Int)
    }
}
