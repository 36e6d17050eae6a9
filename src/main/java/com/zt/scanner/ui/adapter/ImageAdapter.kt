/*
 * Displays a JSONArray of Bitmap objects, one image per row. setData supplies the array, replacing
 * the old data and redrawing every row.
 */
package com.zt.scanner.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.zt.scanner.databinding.ZtScannerItemImageBinding

class ImageAdapter : RecyclerView.Adapter<ImageAdapter.MyViewHolder>() {
    /**
     * Must be set through setData before layout, because getItemCount reads it and an unset
     * lateinit property throws.
     */
    private lateinit var dataList: JSONArray
    private lateinit var mContext: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        mContext = parent.context
        return MyViewHolder(
            ZtScannerItemImageBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    fun setData(data: JSONArray) {
        dataList = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        dataList.getString(position)
        val imageView = holder.binding.image
        // Each entry is cast to Bitmap, so the array must hold only bitmaps. Any other element
        // type throws ClassCastException.
        imageView.setImageBitmap(dataList[position] as Bitmap)
    }

    class MyViewHolder(val binding: ZtScannerItemImageBinding) : RecyclerView.ViewHolder(binding.root)
}
