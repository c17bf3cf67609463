/*
 * Shows a live camera preview, lets the user switch lens and toggle the torch, and on capture
 * saves a rotated, resized JPEG in the app's private DCIM directory, returning its path to the
 * caller. The camera handle is built in onCreate, started in onStart and stopped in onStop; lens
 * switches reuse cameraConfig from the instance initializer. A capture flows from capturePhoto
 * through takePhoto, resize and a subscribed callback into saveBitmap, then finishWithPath on
 * success. The frontCamera flag is shared by the switch handler and saveBitmap and picks the
 * rotation direction.
 */
package com.raltetix.android.activity;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.raltetix.android.R;

import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.view.CameraView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.CameraConfiguration;
import unnamed.CameraErrorCallback;
import unnamed.CameraEvent;
import unnamed.CameraEventListener;
import unnamed.CameraHandle;
import unnamed.CameraHandleBuilder;
import unnamed.ExposureSelectors;
import unnamed.FlashSelectors;
import unnamed.FocusModes;
import unnamed.ParameterUpdate;
import unnamed.LoggersKt;
import unnamed.PhotoCapture;
import unnamed.PendingPhoto;
import unnamed.PhotoQuality;
import unnamed.PictureSizeSelector;
import unnamed.PreviewSizeSelectors;
import unnamed.SelectorCombiner;
import unnamed.TorchSelectors;
import unnamed.TransformFactoriesKt;
import unnamed.ValueConsumer;

public class TakePhotoAllDevice extends AppCompatActivity {

	/**
	 * Empty until a capture callback sets it to the full output file path.
	 */
	public String photoPath="";
	public String cameraType;
	public CameraView cameraView;
	public CameraHandle camera;
	public View captureButton;
	/**
	 * true pairs with firstTransform and false with thirdTransform, matching the lens chosen in
	 * createCamera and bindSwitchClick.
	 */
	public boolean frontCamera  = true;
	public CameraConfiguration cameraConfig;
	public String photoName;
	{
		CameraConfiguration.CameraConfigurationBuilder builder = CameraConfiguration.builder();
		builder.setPictureSize(PictureSizeSelector.matchPreview(PreviewSizeSelectors.maxSize()));
		builder.setFlashModes(SelectorCombiner.combine(FlashSelectors.flashOn(),FlashSelectors.flashAuto(),FlashSelectors.flashOff()));
		builder.setTorchModes(SelectorCombiner.combine(TorchSelectors.torchRedEye(),TorchSelectors.torchAuto(),TorchSelectors.torchOn(),TorchSelectors.torchOff()));
		builder.setFocusMode(FocusModes.continuous());
		builder.setExposure(ExposureSelectors.auto());
		builder.setEventListener(new IdleCameraListener());
		cameraConfig = builder.build();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.takephotoalldevices);	
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			// May stay null; it is only echoed back in the result.
			cameraType = extras.getString("typeCamera");
		}
		cameraView = findViewById(R.id.cameraView);
		captureButton = findViewById(R.id.capture);
		cameraView.setVisibility(View.VISIBLE);
		
		// Initialize Camera
		camera = createCamera();
		bindCaptureButton();
		setupSwitchCamera();
		setupTorch();
		
	}

	@Override
	public void onStart() {
		super.onStart();
		camera.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		camera.stop();
	}


	// Ignores camera events
	public static class IdleCameraListener implements CameraEventListener {

		@Override
		public void onEvent(CameraEvent cameraEvent) {
		}
	}

	/**
	 * Must run after cameraView is found, since the handle is bound to that view; the first lens
	 * uses firstTransform.
	 */
	public final CameraHandle createCamera() {

		CameraHandleBuilder builder = CameraHandle.builder(this);
		builder.setCameraView(cameraView);
		builder.setScaleType(ScaleType.CenterCrop);
		builder.setLensSelector(TransformFactoriesKt.firstTransform());
		builder.setEventListener(new IdleCameraListener());
		// Logs camera events to log.txt under the app's external "logs" directory.
		builder.setLogger(LoggersKt.createComposite(LoggersKt.createNoOpLogger(), LoggersKt.fromContext(this)));
		builder.setErrorCallback(new CameraErrorCallback() {
			@Override
			public void onError(CameraException e) {
				Toast.makeText(TakePhotoAllDevice.this, e.toString(), Toast.LENGTH_LONG).show();
			}
		});
		return builder.build();
	}
	
	/**
	 * Rotates by +90 degrees when frontCamera is true and by -90 otherwise, then stretches to
	 * exactly 700x900 and writes a quality-100 JPEG. For example, a 1280x720 capture becomes
	 * 720x1280 after rotation and is then scaled to 700x900 without keeping its aspect ratio.
	 * Returns false after a toast if anything throws.
	 */
	public final boolean saveBitmap(Bitmap bmp, String photoPath){
		try{
			Matrix matrix = new Matrix();
			if(frontCamera){
				matrix.postRotate(90);
				int width = bmp.getWidth();
				int height = bmp.getHeight();
				Bitmap resizedBitmap = Bitmap.createBitmap(bmp,0,0,width,height,matrix,true);
				resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap, 700, 900, false);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				File f = new File(photoPath);
				// Any I/O failure is caught below: it is shown, and the caller keeps the screen open.
				f.createNewFile();
				// createNewFile returns false when the file already exists; this stream then
				// overwrites it.
				try (FileOutputStream fo = new FileOutputStream(f)) {
					fo.write(baos.toByteArray());
				}
			}else{
				// Matches the branch above except for the rotation direction.
				matrix.postRotate(-90);
				int width = bmp.getWidth();
				int height = bmp.getHeight();
				Bitmap resizedBitmap = Bitmap.createBitmap(bmp,0,0,width,height,matrix,true);
						resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap, 700, 900, false);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				File f = new File(photoPath);
				f.createNewFile();
				try (FileOutputStream fo = new FileOutputStream(f)) {
					fo.write(baos.toByteArray());
				}
			}
			return true;
		}catch(Exception e){
			e.getStackTrace();
			Toast.makeText(TakePhotoAllDevice.this, e.toString(), Toast.LENGTH_LONG).show();
			return false;
		}

	}

	public final void setupSwitchCamera() {
		View switchCamera = findViewById(R.id.switchCamera);
		// The switch button is shown and wired only when the thirdTransform lens is supported.
		boolean canSwitchCameras = camera.supportsLens(TransformFactoriesKt.thirdTransform());
		switchCamera.setVisibility(canSwitchCameras ? View.VISIBLE : View.GONE);

		if (canSwitchCameras) {
		    bindSwitchClick(switchCamera);
		}
	}

	public final void bindSwitchClick(View switchCamera) {
		switchCamera.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        // The flag is flipped first and the lens is picked from the new value, so going
		        // from true to false selects thirdTransform.
		        setFrontCamera(!isFrontCamera());
		        getCamera().switchLens(isFrontCamera() ?
				        TransformFactoriesKt.firstTransform() :
				        TransformFactoriesKt.thirdTransform(),
				        getCameraConfig()
				);
		    }
		});
	}


	public final void capturePhoto() {
		PendingPhoto pendingPhoto = camera.takePhoto();
		// Names have one-second resolution: two captures in the same second get the same name, and
		// the later write replaces the earlier file.
		final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    	photoName = "IMAGE_" + timeStamp + "_";
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
	    // getDir returns an app-private directory named by the DCIM constant, creating it if
	    // needed.
	    final File dir = cw.getDir(Environment.DIRECTORY_DCIM, MODE_PRIVATE);
	    // The callback gets the photo scaled by 0.25; a null value means the capture failed, and
	    // the screen stays open.
	    pendingPhoto.resize(PhotoQuality.of(0.25F)).subscribe(new ValueConsumer<PhotoCapture>() {
			@Override
			public void accept(PhotoCapture value) {
				if (value == null) {
				    Log.e("Fotoapparat Example", "Couldn't capture photo.");
				    return;
				}

				setPhotoPath(dir.getPath() + "/"+getPhotoName() + ".jpg");
				// The activity finishes only when the file was written; on failure saveBitmap has
				// already shown a toast.
				if (saveBitmap(value.bitmap,getPhotoPath())) {
					finishWithPath(getPhotoPath());
				}
			}
		});
	}

	/**
	 * Returns the saved path under "data".
	 */
	public final void finishWithPath(String path) {
		Intent result = new Intent();
		result.putExtra("data", path);
		result.putExtra("typeCamera",cameraType);
		// The caller also gets back the "typeCamera" value it sent, which may be
		// null.
		setResult(RESULT_OK, result);
		camera.stop();
		finish();
	}
	public final void bindCaptureButton() {
		captureButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        capturePhoto();
		    }
		});
	}

	/**
	 * Each toggle sends an update that changes only the torch mode: on when checked, off when
	 * unchecked.
	 */
	public final void setupTorch() {
		final SwitchCompat torchSwitch = findViewById(R.id.torchSwitch);
		torchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				getCamera().updateParameters(
						ParameterUpdate.builder()
								.setTorchMode(isChecked ? TorchSelectors.torchOn() : TorchSelectors.torchOff())
								.build()
				);
			}
		});
	}

	private CameraHandle getCamera() {
		return camera;
	}
	private boolean isFrontCamera(){
		return frontCamera;
	}
	/**
	 * Stores the new value and also returns it.
	 */
	private boolean setFrontCamera(boolean isFrontCam){
		return frontCamera = isFrontCam;
	}
	private CameraConfiguration getCameraConfig(){
		return cameraConfig;
	}
	public String getPhotoPath() {
		return photoPath;
	}
	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}
	public String getPhotoName() {
		return photoName;
	}	
}
