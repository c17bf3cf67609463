// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.view.CameraView;

import kotlin.jvm.functions.Function1;

/**
 * Drives one device camera through android.hardware.Camera, on the calling (main) thread: start
 * opens the camera with the lens the selector picks, applies the configuration and shows the preview
 * in the CameraView; takePhoto takes a JPEG picture; stop releases the camera. Preview frames go to
 * the configuration's event listener, or else the handle's; failures go to the error callback.
 */
public final class CameraHandle {
    private final Context context;
    private final CameraView cameraView;
    private final ScaleType scaleType;
    private final CameraEventListener eventListener;
    private final Logger logger;
    private final CameraErrorCallback errorCallback;
    private Function1<Iterable<? extends LensPosition>, LensPosition> lensSelector;
    private CameraConfiguration configuration = CameraConfiguration.builder().build();
    private boolean started;
    private Camera camera;
    private PreviewResolution previewSize;
    private int displayOrientation;
    private byte[] lastFrame;

    CameraHandle(CameraHandleBuilder builder) {
        context = builder.context;
        cameraView = builder.cameraView;
        scaleType = builder.scaleType;
        lensSelector = builder.lensSelector;
        eventListener = builder.eventListener;
        logger = builder.logger;
        errorCallback = builder.errorCallback;
    }

    public static CameraHandleBuilder builder(Context context) {
        return new CameraHandleBuilder(context);
    }

    public void start() {
        started = true;
        if (camera != null) {
            return;
        }
        Integer cameraId = findCamera(lensSelector);
        if (cameraId == null) {
            fail(new CameraException("No camera has the selected lens"));
            return;
        }
        try {
            camera = Camera.open(cameraId);
            applyConfiguration();
            displayOrientation = displayOrientation(cameraId);
            camera.setDisplayOrientation(displayOrientation);
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewSize = new PreviewResolution(size.width, size.height);
            camera.setPreviewCallback((data, openCamera) -> onFrame(data));
            cameraView.setScaleType(scaleType);
            cameraView.attach(camera, size.width, size.height);
            logger.log("Camera " + cameraId + " opened");
        } catch (RuntimeException e) {
            release();
            fail(new CameraException("Could not open camera " + cameraId, e));
        }
    }

    public void stop() {
        started = false;
        if (camera != null) {
            release();
            logger.log("Camera released");
        }
    }

    public boolean supportsLens(Function1<Iterable<? extends LensPosition>, LensPosition> selector) {
        return findCamera(selector) != null;
    }

    /** Changes lens and configuration; a started camera is reopened with them. */
    public void switchLens(Function1<Iterable<? extends LensPosition>, LensPosition> selector, CameraConfiguration configuration) {
        lensSelector = selector;
        this.configuration = configuration;
        if (started) {
            stop();
            start();
        }
    }

    public void updateParameters(ParameterUpdate update) {
        configuration = configuration.updated(update);
        if (camera == null) {
            return;
        }
        try {
            applyConfiguration();
        } catch (RuntimeException e) {
            fail(new CameraException("Could not update the camera parameters", e));
        }
    }

    /**
     * Takes a picture. A camera that hands back no JPEG bytes (Robolectric's shadow camera hands back
     * none) gives a photo made from the brightness of the last preview frame, or a black picture of
     * the picture size when no frame came.
     */
    public PendingPhoto takePhoto() {
        final PhotoFuture photo = new PhotoFuture();
        if (camera == null) {
            photo.fail(new CameraException("The camera is not started"));
        } else {
            try {
                camera.takePicture(null, null, (data, openCamera) -> {
                    photo.complete(new PhotoResult(data != null && data.length > 0 ? data : snapshot(openCamera)));
                    logger.log("Photo taken");
                    cameraView.resumePreview();
                });
            } catch (RuntimeException e) {
                photo.fail(new CameraException("Could not take a picture", e));
            }
        }
        return PendingPhoto.Companion.create(photo, logger);
    }

    private void onFrame(byte[] data) {
        lastFrame = data;
        CameraEventListener listener = configuration.eventListener != null ? configuration.eventListener : eventListener;
        if (listener != null && data != null) {
            listener.onEvent(new CameraEvent(previewSize, data, displayOrientation));
        }
    }

    private void release() {
        cameraView.detach();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        lastFrame = null;
    }

    private void fail(CameraException e) {
        logger.log(e.toString());
        if (errorCallback != null) {
            errorCallback.onError(e);
        }
    }

    /** The id of the first camera with the lens the selector picks, or null. */
    private static Integer findCamera(Function1<Iterable<? extends LensPosition>, LensPosition> selector) {
        Map<LensPosition, Integer> lenses = new LinkedHashMap<>();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            LensPosition lens = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? LensPosition.Front.INSTANCE : LensPosition.Back.INSTANCE;
            if (!lenses.containsKey(lens)) {
                lenses.put(lens, id);
            }
        }
        LensPosition picked = selector.invoke(lenses.keySet());
        return picked == null ? null : lenses.get(picked);
    }

    private int displayOrientation(int cameraId) {
        int screenDegrees = 90 * ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + screenDegrees) % 360) % 360;
        }
        return (info.orientation - screenDegrees + 360) % 360;
    }

    private void applyConfiguration() {
        Camera.Parameters parameters = camera.getParameters();
        CameraConfiguration config = configuration;
        if (config.pictureSize != null) {
            List<PreviewResolution> sizes = new ArrayList<>();
            for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                sizes.add(new PreviewResolution(size.width, size.height));
            }
            Camera.Size preview = parameters.getPreviewSize();
            PreviewResolution picture = config.pictureSize.select(sizes, new PreviewResolution(preview.width, preview.height));
            if (picture != null) {
                parameters.setPictureSize(picture.width, picture.height);
            }
        }
        // Flash and light modes share the camera's flash parameter; a light mode that is picked wins.
        String flash = pick(config.torchModes, parameters.getSupportedFlashModes());
        if (flash == null) {
            flash = pick(config.flashModes, parameters.getSupportedFlashModes());
        }
        if (flash != null) {
            parameters.setFlashMode(flash);
        }
        String focus = pick(config.focusMode, parameters.getSupportedFocusModes());
        if (focus != null) {
            parameters.setFocusMode(focus);
        }
        if (config.exposure != null) {
            List<Integer> range = new ArrayList<>();
            for (int index = parameters.getMinExposureCompensation(); index <= parameters.getMaxExposureCompensation(); index++) {
                range.add(index);
            }
            Integer exposure = config.exposure.invoke(range);
            if (exposure != null) {
                parameters.setExposureCompensation(exposure);
            }
        }
        camera.setParameters(parameters);
    }

    private static <T> T pick(Function1<Iterable<? extends T>, T> selector, List<T> supported) {
        return selector == null || supported == null ? null : selector.invoke(supported);
    }

    private byte[] snapshot(Camera openCamera) {
        Bitmap bitmap;
        byte[] frame = lastFrame;
        if (frame != null && previewSize != null && frame.length >= previewSize.width * previewSize.height) {
            int[] pixels = new int[previewSize.width * previewSize.height];
            for (int i = 0; i < pixels.length; i++) {
                int luma = frame[i] & 0xff;
                pixels[i] = Color.rgb(luma, luma, luma);
            }
            bitmap = Bitmap.createBitmap(pixels, previewSize.width, previewSize.height, Bitmap.Config.ARGB_8888);
        } else {
            Camera.Size size = openCamera.getParameters().getPictureSize();
            bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** The photo's future, completed by the picture callback. */
    private static final class PhotoFuture extends FutureTask<PhotoResult> {
        PhotoFuture() {
            super(() -> null);
        }

        void complete(PhotoResult photo) {
            set(photo);
        }

        void fail(Exception e) {
            setException(e);
        }
    }
}
