// Stand-in for the camera device: the back camera of StubCameraXConfig with its info and control.
// Torch, zoom and flash mode are kept and reported back; a still capture hands the named picture to
// the capture pipeline's PictureReader.
package com.zt.scanner.stub.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ForwardingCameraControl;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.CameraOrientationUtil;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

final class StubCamera implements CameraInternal {
    private static final float MAX_ZOOM = 8f;

    private final LiveDataObservable<State> mState = new LiveDataObservable<>();
    private final Info mInfo = new Info();
    private final Control mControl = new Control();

    StubCamera() {
        mState.postValue(State.CLOSED);
    }

    @Override public void open() { mState.postValue(State.OPEN); }
    @Override public void close() { mState.postValue(State.CLOSED); }
    @Override public ListenableFuture<Void> release() { return Futures.immediateFuture(null); }
    @Override public Observable<State> getCameraState() { return mState; }
    @Override public void attachUseCases(Collection<UseCase> useCases) {
        open();
        for (UseCase useCase : useCases) useCase.onSessionStart();
    }
    @Override public void detachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) useCase.onSessionStop();
    }
    @Override public CameraControlInternal getCameraControlInternal() { return mControl; }
    @Override public CameraInfoInternal getCameraInfoInternal() { return mInfo; }
    @Override public void onUseCaseActive(UseCase useCase) { }
    @Override public void onUseCaseInactive(UseCase useCase) { }
    @Override public void onUseCaseUpdated(UseCase useCase) { }
    @Override public void onUseCaseReset(UseCase useCase) { }

    private final class Control extends ForwardingCameraControl {
        private int mFlashMode;

        Control() {
            super(CameraControlInternal.DEFAULT_EMPTY_INSTANCE);
        }

        @Override public ListenableFuture<Void> enableTorch(boolean torch) {
            mInfo.mTorch.postValue(torch ? TorchState.ON : TorchState.OFF);
            return Futures.immediateFuture(null);
        }

        @Override public ListenableFuture<Void> setZoomRatio(float ratio) {
            float zoom = Math.max(1f, Math.min(MAX_ZOOM, ratio));
            mInfo.mZoom.postValue(ImmutableZoomState.create(zoom, MAX_ZOOM, 1f, (zoom - 1f) / (MAX_ZOOM - 1f)));
            return Futures.immediateFuture(null);
        }

        @Override public int getFlashMode() { return mFlashMode; }
        @Override public void setFlashMode(int flashMode) { mFlashMode = flashMode; }
        @Override public CameraControlInternal getImplementation() { return this; }

        @Override public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs,
                int captureMode, int flashType) {
            List<Void> done = new ArrayList<>();
            for (CaptureConfig config : captureConfigs) {
                int rotation = config.getImplementationOptions().retrieveOption(CaptureConfig.OPTION_ROTATION, 0);
                try {
                    PictureReader.deliver(jpegWithOrientation(StubCameraXConfig.pictureJpeg(), rotation));
                } catch (IOException e) {
                    return Futures.immediateFailedFuture(e);
                }
                done.add(null);
            }
            return Futures.immediateFuture(done);
        }

        /** Like a camera's JPEG encoder, records the requested rotation as the EXIF orientation. */
        private byte[] jpegWithOrientation(byte[] jpeg, int rotationDegrees) throws IOException {
            if (rotationDegrees == 0) return jpeg;
            File file = File.createTempFile("stub-camera", ".jpg");
            try {
                Files.write(file.toPath(), jpeg);
                Exif exif = Exif.createFromFile(file);
                exif.rotate(rotationDegrees);
                exif.save();
                return Files.readAllBytes(file.toPath());
            } finally {
                file.delete();
            }
        }
    }

    private final class Info implements CameraInfoInternal {
        final MutableLiveData<Integer> mTorch = new MutableLiveData<>(TorchState.OFF);
        final MutableLiveData<ZoomState> mZoom = new MutableLiveData<>(ImmutableZoomState.create(1f, MAX_ZOOM, 1f, 0f));
        private final LiveData<CameraState> mCameraState = new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN));

        @Override public String getCameraId() { return StubCameraXConfig.CAMERA_ID; }
        @Override public int getLensFacing() { return CameraSelector.LENS_FACING_BACK; }
        @Override public int getSensorRotationDegrees() { return StubCameraXConfig.rotationDegrees(); }
        @Override public int getSensorRotationDegrees(int relativeRotation) {
            return CameraOrientationUtil.getRelativeImageRotation(
                    CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation), getSensorRotationDegrees(), true);
        }
        @Override public boolean hasFlashUnit() { return true; }
        @Override public LiveData<Integer> getTorchState() { return mTorch; }
        @Override public LiveData<ZoomState> getZoomState() { return mZoom; }
        @Override public ExposureState getExposureState() { return null; }
        @Override public LiveData<CameraState> getCameraState() { return mCameraState; }
        @Override public String getImplementationType() { return IMPLEMENTATION_TYPE_FAKE; }
        @Override public Object getCameraCharacteristics() { return null; }
        @Override public Object getPhysicalCameraCharacteristics(String physicalCameraId) { return null; }
        @Override public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) { }
        @Override public void removeSessionCaptureCallback(CameraCaptureCallback callback) { }
        @Override public Quirks getCameraQuirks() { return new Quirks(Collections.emptyList()); }
        @Override public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
        @Override public Timebase getTimebase() { return Timebase.UPTIME; }
        @Override public Set<Integer> getSupportedOutputFormats() {
            return Set.of(ImageFormat.JPEG, ImageFormat.PRIVATE, ImageFormat.YUV_420_888);
        }
        @Override public List<Size> getSupportedResolutions(int format) {
            return Collections.singletonList(StubCameraXConfig.pictureSize(StubCameraXConfig.pictureJpeg()));
        }
        @Override public List<Size> getSupportedHighResolutions(int format) { return Collections.emptyList(); }
        @Override public Set<DynamicRange> getSupportedDynamicRanges() { return Collections.singleton(DynamicRange.SDR); }
        @Override public boolean isHighSpeedSupported() { return false; }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Collections.emptySet(); }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) { return Collections.emptySet(); }
        @Override public List<Size> getSupportedHighSpeedResolutions() { return Collections.emptyList(); }
        @Override public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) { return Collections.emptyList(); }
        @Override public Rect getSensorRect() {
            Size size = StubCameraXConfig.pictureSize(StubCameraXConfig.pictureJpeg());
            return new Rect(0, 0, size.getWidth(), size.getHeight());
        }
        @Override public boolean isPreviewStabilizationSupported() { return false; }
        @Override public boolean isVideoStabilizationSupported() { return false; }
    }
}
