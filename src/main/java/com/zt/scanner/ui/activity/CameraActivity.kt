/*
 * Runs a camera capture screen: initData reads the requested mode from the "key_type" extra,
 * builds a horizontal mode menu whose entries map to typeList, starts a CameraX preview, and
 * routes every click to onClick. A menu selection goes through scrollToMiddle, which centers the
 * item, replaces cameraType from typeList and switches the help, multi-shot and protect overlays.
 * Captured or picked bitmaps reach CropActivity through ToolUtil's static fields, with multi-shot
 * photos piling up in ToolUtil.bitmapArrayStatic. PDF mode skips the camera and opens the image
 * picker, and isCameraInit tells onActivityResult and onDestroy which of the two paths ran.
 */
package com.zt.scanner.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.dq.vip.AppConfig
import com.dq.vip.UserData
import com.hx.ad.AdManager
import com.hx.common.ui.base.BaseBindingActivity
import com.hx.common.ui.utils.FastClickUtil
import com.hx.common.ui.utils.getSPData
import com.hx.common.ui.utils.setSPData
import com.zt.scanner.R
import com.zt.scanner.databinding.ZtScannerActivityCameraBinding
import com.zt.scanner.ui.TextFragment
import com.zt.scanner.ui.adapter.TextAdapter
import com.zt.scanner.ui.fragment.PermissionFragment
import com.zt.scanner.utils.CameraXCaptureHelper
import com.zt.scanner.utils.ScannerConfig
import com.zt.scanner.utils.ToolUtil

class CameraActivity : BaseBindingActivity<ZtScannerActivityCameraBinding>(ZtScannerActivityCameraBinding::inflate),
    View.OnClickListener {

    /**
     * Mode id: starts as the intent's "key_type", is replaced by typeList[pos - 1] on every menu
     * selection, and is passed to CropActivity.
     */
    private var cameraType = 0
    /**
     * Set when the help flag for animName is not yet saved; the first selection of animIndex then
     * shows the help overlay once and saves the flag.
     */
    private var isFirstShowHelp = false
    /**
     * Lottie asset folder name, also used as the SharedPreferences key that records the help was
     * seen; empty means no animation and no help.
     */
    private var animName = ""
    /**
     * Adapter index whose selection shows the help button; -1 matches no index.
     */
    private var animIndex = -1
    private lateinit var textAdapter: TextAdapter
    /**
     * Guard that makes scrollToMiddle drop calls for 500 ms after one has started.
     */
    private var isScrolling = false
    /**
     * Set only for the default camera menu; enables the protect banner switch in scrollToMiddle.
     */
    private var isShowProtect = false
    /**
     * True while the selected adapter index equals moreSelectIndex, making the shutter append
     * photos instead of opening the crop screen.
     */
    private var isTakePhotoMore = false
    private var moreSelectIndex = 0
    /**
     * Flash option 0..3, saved under "radioIndex" and mirrored by updateSetView.
     */
    private var radioIndex = 0
    /**
     * Indexed by adapter position minus one, because position 0 is a blank padding entry.
     */
    private lateinit var typeList: Array<Int>
    /**
     * True only after the preview has started; stays false on the PDF path, where cameraXHelper is
     * never assigned.
     */
    private var isCameraInit=false
    private lateinit var cameraXHelper:CameraXCaptureHelper

    override fun initData() {
        intent.getStringExtra("key_type")
        // Fast repeated taps on back are ignored.
        binding.btnBack.setOnClickListener {
            if (FastClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            // With no live text fragment, no interstitial is shown.
            TextFragment.textFragment?.showInterstitialAD2()
            finish()
        }
        // Clears CameraCardActivity's static selection each time this screen opens.
        CameraCardActivity.cardSelectIndex = -1

        cameraType = intent.getIntExtra("key_type", 0)
        // PDF mode opens the picker and returns before any camera setup, so onActivityResult later
        // takes the path for a screen without a camera.
        if (cameraType == ScannerConfig.TYPE_PDF) {
            openImageUtils()
            return
        }
        // Non-VIP users get an interstitial only when the config flag is on and the close-pay
        // count has reached the configured threshold.
        if (!UserData.getInstance().isVip) {
            if (AppConfig.getPreParamBool(AppConfig.ParamType.isInnerAdOpen4) &&
                AppConfig.getClosePayNum() >= AppConfig.getPreParamInt(AppConfig.ParamType.numInner4)
            ) {
                AdManager.getInstance().showInterstitialAD4(this)
            }
        }

        //-- 闪光灯
        radioIndex = getSPData(this,"radioIndex",0)
        // All three overlays start hidden; scrollToMiddle and the shutter callback reveal them.
        binding.layerPhoto.setVisibility(View.GONE)
        binding.layerTran.setVisibility(View.GONE)
        binding.layerProtect.setVisibility(View.GONE)
        // Resets the static bitmap handoff; the list is created once and then emptied so photos
        // from an earlier session do not carry over.
        ToolUtil.bitmapStatic = null
        if (ToolUtil.bitmapArrayStatic == null) {
            ToolUtil.bitmapArrayStatic = ArrayList()
        }
        ToolUtil.bitmapArrayStatic!!.clear()

        //-- 菜单
        var firstPos = 1
        // -1 matches no adapter index, so multi-shot stays off unless a branch below sets an
        // index.
        moreSelectIndex = -1
        textAdapter = TextAdapter()
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        binding.recyclerView.setAdapter(textAdapter)
        // Blank leading entry lets the first real item scroll to the center; scrollToMiddle never
        // selects it.
        textAdapter.addData("")
        // Values above 100 encode a picture function: firstPos = cameraType - 100, so 103 opens at
        // position 3, which maps to typeList[2] = TYPE_PICTURE + 2.
        if (cameraType > 100) {
            firstPos = cameraType - 100
            for (str in ScannerConfig.pictureFuncNames) {
                textAdapter.addData(str)
            }
            typeList = Array(ScannerConfig.pictureFuncNames.size) { ScannerConfig.TYPE_PICTURE + it }
            animName = "anim_picture"
            animIndex = 1
        } else if (cameraType == ScannerConfig.TYPE_TRANS) {
            binding.layerTran.setVisibility(View.VISIBLE)
            textAdapter.addData("拍照翻译")
            textAdapter.addData("多张拍摄")
            typeList = arrayOf(ScannerConfig.TYPE_TRANS,ScannerConfig.TYPE_MORE)
            moreSelectIndex = 2
            animName = "anim_tran"
        } else if (cameraType == ScannerConfig.TYPE_FONT || cameraType == ScannerConfig.TYPE_PDF_VIEW || cameraType == ScannerConfig.TYPE_WRITE || cameraType == ScannerConfig.TYPE_MORE) {
            textAdapter.addData("手写识别")
            textAdapter.addData("单张拍摄")
            textAdapter.addData("多张拍摄")
            typeList = arrayOf(ScannerConfig.TYPE_WRITE,cameraType,ScannerConfig.TYPE_MORE)
            if (cameraType == ScannerConfig.TYPE_WRITE) {
                firstPos = 1
            } else if (cameraType == ScannerConfig.TYPE_PDF_VIEW) {
                firstPos = 2
            } else if (cameraType == ScannerConfig.TYPE_MORE) {
                firstPos = 3
            } else if (cameraType == ScannerConfig.TYPE_FONT) {
                firstPos = 2
            }
            moreSelectIndex = 3
            if (cameraType == ScannerConfig.TYPE_FONT) {
                animName = "anim_text_scan"
                animIndex = 2
            }
        } else {
            firstPos = cameraType
            for (str in ScannerConfig.cameraFuncNames) {
                textAdapter.addData(str)
            }
            typeList = ScannerConfig.cameraTypeList
            animName = "anim_excel"
            animIndex = 1
            isShowProtect = true
        }
        // Blank trailing entry, the counterpart of the leading one.
        textAdapter.addData("")
        // Tapped items go through the same centering and selection path as a finished fling.
        textAdapter.setOnItemClickListener(object : TextAdapter.OnItemClickLister {
            override fun onItem(position: Int) {
                scrollToMiddle(binding.recyclerView, position)
            }
        })
        binding.btnCamera.setOnClickListener(this)
        binding.btnFlash.setOnClickListener(this)
        binding.btnHelp.setOnClickListener(this)
        binding.radio1.setOnClickListener(this)
        binding.radio2.setOnClickListener(this)
        binding.radio3.setOnClickListener(this)
        binding.radio4.setOnClickListener(this)
        binding.btnSelect.setOnClickListener(this)
        binding.layerHelp.setOnClickListener(this)
        binding.imagePhoto.setOnClickListener(this)
        binding.btnTranLeft.setOnClickListener(this)
        binding.btnTranRight.setOnClickListener(this)
        binding.btnTranLeft1.setOnClickListener(this)
        binding.btnTranLeft2.setOnClickListener(this)
        binding.btnTranLeft3.setOnClickListener(this)
        binding.btnTranLeft4.setOnClickListener(this)
        binding.btnTranLeft5.setOnClickListener(this)
        binding.btnTranRight1.setOnClickListener(this)
        binding.btnTranRight2.setOnClickListener(this)
        binding.btnTranRight3.setOnClickListener(this)
        binding.btnTranRight4.setOnClickListener(this)
        binding.btnTranRight5.setOnClickListener(this)
        binding.layerSet.setVisibility(View.GONE)
        binding.layerHelp.setVisibility(View.GONE)
        val context = this
        // Number scanning hides the menu and selects nothing, so cameraType stays as passed in.
        if (cameraType == ScannerConfig.TYPE_SCAN_NUM) {
            binding.recyclerView.setVisibility(View.INVISIBLE)
            animName = "anim_num"
        } else {
            // Two 100 ms steps: scrollToPosition first puts the item on screen so it has a child
            // view, then scrollToMiddle can read that child and a measured item width.
            Handler(Looper.getMainLooper()).postDelayed({
                // TYPE_NONE gets no initial selection.
                if (cameraType != ScannerConfig.TYPE_NONE) {
                    binding.recyclerView.scrollToPosition(firstPos)
                    Handler(Looper.getMainLooper()).postDelayed({
                        scrollToMiddle(binding.recyclerView, firstPos)
                    }, 100)
                }
            }, 100)
        }
        // The animation loops; the first time a given animName is seen, help is queued for the
        // animated item, except number scanning, which shows help at once because its menu is
        // hidden.
        if (animName.length > 0) {
            binding.aniScan.setImageAssetsFolder(animName + "/images")
            binding.aniScan.setAnimation(animName + "/data.json")
            binding.aniScan.setRepeatCount(LottieDrawable.INFINITE)
            binding.aniScan.playAnimation()
            if (!getSPData(context,animName ,false)) {
                isFirstShowHelp = true
                if (cameraType == ScannerConfig.TYPE_SCAN_NUM) {
                    isFirstShowHelp = false
                    binding.layerHelp.setVisibility(View.VISIBLE)
                    setSPData(context,animName,true)
                }
            }
        }
        // Shows the saved flash choice on the radio icons.
        updateSetView()

        cameraXHelper= CameraXCaptureHelper()
        cameraXHelper.startPreview(this,binding.previewView,binding.scaleTextView)
        // Set right after startPreview so onDestroy knows cameraXHelper holds a live preview.
        isCameraInit=true

        // When a scroll settles, the visible child whose center is nearest the list's middle is
        // snapped to the center and selected.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstPos = (recyclerView.getLayoutManager() as LinearLayoutManager?)!!
                        .findFirstVisibleItemPosition()
                    val lastPos = (recyclerView.getLayoutManager() as LinearLayoutManager?)!!
                        .findLastVisibleItemPosition()
                    val rect = Rect()
                    recyclerView.getGlobalVisibleRect(rect)
                    // Half the visible width, compared against child centers taken from getLeft,
                    // which are in the RecyclerView's own coordinates.
                    val middlePosX = (rect.right - rect.left) / 2
                    var pos = 0
                    // Start value larger than any child distance; if the loop does not run, pos
                    // stays 0 and scrollToMiddle clamps it to 1.
                    var diff = 10000
                    // Example: width 1000 gives middle 500; centers at 350 and 620 give distances
                    // 150 and 120, so the second item wins.
                    for (i in firstPos until lastPos) {
                        val diffChild = Math.abs(
                            (recyclerView.getChildAt(i - firstPos).getLeft() +
                                    recyclerView.getChildAt(i - firstPos).getWidth() / 2) - middlePosX
                        )
                        if (diffChild < diff) {
                            pos = i
                            diff = diffChild
                        }
                    }
                    scrollToMiddle(recyclerView, pos)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Centers the item at position, marks it selected, derives cameraType from typeList and
     * updates the help, multi-shot and protect overlays; position must belong to a child that is
     * currently laid out.
     */
    fun scrollToMiddle(recyclerView: RecyclerView, position: Int) {
        var pos = position
        // Nothing happens until the adapter reports a nonzero item width.
        if (textAdapter.itemWidth === 0) {
            return
        }
        // Padding entries are never selected: 0 becomes 1 and the last index becomes count - 2,
        // e.g. with 5 items index 4 becomes 3.
        if (pos == 0) {
            pos = 1
        } else if (pos == textAdapter.getItemCount() - 1) {
            pos = textAdapter.getItemCount() - 2
        }
        // Checked after clamping; the flag clears itself 500 ms later on the main thread.
        if (isScrolling) {
            return
        }
        isScrolling = true
        Handler(Looper.getMainLooper()).postDelayed({ isScrolling = false }, 500)
        val rect = Rect()
        recyclerView.getGlobalVisibleRect(rect)
        val firstPos =
            (recyclerView.getLayoutManager() as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
        val wid = rect.right - rect.left
        // Scrolling by left - (width - childWidth) / 2 centers the child: width 1000, child 200
        // wide at left 700 gives middleWid 800 and a scroll of 300, ending at 400..600.
        val middleWid: Int =
            wid - recyclerView.getChildAt(pos - firstPos).getWidth()
        recyclerView.smoothScrollBy(
            recyclerView.getChildAt(pos - firstPos).getLeft() - middleWid / 2, 0
        )
        textAdapter.selectIndex = pos
        textAdapter.notifyDataSetChanged()
        // Minus one skips the leading blank entry.
        cameraType = typeList[pos - 1]
        // Translation mode leaves the help button as it is.
        if (cameraType != ScannerConfig.TYPE_TRANS) {
            // Help is offered only on the animated item; the first time it also opens the overlay
            // and saves the flag under animName.
            if (textAdapter.selectIndex === animIndex) {
                binding.btnHelp.setVisibility(View.VISIBLE)
                if (isFirstShowHelp) {
                    isFirstShowHelp = false
                    binding.layerHelp.setVisibility(View.VISIBLE)
                    setSPData(this,animName,true)
                }
            } else {
                binding.btnHelp.setVisibility(View.GONE)
            }
        }
        isTakePhotoMore = false
        // Leaving the multi-shot entry hides the thumbnail layer, but photos already in
        // bitmapArrayStatic stay there.
        if (textAdapter.selectIndex === moreSelectIndex) {
            isTakePhotoMore = true
        }
        if (!isTakePhotoMore) {
            binding.layerPhoto.setVisibility(View.GONE)
        }
        // In the default camera menu, adapter indexes 4, 6, 7, 9 and 10 show a restriction banner
        // with their own text; any other index hides it.
        if (isShowProtect) {
            when (textAdapter.selectIndex) {
                4 -> {
                    binding.layerProtect.setVisibility(View.VISIBLE)
                    binding.textProtect.setText("仅识别身份证上的文字")
                }
                6 -> {
                    binding.layerProtect.setVisibility(View.VISIBLE)
                    binding.textProtect.setText("仅识别银行卡上的文字")
                }
                7 -> {
                    binding.layerProtect.setVisibility(View.VISIBLE)
                    binding.textProtect.setText("仅识别行驶证上的文字")
                }
                9 -> {
                    binding.layerProtect.setVisibility(View.VISIBLE)
                    binding.textProtect.setText("仅识别印章上的文字")
                }
                10 -> {
                    binding.layerProtect.setVisibility(View.VISIBLE)
                    binding.textProtect.setText("仅识别数字")
                }
                else -> {
                    binding.layerProtect.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Resets all four radio icons and then marks the one for radioIndex with its matching flash
     * icon; a value outside 0..3 leaves every radio unselected and the flash icon unchanged.
     */
    private fun updateSetView() {
        binding.radio1.setImageResource(R.drawable.camera_unselect)
        binding.radio2.setImageResource(R.drawable.camera_unselect)
        binding.radio3.setImageResource(R.drawable.camera_unselect)
        binding.radio4.setImageResource(R.drawable.camera_unselect)
        if (radioIndex == 0) {
            binding.radio1.setImageResource(R.drawable.camera_select)
            binding.btnFlash.setImageResource(R.drawable.camera_flash1)
        } else if (radioIndex == 1) {
            binding.radio2.setImageResource(R.drawable.camera_select)
            binding.btnFlash.setImageResource(R.drawable.camera_flash2)
        } else if (radioIndex == 2) {
            binding.radio3.setImageResource(R.drawable.camera_select)
            binding.btnFlash.setImageResource(R.drawable.camera_flash3)
        } else if (radioIndex == 3) {
            binding.radio4.setImageResource(R.drawable.camera_select)
            binding.btnFlash.setImageResource(R.drawable.camera_flash4)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a started preview is released; on the PDF path cameraXHelper was never assigned,
        // and reading the lateinit field would throw.
        if (isCameraInit) {
            cameraXHelper.release()
            isCameraInit=false
        }
    }

    /**
     * Lets the user pick any image type; the result returns under request code 111.
     */
    private fun openImageUtils() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, 111)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked image is decoded, compressed and handed to the crop screen through
        // ToolUtil.bitmapStatic.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                val imageUri = data!!.data
                // On every version the URI is read through the resolver, and the stream is closed
                // after decoding.
                ToolUtil.bitmapStatic = this.contentResolver.openInputStream(imageUri!!)?.use { BitmapFactory.decodeStream(it) }
                ToolUtil.bitmapStatic = ToolUtil.compressBitmap(ToolUtil.bitmapStatic!!)
                // With a running camera the crop screen is started with a finish callback; on the
                // PDF path CropActivity's static cameraType is set first and its result under 112
                // closes this screen.
                if (isCameraInit) {
                    CropActivity.actionStart(this, cameraType) { finish() }
                } else {
                    CropActivity.cameraType = cameraType
                    startActivityForResult(Intent(this, CropActivity::class.java), 112)
                }
            } else if(!isCameraInit){
                finish()
            }
        } else if (requestCode == 112) {
            finish()
        }
    }

    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.btn_camera) {
            // Ignores shutter taps that come too quickly.
            if (FastClickUtil.isFastClick()) {
                return
            }
            // In multi-shot mode each photo is appended and the thumbnail always shows the first
            // one with the running count, e.g. 3 after three shots; otherwise the single photo
            // goes straight to the crop screen.
            cameraXHelper.takePhoto(this,binding.previewView){
                bitmap->
                ToolUtil.bitmapStatic = null
                if(isTakePhotoMore){
                    ToolUtil.bitmapArrayStatic!!.add(bitmap)
                    Glide.with(this).load(ToolUtil.bitmapArrayStatic!![0]).into(binding.imagePhoto)
                    binding.textPhotoNum.text = ToolUtil.bitmapArrayStatic!!.size.toString()
                    binding.layerPhoto.visibility = View.VISIBLE
                }else{
                    ToolUtil.bitmapStatic=bitmap
                    CropActivity.actionStart(this, cameraType) { finish() }
                }
            }

        } else if (viewId == R.id.btnFlash) {
            // Toggles the flash option panel.
            if (binding.layerSet.getVisibility() === View.VISIBLE) {
                binding.layerSet.setVisibility(View.GONE)
            } else {
                binding.layerSet.setVisibility(View.VISIBLE)
            }
        } else if (viewId == R.id.radio1) {
            // Option 0 uses automatic flash with the torch off; each radio saves its index and
            // closes the panel.
            cameraXHelper.enableFlashMode(ImageCapture.FLASH_MODE_AUTO)
            cameraXHelper.enableTorch(false)
            radioIndex = 0
            binding.layerSet.setVisibility(View.GONE)
            setSPData(this,"radioIndex",radioIndex)
            updateSetView()
        } else if (viewId == R.id.radio2) {
            // Option 1 forces the flash on.
            cameraXHelper.enableFlashMode(ImageCapture.FLASH_MODE_ON)
            cameraXHelper.enableTorch(false)
            radioIndex = 1
            binding.layerSet.setVisibility(View.GONE)
            setSPData(this,"radioIndex",radioIndex)
            updateSetView()
        } else if (viewId == R.id.radio3) {
            // Option 2 turns the flash off.
            cameraXHelper.enableFlashMode(ImageCapture.FLASH_MODE_OFF)
            cameraXHelper.enableTorch(false)
            radioIndex = 2
            binding.layerSet.setVisibility(View.GONE)
            setSPData(this,"radioIndex",radioIndex)
            updateSetView()
        } else if (viewId == R.id.radio4) {
            // Option 3 keeps automatic flash mode and also switches the torch on.
            cameraXHelper.enableFlashMode(ImageCapture.FLASH_MODE_AUTO)
            cameraXHelper.enableTorch(true)
            radioIndex = 3
            binding.layerSet.setVisibility(View.GONE)
            setSPData(this,"radioIndex",radioIndex)
            updateSetView()
        } else if (viewId == R.id.btnSelect) {
            // Gallery import on a live camera; isCameraInit is true, so the result opens
            // CropActivity through actionStart.
            openImageUtils()
        } else if (viewId == R.id.btnHelp) {
            if (binding.layerHelp.getVisibility() === View.VISIBLE) {
                binding.layerHelp.setVisibility(View.GONE)
            } else {
                binding.layerHelp.setVisibility(View.VISIBLE)
            }
        } else if (viewId == R.id.layerHelp) {
            // Tapping anywhere on the help overlay dismisses it.
            binding.layerHelp.setVisibility(View.GONE)
        } else if (viewId == R.id.btnTranLeft) {
            // Toggles the left option list; the right one at btnTranRight works the same way.
            if (binding.layerTranLeft.getVisibility() === View.VISIBLE) {
                binding.layerTranLeft.setVisibility(View.GONE)
            } else {
                binding.layerTranLeft.setVisibility(View.VISIBLE)
            }
        } else if (viewId == R.id.btnTranRight) {
            if (binding.layerTranRight.getVisibility() === View.VISIBLE) {
                binding.layerTranRight.setVisibility(View.GONE)
            } else {
                binding.layerTranRight.setVisibility(View.VISIBLE)
            }
        } else if (viewId == R.id.btnTranLeft1) {
            // Picking an option copies its label into the left display and closes the list; the
            // five right options do the same for the right side.
            binding.layerTranLeft.setVisibility(View.GONE)
            binding.textTranLeft.text = binding.btnTranLeft1.text
        } else if (viewId == R.id.btnTranLeft2) {
            binding.layerTranLeft.setVisibility(View.GONE)
            binding.textTranLeft.text = binding.btnTranLeft2.text
        } else if (viewId == R.id.btnTranLeft3) {
            binding.layerTranLeft.setVisibility(View.GONE)
            binding.textTranLeft.text = binding.btnTranLeft3.text
        } else if (viewId == R.id.btnTranLeft4) {
            binding.layerTranLeft.setVisibility(View.GONE)
            binding.textTranLeft.text = binding.btnTranLeft4.text
        } else if (viewId == R.id.btnTranLeft5) {
            binding.layerTranLeft.setVisibility(View.GONE)
            binding.textTranLeft.text = binding.btnTranLeft5.text
        } else if (viewId == R.id.btnTranRight1) {
            binding.layerTranRight.setVisibility(View.GONE)
            binding.textTranRight.text = binding.btnTranRight1.text
        } else if (viewId == R.id.btnTranRight2) {
            binding.layerTranRight.setVisibility(View.GONE)
            binding.textTranRight.text = binding.btnTranRight2.text
        } else if (viewId == R.id.btnTranRight3) {
            binding.layerTranRight.setVisibility(View.GONE)
            binding.textTranRight.text = binding.btnTranRight3.text
        } else if (viewId == R.id.btnTranRight4) {
            binding.layerTranRight.setVisibility(View.GONE)
            binding.textTranRight.text = binding.btnTranRight4.text
        } else if (viewId == R.id.btnTranRight5) {
            binding.layerTranRight.setVisibility(View.GONE)
            binding.textTranRight.text = binding.btnTranRight5.text
        } else if (viewId == R.id.imagePhoto) {
            // Opens the crop screen with the current mode; multi-shot photos are read from
            // ToolUtil.bitmapArrayStatic.
            CropActivity.actionStart(this, cameraType) { finish() }
        }
    }

    companion object {
        /**
         * Must match the "key_type" literal that initData reads.
         */
        private const val KEY_TYPE = "key_type"
        @JvmStatic
        fun actionStart(activity: FragmentActivity, type: Int) {
            ToolUtil.getPermission(activity, Manifest.permission.CAMERA, object : PermissionFragment.OnPermissionListener {
                override fun onGetPermission() {
                    val intent = Intent(activity, CameraActivity::class.java)
                    intent.putExtra(KEY_TYPE, type)
                    activity.startActivity(intent)
                }

                override fun onNotGet() {
                    Toast.makeText(activity, "请同意app申请手机相机权限用来打开相机!", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
}
