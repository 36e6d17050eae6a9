/*
 * Shows a JSONArray of strings as a path of rows, one per entry, where the last row gets a back
 * arrow and every other row a forward arrow. setData replaces the whole array and redraws every
 * row, and a tap reports the row's position to the optional listener.
 */
package com.zt.scanner.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.zt.scanner.R
import com.zt.scanner.databinding.ZtScannerItemTreeBinding

class TreeAdapter : RecyclerView.Adapter<TreeAdapter.MyViewHolder>() {
    /**
     * Assigned only by setData, which must run before the RecyclerView calls getItemCount, or
     * reading the lateinit field throws.
     */
    private lateinit var dataList: JSONArray
    private var clickLister: OnItemClickLister? = null
    private var mContext: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        mContext = parent.context
        return MyViewHolder(
            ZtScannerItemTreeBinding.inflate(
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

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val s = dataList.getString(position)
        holder.binding.textName.text =s
        // With three entries, position 2 gets document_back, and positions 0 and 1 get
        // document_go.
        if (position == dataList.size - 1) {
            holder.binding.imageArrow.setImageResource(R.drawable.document_back)
        } else {
            holder.binding.imageArrow.setImageResource(R.drawable.document_go)
        }
        holder.itemView.setOnClickListener {
            // Reports the position captured at bind time, and the ?. call skips the tap when no
            // listener was set.
            clickLister?.onItemClick(position)
        }
    }

    fun setClickLister(clickLister: OnItemClickLister) {
        this.clickLister = clickLister
    }

    interface OnItemClickLister {
        fun onItemClick(pos: Int)
    }

    class MyViewHolder(val binding: ZtScannerItemTreeBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
