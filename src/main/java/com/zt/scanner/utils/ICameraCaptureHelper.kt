package com.zt.scanner.utils

import android.graphics.Bitmap
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.core.util.Consumer

/**
 * T is the preview view type an implementation draws into; the CameraX helper uses PreviewView.
 */
interface ICameraCaptureHelper<T> {
    /**
     * 释放相机资源
     */
    fun release()

    /**
     * 开启相机预览
     * @param activity 相机上下文
     * @param view 相机预览界面
     * @param scaleTextView 缩放比例显示
     */
    fun startPreview(
        activity: ComponentActivity,
        view: T,
        scaleTextView: TextView,
    )

    /**
     * 拍照
     * @param activity 相机上下文
     * @param view 相机预览界面
     * @param callback 回调
     */
    fun takePhoto(
        activity: ComponentActivity,
        view: T,
        callback: Consumer<Bitmap>
    )
}
