/*
 * Builds MediaStore insert values for a new JPEG photo and wraps permission and camera-feature
 * checks in one stateless object. getContentValues names the file from the current time and picks
 * a relative Pictures path on Android 10 and later, or an absolute path on older releases.
 */
package com.zt.scanner.utils

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.app.ActivityCompat

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

object CameraCompat {
    /**
     * Date pattern for the display name, so each photo is IMG_ plus local time to the second; two
     * captures within the same second get the same name.
     */
    private const val FILENAME = "yyyyMMdd_HHmmss"
    private const val PHOTO_PREFIX = "IMG_"
    private const val PHOTO_EXTENSION = ".jpg"
    const val TAKE_PICTURE_RESULT = "take_picture_result"
    private const val MIME_TYPE = "image/jpg"

    fun getContentValues(): ContentValues {
        val dateStr = SimpleDateFormat(
            FILENAME, Locale.getDefault()
        ).format(System.currentTimeMillis())
        val displayName = "$PHOTO_PREFIX$dateStr$PHOTO_EXTENSION"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, MIME_TYPE)
        // From API 29 MediaStore places the file from RELATIVE_PATH and DISPLAY_NAME; below that
        // the full path goes in the DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES
            )
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        } else {
            val dir =
                File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
            // The Pictures folder under external storage is created first if absent, so the DATA
            // path has a directory.
            if (!dir.exists()) dir.mkdir()
            values.put(MediaStore.Images.Media.DATA, dir.absolutePath + File.separator + displayName)
        }
        return values
    }

    /**
     * True only when the permission is currently granted.
     */
    fun checkSelfPermission(context: Context, permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasCameraFeature(context: Context): Boolean {
        return context.applicationContext.packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }
}
