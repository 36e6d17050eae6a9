// Stand-in for the camera device (CameraX's camera-camera2 backend, which can't run on the JVM).
// Registered in AndroidManifest.xml as CameraX's default config provider. It gives CameraX one back
// camera whose still capture delivers, as a JPEG, the picture file named by the system property
// scanner.camera.picture (default: the picture.jpg resource beside this class on the test class path),
// reporting the rotation in degrees named by scanner.camera.rotation (default 0).
package com.zt.scanner.stub.camera;

import android.graphics.BitmapFactory;
import android.util.Size;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.concurrent.CameraCoordinator;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StubCameraXConfig implements CameraXConfig.Provider {
    static final String CAMERA_ID = "0";

    @Override
    public CameraXConfig getCameraXConfig() {
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threadConfig, selector, timeout, config, calculator) -> new Factory())
                .setDeviceSurfaceManagerProvider((context, manager, ids) -> new SurfaceManager())
                .setUseCaseConfigFactoryProvider(context -> (captureType, mode) -> {
                    MutableOptionsBundle options = MutableOptionsBundle.create();
                    options.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig());
                    options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> { });
                    options.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig());
                    options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
                    if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
                        // The capture pipeline reads the camera's output through this reader.
                        options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, PictureReader::new);
                    }
                    return OptionsBundle.from(options);
                })
                .build();
    }

    /** The JPEG bytes of the picture the run names (re-encoded when the file is another format). */
    static byte[] pictureJpeg() {
        String path = System.getProperty("scanner.camera.picture");
        try (InputStream in = path != null ? new FileInputStream(path)
                : StubCameraXConfig.class.getResourceAsStream("picture.jpg")) {
            if (in == null) throw new IOException("no picture: set -Dscanner.camera.picture=FILE");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            byte[] bytes = out.toByteArray();
            if (bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) return bytes;
            out.reset();
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Size pictureSize(byte[] jpeg) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        return new Size(options.outWidth, options.outHeight);
    }

    static int rotationDegrees() {
        return Integer.parseInt(System.getProperty("scanner.camera.rotation", "0"));
    }

    private static final class Factory implements CameraFactory {
        private final StubCamera mCamera = new StubCamera();
        private final Coordinator mCoordinator = new Coordinator();

        @Override public CameraInternal getCamera(String cameraId) { return mCamera; }
        @Override public Set<String> getAvailableCameraIds() { return Collections.singleton(CAMERA_ID); }
        @Override public CameraCoordinator getCameraCoordinator() { return mCoordinator; }
        @Override public Object getCameraManager() { return null; }
        @Override public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.Factory.create(CAMERA_ID)));
        }
        @Override public void onCameraIdsUpdated(List<String> cameraIds) { }
    }

    /** One camera at a time: no concurrent cameras. */
    private static final class Coordinator implements CameraCoordinator {
        private int mMode = CAMERA_OPERATING_MODE_SINGLE;

        @Override public List<List<androidx.camera.core.CameraSelector>> getConcurrentCameraSelectors() { return Collections.emptyList(); }
        @Override public List<CameraInfo> getActiveConcurrentCameraInfos() { return Collections.emptyList(); }
        @Override public void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos) { }
        @Override public String getPairedConcurrentCameraId(String cameraId) { return null; }
        @Override public int getCameraOperatingMode() { return mMode; }
        @Override public void setCameraOperatingMode(int mode) { mMode = mode; }
        @Override public void addListener(ConcurrentCameraModeListener listener) { }
        @Override public void removeListener(ConcurrentCameraModeListener listener) { }
        @Override public void shutdown() { }
        @Override public void onCamerasUpdated(List<String> cameraIds) { }
    }

    /** Every stream gets the first size the use case asks for (the picture's size by default). */
    private static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size,
                androidx.camera.core.impl.StreamUseCase streamUseCase) {
            return SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId,
                List<androidx.camera.core.impl.AttachedSurfaceInfo> existingSurfaces,
                Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigsSupportedSizeMap,
                androidx.camera.core.impl.stabilization.VideoStabilization stabilization,
                boolean hasVideoCapture, boolean isFeatureComboInvocation, boolean findMaxSupportedFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Map.Entry<UseCaseConfig<?>, List<Size>> entry : newUseCaseConfigsSupportedSizeMap.entrySet()) {
                Size size = entry.getValue().isEmpty() ? pictureSize(pictureJpeg()) : entry.getValue().get(0);
                specs.put(entry.getKey(), StreamSpec.builder(size).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, Collections.emptyMap(), 30);
        }

        @Override public void onCamerasUpdated(List<String> cameraIds) { }
    }
}
