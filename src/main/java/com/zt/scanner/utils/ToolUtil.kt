/*
 * Holds static helpers for checking permissions, rotating, shrinking, saving and Base64-encoding
 * bitmaps, and counting files in a nested JSON folder tree. compressBitmap and encodeImage use the
 * same shrink rule: if either side is over 2000 px, the longer side is scaled down to 1900 px
 * through scaleImgMax. The companion also keeps static slots for a listener, bitmaps and a
 * ViewPager2, which callers set and read directly. countFileNum resets the shared countNum, which
 * travelAndNum then adds to as it recurses.
 */
package com.zt.scanner.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.util.Base64

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.hx.common.ui.utils.toast
import com.zt.scanner.ui.fragment.PermissionFragment

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlin.math.max

class ToolUtil {

    companion object {
        /**
         * These static slots keep their values for the life of the process until reassigned, so a
         * stored Bitmap stays referenced until a caller clears it.
         */
        var mainLister: OnMainLister? = null
        var bitmapStatic: Bitmap? = null
        var bitmapArrayStatic: ArrayList<Bitmap>? = null
        var cropViewPager: ViewPager2? = null

        private var countNum: Int = 0

        fun getPermission(
            activity: FragmentActivity,
            permission: String,
            listener: PermissionFragment.OnPermissionListener
        ) {
            // "STORAGE" is not a real permission name. On API 33 and later it checks
            // READ_MEDIA_IMAGES. Earlier versions count as denied if either read or write storage
            // is denied.
            val needsRequest = if (permission == "STORAGE") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_DENIED
                } else {
                    activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED
                            || activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED
                }
            } else {
                activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED
            }
            // When a request is needed, the listener goes to a PermissionFragment dialog.
            // Otherwise onGetPermission is called at once, before this method returns.
            if (needsRequest) {
                val permissionFragment = PermissionFragment()
                permissionFragment.setPermission(permission, listener)
                val fragmentManager = activity.supportFragmentManager
                permissionFragment.show(fragmentManager, "appPermission_dialog")
            } else {
                listener.onGetPermission()
            }
        }

        /**
         * 旋转图片
         */
        fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
            // createBitmap sizes the result to the rotated bounds, so turning a 400x300 source by
            // 90 degrees yields a 300x400 bitmap.
            val matrix = Matrix()
            matrix.postRotate(angle)
            return Bitmap.createBitmap(
                source,
                0, 0, source.width, source.height,
                matrix, true
            )
        }

        /**
        保存方法
         */
        fun saveBitmap(context: Context, fileName: String, bitmap: Bitmap): String {
            val files = File(context.filesDir.toString() + File.separator + "document" + File.separator)
            if (!files.exists()) {
                files.mkdir()
            }
            // The folder sits under filesDir and mkdir creates only that one level; an existing
            // file with the same name is overwritten.
            val file = File(files, fileName)
            try {
                //通过io流的方式来压缩保存图片
                FileOutputStream(file).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.flush()
                }
                return file.path
            } catch (e: Exception) {
                context.toast("图片保存失败")
                e.printStackTrace()
            }
            // On any failure the method shows a toast and returns an empty path instead of
            // throwing.
            return ""
        }

        fun compressBitmap(bitmap: Bitmap): Bitmap {
            var bitmap=bitmap
            val maxSize = 2000
            val imgSize = 1900
            // Only a side above 2000 triggers scaling, so an image exactly 2000 px wide is
            // returned as the same object. A 4000x3000 image gives scale 1900/4000 = 0.475, so the
            // target is 1900x1425.
            if (bitmap.width > maxSize || bitmap.height > maxSize) {
                //按比例缩放图片
                val max: Int
                if (bitmap.width > bitmap.height) {
                    max = bitmap.width
                } else {
                    max = bitmap.height
                }
                val scale = imgSize.toFloat() / max
                bitmap = scaleImgMax(
                    bitmap, bitmap.width * scale, bitmap.height * scale
                )
            }
            return bitmap
        }

        /**
         * 将一张位图编码成字符串
         * @param bitmap
         */
        fun encodeImage(bitmap: Bitmap): String {
            var bitmap = bitmap
            val maxSize = 2000
            val imgSize = 1900
            // Same rule as compressBitmap, followed by JPEG at quality 90 and Base64.
            if (bitmap.width > maxSize || bitmap.height > maxSize) {
                //按比例缩放图片
                val max: Int
                if (bitmap.width > bitmap.height) {
                    max = bitmap.width
                } else {
                    max = bitmap.height
                }
                val scale = imgSize.toFloat() / max
                bitmap = scaleImgMax(
                    bitmap, bitmap.width * scale, bitmap.height * scale
                )
            }
            val baos = ByteArrayOutputStream()

            //压缩位图，质量为90%
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos)

            //将字节数组输出流转化为字节数组byte[]
            val bytes = baos.toByteArray()
            // Base64.DEFAULT inserts line breaks into long output; a consumer expecting one
            // unbroken line must strip them.
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        }

        /**
         * base64字符串转bitmap
         */
        private fun decodeImage(base64Data: String): Bitmap? {
            // Base64.decode throws on malformed input, while decodeByteArray returns null for
            // bytes that are not a decodable image.
            val b = Base64.decode(base64Data, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(b, 0, b.size)
        }

        private fun scaleImgMax(bitmap: Bitmap, widthSize: Float, heightSize: Float): Bitmap {
            val w = bitmap.width
            val h = bitmap.height
            // Both callers pass sizes from a single scale factor, so both ratios match and the
            // picture keeps its aspect ratio; 0.475 on each axis stays 0.475.
            val scale = max(widthSize / w, heightSize / h)
            val matrix = Matrix()
            matrix.postScale(scale, scale) //长和宽放大缩小的比例

            return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
        }

        fun countFileNum(jsonArr: JSONArray): Int{
            // countNum is cleared first because travelAndNum only adds to it. For [file,
            // folder[file, file]] the result is 3: folders are not counted and an empty folder
            // adds 0.
            countNum = 0
            travelAndNum(jsonArr)
            return countNum
        }

        private fun travelAndNum(jsonArr: JSONArray){
            for(j: Any in jsonArr){
                // Each element must be a JSONObject; anything else fails this cast with a
                // ClassCastException.
                j as JSONObject
                if (j.getBoolean("isFolder")){
                    val fileArr = j.getJSONArray("list")
                    travelAndNum(fileArr)
                }else{
                    countNum+=1
                }
            }
        }

        /**
         * Only one listener is held; setting a new one replaces the previous one.
         */
        fun setLister(lister: OnMainLister){
            mainLister=lister
        }

        interface OnMainLister{
            fun goTabDocument()

            fun onBtmBarVisible(isVisible:Boolean)
        }
    }
}
