/*
 * Shows the outcome of one scan, lets the user edit it, and saves or exports it. A caller first
 * sets the companion's static fields through actionStart and then launches the activity. initData
 * reads those fields to fill in the name and time, choose which layouts and buttons are visible
 * for the scan type, and parse card results from JSON into labelled rows. onClick handles the
 * registered buttons: saving appends a record to the "dirJson" list in shared preferences, while
 * the PDF, Word and share paths write a file and pass it to other apps through FileProvider. For
 * text results, foldText slides the text panel with a Timer whose ticks run on the UI thread, and
 * onDestroy stops both the delayed first fold and that timer.
 */
package com.zt.scanner.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.dq.vip.AppConfig
import com.hx.common.ui.base.BaseBindingActivity
import com.hx.common.ui.utils.FastClickUtil
import com.hx.common.ui.utils.getSPData
import com.hx.common.ui.utils.hideInput
import com.hx.common.ui.utils.setSPData
import com.hx.common.ui.utils.toast
import com.qq.e.o.utils.DisplayUtil
import com.zt.scanner.R
import com.zt.scanner.databinding.ZtScannerActivityResultBinding
import com.zt.scanner.ui.DocumentFragment
import com.zt.scanner.ui.TextFragment
import com.zt.scanner.ui.adapter.ImageAdapter
import com.zt.scanner.ui.dialog.ConfirmDialog
import com.zt.scanner.ui.dialog.NewFileDialog
import com.zt.scanner.utils.PdfUtils
import com.zt.scanner.utils.PoiUtils
import com.zt.scanner.utils.ScannerConfig
import com.zt.scanner.utils.ToolUtil
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic

/**
 * Implements View.OnClickListener itself, so one onClick dispatches by view id for the twelve
 * buttons and labels registered in initData; the back button has its own listener.
 */
class ResultActivity : BaseBindingActivity<ZtScannerActivityResultBinding>(ZtScannerActivityResultBinding::inflate),
    View.OnClickListener {
    /**
     * Copy of layerResultWord's constraints, cloned only in initData's text-result branch.
     * foldText changes layerMove's top margin on it and reapplies it, so foldText needs this to be
     * set before it runs.
     */
    private var constraintSet: ConstraintSet? = null
    /**
     * Current top margin of layerMove in pixels, kept between 0 and 800 by foldText; it starts at
     * 0, which matches the initial "fill" state.
     */
    private var marginTop = 0
    /**
     * Fold state machine: "fill" and "hide" are resting states, while "hiding" and "filling" mark
     * a running animation. foldText only starts from a resting state, so taps during an animation
     * are ignored.
     */
    private var textState = "fill"
    /**
     * Parsed card result for the ID, bank and vehicle types, and null for every other type;
     * btnSave uses that null check to choose between saving this JSON and the edit box text.
     */
    private var resultJson: JSONObject? = null
    /**
     * True when a non-empty time was passed in, which marks a reopened saved record: back then
     * skips the unsaved-changes dialog, and the card layout hides btnBackEdit.
     */
    private var isOldFile = false
    /**
     * Timer driving the current fold animation; each finished animation cancels it, and the next
     * foldText call creates a new one.
     */
    private var timer: Timer? = null
    /**
     * Main-looper handler used only for the delayed first fold, so onDestroy can drop that
     * callback if the activity closes within 300 ms.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun initData() {
        setStatusBar(1)
        binding.run {
            btnBack.setOnClickListener {
                /**
                 * 判断按钮的连续点击
                 */
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                // A reopened record has no unsaved edits to lose, so it closes at once; a new
                // result asks first and closes only on confirm, while onCancel leaves the screen
                // as it is.
                if (isOldFile) {
                    // Without a live TextFragment no interstitial is shown.
                    TextFragment.textFragment?.showInterstitialAD2()
                    finish()
                } else {
                    ConfirmDialog(
                        this@ResultActivity,
                        content = "您编辑的内容尚未保存，是否继续?",
                        okStr = "确定",
                        noStr = "取消",
                        onConfirm = {
                            TextFragment.textFragment?.showInterstitialAD2()
                            finish()
                        }, onCancel = {
                        }).show()
                }
            }
            textName.setOnClickListener(this@ResultActivity)
            btnEdit.setOnClickListener(this@ResultActivity)
            btnSave.setOnClickListener(this@ResultActivity)
            btnCopy.setOnClickListener(this@ResultActivity)
            btnTran.setOnClickListener(this@ResultActivity)
            btnPdf.setOnClickListener(this@ResultActivity)
            btnWord.setOnClickListener(this@ResultActivity)
            btnShare.setOnClickListener(this@ResultActivity)
            btnPageChange.setOnClickListener(this@ResultActivity)
            textPageChange.setOnClickListener(this@ResultActivity)
            btnToText.setOnClickListener(this@ResultActivity)
            btnBackEdit.setOnClickListener(this@ResultActivity)
            // imageResult sits in layerResultPdf, which only the number-scan branch below makes
            // visible; the single bitmap is loaded here for every type.
            Glide.with(this@ResultActivity).load(resultBitmap).into(imageResult)
            // The same count is stored under resultText by btnSave and copied by btnCopy for the
            // number-scan type.
            textNum.text = "$scanNumber"

            //初始化name和time
            if (timeStr != "") {
                // A non-empty time means the record already exists, so its stored time string is
                // kept and isOldFile is set; otherwise the current time is formatted.
                textTime.text = timeStr
                isOldFile = true
            } else {
                val date = Date()
                textTime.text = "${
                    SimpleDateFormat(
                        "yyyy年MM月dd日 HH:mm"
                    ).format(date)
                }"
            }
            if (nameStr != "") {
                textName.text = nameStr
            } else {
                val date = Date()
                // New names are a fixed prefix plus today's date. Shared preferences remember the
                // last such name and a counter: the first new document of a day gets the plain
                // name and resets the counter to 1, and later ones that day get _1, _2 and so on.
                // For example, for the third new document today the stored name matches and
                // lastAddIndex is 2, so the name ends in _2 and 3 is stored. The counter advances
                // even if the document is never saved.
                var nameString = "新建文档" + SimpleDateFormat(
                    "yyyy-MM-dd"
                ).format(date)
                if (getSPData(this@ResultActivity, "lastNewName", "") == nameString) {
                    val index =
                        getSPData(this@ResultActivity, "lastAddIndex", 1)
                    nameString = "${nameString}_$index"
                    setSPData(this@ResultActivity, "lastAddIndex", index + 1)
                } else {
                    setSPData(this@ResultActivity, "lastNewName", nameString)
                    setSPData(this@ResultActivity, "lastAddIndex", 1)
                }
                textName.text = nameString
            }

            //控件初始化
            layerResultWord.visibility = View.GONE
            // Every optional view is hidden first, so each type branch below only switches on what
            // it uses.
            layerResultPdf.visibility = View.GONE
            layerSfz.visibility = View.GONE
            btnCopy.visibility = View.GONE
            btnWater.visibility = View.GONE
            btnToText.visibility = View.GONE
            btnTran.visibility = View.GONE
            btnWord.visibility = View.GONE
            btnBackEdit.visibility = View.GONE
            layerText.visibility = View.GONE
            btnShare.visibility = View.GONE
            btnPdf.visibility = View.GONE
            layerCard.visibility = View.GONE
            layerInfo.visibility = View.GONE
            // Number-scan results show the image layout with copy, share and PDF export.
            if (cameraType == ScannerConfig.TYPE_SCAN_NUM) {
                btnCopy.visibility = View.VISIBLE
                btnShare.visibility = View.VISIBLE
                btnPdf.visibility = View.VISIBLE
                layerResultPdf.visibility = View.VISIBLE
                layerInfo.visibility = View.VISIBLE
                val constraintSet=ConstraintSet()
                constraintSet.clone(layerResultPdf)
                // Caps the image height at the screen height minus 600 pixels (for example 1800 on
                // a 2400-pixel screen) through a local ConstraintSet, leaving the constraintSet
                // field untouched.
                constraintSet.constrainMaxHeight(R.id.imageResult,DisplayUtil.getScreenHeight(this@ResultActivity)-600)
                constraintSet.applyTo(layerResultPdf)
            } else if(cameraType== ScannerConfig.TYPE_CARD){
                btnWater.visibility = View.VISIBLE
                if (isOldFile) {
                    btnBackEdit.visibility = View.GONE
                } else {
                    btnBackEdit.visibility = View.VISIBLE
                }
                btnToText.visibility = View.VISIBLE
                btnPdf.visibility = View.VISIBLE
                layerCard.visibility = View.VISIBLE
                if (resultBitmap != null) {
                    imageDouble1.setImageBitmap(resultBitmap)
                    imageDouble2.visibility = View.GONE
                } else {
                    Glide.with(this@ResultActivity)
                        .load(resultBitmapArray[0] as Bitmap)
                        .into(imageDouble1)
                    Glide.with(this@ResultActivity)
                        .load(resultBitmapArray[1] as Bitmap)
                        .into(imageDouble2)
                }
            } else if(cameraType== ScannerConfig.TYPE_PDF){
                // The PDF type reuses the card layout but fills the image only when a single
                // bitmap was passed.
                btnWater.visibility = View.VISIBLE
                btnToText.visibility = View.VISIBLE
                btnPdf.visibility = View.VISIBLE
                layerCard.visibility = View.VISIBLE
                if (resultBitmap != null) {
                    imageDouble1.setImageBitmap(resultBitmap)
                    imageDouble2.visibility = View.GONE
                }
            } else {
                // Multi-image results page through resultBitmapArray with a ViewPager2 and hide
                // the single image. The counter starts at 1/N, and the callback rewrites it as
                // position + 1, so the third of five pages reads 3/5.
                if(cameraType== ScannerConfig.TYPE_MORE){
                    binding.imageViewPager.visibility = View.VISIBLE
                    imageViewPager.setAdapter(ImageAdapter().apply {
                        setData(resultBitmapArray)
                    })
                    binding.layerImage.visibility=View.GONE
                    binding.textMultiNum.text = "1/${resultBitmapArray.size}"
                    val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            binding.textMultiNum.text = "${position + 1}/${resultBitmapArray.size}"
                        }
                    }
                    //注册监听
                    binding.imageViewPager.registerOnPageChangeCallback(onPageChangeCallback)
                }else{
                    binding.imageViewPager.visibility = View.GONE
                    binding.textMultiNum.visibility=View.GONE
                }
                // All remaining types, multi-image included, use the text layout with copy, PDF
                // and Word export.
                btnCopy.visibility = View.VISIBLE
                btnTran.visibility = View.VISIBLE
                btnPdf.visibility = View.VISIBLE
                btnWord.visibility = View.VISIBLE
                layerResultWord.visibility = View.VISIBLE
                if (resultBitmap != null) {
                    layerImage.setImageBitmap(resultBitmap)
                }
                //证件识别
                if (cameraType == ScannerConfig.TYPE_ID) {
                    // ID results use the labelled rows: six keys are read into rows 1 to 6, and
                    // rows 7 to 9 are hidden; the labels for this type come from the layout. A key
                    // missing from the JSON leaves its row empty.
                    layerSfz.visibility = View.VISIBLE
                    editContent.visibility = View.GONE
                    layerInfo7.visibility = View.GONE
                    layerInfo8.visibility = View.GONE
                    layerInfo9.visibility = View.GONE
                    resultJson = JSONObject.parseObject(resultString)
                    if (resultJson!!.containsKey("Name")) {
                        textContent1.setText(resultJson!!.getString("Name"))
                    }
                    if (resultJson!!.containsKey("Sex")) {
                        textContent2.setText(resultJson!!.getString("Sex"))
                    }
                    if (resultJson!!.containsKey("Nation")) {
                        textContent3.setText(resultJson!!.getString("Nation"))
                    }
                    if (resultJson!!.containsKey("Birth")) {
                        textContent4.setText(resultJson!!.getString("Birth"))
                    }
                    if (resultJson!!.containsKey("Address")) {
                        textContent5.setText(resultJson!!.getString("Address"))
                    }
                    if (resultJson!!.containsKey("IdNum")) {
                        textContent6.setText(resultJson!!.getString("IdNum"))
                    }
                } else if (cameraType == ScannerConfig.TYPE_BANK) {
                    // Bank results relabel rows 1 to 5, hide rows 6 to 9, and map five keys in
                    // order.
                    layerSfz.visibility = View.VISIBLE
                    editContent.visibility = View.GONE
                    resultJson = JSONObject.parseObject(resultString)
                    textPre1.text = "银行卡卡号"
                    textPre2.text = "有效期"
                    textPre3.text = "银行名称"
                    textPre4.text = "银行卡类型"
                    textPre5.text = "银行卡名称"
                    layerInfo6.visibility = View.GONE
                    layerInfo7.visibility = View.GONE
                    layerInfo8.visibility = View.GONE
                    layerInfo9.visibility = View.GONE
                    if (resultJson!!.containsKey("CardNo")) {
                        textContent1.setText(resultJson!!.getString("CardNo"))
                    }
                    if (resultJson!!.containsKey("ValidDate")) {
                        textContent2.setText(resultJson!!.getString("ValidDate"))
                    }
                    if (resultJson!!.containsKey("BankInfo")) {
                        textContent3.setText(resultJson!!.getString("BankInfo"))
                    }
                    if (resultJson!!.containsKey("CardType")) {
                        textContent4.setText(resultJson!!.getString("CardType"))
                    }
                    if (resultJson!!.containsKey("CardName")) {
                        textContent5.setText(resultJson!!.getString("CardName"))
                    }
                } else if (cameraType == ScannerConfig.TYPE_CAR) {
                    // Vehicle results relabel and fill all nine rows. Each row's label and JSON
                    // key are paired by position, and btnSave writes the rows back under the same
                    // keys.
                    layerSfz.visibility = View.VISIBLE
                    editContent.visibility = View.GONE
                    resultJson = JSONObject.parseObject(resultString)
                    textPre1.text = "车辆识别代号"
                    textPre2.text = "住址"
                    textPre3.text = "发证单位"
                    textPre4.text = "车辆类型"
                    textPre5.text = "品牌型号"
                    textPre6.text = "发证日期"
                    textPre7.text = "所有人"
                    textPre8.text = "号牌号码"
                    textPre9.text = "注册日期"
                    if (resultJson!!.containsKey("CardCode")) {
                        textContent1.setText(resultJson!!.getString("CardCode"))
                    }
                    if (resultJson!!.containsKey("Address")) {
                        textContent2.setText(resultJson!!.getString("Address"))
                    }
                    if (resultJson!!.containsKey("IssuingAuthority")) {
                        textContent3.setText(resultJson!!.getString("IssuingAuthority"))
                    }
                    if (resultJson!!.containsKey("DriverLicenseType")) {
                        textContent4.setText(resultJson!!.getString("DriverLicenseType"))
                    }
                    if (resultJson!!.containsKey("Class")) {
                        textContent5.setText(resultJson!!.getString("Class"))
                    }
                    if (resultJson!!.containsKey("DateOfFirstIssue")) {
                        textContent6.setText(resultJson!!.getString("DateOfFirstIssue"))
                    }
                    if (resultJson!!.containsKey("Name")) {
                        textContent7.setText(resultJson!!.getString("Name"))
                    }
                    if (resultJson!!.containsKey("ArchivesCode")) {
                        textContent8.setText(resultJson!!.getString("ArchivesCode"))
                    }
                    if (resultJson!!.containsKey("StartDate")) {
                        textContent9.setText(resultJson!!.getString("StartDate"))
                    }
                } else {
                    // Plain text results hide the rows and put resultString into the editable text
                    // box.
                    layerSfz.visibility = View.GONE
                    editContent.visibility = View.VISIBLE
                    editContent.setText(resultString)
                }
                // The text layout's constraints are cloned here for foldText. The first fold runs
                // 300 ms later and, with textState at "fill", slides the panel to the 800-pixel
                // "hide" position.
                constraintSet = ConstraintSet()
                constraintSet?.clone(layerResultWord)
                handler.postDelayed({
                    foldText()
                }, 300L)

            }
        }
        // Runs after every branch, so btnWater and btnTran end hidden for all types, even where a
        // branch made them visible.
        binding.run {
            btnWater.visibility = View.GONE
            btnTran.visibility = View.GONE
        }
    }

    /**
     * Starts one fold animation: from "fill" it raises layerMove's top margin to 800 in 50-pixel
     * steps, from "hide" it lowers it back to 0, and during an animation it does nothing. The
     * keyboard is hidden first. The Timer fires every 16 ms, so the 16 steps take about 256 ms. On
     * the last step the task sets the resting state, updates the toggle label and icon, and
     * cancels the timer.
     */
    private fun foldText() {
        if (textState == "fill") {
            textState = "hiding"
        } else if (textState == "hide") {
            textState = "filling"
        } else return
        hideInput(binding.editContent)
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so views and the ConstraintSet are
                // touched only inside runOnUiThread.
                runOnUiThread {
                    if (textState == "filling") {
                        marginTop -= (50).toInt()
                        // The clamp pins the margin to exactly 0 or 800 before the state changes
                        // to its resting value.
                        if (marginTop <= 0) {
                            marginTop = 0
                            textState = "fill"
                            binding.textPageChange.text = "显示图片"
                            binding.btnPageChange.setImageResource(R.drawable.page_down)
                            timer!!.cancel()
                        }
                    } else if (textState == "hiding") {
                        marginTop += (50).toInt()
                        if (marginTop >= 800) {
                            marginTop = 800
                            textState = "hide"
                            binding.textPageChange.text = "文本全屏"
                            binding.btnPageChange.setImageResource(R.drawable.page_up)
                            timer!!.cancel()
                        }
                    }
                    // The margin is reapplied on every tick, including the final clamped one.
                    constraintSet!!.setMargin(R.id.layerMove, ConstraintSet.TOP, marginTop)
                    constraintSet!!.applyTo(binding.layerResultWord)
                }
            }
        }
        timer = Timer()
        timer!!.schedule(timerTask, 16, 16)
    }

    /**
     * Builds the copy text for card rows. Each row with non-empty content becomes "label: content"
     * plus the platform line separator, in row order 1 to 9, and empty rows are skipped. Rows are
     * filtered only by empty content, not by visibility.
     */
    private fun cardText(): String = binding.run {
        listOf(
            textPre1 to textContent1, textPre2 to textContent2, textPre3 to textContent3,
            textPre4 to textContent4, textPre5 to textContent5, textPre6 to textContent6,
            textPre7 to textContent7, textPre8 to textContent8, textPre9 to textContent9
        ).filter { it.second.text.toString().isNotEmpty() }
            .joinToString("") { it.first.text.toString() + ": " + it.second.text.toString() + System.lineSeparator() }
    }

    /**
     * Removes the pending first fold and stops any running fold timer, so neither touches views
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        timer?.cancel()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The dialog gets the current name, and its callback rewrites textName only when the
            // returned string differs. That name later becomes the file name for saving and for
            // every export.
            R.id.textName, R.id.btnEdit -> {
                val newFileDialog = NewFileDialog(
                    this@ResultActivity,
                    binding.textName.text.toString()
                ) { str ->
                    if (binding.textName.text.toString() != str) {
                        binding.textName.text = str
                    }
                }
                newFileDialog.show()
            }
            R.id.btnSave -> {
                val dataArray: JSONArray
                val json = JSONObject()
                // Saved records are kept as one JSON array string under "dirJson". An empty value
                // starts a new array, and the new record is appended at its end.
                val jsonStr = getSPData(this, "dirJson", "")
                if (jsonStr != "") {
                    dataArray = JSON.parseArray(jsonStr)
                } else {
                    dataArray = JSONArray()
                }
                // time stores the displayed text, so a reopened record keeps its original time
                // string and a new one stores the formatted current time.
                json["name"] = binding.textName.text.toString()
                json["isFolder"] = false
                json["time"] = binding.textTime.text.toString()
                json["type"] = cameraType
                // resultText holds the scan count as a string, not the recognised text.
                json["resultText"] = scanNumber.toString()
                //结果json
                if (resultJson != null) {
                    // Card types copy the edited row contents back into resultJson under the keys
                    // they were read from, so saved cards keep the user's edits; other types store
                    // the edit box text instead.
                    if (cameraType == ScannerConfig.TYPE_ID) {
                        resultJson!!["Name"] = binding.textContent1.text.toString()
                        resultJson!!["Sex"] = binding.textContent2.text.toString()
                        resultJson!!["Nation"] = binding.textContent3.text.toString()
                        resultJson!!["Birth"] = binding.textContent4.text.toString()
                        resultJson!!["Address"] = binding.textContent5.text.toString()
                        resultJson!!["IdNum"] = binding.textContent6.text.toString()
                    } else if (cameraType == ScannerConfig.TYPE_BANK) {
                        resultJson!!["CardNo"] = binding.textContent1.text.toString()
                        resultJson!!["ValidDate"] = binding.textContent2.text.toString()
                        resultJson!!["BankInfo"] = binding.textContent3.text.toString()
                        resultJson!!["CardType"] = binding.textContent4.text.toString()
                        resultJson!!["CardName"] = binding.textContent5.text.toString()
                    } else if (cameraType == ScannerConfig.TYPE_CAR) {
                        resultJson!!["CardCode"] = binding.textContent1.text.toString()
                        resultJson!!["Address"] = binding.textContent2.text.toString()
                        resultJson!!["IssuingAuthority"] = binding.textContent3.text.toString()
                        resultJson!!["DriverLicenseType"] = binding.textContent4.text.toString()
                        resultJson!!["Class"] = binding.textContent5.text.toString()
                        resultJson!!["DateOfFirstIssue"] = binding.textContent6.text.toString()
                        resultJson!!["Name"] = binding.textContent7.text.toString()
                        resultJson!!["ArchivesCode"] = binding.textContent8.text.toString()
                        resultJson!!["StartDate"] = binding.textContent9.text.toString()
                    }
                    json["resultString"] = resultJson.toString()
                } else {
                    json["resultString"] = binding.editContent.text.toString()
                }
                // Card records also store CameraCardActivity's current selection index.
                if (cameraType == ScannerConfig.TYPE_CARD) {
                    json["cardSelectIndex"] = CameraCardActivity.cardSelectIndex
                }
                var path: String
                // Without a single bitmap, every entry of resultBitmapArray is saved as
                // name_index.jpg and its path is added to imagePathList. size sums each file's
                // length divided by 1024, truncated per file, so files of 1500 and 2047 bytes give
                // 1 + 1 = 2.
                if (resultBitmap == null) {
                    json["imagePathList"] = JSONArray()
                    var size = 0
                    resultBitmapArray.forEachIndexed { index, item ->
                        val name =
                            binding.textName.text.toString() + "_" + index + ".jpg"
                        path =
                            ToolUtil.saveBitmap(this@ResultActivity, name, item as Bitmap)
                        // An empty path from saveBitmap stops the whole save: the toast shows and
                        // onClick returns before anything is written to shared preferences, while
                        // images saved earlier in the loop stay on disk.
                        if (path == "") {
                            toast("图片保存出错")
                            return
                        }
                        (json["imagePathList"] as JSONArray).add(path)
                        size += (File(path).length() / 1024).toInt()
                    }
                    json["size"] = size
                } else {
                    // A single bitmap is saved as name.jpg. Here size is a Long of whole
                    // kilobytes, and the path goes under imagePath instead of imagePathList.
                    val name = binding.textName.text.toString() + ".jpg"
                    path =
                        ToolUtil.saveBitmap(this@ResultActivity, name, resultBitmap!!)
                    if (path == "") {
                        toast("图片保存出错")
                        return
                    }
                    json["size"] = File(path).length() / 1024
                    json["imagePath"] = path
                }

                //保存结果
                dataArray.add(json)
                setSPData(this, "dirJson", dataArray.toJSONString())
                DocumentFragment.needUpdateDirView = true
                CompleteActivity.actionStart(this)
                finish()
                // For card results the crop screen is closed too, after this activity has already
                // called finish.
                if (cameraType == ScannerConfig.TYPE_CARD) {
                    CropActivity.finishCropActivity()
                }
            }
            R.id.btnCopy -> {
                // The copied text depends on what is shown: the number-scan type copies a count
                // sentence, visible card rows copy cardText(), and everything else copies the edit
                // box.
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val content: String
                content = if (cameraType == ScannerConfig.TYPE_SCAN_NUM) {
                    "共计$scanNumber" + "个"
                } else if (binding.layerSfz.visibility == View.VISIBLE) {
                    cardText()
                } else {
                    binding.editContent.text.toString()
                }
                cmb.setPrimaryClip(ClipData.newPlainText("文本", content))
                Toast.makeText(this, "已复制到剪切板", Toast.LENGTH_SHORT).show()
            }
            R.id.btnTran -> {
            }
            R.id.btnPdf -> {
                //导出PDF
                var pdfPath: String
                when {
                    // Number, card, PDF and visible card-row results are exported as a picture of
                    // a layout: card and PDF types draw layerCard, card rows draw layerSfz, and
                    // number scans draw layerResultPdf. All other results go through createWordPdf
                    // with the edit box text.
                    cameraType == ScannerConfig.TYPE_SCAN_NUM ||cameraType == ScannerConfig.TYPE_CARD|| cameraType == ScannerConfig.TYPE_PDF|| binding.layerSfz.visibility == View.VISIBLE -> {
                        // 把对应的布局绘制成图片后生成PDF
                        var view: View
                        if (cameraType == ScannerConfig.TYPE_CARD|| cameraType == ScannerConfig.TYPE_PDF) {
                            view = binding.layerCard
                        } else {
                            if (binding.layerSfz.visibility == View.VISIBLE) {
                                view = binding.layerSfz
                            } else {
                                view = binding.layerResultPdf
                            }
                        }
                        // The bitmap takes the view's current size, so the view must already be
                        // laid out; drawing onto the Canvas captures what is on screen, including
                        // any edits.
                        val b =
                            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(b)
                        view.draw(canvas)
                        // The file name is the current document name in PdfUtils' app path, so
                        // exporting twice under one name targets the same file.
                        pdfPath = PdfUtils.getAppPath(this) + binding.textName.text + ".pdf"
                        PdfUtils.createImagePdf(pdfPath, b)
                    }
                    else -> {
                        pdfPath = PdfUtils.getAppPath(this) + binding.textName.text + ".pdf"
                        PdfUtils.createWordPdf(pdfPath, binding.editContent.text.toString())
                    }
                }
                if (pdfPath.isEmpty()) {
                    return
                }
                // The authority packageName + ".fileprovider" must match a provider declared for
                // the app; the chooser then lets another app receive the file as a content URI.
                val uri = FileProvider.getUriForFile(
                    this,
                    packageName + ".fileprovider",
                    File(pdfPath)
                )
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "application/pdf";
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(Intent.createChooser(intent, "导出PDF"))
            }
            R.id.btnWord -> {
                //导出Word
                var wordPath = ""
                // Copies the template asset temple.doc with PoiUtils, replacing the $content$
                // placeholder with the card rows or the edit box text. wordPath is set only after
                // the asset opens, and a write error clears it, so either failure leaves it empty
                // and the method returns before sharing.
                try {
                    val inputStream = assets.open("temple.doc")
                    wordPath = PoiUtils.getAppPath(this) + binding.textName.text + ".doc"
                    try {
                        val map = HashMap<String, String>()
                        var content = ""
                        // Builds the same text as cardText(), row by row.
                        if (binding.layerSfz.visibility == View.VISIBLE) {
                            if(binding.textContent1.text!!.isNotEmpty()) content += binding.textPre1.text.toString() + ": " + binding.textContent1.text + System.lineSeparator()
                            if(binding.textContent2.text!!.isNotEmpty()) content += binding.textPre2.text.toString() + ": " + binding.textContent2.text + System.lineSeparator()
                            if(binding.textContent3.text!!.isNotEmpty()) content += binding.textPre3.text.toString() + ": " + binding.textContent3.text + System.lineSeparator()
                            if(binding.textContent4.text!!.isNotEmpty()) content += binding.textPre4.text.toString() + ": " + binding.textContent4.text + System.lineSeparator()
                            if(binding.textContent5.text!!.isNotEmpty()) content += binding.textPre5.text.toString() + ": " + binding.textContent5.text + System.lineSeparator()
                            if(binding.textContent6.text!!.isNotEmpty()) content += binding.textPre6.text.toString() + ": " + binding.textContent6.text + System.lineSeparator()
                            if(binding.textContent7.text!!.isNotEmpty()) content += binding.textPre7.text.toString() + ": " + binding.textContent7.text + System.lineSeparator()
                            if(binding.textContent8.text!!.isNotEmpty()) content += binding.textPre8.text.toString() + ": " + binding.textContent8.text + System.lineSeparator()
                            if(binding.textContent9.text!!.isNotEmpty()) content += binding.textPre9.text.toString() + ": " + binding.textContent9.text + System.lineSeparator()
                        }else{
                            content=binding.editContent.text.toString()
                        }
                        map["\$content\$"] = content
                        PoiUtils.writeToDoc(inputStream,wordPath,map)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        wordPath = ""
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (wordPath.isEmpty()) {
                    return
                }
                val uri = FileProvider.getUriForFile(
                    this,
                    packageName + ".fileprovider",
                    File(wordPath)
                )
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "application/msword";
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(Intent.createChooser(intent, "导出Word"))
            }
            R.id.btnShare -> {
                // Share always draws layerResultPdf, the layout shown for number scans, into
                // tempShare.jpg, so every share reuses that file name.
                val b = Bitmap.createBitmap(
                    binding.layerResultPdf.width,
                    binding.layerResultPdf.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(b)
                binding.layerResultPdf.draw(canvas)
                val path = ToolUtil.saveBitmap(
                    this,
                    "tempShare.jpg",
                    b
                )
                val uri = FileProvider.getUriForFile(
                    this,
                    packageName + ".fileprovider",
                    File(path)
                )
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/jpeg";
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(Intent.createChooser(intent, "分享"))
            }

            // The icon and its label both toggle the fold; while an animation runs, a tap does
            // nothing.
            R.id.btnPageChange, R.id.textPageChange -> {
                foldText()
            }
            // With a single bitmap, it is passed through ToolUtil.bitmapStatic and CropActivity
            // starts with 54. Otherwise the static list is created if needed, cleared, refilled
            // with every Bitmap from resultBitmapArray, and CropActivity starts with 53. Both
            // calls pass a callback that finishes this activity.
            R.id.btnToText -> {
                if (resultBitmap != null) {
                    ToolUtil.bitmapStatic = resultBitmap
                    CropActivity.actionStart(this, 54){
                        finish()
                    }
                } else {
                    if(ToolUtil.bitmapArrayStatic==null)ToolUtil.bitmapArrayStatic=ArrayList()
                    ToolUtil.bitmapArrayStatic?.clear()
                    resultBitmapArray.forEachIndexed { _, item ->
                        ToolUtil.bitmapArrayStatic?.add(item as Bitmap)
                    }
                    CropActivity.actionStart(this, 53){
                        finish()
                    }
                }
            }
            // Leaves without the unsaved-changes dialog that btnBack shows.
            R.id.btnBackEdit -> {
                finish()
            }

        }
    }

    /**
     * Inputs are passed through these static fields rather than Intent extras, so actionStart must
     * set them before the activity starts, and they keep whatever the last call left in them.
     */
    companion object {
        private var cameraType = 0
        var resultBitmap: Bitmap? = null
        /**
         * Must be assigned before any path reads it while resultBitmap is null. actionStart
         * assigns it only when a non-null array is passed; otherwise the previous array is kept.
         */
        lateinit var resultBitmapArray: JSONArray
        private var scanNumber = 0
        private var resultString = ""
        private var nameStr = ""
        private var timeStr = ""

        /**
         * With a null context nothing is stored and nothing starts. Otherwise
         * AppConfig.setFreeTrial is called with the type and false, and the fields are set before
         * startActivity, so initData reads this call's values. An empty time means a new record; a
         * non-empty time marks a reopened one.
         */
        @JvmStatic
        fun actionStart(
            context: Context?,
            type: Int,
            bitmap: Bitmap?,
            bitmapArray:JSONArray?,
            num: Int,
            name: String,
            time:String,
            result: String
        ) {
            if (context != null) {
                val intent = Intent(context, ResultActivity::class.java)
                cameraType = type
                AppConfig.setFreeTrial(cameraType, false)
                resultBitmap = bitmap
                scanNumber = num
                nameStr = name
                timeStr = time
                resultString = result
                if(bitmapArray!=null)resultBitmapArray = bitmapArray
                context.startActivity(intent)
            }
        }
    }
}
