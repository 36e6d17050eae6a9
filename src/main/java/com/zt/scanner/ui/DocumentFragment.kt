/*
 * Shows a saved tree of scanned documents and folders and lets the user browse, search, sort,
 * select, move, delete, rename and share its entries. The whole tree is one fastjson array, saved
 * as a string in shared preferences under "dirJson". The code edits the array for the current
 * folder in place, and that array is part of the root, so saving the root after each change stores
 * the edit. A stack of indices records the path from the root to the current folder. Breadcrumbs,
 * sorting, moving and reloading all rebuild the current folder from that stack. Selection is kept
 * as positions within the current folder.
 */
package com.zt.scanner.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.hx.common.ui.base.BaseBindingFragment
import com.hx.common.ui.utils.FastClickUtil
import com.hx.common.ui.utils.getSPData
import com.hx.common.ui.utils.setSPData
import com.hx.common.ui.utils.toast
import com.zt.scanner.R
import com.zt.scanner.databinding.ZtScannerFragmentDocumentBinding
import com.zt.scanner.ui.activity.CameraCardActivity
import com.zt.scanner.ui.activity.MoveSelectActivity
import com.zt.scanner.ui.activity.ResultActivity
import com.zt.scanner.ui.adapter.DocumentAdapter
import com.zt.scanner.ui.adapter.TreeAdapter
import com.zt.scanner.ui.dialog.ConfirmDialog
import com.zt.scanner.ui.dialog.NewFileDialog
import com.zt.scanner.ui.dialog.RankDialog
import com.zt.scanner.utils.ToolUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.Locale
import java.util.Stack

/**
 * Fragment whose view binding is set up by the base class; all button clicks go through onClick
 * below.
 */
class DocumentFragment : BaseBindingFragment<ZtScannerFragmentDocumentBinding>(
    ZtScannerFragmentDocumentBinding::inflate
), View.OnClickListener {

    /**
     * Root of the document tree. Folder records hold name, isFolder, time, size and a child array
     * "list". File records hold type, resultText, name, time and resultString, plus either
     * imagePath or imagePathList, and sometimes cardSelectIndex.
     */
    internal lateinit var dirJson: JSONArray
    /**
     * Array of the folder being shown. It is the same object that sits inside dirJson, not a copy,
     * so changes to it are changes to the tree.
     */
    private lateinit var curSubDirJson: JSONArray

    private lateinit var documentAdapter: DocumentAdapter
    internal lateinit var searchAdapter: DocumentAdapter
    private lateinit var treeAdapter: TreeAdapter

    /**
     * Path of child indices from the root to the current folder. For example, [2, 0] means
     * dirJson[2].list[0].list.
     */
    val stack: Stack<Int> = Stack()
    /**
     * Record field used for sorting ("time", "size" or "name"). rankDir is "up" or "down"; both
     * are restored from preferences in initData.
     */
    var rankKey: String = "time"
    var rankDir: String = "up"

    companion object {
        private const val TAG = "DocumentFragment"

        @JvmStatic
        fun newInstance(): DocumentFragment {
            return DocumentFragment()
        }

        /**
         * Positions within curSubDirJson, stored as Integers. It is held in the companion object,
         * so it has one value per process rather than one per fragment, and it is assigned in
         * initData before first use.
         */
        lateinit var curSelectList: JSONArray

        /**
         * When true, onResume reloads the tree from preferences.
         */
        var needUpdateDirView = false
    }

    /**
     * Order matters here: curSelectList and searchArray must be assigned before enableSelectMode
     * and searchAdapter.setData read them.
     */
    override fun initData() {
        val dirString = getSPData(this, "dirJson", "")
        // An empty saved string means no tree has been stored yet, so the fragment starts with an
        // empty root.
        dirJson = if (dirString == "") {
            JSONArray()
        } else {
            JSON.parseArray(dirString)
        }

        binding.btnAdd.setOnClickListener(this)
        binding.btnRank.setOnClickListener(this)
        binding.btnView.setOnClickListener(this)
        binding.btnMove.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        binding.btnRename.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnSelectAll.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)

        rankKey = getSPData(this, "rankKey", "time")
        rankDir = getSPData(this, "rankDir", "up")

        curSubDirJson = dirJson
        // enableSelectMode(false) below reads curSelectList.size, so the list must exist by then.
        curSelectList = JSONArray()

        // searchAdapter is handed this same array object, so later clear and add calls plus
        // notifyDataSetChanged are enough to refresh search results.
        searchArray = JSONArray()
        binding.recyclerViewSearch.visibility = View.GONE


        documentAdapter = DocumentAdapter()
        binding.recyclerView.adapter = documentAdapter
        documentAdapter.setData(curSubDirJson)
        enableSelectMode(false)
        // Restores the saved view mode: a 3-column grid when the flag is true, otherwise a
        // vertical list with the matching toolbar icon.
        val isViewType2 = getSPData(this, "isViewType2", false)
        documentAdapter.isViewType2 = isViewType2
        if (documentAdapter.isViewType2) {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            binding.btnView.setImageResource(R.drawable.document_view2)
        } else {
            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.btnView.setImageResource(R.drawable.document_view1)
        }

        searchAdapter = DocumentAdapter()
        binding.recyclerViewSearch.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerViewSearch.adapter = searchAdapter
        searchAdapter.isMoveMode = false
        searchAdapter.setData(searchArray)

        treeAdapter = TreeAdapter()
        binding.rvTree.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvTree.adapter = treeAdapter
        // With an empty stack this clears the breadcrumb row and leaves the root shown.
        updateTree()
        updateNone()

        documentAdapter.setClickLister(object : DocumentAdapter.OnItemClickLister {
            override fun onItemClick(pos: Int, type: Int, moveTarget: String) {
                // Opening a folder descends into it. Opening a file decodes its image or images
                // and starts ResultActivity with the record's fields.
                if (type == DocumentAdapter.TYPE_OPEN) {
                    if (curSubDirJson.getJSONObject(pos).getBoolean("isFolder")) {
                        // The index is pushed before curSubDirJson is replaced, so the stack still
                        // describes the path to the array now shown.
                        stack.push(pos)
                        curSubDirJson = curSubDirJson.getJSONObject(pos).getJSONArray("list")
                        documentAdapter.setData(curSubDirJson)
                        updateTree()
                        updateNone()
                    } else {
                        // The card index is passed through a static field on CameraCardActivity
                        // before ResultActivity starts.
                        if (curSubDirJson.getJSONObject(pos).containsKey("cardSelectIndex")) {
                            val selectIndex =
                                curSubDirJson.getJSONObject(pos).getInteger("cardSelectIndex")
                            CameraCardActivity.cardSelectIndex = selectIndex
                        }
                        // Single-image records carry imagePath; other records are read as
                        // multi-image records with imagePathList.
                        if (curSubDirJson.getJSONObject(pos).containsKey("imagePath")) {
                            val imagePath =
                                curSubDirJson.getJSONObject(pos).getString("imagePath")
                            val bitmap =
                                BitmapFactory.decodeFile(
                                    File(imagePath)
                                        .absolutePath
                                )
                            ResultActivity.actionStart(
                                requireContext(),
                                curSubDirJson.getJSONObject(pos).getInteger("type"),
                                bitmap,
                                null,
                                curSubDirJson.getJSONObject(pos).getInteger("resultText"),
                                curSubDirJson.getJSONObject(pos).getString("name"),
                                curSubDirJson.getJSONObject(pos).getString("time"),
                                curSubDirJson.getJSONObject(pos).getString("resultString")
                            )
                        } else {
                            val imagePathList =
                                curSubDirJson.getJSONObject(pos).getJSONArray("imagePathList")
                            // Decoded bitmaps are collected in a JSONArray and passed to
                            // ResultActivity in place of the single bitmap.
                            val bitmapList = JSONArray()
                            for (path in imagePathList) {
                                bitmapList.add(
                                    BitmapFactory.decodeFile(
                                        File(path as String).absolutePath
                                    )
                                )
                            }
                            ResultActivity.actionStart(
                                requireContext(),
                                curSubDirJson.getJSONObject(pos).getInteger("type"),
                                null,
                                bitmapList,
                                curSubDirJson.getJSONObject(pos).getInteger("resultText"),
                                curSubDirJson.getJSONObject(pos).getString("name"),
                                curSubDirJson.getJSONObject(pos).getString("time"),
                                curSubDirJson.getJSONObject(pos).getString("resultString")
                            )
                        }
                    }
                } else if (type == DocumentAdapter.TYPE_RENAME) {
                    renameFile(pos)
                } else if (type == DocumentAdapter.TYPE_MOVE) {
                    moveFile(pos, moveTarget)
                } else if (type == DocumentAdapter.TYPE_DELETE) {
                    // Deleting one item removes it from the current folder array, which also
                    // removes it from dirJson, and then the whole root is saved.
                    ConfirmDialog(
                        requireContext(),
                        content = "确定删除选中的文件吗？（删除后无法找回）",
                        noStr = "继续编辑",
                        okStr = "确认删除",
                        onCancel = {},
                        onConfirm = {
                            // 删除当前文件
                            curSubDirJson.removeAt(pos)
                            documentAdapter.setData(curSubDirJson)
                            setSPData(this@DocumentFragment, "dirJson", dirJson.toJSONString())
                            updateNone()
                        }
                    ).show()
                }
            }

            // Toggles pos in the selection. For example, with [1, 3], tapping 3 gives [1] and
            // tapping 5 gives [1, 5]. Select mode stays on while the list is non-empty.
            override fun onSelectClick(pos: Int) {
                var needInsert = true
                for (i in 0 until curSelectList.size) {
                    if (curSelectList[i] == pos) {
                        needInsert = false
                        curSelectList.removeAt(i)
                        break
                    }
                }
                if (needInsert) {
                    curSelectList.add(pos)
                }
                if (curSelectList.size > 0) {
                    enableSelectMode(true)
                } else {
                    enableSelectMode(false)
                }
                documentAdapter.notifyDataSetChanged()
            }

        })

        // pos is an index into the breadcrumb labels, where 0 is the root label and k is the
        // folder at stack depth k-1. Popping stack.size - pos entries leaves pos entries. For
        // example, with stack [2, 0, 4], tapping pos 1 leaves [2], and tapping pos 0 returns to
        // the root.
        treeAdapter.setClickLister(object : TreeAdapter.OnItemClickLister {
            override fun onItemClick(pos: Int) {
                val popNum = stack.size - pos
                for (i in 0 until popNum) {
                    stack.pop()
                }
                // updateTree walks the shortened stack and returns the array at its end, which
                // becomes the shown folder.
                curSubDirJson = updateTree()
                documentAdapter.setData(curSubDirJson)
                updateNone()
            }
        })

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Empty text returns to the folder view. Any other text rebuilds the results from the
            // whole tree, not just the current folder.
            override fun afterTextChanged(s: Editable) {
                if (binding.editSearch.text.toString().isEmpty()) {
                    binding.recyclerViewSearch.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    updateNone()
                } else {
                    // travelAndSearch only appends, so old results are cleared first.
                    searchArray.clear()
                    travelAndSearch(dirJson, binding.editSearch.text.toString())
                    searchAdapter.notifyDataSetChanged()
                    binding.recyclerViewSearch.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    updateNone()
                }
            }
        })
    }

    /**
     * Switches the selection toolbar on or off, hides or shows the host's bottom bar through
     * ToolUtil.mainLister (asserted non-null), and sets the adapter's select flag.
     */
    private fun enableSelectMode(isSelect: Boolean) {
        if (isSelect) {
            binding.btnBack.visibility = View.VISIBLE
            binding.btnSelectAll.visibility = View.VISIBLE
            binding.layerSelect.visibility = View.VISIBLE
            ToolUtil.mainLister!!.onBtmBarVisible(false)
            documentAdapter.isSelectMode = true

        } else {
            binding.btnBack.visibility = View.GONE
            binding.btnSelectAll.visibility = View.GONE
            binding.layerSelect.visibility = View.GONE
            ToolUtil.mainLister!!.onBtmBarVisible(true)
            documentAdapter.isSelectMode = false
        }
        // Rename appears active only when exactly one item is selected, which matches the size
        // check in the btnRename click handler.
        if (curSelectList.size == 1) {
            binding.btnRename.alpha = 1F
        } else {
            binding.btnRename.alpha = 0.3F
        }
    }

    /**
     * targetStackStr is JSON with "isNewFile" and, optionally, "arr", the index path of the target
     * folder. Without "arr", nothing is moved.
     */
    private fun moveFile(curPos: Int, targetStackStr: String) {
        val targetStackObj = JSONObject.parseObject(targetStackStr)
        val isNewFile = targetStackObj.getBoolean("isNewFile")
        // Reloads dirJson and curSubDirJson from the saved string, so the indices in "arr" are
        // resolved against the saved tree.
        if (isNewFile) {
            updateDirViews()
        }
        if (targetStackObj.containsKey("arr")) {
            val targetStack = Stack<Int>()
            val arr = targetStackObj.getJSONArray("arr")
            for (n in arr) {
                targetStack.push(n as Int)
            }
            // preStack is the path of the item itself. If the target path starts with it, the
            // target is the item or lies inside it. For example, with stack [1] and curPos 2,
            // preStack is [1, 2]; target [1, 2, 0] is refused and target [1, 3] is allowed.
            val preStack = Stack<Int>()
            preStack.addAll(stack)
            preStack.add(curPos)
            if (targetStack.size >= preStack.size) {
                var needReturn = true
                // return@out ends only the current lambda call. Once needReturn is false nothing
                // sets it back, so the result is the same as a full prefix check.
                preStack.forEachIndexed out@{ index, i ->
                    if (i != targetStack[index]) {
                        needReturn = false
                        return@out
                    }
                }
                if (needReturn) {
                    toast("不能移动到自己的文件夹中")
                    return
                }
            }
            // Walks the target path down from the root; an empty path means the root itself.
            var parentArr = dirJson
            if (targetStack.size > 0) {
                for (p in targetStack) {
                    parentArr = parentArr.getJSONObject(p).getJSONArray("list")
                }
            }
            // The same JSONObject is appended to the target and then removed from the current
            // folder, so the record moves with its children.
            parentArr.add(curSubDirJson.getJSONObject(curPos))
            curSubDirJson.removeAt(curPos)

            documentAdapter.setData(curSubDirJson)
            setSPData(this, "dirJson", dirJson.toJSONString())
            updateNone()
        }
    }

    /**
     * Same flow as moveFile, applied to every selected position at once.
     */
    private fun moveSelectedFile(targetStackStr: String) {
        val targetStackObj = JSONObject.parseObject(targetStackStr)
        val isNewFile = targetStackObj.getBoolean("isNewFile")
        if (isNewFile) {
            updateDirViews()
        }
        if (targetStackObj.containsKey("arr")) {
            val targetStack = Stack<Int>()
            val arr = targetStackObj.getJSONArray("arr")
            for (n in arr) {
                targetStack.push(n as Int)
            }
            // If any selected item would end up inside itself, the whole move is refused and the
            // selection is kept.
            for (i in 0 until curSelectList.size) {
                val preStack = Stack<Int>()
                preStack.addAll(stack)
                preStack.add(curSelectList.getInteger(i))
                if (targetStack.size >= preStack.size &&
                    preStack.indices.all { preStack[it] == targetStack[it] }
                ) {
                    toast("不能移动到自己的文件夹中")
                    return
                }
            }
            var parentArr = dirJson
            if (targetStack.size > 0) {
                for (p in targetStack) {
                    parentArr = parentArr.getJSONObject(p).getJSONArray("list")
                }
            }
            // Records are collected before removal because removing by index one at a time would
            // shift the positions of later selected items.
            val selectFileList = JSONArray()
            for (i in 0 until curSelectList.size) {
                val pos = curSelectList.getInteger(i)
                val fileObj = curSubDirJson.getJSONObject(pos)
                selectFileList.add(fileObj)
            }
            curSubDirJson.removeAll(selectFileList)
            parentArr.addAll(selectFileList)
            // The selection is cleared after the move because its positions no longer match the
            // current folder.
            curSelectList.clear()
            enableSelectMode(false)
            documentAdapter.setData(curSubDirJson)
            setSPData(this, "dirJson", dirJson.toJSONString())
            updateNone()
        }
    }

    /**
     * Walks the stack from the root, collecting a label for each level and returning the array at
     * the end of the path. For example, stack [2, 0] gives labels ["全部文档", name of dirJson[2],
     * name of dirJson[2].list[0]] and returns dirJson[2].list[0].list. An empty stack gives no
     * labels and returns dirJson.
     */
    private fun updateTree(): JSONArray {
        var curJson = dirJson
        val treeArr = JSONArray()
        if (stack.size > 0) {
            stack.forEachIndexed { index, i ->
                if (index == 0) {
                    treeArr.add("全部文档")
                }
                treeArr.add(curJson.getJSONObject(i).getString("name"))
                curJson = curJson.getJSONObject(i).getJSONArray("list")
            }
        }
        treeAdapter.setData(treeArr)
        return curJson
    }

    /**
     * The title counts across the whole tree through ToolUtil.countFileNum. The empty placeholder
     * follows whichever list is visible: the folder list, or the search results when the folder
     * list is hidden.
     */
    internal fun updateNone() {
        binding.textTitle.text = "我的文档 (${ToolUtil.countFileNum(dirJson)}个)"
        if (binding.recyclerView.visibility == View.VISIBLE) {
            if (documentAdapter.itemCount == 0) {
                binding.imageNone.visibility = View.VISIBLE
                binding.textNone.visibility = View.VISIBLE
            } else {
                binding.imageNone.visibility = View.GONE
                binding.textNone.visibility = View.GONE
            }
        } else {
            if (searchAdapter.itemCount == 0) {
                binding.imageNone.visibility = View.VISIBLE
                binding.textNone.visibility = View.VISIBLE
            } else {
                binding.imageNone.visibility = View.GONE
                binding.textNone.visibility = View.GONE
            }
        }
    }

    /**
     * Creates a folder record from the dialog's name and inserts it before the first non-folder
     * entry, so folders stay grouped ahead of files. For example, [folder, folder, doc] gives
     * index 2. If there is no non-folder entry, the index stays 0 and the new folder goes first.
     */
    private fun addFile() {
        NewFileDialog(requireContext(), "", {
            val mDate = System.currentTimeMillis()
            val fileObj = JSONObject()
            fileObj["name"] = it
            fileObj["isFolder"] = true
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            fileObj["time"] = dateFormat.format(Date(mDate))
            fileObj["size"] = 0
            fileObj["list"] = JSONArray()
            var targetIndex = 0
            for (i in 0 until curSubDirJson.size) {
                if (!curSubDirJson.getJSONObject(i).getBoolean("isFolder")) {
                    targetIndex = i
                    break
                }
            }
            curSubDirJson.add(targetIndex, fileObj)
            setSPData(this, "dirJson", dirJson.toJSONString())
            updateNone()
            documentAdapter.notifyDataSetChanged()
        }).show()
    }

    /**
     * The name is replaced and the tree saved only when the dialog returns a different name.
     */
    private fun renameFile(pos: Int) {
        NewFileDialog(requireContext(), curSubDirJson.getJSONObject(pos).getString("name"), {
            if (curSubDirJson.getJSONObject(pos)["name"] != it) {
                curSubDirJson.getJSONObject(pos)["name"] = it
                documentAdapter.notifyDataSetChanged()
                setSPData(this, "dirJson", dirJson.toJSONString())
            }
        }).show()
    }

    /**
     * Depth-first walk that appends every file record whose name contains key as a case-sensitive
     * substring. Folder names are never matched, but their contents are searched.
     */
    internal fun travelAndSearch(jsonArr: JSONArray, key: String) {
        for (i in jsonArr) {
            val itemObj = i as JSONObject
            if (itemObj.getBoolean("isFolder")) {
                val arr = itemObj.getJSONArray("list")
                travelAndSearch(arr, key)
            } else {
                val name = itemObj.getString("name")
                if (name.contains(key)) {
                    searchArray.add(itemObj)
                }
            }
        }
    }

    internal lateinit var searchArray: JSONArray

    /**
     * Sorts bottom-up: each folder's "list" is replaced by a new sorted array, then this level is
     * sorted. The result is a new array, so the caller must store it, as the rank handler does.
     */
    private fun travelAndRank(jsonArr: JSONArray): JSONArray {
        for (i in jsonArr) {
            val itemObj = i as JSONObject
            if (itemObj.getBoolean("isFolder")) {
                val arr = itemObj.getJSONArray("list")
                itemObj["list"] = travelAndRank(arr)
            }
        }
        return jsonArraySort(jsonArr)
    }

    /**
     * Copies the records into an ArrayList and sorts it with Collections.sort, which is stable, so
     * equal keys keep their earlier order. Folders always come before files whatever the
     * direction.
     */
    private fun jsonArraySort(jsonArr: JSONArray): JSONArray {
        val sortedArr = JSONArray()
        val arr = ArrayList<JSONObject>()
        for (i in 0 until jsonArr.size) {
            val obj = jsonArr.getJSONObject(i)
            arr.add(obj)
        }
        Collections.sort(arr, object : Comparator<JSONObject> {
            override fun compare(a: JSONObject, b: JSONObject): Int {
                // Both values are read before the folder check, but they are used only when both
                // records are folders or both are files.
                val valA = a.getString(rankKey)
                val valB = b.getString(rankKey)
                val isFolderA = a.getBoolean("isFolder")
                val isFolderB = b.getBoolean("isFolder")
                if (isFolderA && !isFolderB) return -1
                if (!isFolderA && isFolderB) return 1
                // "up" puts larger values first. Sizes are compared as numbers, a missing size
                // counting as 0, and other values as text. The "yyyy-MM-dd HH:mm:ss" time
                // strings compare in date order.
                if (rankKey == "size") {
                    val sizeA = a.getLongValue("size")
                    val sizeB = b.getLongValue("size")
                    return if (rankDir == "up") sizeB.compareTo(sizeA) else sizeA.compareTo(sizeB)
                }
                return if (rankDir == "up") {
                    valB.compareTo(valA)
                } else {
                    valA.compareTo(valB)
                }
            }
        })
        for (i in arr) {
            sortedArr.add(i)
        }
        return sortedArr
    }

    /**
     * Currently does nothing; it is called from onResume and when the fragment is shown again.
     */
    private fun updateViews() {
    }

    /**
     * Reloads the tree from preferences and re-follows the current stack, so the shown folder and
     * breadcrumbs match the saved data.
     */
    private fun updateDirViews() {
        dirJson = JSON.parseArray(getSPData(this, "dirJson", ""))
        curSubDirJson = updateTree()
        documentAdapter.setData(curSubDirJson)
        updateNone()
    }

    override fun onResume() {
        super.onResume()
        if (needUpdateDirView) {
            updateDirViews()
        }
        updateViews()
    }

    /**
     * Runs the same refresh hook when the fragment becomes visible again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateViews()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Renders text onto a white bitmap. textSize is in pixels and the padding is 15 px. Measuring
     * with UNSPECIFIED lets the view take its natural size, and line separators in the text become
     * separate lines. layout() sizes the view so that width and height are non-zero for
     * createBitmap.
     */
    fun textAsBitmap(text: String?, textSize: Float, textColor: Int): Bitmap {
        val view = TextView(context)
        view.text = text
        view.setTextColor(textColor)
        view.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.dq.vip.R.color.white
            )
        )
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        view.gravity = Gravity.START
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setPadding(15, 15, 15, 15)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(
            0, 0,
            view.measuredWidth, view.measuredHeight
        )
        val bitmap =
            Bitmap.createBitmap(
                view.width, view.height,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Clicks that arrive too quickly after the previous one are ignored.
     */
    override fun onClick(v: View) {
        if (FastClickUtil.isFastClick()) return
        when (v.id) {
            R.id.btnAdd -> {
                addFile()
                documentAdapter.notifyDataSetChanged()
            }
            R.id.btnRank -> {
                // Choices 1 to 6 map to time, size or name, each up then down. Any other value
                // keeps the previous key and direction but still re-sorts.
                RankDialog(requireContext(), {
                    when (it) {
                        1 -> {
                            rankKey = "time"
                            rankDir = "up"
                        }
                        2 -> {
                            rankKey = "time"
                            rankDir = "down"
                        }
                        3 -> {
                            rankKey = "size"
                            rankDir = "up"
                        }
                        4 -> {
                            rankKey = "size"
                            rankDir = "down"
                        }
                        5 -> {
                            rankKey = "name"
                            rankDir = "up"
                        }
                        6 -> {
                            rankKey = "name"
                            rankDir = "down"
                        }
                    }
                    setSPData(this, "rankKey", rankKey)
                    setSPData(this, "rankDir", rankDir)
                    // The sorted tree replaces the root and is saved before the view is reset.
                    dirJson = travelAndRank(dirJson)
                    setSPData(this, "dirJson", dirJson.toJSONString())
                    curSubDirJson = dirJson
                    // Sorting changes positions at every level, so the old path indices would
                    // point to the wrong folders; the view therefore returns to the root.
                    stack.clear()
                    updateTree()
                    documentAdapter.setData(curSubDirJson)
                    updateNone()
                }).show()
            }
            R.id.btnView -> {
                documentAdapter.isViewType2 = !documentAdapter.isViewType2
                setSPData(this, "isViewType2", documentAdapter.isViewType2)
                if (documentAdapter.isViewType2) {
                    binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
                    binding.btnView.setImageResource(R.drawable.document_view2)
                } else {
                    binding.recyclerView.layoutManager =
                        LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    binding.btnView.setImageResource(R.drawable.document_view1)
                }
                documentAdapter.notifyDataSetChanged()
            }
            R.id.btnMove -> {
                // MoveSelectActivity returns the target path string that moveSelectedFile parses.
                MoveSelectActivity.actionStart(context) {
                    moveSelectedFile(it)
                }
            }
            // After confirmation, every selected record is removed from the current folder, the
            // selection is cleared and the tree is saved.
            R.id.btnDelete -> {
                ConfirmDialog(
                    requireContext(),
                    content = "确定删除选中的文件吗？（删除后无法找回）",
                    noStr = "继续编辑",
                    okStr = "确认删除",
                    onCancel = {},
                    onConfirm = {
                        // 删除选中的文件
                        val selectFileList = JSONArray()
                        for (i in 0 until curSelectList.size) {
                            val pos = curSelectList.getInteger(i)
                            selectFileList.add(curSubDirJson.getJSONObject(pos))
                        }
                        curSubDirJson.removeAll(selectFileList)
                        curSelectList.clear()
                        enableSelectMode(false)
                        documentAdapter.setData(curSubDirJson)
                        setSPData(this, "dirJson", dirJson.toJSONString())
                        updateNone()
                    }
                ).show()
            }
            R.id.btnRename -> {
                if (curSelectList.size == 1) {
                    val pos = curSelectList.getInteger(0)
                    renameFile(pos)
                }
            }
            // Each selected record's resultString is drawn as an image, saved as tempShare<i>.jpg
            // (where i is the selection index) and shared through a FileProvider URI. Types 4, 6
            // and 7 have resultString parsed as JSON and written as labelled lines; other types
            // share the raw string.
            R.id.btnShare -> {
                val imageUriList = arrayListOf<Uri>()
                for (i in 0 until curSelectList.size) {
                    val pos = curSelectList.getInteger(i)
                    val keyValueArr = curSubDirJson.getJSONObject(pos)
                    val type = keyValueArr.getInteger("type")
                    var msg = keyValueArr.getString("resultString")
                    // type is nullable, so the safe call with == true treats a missing type as
                    // neither 4, 6 nor 7.
                    if (type?.equals(4) == true) {
                        // msg转json对象（身份证）
                        val dataJsonObj = JSONObject.parseObject(msg)
                        msg = ""
                        if (type?.equals(4) == true) {
                            msg += "姓名: " + dataJsonObj.getString("Name") + System.lineSeparator()
                            msg += "性别: " + dataJsonObj.getString("Sex") + System.lineSeparator()
                            msg += "民族: " + dataJsonObj.getString("Nation") + System.lineSeparator()
                            msg += "出生: " + dataJsonObj.getString("Birth") + System.lineSeparator()
                            msg += "住址: " + dataJsonObj.getString("Address") + System.lineSeparator()
                            msg += "公民身份证号码: " + dataJsonObj.getString("IdNum") + System.lineSeparator()
                        }
                    } else if (type?.equals(6) == true) {
                        // msg转json对象（银行卡）
                        val dataJsonObj = JSONObject.parseObject(msg)
                        msg = ""
                        msg += "银行卡卡号: " + dataJsonObj.getString("CardNo") + System.lineSeparator()
                        msg += "有效期: " + dataJsonObj.getString("ValidDate") + System.lineSeparator()
                        msg += "银行名称: " + dataJsonObj.getString("BankInfo") + System.lineSeparator()
                        msg += "银行卡类型: " + dataJsonObj.getString("CardType") + System.lineSeparator()
                        msg += "银行卡名称: " + dataJsonObj.getString("CardName") + System.lineSeparator()
                    } else if (type?.equals(7) == true) {
                        // msg转json对象（驾驶证）
                        val dataJsonObj = JSONObject.parseObject(msg)
                        msg = ""
                        msg += "车辆识别代号: " + dataJsonObj.getString("CardCode") + System.lineSeparator()
                        msg += "住址: " + dataJsonObj.getString("Address") + System.lineSeparator()
                        msg += "发证单位: " + dataJsonObj.getString("IssuingAuthority") + System.lineSeparator()
                        msg += "车辆类型: " + dataJsonObj.getString("DriverLicenseType") + System.lineSeparator()
                        msg += "品牌型号: " + dataJsonObj.getString("Class") + System.lineSeparator()
                        msg += "发证日期: " + dataJsonObj.getString("DateOfFirstIssue") + System.lineSeparator()
                        msg += "所有人: " + dataJsonObj.getString("Name") + System.lineSeparator()
                        msg += "号牌号码: " + dataJsonObj.getString("ArchivesCode") + System.lineSeparator()
                        msg += "注册日期: " + dataJsonObj.getString("StartDate") + System.lineSeparator()
                    }
                    val bitmap = textAsBitmap(
                        msg,
                        20F,
                        ContextCompat.getColor(requireContext(), com.hx.common.R.color.hx_common_333)
                    )
                    // Reusing the same file names means each share overwrites the images from the
                    // previous one.
                    val imagePath =
                        ToolUtil.saveBitmap(requireContext(), "tempShare$i.jpg", bitmap)
                    // The authority is the package name plus ".fileprovider", so it must match a
                    // FileProvider declared with that authority.
                    val imageUri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".fileprovider",
                        File(imagePath)
                    )
                    imageUriList.add(imageUri)
                }
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                shareIntent.putParcelableArrayListExtra(
                    Intent.EXTRA_STREAM, imageUriList
                )
                shareIntent.type = "image/jpeg" // associated MIME type for files

                startActivity(Intent.createChooser(shareIntent, "分享"))
            }
            // Select-all picks only non-folder entries. If the folder holds no files, the
            // selection stays empty and select mode is not switched on.
            R.id.btnSelectAll -> {
                curSelectList.clear()
                for (i in 0 until curSubDirJson.size) {
                    if (curSubDirJson.getJSONObject(i).getBoolean("isFolder")) {
                        continue
                    }
                    curSelectList.add(i)
                }
                documentAdapter.notifyDataSetChanged()
                if (curSelectList.size > 0) {
                    enableSelectMode(true)
                }
            }
            // Leaving select mode clears the selection and redraws the list without checkmarks.
            R.id.btnBack -> {
                curSelectList.clear()
                documentAdapter.notifyDataSetChanged()
                enableSelectMode(false)
            }
        }
    }


}
