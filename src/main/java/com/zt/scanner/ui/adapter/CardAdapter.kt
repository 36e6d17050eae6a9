/*
 * Renders a row of function cards, each with a name and an icon. The card whose position equals
 * curIndex shows its selection marker and its name in the highlight color. Every other card hides
 * the marker and uses white text.
 */
package com.zt.scanner.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.hx.common.ui.base.BaseBindingQuickAdapter
import com.zt.scanner.R
import com.zt.scanner.bean.CardBean
import com.zt.scanner.databinding.ZtScannerItemCardBinding

class CardAdapter : BaseBindingQuickAdapter<CardBean, ZtScannerItemCardBinding>(ZtScannerItemCardBinding::inflate) {

    /**
     * Position of the highlighted card. It starts at 1, so the second card stays highlighted until
     * the owner changes this value and rebinds.
     */
    var curIndex = 1

    override fun convert(binding: ZtScannerItemCardBinding, position: Int, item: CardBean) {
        binding.tvFuncName.text = item.name

        if (curIndex == position) {
            binding.viewSelect.visibility = View.VISIBLE
            binding.tvFuncName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.zt_scanner_color_ffde00
                )
            )
        } else {
            binding.viewSelect.visibility = View.GONE
            binding.tvFuncName.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.dq.vip.R.color.white
                )
            )
        }
        binding.ivFuncIcon.setImageResource(item.drawableId)
    }
}
