package com.raltetix.android.fragment.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import java.io.IOException;

import kotlin.Unit;

import unnamed.CameraPreviewManager;
import unnamed.ExecutorProvider;
import unnamed.QrReader;
import unnamed.RequestExecutor;

/**
 * The QR scanner: shows the back camera's preview and reads each preview frame until one holds a QR code, whose
 * text ("code;name") goes to inquiryQr with a new trace number.
 */
public class ScanQr extends AppCompatActivity implements SurfaceHolder.Callback {

    public Camera camera;
    public CameraPreviewManager previewManager;
    public final RequestExecutor reader = new RequestExecutor(new QrReader());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            finish();
        }
    }

    /** Opens the back camera, shows its preview and reads every frame it hands over (on the frame thread). */
    public final void openCamera() {
        camera = Camera.open();
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        setContentView(preview);
        previewManager = new CameraPreviewManager(camera);
        previewManager.setCallback(frame -> {
            final Result result = reader.send(new PlanarYUVLuminanceSource(frame.data, frame.size.width,
                    frame.size.height, 0, 0, frame.size.width, frame.size.height, false));
            if (result != null) {
                runOnUiThread(() -> onScanned(result.getText()));
            }
            return Unit.INSTANCE;
        });
        camera.startPreview();
    }

    /** The first code read opens its payment; later frames that held it too find the camera gone. */
    public final void onScanned(String text) {
        if (camera == null) {
            return;
        }
        Intent intent = new Intent(this, inquiryQr.class);
        intent.putExtra("data", text);
        intent.putExtra("trace", String.valueOf(System.currentTimeMillis()));
        startActivity(intent);
        releaseCamera();
        finish();
    }

    /** Stops the preview; the camera is released once the frame thread is done with the frames it holds. */
    public final void releaseCamera() {
        previewManager.setCallback(null);
        camera.stopPreview();
        ExecutorProvider.frameExecutor().execute(camera::release);
        camera = null;
    }

    @Override
    public void onDestroy() {
        if (camera != null) {
            releaseCamera();
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
