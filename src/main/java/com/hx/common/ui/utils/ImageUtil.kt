/*
 * Downloads an image over HTTP on a new background thread, decodes it to a Bitmap and reports the
 * result on the main thread through Callback. Nothing is written to storage: onComplete receives
 * the decoded Bitmap. Any exception, or a body that can't be decoded, leads to onFailed with a
 * fixed message.
 */
package com.hx.common.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

object ImageUtil {

    private const val TAG = "ImageUtil"

    /**
     * 保存网络图片
     *
     * @param context Context 上下文
     * @param imageUrl String? 图片的URL地址
     * @param callback Callback? 图片保存完成回调
     */
    fun saveHttpImage(context: Context, imageUrl: String?, callback: Callback?) {
        // Each call starts its own thread, and the callback is held until the download has ended.
        thread {
            var bitmap: Bitmap? = null
            var connection: HttpURLConnection? = null
            try {
                connection = URL(imageUrl).openConnection() as HttpURLConnection
                // The 6000 ms limit covers only opening the connection, not reading the body.
                connection.connectTimeout = 6000
                connection.doInput = true
                connection.useCaches = false
                // use closes the stream even if decoding fails; decodeStream returns null for data
                // it can't decode, which takes the same failure path as an exception.
                bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                bitmap = null
            } finally {
                connection?.disconnect()
            }

            // Posting to the main looper lets callbacks touch views; the callback is optional, and
            // when it is null the result is dropped.
            Handler(Looper.getMainLooper()).post {
                if (bitmap == null) {
                    callback?.onFailed("保存失败")
                } else {
                    callback?.onComplete(bitmap)
                }
            }
        }
    }

    /**
     * 图片保存结果回调
     */
    interface Callback {

        /**
         * 保存完成回调
         *
         * @param bitmap Bitmap 图片
         */
        fun onComplete(bitmap: Bitmap)

        /**
         * 保存失败回调
         *
         * @param message String 错误信息
         */
        fun onFailed(message: String)
    }
}
