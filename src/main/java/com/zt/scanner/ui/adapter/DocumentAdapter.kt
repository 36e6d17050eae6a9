/*
 * Binds JSON document and folder entries to rows that can be drawn in either of two layouts held
 * in one item view. Folder rows show a counted name and a more button that opens MoreDialog. File
 * rows show a thumbnail, the time and size, and a selection toggle. Row taps, dialog actions and
 * toggle taps all go to the listener set with setClickLister, keyed by adapter position. Output
 * depends on the three mode flags and on DocumentFragment.curSelectList, so callers change those
 * and then rebind.
 */
package com.zt.scanner.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.qq.e.o.utils.DisplayUtil
import com.zt.scanner.R
import com.zt.scanner.databinding.ZtScannerItemDocumentBinding
import com.zt.scanner.ui.DocumentFragment
import com.zt.scanner.ui.dialog.MoreDialog
import com.zt.scanner.utils.ToolUtil

class DocumentAdapter : RecyclerView.Adapter<DocumentAdapter.MyViewHolder>() {
    /**
     * Must be set through setData before the RecyclerView asks for the item count, because reading
     * an unset lateinit property throws.
     */
    private lateinit var dataList: JSONArray
    private lateinit var mContext: Context
    private var clickLister: OnItemClickLister? = null

    /**
     * While true, folder icons turn gray, and folder row taps and folder more buttons do nothing.
     */
    var isSelectMode = false
    var isViewType2 = false
    /**
     * Hides file rows and folder more buttons, so only folder rows remain to tap.
     */
    var isMoveMode = false

    companion object {
        /**
         * Action codes sent as the type argument of onItemClick. A row tap sends TYPE_OPEN, and
         * dialog actions pass on whatever type MoreDialog reports.
         */
        var TYPE_OPEN = 0
        var TYPE_RENAME = 1
        var TYPE_MOVE = 2
        var TYPE_DELETE = 3
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        mContext = parent.context
        return MyViewHolder(
            ZtScannerItemDocumentBinding.inflate(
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
        val obj = dataList[position] as JSONObject
        // Starts from the first layout's views and swaps to the second set below, so the rest of
        // the bind fills whichever layout is visible.
        var textName = holder.binding.textName1
        var textTime = holder.binding.textTime1
        var btnMore = holder.binding.btnMore1
        holder.binding.layerType1.visibility = View.VISIBLE
        holder.binding.layerType2.visibility = View.GONE

        if (isViewType2) {
            textName = holder.binding.textName2
            textTime = holder.binding.textTime2
            btnMore = holder.binding.btnMore2
            holder.binding.layerType1.visibility = View.GONE
            holder.binding.layerType2.visibility = View.VISIBLE
        }
        // Reset first, because a recycled holder may still have the button hidden from an earlier
        // move-mode bind.
        btnMore.visibility = View.VISIBLE
        // Hidden file rows stay in the adapter, so positions still match dataList indices.
        if (isMoveMode && !obj.getBoolean("isFolder")) {
            holder.binding.root.visibility = View.GONE
        } else {
            holder.binding.root.visibility = View.VISIBLE
        }
        if (obj.getBoolean("isFolder")) {
            val folderIcon = if (isViewType2) holder.binding.imageIcon2 else holder.binding.imageIcon1
            if (isSelectMode) {
                folderIcon.setImageResource(R.drawable.document_file_gray)
            } else {
                folderIcon.setImageResource(R.drawable.document_file)
            }
            val list = obj.getJSONArray("list")
            val num = ToolUtil.countFileNum(list)
            // For example, a folder named Work whose list countFileNum counts as 3 shows as
            // Work(3).
            var name = obj.getString("name") + "($num)"
            textName.text = name
            if (isViewType2) {
                holder.binding.imageIcon2.visibility = View.VISIBLE
                holder.binding.imageMyIcon2.visibility = View.GONE
            } else {
                holder.binding.imageIcon1.visibility = View.VISIBLE
                holder.binding.imageMyIcon1.visibility = View.GONE
            }
            textTime.text = obj.getString("time")
            if (!isMoveMode) {
                btnMore.setOnClickListener {
                    if (this.isSelectMode) {
                        return@setOnClickListener
                    }
                    val location = IntArray(2)
                    btnMore.getLocationInWindow(location)
                    // Show the dialog just below the button, but keep it on screen
                    var y = location[1] + 30
                    // With a 2000 px screen and the button at y 1800, the value 1830 exceeds 1600,
                    // so the dialog is placed at 1600.
                    if (y > DisplayUtil.getScreenHeight(mContext) - 400) {
                        y = DisplayUtil.getScreenHeight(mContext) - 400
                    }
                    // The dialog's chosen type and text are forwarded as onItemClick's type and
                    // moveTarget, together with this row's position.
                    MoreDialog(mContext, y) { type, edit ->
                        clickLister?.onItemClick(position, type, edit)
                    }.show()
                }
            } else {
                btnMore.visibility = View.GONE
            }
            btnMore.setImageResource(R.drawable.document_more)
        } else {
            textName.text = obj.getString("name")
            var path = ""
            // A single imagePath wins. Otherwise the first entry of a non-empty imagePathList is
            // used, and with neither, Glide is given an empty path.
            if (obj.containsKey("imagePath")) {
                path = obj.getString("imagePath")
            } else if (obj.containsKey("imagePathList")
                && obj.getJSONArray("imagePathList").size > 0
            ) {
                val list = obj.getJSONArray("imagePathList")
                path = list.getString(0)
            }
            if (isViewType2) {
                holder.binding.imageIcon2.visibility = View.GONE
                holder.binding.imageMyIcon2.visibility = View.VISIBLE
                val fullImage = holder.binding.imageMyIcon2
                Glide.with(mContext).load(path).into(fullImage)
            } else {
                holder.binding.imageIcon1.visibility = View.GONE
                holder.binding.imageMyIcon1.visibility = View.VISIBLE
                val fullImage = holder.binding.imageMyIcon1
                Glide.with(mContext).load(path).into(fullImage)
            }

            // Size is shown as a raw number with a kb suffix. For example, size 120 gives the time
            // followed by 120kb.
            textTime.text = obj.getString("time") + " " + obj.getString("size") + "kb"
            // A file is marked selected when its position appears in the shared selection list. An
            // empty list marks every file unselected.
            if (DocumentFragment.curSelectList.size != 0) {
                var isLock = false
                for (i in DocumentFragment.curSelectList.indices) {
                    if (DocumentFragment.curSelectList[i] == position) {
                        isLock = true
                        break
                    }
                }
                if (isLock) {
                    btnMore.setImageResource(R.drawable.document_select)
                } else {
                    btnMore.setImageResource(R.drawable.document_unselect)
                }
            } else {
                btnMore.setImageResource(R.drawable.document_unselect)
            }

            // For files, the more button acts as the selection toggle and reports only the
            // position.
            btnMore.setOnClickListener {
                clickLister?.onSelectClick(position)
            }
        }
        holder.itemView.setOnClickListener {
            // In select mode only file rows respond to taps. Outside select mode any row sends
            // TYPE_OPEN.
            if (isSelectMode && obj.getBoolean("isFolder")) {
                return@setOnClickListener
            }
            clickLister?.onItemClick(position, TYPE_OPEN, "")
        }
    }

    fun setClickLister(clickLister: OnItemClickLister) {
        this.clickLister = clickLister
    }

    class MyViewHolder(val binding: ZtScannerItemDocumentBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickLister {
        fun onItemClick(pos: Int, type: Int, moveTarget: String)
        fun onSelectClick(pos: Int)
    }
}
