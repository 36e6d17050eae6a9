/*
 * Runs a CameraX session with live preview, still capture to bitmaps, pinch zoom, torch and flash.
 * startPreview obtains the camera provider asynchronously, then on the main thread binds a preview
 * and an image capture use case to the activity lifecycle and stores the camera and capture use
 * case in fields. takePhoto, enableTorch and enableFlashMode depend on those fields, so they only
 * work after that binding has run; release unbinds everything.
 */
package com.zt.scanner.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import android.view.ScaleGestureDetector
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer

import java.nio.ByteBuffer

import kotlin.math.max

class CameraXCaptureHelper constructor(private var mSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA) :
    ICameraCaptureHelper<PreviewView> {


    private var mCameraProvider: ProcessCameraProvider? = null

    /**
     * Assigned only inside startPreview's provider listener; reading it earlier, as enableTorch
     * would, throws because it is lateinit.
     */
    lateinit var camera: Camera

    private var imageCapture: ImageCapture? = null


    override fun startPreview(
        activity: ComponentActivity,
        view: PreviewView,
        scaleTextView: TextView,
    ) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
        // The listener runs on the main executor once the provider future completes, so binding
        // happens after startPreview has already returned.
        cameraProviderFuture.addListener({
            mCameraProvider = cameraProviderFuture.get()

            // 预览
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(view.surfaceProvider)

            imageCapture = ImageCapture.Builder().build()

            val cameraSelector = mSelector
            try {
                // 重新绑定前先解绑所有用例
                mCameraProvider!!.unbindAll()
                // With all use cases unbound first, a repeated startPreview replaces the earlier
                // preview and capture pair instead of adding to it.
                camera = mCameraProvider!!.bindToLifecycle(
                    activity,
                    cameraSelector,
                    preview,
                    imageCapture!!
                )

                val scaleGestureDetector = ScaleGestureDetector(activity, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        // 获取当前的缩放比例并根据缩放手势调整
                        val currentZoomRatio = camera.cameraInfo.zoomState.value?.zoomRatio ?: 1f
                        // The requested ratio is the current one times this gesture step, with 1
                        // used when no zoom state is available; for example 2.0 times 1.1 asks for
                        // 2.2 and the label shows 2.2x.
                        val scaleFactor = detector.scaleFactor

                        // 更新缩放比例
                        camera.cameraControl.setZoomRatio(currentZoomRatio * scaleFactor)
                        // 即时更新 UI 上的缩放比例显示
                        scaleTextView.setText(String.format("%.1fx", currentZoomRatio * scaleFactor))

                        // Returning true marks the step as consumed, so the detector measures the
                        // next scale factor from here instead of accumulating.
                        return true
                    }
                })

                // 在触摸屏事件中处理缩放手势
                view.setOnTouchListener { _, e ->
                    scaleGestureDetector.onTouchEvent(e)
                    // Every touch is consumed, so the preview view gets no other touch handling.
                    true
                }
            } catch (exc: Exception) {
                Log.e("TAG", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(activity))


    }

    override fun takePhoto(activity: ComponentActivity, view: PreviewView, callback: Consumer<Bitmap>) {
        // 获取稳定的引用，实现图像捕获用例。如果为空提前退出
        imageCapture?.let { imageCapture ->
            imageCapture.takePicture(
                ContextCompat.getMainExecutor(activity),
                object : ImageCapture.OnImageCapturedCallback() {
                    // Runs on the main executor; the frame is decoded and compressed before the
                    // callback, and the proxy is closed afterwards to free its buffer.
                    override fun onCaptureSuccess(image: ImageProxy) {
                        val bitmap = imageProxyToBitmap(image)

                        val compressBitmap = ToolUtil.compressBitmap(bitmap)
                        callback.accept(compressBitmap)
                        image.close()
                    }

                    override fun onError(exc: ImageCaptureException) {
                        // On failure the callback is not invoked.
                        Log.e("TAG", "Photo capture failed: ${exc.message}", exc)
                    }
                }
            )
        }

    }

    override fun release() {
        // Null until the provider has been obtained, in which case nothing happens.
        mCameraProvider?.unbindAll()
    }

    fun enableTorch(isEnable: Boolean) {
        camera.cameraControl.enableTorch(isEnable)
    }

    /**
     * ImageCapture.FLASH_MODE_ON
     * ImageCapture.FLASH_MODE_AUTO
     * ImageCapture.FLASH_MODE_OFF
     */
    fun enableFlashMode(flashMode: Int) {
        // Throws if called before startPreview's listener has created the capture use case.
        imageCapture!!.flashMode = flashMode
    }


    private fun imageProxyToBitmap(image: ImageProxy): Bitmap {
        // Only the first plane is read; its bytes are decoded by BitmapFactory and then passed
        // with the frame's rotation degrees to ToolUtil.rotateBitmap.
        val buffer: ByteBuffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return ToolUtil.rotateBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.count()), image.imageInfo.rotationDegrees.toFloat())
    }


    private fun scaleImgMax(bm: Bitmap, widthSize: Float, heightSize: Float): Bitmap {
        val width = bm.width
        val height = bm.height
        val widthScale = widthSize / width
        val heightScale = heightSize / height
        // The larger ratio makes the result cover the whole target box: 1000x500 into 400x400
        // gives 0.4 and 0.8, so scale 0.8 yields 800x400.
        val scale = max(widthScale, heightScale)
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(
            bm, 0, 0, width,
            height, matrix, true
        )
    }
}
