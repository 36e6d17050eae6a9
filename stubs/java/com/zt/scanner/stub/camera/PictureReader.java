// Stand-in for the camera device: the image reader that CameraX's capture pipeline reads still
// captures from. StubCamera hands it the JPEG bytes of the named picture as the camera's output.
package com.zt.scanner.stub.camera;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.TagBundle;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

final class PictureReader implements ImageReaderProxy {
    private static PictureReader sOpen;

    private final int mWidth, mHeight, mFormat, mMaxImages;
    private final Surface mSurface = new Surface(new SurfaceTexture(0));
    private final ArrayDeque<ImageProxy> mImages = new ArrayDeque<>();
    private OnImageAvailableListener mListener;
    private Executor mExecutor;

    PictureReader(int width, int height, int format, int maxImages, long usage) {
        mWidth = width;
        mHeight = height;
        mFormat = format;
        mMaxImages = maxImages;
        sOpen = this;
    }

    /** The camera's output: queues the picture on the open reader and tells its listener. */
    static void deliver(byte[] jpeg) {
        PictureReader reader = sOpen;
        if (reader == null) return;
        synchronized (reader) {
            reader.mImages.add(new JpegImage(jpeg, StubCameraXConfig.pictureSize(jpeg)));
        }
        if (reader.mListener != null) reader.mExecutor.execute(() -> reader.mListener.onImageAvailable(reader));
    }

    @Override public synchronized ImageProxy acquireLatestImage() {
        ImageProxy last = null;
        while (!mImages.isEmpty()) {
            if (last != null) last.close();
            last = mImages.poll();
        }
        return last;
    }
    @Override public synchronized ImageProxy acquireNextImage() { return mImages.poll(); }
    @Override public void close() {
        if (sOpen == this) sOpen = null;
        mSurface.release();
    }
    @Override public int getHeight() { return mHeight; }
    @Override public int getWidth() { return mWidth; }
    @Override public int getImageFormat() { return mFormat; }
    @Override public int getMaxImages() { return mMaxImages; }
    @Override public Surface getSurface() { return mSurface; }
    @Override public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        mListener = listener;
        mExecutor = executor;
    }
    @Override public void clearOnImageAvailableListener() { mListener = null; }

    /** A JPEG still: plane 0 holds the encoded bytes. */
    private static final class JpegImage implements ImageProxy {
        private final Size mSize;
        private final PlaneProxy[] mPlanes;
        private final ImageInfo mInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(),
                SystemClock.uptimeMillis() * 1_000_000L, 0, new Matrix(), 0);
        private Rect mCropRect;

        JpegImage(byte[] jpeg, Size size) {
            mSize = size;
            mCropRect = new Rect(0, 0, size.getWidth(), size.getHeight());
            ByteBuffer buffer = ByteBuffer.wrap(jpeg);
            mPlanes = new PlaneProxy[] {new PlaneProxy() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            }};
        }

        @Override public void close() { }
        @Override public Rect getCropRect() { return mCropRect; }
        @Override public void setCropRect(Rect rect) { mCropRect = rect != null ? rect : new Rect(0, 0, getWidth(), getHeight()); }
        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getHeight() { return mSize.getHeight(); }
        @Override public int getWidth() { return mSize.getWidth(); }
        @Override public PlaneProxy[] getPlanes() { return mPlanes; }
        @Override public ImageInfo getImageInfo() { return mInfo; }
        @Override public Image getImage() { return null; }
    }
}
