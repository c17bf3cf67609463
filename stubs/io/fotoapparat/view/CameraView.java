// Stands in for the Fotoapparat camera library, which no registry serves.
package io.fotoapparat.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import io.fotoapparat.parameter.ScaleType;

/**
 * Shows the preview of an opened camera on a SurfaceView inside this frame. The preview starts as
 * soon as both the camera is attached and the surface exists, and the SurfaceView is laid out after
 * the preview's aspect ratio and the scale type (cropped to fill, or fitted inside).
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private ScaleType scaleType = ScaleType.CenterInside;
    private Camera camera;
    private int previewWidth, previewHeight;
    private boolean surfaceReady;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }

    /** Shows the preview of the camera, whose preview frames have the given size. */
    public void attach(Camera camera, int previewWidth, int previewHeight) {
        this.camera = camera;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        requestLayout();
        resumePreview();
    }

    /** Forgets the camera; its owner stops the preview and releases it. */
    public void detach() {
        camera = null;
    }

    /** Starts the preview again, which the camera stops when it takes a picture. */
    public void resumePreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Log.e("CameraView", "Could not start the camera preview", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        resumePreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (previewWidth == 0 || previewHeight == 0 || width == 0 || height == 0) {
            surfaceView.layout(0, 0, width, height);
            return;
        }
        // The preview is shown upright: a landscape preview size is turned for a portrait view.
        int frameWidth = previewWidth, frameHeight = previewHeight;
        if ((width < height) != (frameWidth < frameHeight)) {
            frameWidth = previewHeight;
            frameHeight = previewWidth;
        }
        float scaleX = (float) width / frameWidth, scaleY = (float) height / frameHeight;
        float scale = scaleType == ScaleType.CenterCrop ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        int shownWidth = Math.round(frameWidth * scale), shownHeight = Math.round(frameHeight * scale);
        int x = (width - shownWidth) / 2, y = (height - shownHeight) / 2;
        surfaceView.layout(x, y, x + shownWidth, y + shownHeight);
    }
}
