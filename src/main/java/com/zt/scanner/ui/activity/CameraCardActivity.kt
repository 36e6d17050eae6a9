/*
 * Runs a CameraX preview for photographing cards and documents, and passes the captured or
 * gallery-picked bitmap to CropActivity through static fields on ToolUtil. initData resets those
 * fields, builds the horizontal card-type list, restores the saved flash choice and starts the
 * preview. Choosing a type calls updateTip, which sets the overlay, the tip text and whether two
 * images are needed. A shutter tap or a gallery result ends in onSelectImage, which either keeps
 * the first image of a pair and waits, or stores the result, opens CropActivity and finishes. The
 * companion's cardSelectIndex is shared state that the shutter callback reads to choose the crop
 * box.
 */
package com.zt.scanner.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dq.vip.AppConfig
import com.dq.vip.UserData
import com.hx.ad.AdManager
import com.hx.common.ui.base.BaseBindingActivity
import com.hx.common.ui.utils.FastClickUtil
import com.hx.common.ui.utils.getSPData
import com.hx.common.ui.utils.setSPData
import com.zt.scanner.R
import com.zt.scanner.databinding.ZtScannerActivityCameraCardBinding
import com.zt.scanner.ui.TextFragment
import com.zt.scanner.ui.adapter.CardAdapter
import com.zt.scanner.ui.fragment.PermissionFragment
import com.zt.scanner.utils.CameraXCaptureHelper
import com.zt.scanner.utils.ScannerConfig
import com.zt.scanner.utils.ToolUtil

// com.zt.scanner.ui.activity.CameraCardActivity
// 使用cameraX实现的相机，用来拍摄身份证、银行卡等证件，拍到的照片按裁剪框的大小裁剪
class CameraCardActivity : BaseBindingActivity<ZtScannerActivityCameraCardBinding>(ZtScannerActivityCameraCardBinding::inflate),
    View.OnClickListener {
    /**
     * Assigned near the end of initData and released in onDestroy; the shutter and the four flash
     * options in onClick all go through it.
     */
    private lateinit var cameraXHelper: CameraXCaptureHelper
    /**
     * Its curIndex is the selected type that updateTip and onSelectImage read; the item listener
     * sets it before redrawing the list.
     */
    private lateinit var cardAdapter: CardAdapter
    /**
     * Set by every branch of updateTip; onSelectImage reads it to choose between collecting two
     * images and finishing after one.
     */
    private var isTakeTwoPhoto = false //身份证、驾驶证、户口本，行驶证这种需要拍两次
    /**
     * Values 0 to 3 match radio1 to radio4; onClick saves it under the key "radioIndex" and
     * initData reads it back.
     */
    private var radioIndex = 0 //闪光灯模式
    companion object {
        private const val KEY_TYPE = "key_type"
        /**
         * Static, so it is not tied to one instance; initData sets it to 1 and the item listener
         * sets it to the tapped index. The shutter callback reads it: 3 and 7 skip cropping, and 4
         * uses a taller box.
         */
        var cardSelectIndex=-1
        /**
         * Opens the screen only after ToolUtil.getPermission reports the camera permission
         * granted; a refusal shows a toast and nothing is started.
         */
        @JvmStatic
        fun actionStart(activity: FragmentActivity) {
            ToolUtil.getPermission(activity, Manifest.permission.CAMERA, object : PermissionFragment.OnPermissionListener {
                override fun onGetPermission() {
                    activity.startActivity(Intent(activity, CameraCardActivity::class.java))
                }
                override fun onNotGet() {
                    Toast.makeText(activity, "请同意app申请手机相机权限用来打开相机!", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    /**
     * Resets the shared bitmap holders before any image can be added, then wires the type list,
     * buttons and flash icons, and starts the preview last.
     */
    override fun initData() {
        intent.getStringExtra(KEY_TYPE)
        binding.btnBack.setOnClickListener { //返回
            // Rapid repeat taps are ignored; the interstitial call is skipped when
            // TextFragment.textFragment is null.
            if (FastClickUtil.isFastClick()) return@setOnClickListener
            TextFragment.textFragment?.showInterstitialAD2()
            finish()
        }
        // The interstitial shows only for non-VIP users when isInnerAdOpen4 is true and
        // closePayNum has reached numInner4; for example a threshold of 3 with closePayNum 2 shows
        // nothing.
        if (!UserData.getInstance().isVip && AppConfig.getPreParamBool(AppConfig.ParamType.isInnerAdOpen4)
            && AppConfig.closePayNum >= AppConfig.getPreParamInt(AppConfig.ParamType.numInner4)) {
            AdManager.getInstance().showInterstitialAD4(this)
        }
        // Reads the flash choice saved by onClick, falling back to 0 when nothing was saved.
        radioIndex = getSPData(this, "radioIndex", 0)
        cardSelectIndex=1
        //初始化多张图片拍照
        ToolUtil.bitmapStatic = null
        // The list is created once and cleared on each entry, so images left from an earlier visit
        // never reach CropActivity.
        if (ToolUtil.bitmapArrayStatic == null) {
            ToolUtil.bitmapArrayStatic = ArrayList()
        }
        ToolUtil.bitmapArrayStatic!!.clear()
        //卡类型选择
        cardAdapter = CardAdapter()
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        binding.recyclerView.setAdapter(cardAdapter)
        cardAdapter.setList(ScannerConfig.cardData.asList())
        // Switching type drops any first image already collected, so a pair never mixes two types;
        // updateTip then resets the counter text where the new type uses it.
        cardAdapter.setOnItemClickListener { adapter, view, i ->
            cardAdapter.curIndex = i
            ToolUtil.bitmapArrayStatic!!.clear()
            cardAdapter.notifyDataSetChanged()
            updateTip(i)
            if (i == 1) {
                binding.btnHelp.visibility = View.VISIBLE
            } else {
                binding.btnHelp.visibility = View.GONE
            }
            cardSelectIndex=i
        }
        // Applies the adapter's starting index so the overlay matches the highlighted item before
        // any tap.
        updateTip(cardAdapter.curIndex)
        binding.btnCamera.setOnClickListener(this)
        binding.btnFlash.setOnClickListener(this)
        binding.btnHelp.setOnClickListener(this)
        binding.radio1.setOnClickListener(this)
        binding.radio2.setOnClickListener(this)
        binding.radio3.setOnClickListener(this)
        binding.radio4.setOnClickListener(this)
        binding.btnSelect.setOnClickListener(this)
        binding.layerHelp.setOnClickListener(this)
        binding.aniScan.setImageAssetsFolder("anim_scan/images")
        binding.aniScan.setAnimation("anim_scan/data.json")
        binding.aniScan.setRepeatCount(-1)
        binding.aniScan.playAnimation()
        // Both panels start hidden; btnFlash and btnHelp toggle them in onClick, and tapping
        // layerHelp hides it.
        binding.layerSet.visibility = View.GONE
        binding.layerHelp.visibility = View.GONE
        //闪光灯
        updateSetView()
        //相机预览
        cameraXHelper =CameraXCaptureHelper()
        // The same previewView is later handed to takePhoto, so the preview must be running before
        // the shutter is used.
        cameraXHelper.startPreview(this,binding.previewView,binding.scaleTextView)
    }

    /**
     * Every branch sets the visibility of all seven overlay views and sets isTakeTwoPhoto, so the
     * screen does not keep the previous type's layout; an index outside 0 to 11 changes nothing.
     * Two-image types (1, 3, 5, 6) show the 1/2 counter and textTip2, the others show textTip1; 3
     * and 7 hide the cover views, matching the shutter callback, which leaves their photos
     * uncropped.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTip(index: Int) {
        when (index) {
            0 -> {
                binding.coverTop.visibility = View.VISIBLE
                binding.coverCenter.visibility = View.VISIBLE
                binding.coverBtm.visibility = View.VISIBLE
                binding.textNum.visibility = View.GONE
                binding.textTip2.visibility = View.GONE
                binding.textTip1.visibility = View.VISIBLE
                binding.btnHelp.visibility = View.GONE
                binding.coverCenter.setImageResource(R.drawable.card_cover_box)
                binding.textTip1.text = "请将证件置于方框内拍摄"
                isTakeTwoPhoto = false
            }
            // The only type that shows btnHelp; after the first image, onSelectImage swaps this
            // cover for the back-side one and changes the prompt.
            1 -> { //身份证
                binding.coverTop.visibility = View.VISIBLE
                binding.coverCenter.visibility = View.VISIBLE
                binding.coverBtm.visibility = View.VISIBLE
                binding.textNum.visibility = View.VISIBLE
                binding.textTip2.visibility = View.VISIBLE
                binding.textTip1.visibility = View.GONE
                binding.btnHelp.visibility = View.VISIBLE
                binding.textNum.text = "1/2"
                binding.textTip2.text = "请将人像面对准线框"
                binding.coverCenter.setImageResource(R.drawable.card_cover_sfz)
                isTakeTwoPhoto = true
            }
            2 -> { //银行卡
                binding.coverTop.visibility = View.VISIBLE
                binding.coverCenter.visibility = View.VISIBLE
                binding.coverBtm.visibility = View.VISIBLE
                binding.textNum.visibility = View.GONE
                binding.textTip2.visibility = View.GONE
                binding.textTip1.visibility = View.VISIBLE
                binding.btnHelp.visibility = View.GONE
                binding.coverCenter.setImageResource(R.drawable.card_cover_box)
                binding.textTip1.text = "请将银行卡置于方框内拍摄"
                isTakeTwoPhoto = false
            }
            3 -> { //户口本
                binding.coverTop.visibility = View.GONE
                binding.coverCenter.visibility = View.GONE
                binding.coverBtm.visibility = View.GONE
                binding.textNum.visibility = View.VISIBLE
                binding.textTip2.visibility = View.VISIBLE
                binding.textTip1.visibility = View.GONE
                binding.btnHelp.visibility = View.GONE
                binding.textNum.text = "1/2"
                binding.textTip2.text = "请将户口本置于方框内拍摄"
                isTakeTwoPhoto = true
            }
            // Uses the larger cover, and the shutter callback switches to a taller crop box for
            // this index.
            4 -> { //护照
                binding.coverTop.visibility = View.VISIBLE
                binding.coverCenter.visibility = View.VISIBLE
                binding.coverBtm.visibility = View.VISIBLE
                binding.textNum.visibility = View.GONE
                binding.textTip2.visibility = View.GONE
                binding.textTip1.visibility = View.VISIBLE
                binding.btnHelp.visibility = View.GONE
                binding.coverCenter.setImageResource(R.drawable.card_cover_box_big)
                binding.textTip1.text = "请将护照置于方框内拍摄"
                isTakeTwoPhoto = false
            }
            5 -> { //驾驶证
                binding.coverTop.visibility = View.VISIBLE
                binding.coverCenter.visibility = View.VISIBLE
                binding.coverBtm.visibility = View.VISIBLE
                binding.textNum.visibility = View.VISIBLE
                binding.textTip2.visibility = View.VISIBLE
                binding.textTip1.visibility = View.GONE
                binding.btnHelp.visibility = View.GONE
                binding.textNum.text = "1/2"
                binding.textTip2.text = "请将驾照置于方框内拍摄"
                binding.coverCenter.setImageResource(R.drawable.card_cover_box)
                isTakeTwoPhoto = true
            }
            6 -> { //行驶证
                binding.coverTop.visibility = View.VISIBLE
                binding.coverCenter.visibility = View.VISIBLE
                binding.coverBtm.visibility = View.VISIBLE
                binding.textNum.visibility = View.VISIBLE
                binding.textTip2.visibility = View.VISIBLE
                binding.textTip1.visibility = View.GONE
                binding.btnHelp.visibility = View.GONE
                binding.textNum.text = "1/2"
                binding.textTip2.text = "请将行驶证置于方框内拍摄"
                binding.coverCenter.setImageResource(R.drawable.card_cover_box)
                isTakeTwoPhoto = true
            }
            7 -> { //房产证
                binding.coverTop.visibility = View.GONE
                binding.coverCenter.visibility = View.GONE
                binding.coverBtm.visibility = View.GONE
                binding.textNum.visibility = View.GONE
                binding.textTip2.visibility = View.GONE
                binding.textTip1.visibility = View.VISIBLE
                binding.btnHelp.visibility = View.GONE
                binding.textTip1.text = "请将房产证置于方框内拍摄"
                isTakeTwoPhoto = false
            }
            8 -> { //营业执照
                binding.coverTop.visibility = View.VISIBLE
                binding.coverCenter.visibility = View.VISIBLE
                binding.coverBtm.visibility = View.VISIBLE
                binding.textNum.visibility = View.GONE
                binding.textTip2.visibility = View.GONE
                binding.textTip1.visibility = View.VISIBLE
                binding.btnHelp.visibility = View.GONE
                binding.coverCenter.setImageResource(R.drawable.card_cover_box)
                binding.textTip1.text = "请将营业执照置于方框内拍摄"
                isTakeTwoPhoto = false
            }
            9 -> { //毕业证
                binding.coverTop.visibility = View.VISIBLE
                binding.coverCenter.visibility = View.VISIBLE
                binding.coverBtm.visibility = View.VISIBLE
                binding.textNum.visibility = View.GONE
                binding.textTip2.visibility = View.GONE
                binding.textTip1.visibility = View.VISIBLE
                binding.btnHelp.visibility = View.GONE
                binding.coverCenter.setImageResource(R.drawable.card_cover_box)
                binding.textTip1.text = "请将毕业证置于方框内拍摄"
                isTakeTwoPhoto = false
            }
            10 -> { //学位证
                binding.coverTop.visibility = View.VISIBLE
                binding.coverCenter.visibility = View.VISIBLE
                binding.coverBtm.visibility = View.VISIBLE
                binding.textNum.visibility = View.GONE
                binding.textTip2.visibility = View.GONE
                binding.textTip1.visibility = View.VISIBLE
                binding.btnHelp.visibility = View.GONE
                binding.coverCenter.setImageResource(R.drawable.card_cover_box)
                binding.textTip1.text = "请将学位证置于方框内拍摄"
                isTakeTwoPhoto = false
            }
            11 -> {
                binding.coverTop.visibility = View.VISIBLE
                binding.coverCenter.visibility = View.VISIBLE
                binding.coverBtm.visibility = View.VISIBLE
                binding.textNum.visibility = View.GONE
                binding.textTip2.visibility = View.GONE
                binding.textTip1.visibility = View.VISIBLE
                binding.btnHelp.visibility = View.GONE
                binding.coverCenter.setImageResource(R.drawable.card_cover_box)
                binding.textTip1.text = "请将证件置于方框内拍摄"
                isTakeTwoPhoto = false
            }
        }
    }

    //更新闪光灯模式
    private fun updateSetView() {
        // All four marks are cleared first so only the current choice stays marked; a radioIndex
        // outside 0 to 3 leaves none marked and the flash icon unchanged.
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
        cameraXHelper.release() //需要释放相机资源
    }

    private fun openImageUtils() {
        val intent = Intent()
        intent.setType("image/*")
        intent.setAction(Intent.ACTION_GET_CONTENT)
        // Request code 111 is the one onActivityResult checks; images chosen here go to
        // onSelectImage without the crop box applied to camera shots.
        startActivityForResult(intent, 111)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) { //从图库选择
                val uri = data?.data
                // The content URI is read through the ContentResolver on every version. A cancelled
                // pick never gets here, because resultCode must be RESULT_OK.
                val bitmap = contentResolver.openInputStream(uri!!)?.use { BitmapFactory.decodeStream(it) }
                // A null stream or an undecodable file gives null and is ignored; otherwise
                // ToolUtil compresses the image and it counts as one shot, exactly like a camera
                // image.
                bitmap?.let { onSelectImage(ToolUtil.compressBitmap(it)) }
            }
        }
    }

    //回调获取拍到的照片
    private fun onSelectImage(bitmap2: Bitmap) { //选择图片后的回调
        // Cleared first so that CropActivity never gets both a single image and a pair from the
        // same session.
        ToolUtil.bitmapStatic = null
        if (isTakeTwoPhoto) {
            // First image of a pair: it is kept and the counter moves to 2/2; only the ID card
            // type (index 1) also changes the prompt and cover to the back side.
            if (ToolUtil.bitmapArrayStatic!!.isEmpty()) {
                ToolUtil.bitmapArrayStatic!!.add(bitmap2)
                binding.textNum.text = "2/2"
                if (cardAdapter.curIndex == 1) {
                    binding.textTip2.text = "请将国徽对准线框"
                    binding.coverCenter.setImageResource(R.drawable.card_cover_sfz_back)
                }
            } else {
                // Second image of a pair: the list now holds two bitmaps for CropActivity, and
                // finishing takes this screen off the back stack.
                ToolUtil.bitmapArrayStatic!!.add(bitmap2)
                CropActivity.actionStart(this, ScannerConfig.TYPE_CARD) {}
                finish()
            }
        } else {
            // Single-image types skip the list entirely and hand over through bitmapStatic.
            ToolUtil.bitmapStatic = bitmap2
            CropActivity.actionStart(this, ScannerConfig.TYPE_CARD) {}
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_camera) { //拍照
            // Guards against two captures from a quick double tap.
            if (FastClickUtil.isFastClick()) return
            cameraXHelper.takePhoto(this, binding.previewView) { bitmap ->
                var bitmap = bitmap
                // Types 3 and 7 show no cover box in updateTip, so their photos are passed on
                // whole.
                if (CameraCardActivity.cardSelectIndex != 3 && CameraCardActivity.cardSelectIndex != 7) {
                    // Box width is always less than the photo width; for a 4000x3000 photo, width
                    // = 4000*934/1080 = 3459 and height = 3459*591/934 = 2188 after integer
                    // division.
                    var width: Int = bitmap.getWidth() * 934 / 1080 //裁剪框的原始大小
                    var height: Int = width * 591 / 934
                    if (CameraCardActivity.cardSelectIndex == 4) {
                        // For the same 4000x3000 photo this gives 3459*1145/928 = 4267, which is
                        // taller than the photo and is shrunk below.
                        height = width * 1145 / 928
                    }
                    // A box taller than the photo (a landscape shot) shrinks to the photo's height.
                    if (height > bitmap.getHeight()) {
                        // Keeps the box's shape while capping the height: 3459*3000/4267 = 2431,
                        // so the box becomes 2431x3000.
                        width = width * bitmap.getHeight() / height
                        height = bitmap.getHeight()
                    }
                    // The offsets centre the box on half the leftover width and height.
                    val x: Int = (bitmap.getWidth() - width) / 2
                    // For the 3459x2188 box on a 4000x3000 photo, x = 270 and y = 406; both stay
                    // zero or more, since the box never exceeds the photo.
                    val y: Int = (bitmap.getHeight() - height) / 2
                    //从原图裁剪
                    val rect: Rect = Rect(x, y, x + width, y + height)
                    // The rectangle always lies inside the photo, because width is below the photo
                    // width and height was capped to the photo height.
                    bitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
                }
                onSelectImage(bitmap)
            }
        } else if (id == R.id.btnFlash) { //闪光灯
            // Toggles the flash-options panel; the choice itself is made by radio1 to radio4.
            if (binding.layerSet!!.getVisibility() == View.VISIBLE) {
                binding.layerSet.visibility = View.GONE
            } else {
                binding.layerSet.visibility = View.VISIBLE
            }
        } else if (id == R.id.radio1) { //关闭闪光灯
            // Each flash option sets the helper's flash mode and torch, hides the panel, saves
            // radioIndex and refreshes the icons.
            cameraXHelper.enableFlashMode(0)
            cameraXHelper.enableTorch(false)
            radioIndex = 0
            binding.layerSet.visibility = View.GONE
            // Saved under the same key that initData reads, so the choice is shown again on the
            // next visit.
            setSPData(this, "radioIndex", radioIndex)
            updateSetView()
        } else if (id == R.id.radio2) { //自动闪光
            cameraXHelper.enableFlashMode(1)
            cameraXHelper.enableTorch(false)
            radioIndex = 1
            binding.layerSet.visibility = View.GONE
            setSPData(this, "radioIndex", radioIndex)
            updateSetView()
        } else if (id == R.id.radio3) { //一直开启闪光灯
            cameraXHelper.enableFlashMode(2)
            cameraXHelper.enableTorch(false)
            radioIndex = 2
            binding.layerSet.visibility = View.GONE
            setSPData(this, "radioIndex", radioIndex)
            updateSetView()
        } else if (id == R.id.radio4) { //常亮控制
            // Torch mode pairs flash mode 0 with the torch switched on, while the other three
            // options always turn the torch off.
            cameraXHelper.enableFlashMode(0)
            cameraXHelper.enableTorch(true)
            radioIndex = 3
            binding.layerSet.visibility = View.GONE
            setSPData(this, "radioIndex", radioIndex)
            updateSetView()
        } else if (id == R.id.btnSelect) { //从图库选择
            openImageUtils()
        } else if (id == R.id.btnHelp) { //使用说明
            // Toggles the help panel, which only the ID card type shows a button for.
            if (binding.layerHelp!!.getVisibility() == View.VISIBLE) {
                binding.layerHelp.visibility = View.GONE
            } else {
                binding.layerHelp.visibility = View.VISIBLE
            }
        } else if (id == R.id.layerHelp) { //帮助
            // Tapping anywhere on the help panel closes it.
            binding.layerHelp.visibility = View.GONE
        }
    }
}
