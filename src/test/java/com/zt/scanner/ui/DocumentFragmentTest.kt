package com.zt.scanner.ui

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.hx.common.ui.utils.FastClickUtil
import com.hx.common.ui.utils.getSPData
import com.hx.common.ui.utils.setSPData
import com.zt.scanner.R
import com.zt.scanner.databinding.ZtScannerItemDocumentBinding
import com.zt.scanner.ui.activity.CompleteActivity
import com.zt.scanner.ui.activity.MoveSelectActivity
import com.zt.scanner.ui.activity.ResultActivity
import com.zt.scanner.ui.adapter.DocumentAdapter
import com.zt.scanner.ui.dialog.ConfirmDialog
import com.zt.scanner.ui.dialog.MoreDialog
import com.zt.scanner.ui.dialog.NewFileDialog
import com.zt.scanner.ui.dialog.RankDialog
import com.zt.scanner.utils.ToolUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private var wentToDocuments = false

    @Before
    fun setUp() {
        // what MainActivity does for the scanner's screens
        ToolUtil.setLister(object : ToolUtil.Companion.OnMainLister {
            override fun goTabDocument() { wentToDocuments = true }
            override fun onBtmBarVisible(isVisible: Boolean) {}
        })
    }

    private fun documents(): DocumentFragment {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DocumentFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun tree(): JSONArray = JSON.parseArray(app.getSPData("dirJson", "")!!)

    private fun names(arr: JSONArray) = arr.map { (it as com.alibaba.fastjson.JSONObject).getString("name") }

    private fun row(fragment: DocumentFragment, pos: Int): ZtScannerItemDocumentBinding {
        shadowOf(Looper.getMainLooper()).idle()
        val holder = fragment.binding.recyclerView.findViewHolderForAdapterPosition(pos) as DocumentAdapter.MyViewHolder
        return holder.binding
    }

    private fun click(view: View) {
        FastClickUtil.clear()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nameInDialog(name: String) {
        val dialog = ShadowDialog.getLatestDialog() as NewFileDialog
        dialog.binding.editName.setText(name)
        click(dialog.binding.dialogTvConfirm)
    }

    private fun moveTo(fragment: DocumentFragment, folder: Int?) {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MoveSelectActivity::class.java.name, intent.component!!.className)
        val picker = Robolectric.buildActivity(MoveSelectActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        if (folder != null) click(picker.binding.recyclerView.findViewHolderForAdapterPosition(folder)!!.itemView)
        click(picker.binding.btnMove)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSavedResultIsAddedToTheTreeAndListed() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ResultActivity.actionStart(home, 54, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), null, 0, "", "", "Hello Scanner")
        val result = Robolectric.buildActivity(ResultActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        click(result.binding.btnEdit)
        nameInDialog("Notes")
        result.binding.editContent.setText("Hello Scanner, edited")
        click(result.binding.btnCopy)
        assertEquals("Hello Scanner, edited", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        click(result.binding.btnSave)
        val name = "Notes"
        val doc = tree().getJSONObject(0)
        assertEquals(listOf(name, "Hello Scanner, edited", 54), listOf(doc.getString("name"), doc.getString("resultString"), doc.getInteger("type")))
        assertEquals(File(app.filesDir, "document/$name.jpg").path, doc.getString("imagePath"))
        assertTrue(File(doc.getString("imagePath")).exists())
        val complete = Robolectric.buildActivity(CompleteActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        click(complete.binding.btnGo)
        assertTrue(wentToDocuments)
        val fragment = documents()
        assertEquals(name, row(fragment, 0).textName1.text.toString())
        assertEquals("我的文档 (1个)", fragment.binding.textTitle.text.toString())
    }

    @Test
    fun folderAndFileCommandsChangeTheTree() {
        val file = { name: String, time: String ->
            """{"name":"$name","isFolder":false,"time":"$time","type":54,"resultText":"0","size":1,"resultString":"$name text","imagePath":"/none.jpg"}"""
        }
        app.setSPData("dirJson", "[${file("b", "2024-01-02 00:00:00")},${file("a", "2024-01-01 00:00:00")},${file("c", "2024-01-03 00:00:00")}]")
        val fragment = documents()
        // new folder: before the files
        click(fragment.binding.btnAdd)
        nameInDialog("Work")
        assertEquals(listOf("Work", "b", "a", "c"), names(tree()))
        // rename through the folder's menu
        click(row(fragment, 0).btnMore1)
        click((ShadowDialog.getLatestDialog() as MoreDialog).binding.btnRename)
        nameInDialog("Papers")
        assertEquals("Papers", tree().getJSONObject(0).getString("name"))
        // select "b", move it into the folder
        click(row(fragment, 1).btnMore1)
        click(fragment.binding.btnMove)
        moveTo(fragment, 0)
        assertEquals(listOf("Papers", "a", "c"), names(tree()))
        assertEquals(listOf("b"), names(tree().getJSONObject(0).getJSONArray("list")))
        // moving files to the folder they are in keeps them
        click(row(fragment, 1).btnMore1)
        click(fragment.binding.btnMove)
        moveTo(fragment, null)
        assertEquals(listOf("Papers", "c", "a"), names(tree()))
        // search finds files in folders too
        fragment.binding.editSearch.setText("b")
        assertEquals(View.VISIBLE, fragment.binding.recyclerViewSearch.visibility)
        assertEquals(1, fragment.searchAdapter.itemCount)
        fragment.binding.editSearch.setText("")
        // sort by name, both ways: folders stay first
        click(fragment.binding.btnRank)
        click((ShadowDialog.getLatestDialog() as RankDialog).binding.btn6)
        assertEquals(listOf("Papers", "a", "c"), names(tree()))
        click(fragment.binding.btnRank)
        click((ShadowDialog.getLatestDialog() as RankDialog).binding.btn5)
        assertEquals(listOf("Papers", "c", "a"), names(tree()))
        // delete the folder, with what it holds
        click(row(fragment, 0).btnMore1)
        click((ShadowDialog.getLatestDialog() as MoreDialog).binding.btnDelete)
        click((ShadowDialog.getLatestDialog() as ConfirmDialog).binding.dialogTvConfirm)
        assertEquals(listOf("c", "a"), names(tree()))
        assertEquals("我的文档 (2个)", fragment.binding.textTitle.text.toString())
        // grid view, then share the selected file as a picture through the FileProvider
        click(fragment.binding.btnView)
        assertTrue(fragment.binding.recyclerView.layoutManager is GridLayoutManager)
        click(row(fragment, 0).btnMore2)
        click(fragment.binding.btnShare)
        val chooser = shadowOf(app).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val uri = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.single()
        assertEquals("content://${app.packageName}.fileprovider/document/tempShare0.jpg", uri.toString())
    }

    @Test
    fun sizesSortAsNumbersAndTheViewsFollowSortAndDelete() {
        val file = { name: String, size: Int ->
            """{"name":"$name","isFolder":false,"time":"2024-01-01 00:00:00","type":54,"resultText":"0","size":$size,"resultString":"$name","imagePath":"/none.jpg"}"""
        }
        app.setSPData("dirJson", """[{"name":"Work","isFolder":true,"time":"2024-01-01 00:00:00","list":[]},${file("nine", 9)},${file("ten", 10)}]""")
        val fragment = documents()
        click(row(fragment, 0).root) // open the folder: the breadcrumb shows 全部文档 > Work
        assertEquals(2, fragment.binding.rvTree.adapter!!.itemCount)
        // sort by size, larger first: back at the root, with no breadcrumb
        click(fragment.binding.btnRank)
        click((ShadowDialog.getLatestDialog() as RankDialog).binding.btn3)
        assertEquals(listOf("Work", "ten", "nine"), names(tree()))
        assertEquals(0, fragment.binding.rvTree.adapter!!.itemCount)
        // select both files and delete them: the title counts none
        click(row(fragment, 1).btnMore1)
        click(row(fragment, 2).btnMore1)
        click(fragment.binding.btnDelete)
        click((ShadowDialog.getLatestDialog() as ConfirmDialog).binding.dialogTvConfirm)
        assertEquals(listOf("Work"), names(tree()))
        assertEquals("我的文档 (0个)", fragment.binding.textTitle.text.toString())
    }
}
