/*
 * Lists strings as tappable labels, with the label at selectIndex in a highlight colour and the
 * rest white. An empty string becomes a wide spacer, and taps go by position to the listener set
 * through setOnItemClickListener.
 */
package com.zt.scanner.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.dq.vip.R
import com.hx.common.ui.base.BaseBindingQuickAdapter
import com.qq.e.o.utils.DisplayUtil
import com.zt.scanner.databinding.ZtScannerItemTextBinding

class TextAdapter : BaseBindingQuickAdapter<String, ZtScannerItemTextBinding>(ZtScannerItemTextBinding::inflate) {
    /**
     * Must be set with setOnItemClickListener before any label is tapped, because the click
     * handler reads it directly.
     */
    private lateinit var clickLister: OnItemClickLister
     var selectIndex = 0
     var itemWidth = 0
    override fun convert(
        binding: ZtScannerItemTextBinding,
        position: Int,
        item: String,
    ) {
        binding.tvText.text = item

        if (selectIndex == position) {
            binding.tvText.setTextColor(ContextCompat.getColor(context, R.color.color_FFDE00))
        } else {
            binding.tvText.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        if (item == "") {
            binding.viewSpace.visibility = View.VISIBLE
            // The spacer takes three quarters of the screen width; for example, 1080 px gives 1080
            // * 3 / 4 = 810 px.
            binding.viewSpace.width = DisplayUtil.getScreenWidth(context) * 3 / 4
        }else{
            binding.viewSpace.visibility = View.GONE
        }
        binding.tvText.setOnClickListener {
            clickLister.onItem(position)
        }
        // Width is read after layout, so itemWidth ends up holding the width of whichever row was
        // laid out last.
        binding.root.post {
            itemWidth = binding.root.width
        }
    }


    fun setOnItemClickListener(listener: OnItemClickLister) {
        this.clickLister = listener
    }

    interface OnItemClickLister {
        fun onItem(position: Int)
    }

}
