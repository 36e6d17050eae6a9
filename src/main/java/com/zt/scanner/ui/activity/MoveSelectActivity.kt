/*
 * Lets the user pick a destination folder in a folder tree saved as JSON in shared preferences
 * under "dirJson", and reports the choice through a static callback. The stack holds the index
 * path from the root array to the folder being shown. Tapping a folder pushes an index, and
 * tapping a breadcrumb pops back to that level. updateTree walks the path again to rebuild the
 * breadcrumb labels and to find the current folder's array. actionStart must set the callback
 * before the activity opens.
 */
package com.zt.scanner.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.hx.common.ui.base.BaseBindingActivity
import com.hx.common.ui.utils.getSPData
import com.hx.common.ui.utils.setSPData
import com.hx.common.ui.utils.FastClickUtil
import com.zt.scanner.R
import com.zt.scanner.databinding.ZtScannerActivityMoveSelectBinding
import com.zt.scanner.ui.adapter.DocumentAdapter
import com.zt.scanner.ui.adapter.TreeAdapter
import com.zt.scanner.ui.dialog.NewFileDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Stack

class MoveSelectActivity : BaseBindingActivity<ZtScannerActivityMoveSelectBinding>(ZtScannerActivityMoveSelectBinding::inflate),
    View.OnClickListener {

    /**
     * 当前选中的文件夹索引
     * */
    val stack = Stack<Int>()

    /**
     * 当前目录父对象下的文件夹（含文件夹名称、创建时间、大小、所有子文件（文件夹/文档）的json）
     * */
    private lateinit var curSubDirJson: JSONArray

    /**
     * 根目录下的文件夹（所有目录操作该json）
     * */
    private lateinit var dirJson: JSONArray
    private lateinit var documentAdapter: DocumentAdapter
    private lateinit var treeAdapter: TreeAdapter
    /**
     * Set once a folder is added, so the caller learns that the saved tree changed even if the
     * user leaves with back.
     */
    var isNewFile = false

    override fun initData() {
        setStatusBar(1)
        binding.btnBack.setOnClickListener {
            if (FastClickUtil.isFastClick()) {
                return@setOnClickListener
            }

            // Back reports {"isNewFile":true} with no "arr" only after a folder was created;
            // otherwise it finishes without calling the callback.
            if (isNewFile) {
                val json = JSONObject()
                json["isNewFile"] = true
                val content = json.toJSONString()
                selectCallback(content)
            }

            finish()
        }
        binding.btnAdd.setOnClickListener(this)
        binding.btnMove.setOnClickListener(this)
        val dirStr = getSPData("dirJson", "")
        // The "" default means nothing is saved yet, so the tree starts as an empty root array.
        if (dirStr == "") {
            dirJson = JSONArray()
        } else {
            dirJson = JSON.parseArray(dirStr)
        }
        // This starts as the same array object as dirJson, so appending here and saving dirJson
        // stores the change.
        curSubDirJson = dirJson

        documentAdapter = DocumentAdapter()
        documentAdapter.isMoveMode = true
        binding.recyclerView.adapter = documentAdapter
        documentAdapter.setData(curSubDirJson)

        val isViewType2 = getSPData("isViewType2", false)!!
        documentAdapter.isViewType2 = isViewType2
        if (documentAdapter.isViewType2) {
            binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }

        treeAdapter = TreeAdapter()
        binding.rvTree.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvTree.adapter = treeAdapter
        updateTree()
        documentAdapter.setClickLister(object : DocumentAdapter.OnItemClickLister {
            override fun onItemClick(pos: Int, type: Int, moveTarget: String) {
                // Pushes the tapped index, then shows that entry's "list" array as the new current
                // folder.
                stack.push(pos)
                curSubDirJson = curSubDirJson.getJSONObject(pos).getJSONArray("list")
                documentAdapter.setData(curSubDirJson)
                updateTree()
            }

            override fun onSelectClick(pos: Int) {}
        })

        treeAdapter.setClickLister(object : TreeAdapter.OnItemClickLister {
            override fun onItemClick(pos: Int) {
                // Breadcrumb 0 is the root label and breadcrumb k is the k-th folder, so pos
                // entries remain; e.g. stack [2,0,1] with pos 1 pops two, leaving [2], and pos 0
                // empties it.
                val back = stack.size - pos
                for (i in 0 until back) {
                    stack.pop()
                }
                // updateTree both redraws the breadcrumbs and returns the array at the end of the
                // shortened path.
                curSubDirJson = updateTree()
                documentAdapter.setData(curSubDirJson)
            }
        })
    }

    /**
     * With a non-empty stack the labels are the root label plus one name per level (stack.size +
     * 1); at the root no breadcrumbs are shown and dirJson itself is returned.
     */
    private fun updateTree(): JSONArray {
        var curDir = dirJson
        val treeJson = JSONArray()
        if (stack.size > 0) {
            stack.forEachIndexed { index, i ->
                if (index == 0) {
                    treeJson.add("全部文档")
                }
                treeJson.add(curDir.getJSONObject(i).getString("name"))
                curDir = curDir.getJSONObject(i).getJSONArray("list")
            }
        }
        treeAdapter.setData(treeJson)

        return curDir
    }

    private fun addFile() {
        NewFileDialog(this, "") { fileName ->
            val time = System.currentTimeMillis()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val dateStr = simpleDateFormat.format(Date(time))
            // A folder entry has name, isFolder, a formatted creation time, size 0 and an empty
            // child list.
            var fileJson = JSONObject()
            fileJson["name"] = fileName
            fileJson["isFolder"] = true
            fileJson["time"] = dateStr
            fileJson["size"] = 0
            val childArr = JSONArray()
            fileJson["list"] = childArr
            curSubDirJson.add(fileJson)
            // The whole root is saved, since the current folder's array sits inside dirJson.
            setSPData("dirJson", dirJson.toJSONString())
            documentAdapter.notifyDataSetChanged()
            isNewFile = true
        }.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAdd -> {
                addFile()
            }
            R.id.btnMove -> {
                val content = JSONObject()
                val arr = JSONArray()
                // A Stack iterates from bottom to top, so arr lists indices from the root
                // downward; an empty arr means the root was chosen.
                stack.forEach {
                    arr.add(it)
                }
                content["arr"] = arr
                content["isNewFile"] = isNewFile
                val contentStr = content.toJSONString()
                selectCallback(contentStr)
                finish()
            }
        }
    }

    // 静态变量 selectCallback
    companion object {
        /**
         * Static, so it holds the callback from the last actionStart call; the default no-op makes
         * a call made before then do nothing.
         */
        private var selectCallback: (String) -> Unit = {}

        @JvmStatic
        fun actionStart(context: Context?, actCallback: (String) -> Unit) {
            // With a null context nothing starts and the previous callback stays in place.
            if (context != null) {
                val intent = Intent(context, MoveSelectActivity::class.java)
                selectCallback = actCallback
                context.startActivity(intent)
            }
        }
    }
}
