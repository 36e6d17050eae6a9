/*
 * Feeds banner pages from a list of BannerBean. onCreateHolder inflates the item layout with
 * rounded corners and caches its views in ImageHolder. onBindView then copies one bean's
 * background, icon and three texts into those views.
 */
package com.zt.scanner.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.zt.scanner.R
import com.zt.scanner.bean.BannerBean

class MyBannerAdapter(dataList: List<BannerBean>) : BannerAdapter<BannerBean, MyBannerAdapter.ImageHolder>(dataList){
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.zt_scanner_item_banner, parent, false)
        // Rounds each page view's corners by 20f once, when it is created, so binding never has to
        // apply it again.
        BannerUtils.setBannerRound(view, 20f)
        return ImageHolder(view)
    }

    override fun onBindView(
        holder: ImageHolder,
        data: BannerBean,
        position: Int,
        size: Int
    ) {
        holder.bg.setBackgroundResource(data.bgRes)
        holder.icon.setImageResource(data.iconRes)
        holder.tvText1.text = data.text1
        holder.tvText2.text = data.text2
        holder.tvText3.text = data.text3
        // An empty third text is set to GONE so it takes no space, and a non-empty one is made
        // visible again, which matters because holders are reused across pages.
        holder.tvText3.visibility = if (data.text3.isEmpty()) View.GONE else View.VISIBLE
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once per holder, and the layout must contain all five ids or the
         * non-null assertions throw when the holder is built.
         */
        var bg: View = view.findViewById(R.id.bg)!!
        var icon: AppCompatImageView = view.findViewById(R.id.iv_icon)!!
        var tvText1: AppCompatTextView = view.findViewById(R.id.tv_text_1)!!
        var tvText2: AppCompatTextView = view.findViewById(R.id.tv_text_2)!!
        var tvText3: AppCompatTextView = view.findViewById(R.id.tv_text_3)!!
    }
}
