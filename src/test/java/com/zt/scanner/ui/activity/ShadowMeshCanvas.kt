package com.zt.scanner.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric's LEGACY canvas has no drawBitmapMesh. CropActivity draws the cropped picture through
 * a plain grid mesh, which (corners left at the picture's edges) is the picture itself.
 */
@Implements(Canvas::class, isInAndroidSdk = false)
class ShadowMeshCanvas : ShadowLegacyCanvas() {
    @Implementation
    protected fun drawBitmapMesh(bitmap: Bitmap, meshWidth: Int, meshHeight: Int, verts: FloatArray, vertOffset: Int,
                                 colors: IntArray?, colorOffset: Int, paint: Paint?) {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        ReflectionHelpers.getField<Bitmap>(this, "targetBitmap")
            .setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }
}
