/*
 * Shows a top-up token as text and as a QR code with its expiry time, and lets the user save a
 * screenshot of the screen to the public pictures folder. onActivityCreated reads the token, back
 * state and expiry from the arguments, sets up the toolbar, and starts QrBitmapTask, which runs
 * createQrBitmap off the main thread and puts the result in tokenImage. Saving first checks
 * write-storage permission on API 23 and later and requests it with code 2 if needed;
 * onRequestPermissionsResult then saves when the permission is granted. The toolbar's back arrow
 * opens DashboardFragment and goBack opens ShoppingFragment, and both pass the arguments on.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.EnumMap;
import java.util.Map;

public class TopupTokenFragment extends Fragment implements BackHandlerFragment {
    public FragmentTransaction transaction;

    public Toolbar toolbar;
    public AppCompatActivity activity;
    public Bundle arguments;
    /**
     * Read from the "backstate" argument and written back into the bundle handed to the next
     * fragment; 0 selects an untagged replace, any other value a replace tagged "TAG_FRAGMENT".
     */
    public int backState;

    public View rootView;
    public String token;
    /**
     * Epoch milliseconds from the "datetimels" argument; Bundle.getLong yields 0 when the key is
     * absent, and that 0 is still formatted and shown.
     */
    public Long expiryTime;
    public String inputQr;
    public String extraNote = "";
    /**
     * Passed as the QR margin hint; since 0 differs from unsetMargin, the MARGIN hint is set to 0
     * and the code gets no quiet-zone border.
     */
    public static int margin = 0;

    /**
     * Sentinel that leaves the hints map null, so ZXing applies its default quiet zone.
     */
    public static int unsetMargin = -1;
    public ImageView tokenImage;
    public TextView tokenText;
    public TextView expiredText;

    /**
     * Index 0 is the permission checked by the save button.
     */
    public static String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params declared on the layout's root element are not
        // applied.
        rootView = inflater.inflate(R.layout.generate_topup_token, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = ((AppCompatActivity) getActivity());
        activity.getSupportActionBar().setTitle("TOPUP");
        activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);

        toolbar = ((WalletBaseActivity)getActivity()).toolbar;
        toolbar.setVisibility(View.VISIBLE);
        Menu menu = toolbar.getMenu();
        // Removes menu items left by a previous fragment so this screen's toolbar shows none.
        menu.clear();


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches swap to DashboardFragment; backState 0 uses replace without a tag, any
                // other value uses replace with the tag "TAG_FRAGMENT".
                if (backState == 0) {
                    transaction = getFragmentManager().beginTransaction();
                    // Mutates the same bundle this fragment received, so token and expiry keys
                    // travel to the next fragment as well.
                    arguments.putInt("backstate", backState);
                    transaction.setCustomAnimations( R.anim.slide_in_left, R.anim.slide_out_right);
                    DashboardFragment fragTo = new DashboardFragment();
                    fragTo.setArguments(arguments);
                    transaction.replace(R.id.main_frame, fragTo);
                    transaction.commit();
                } else {
                    transaction = getFragmentManager().beginTransaction();
                    arguments.putInt("backstate", backState);
                    transaction.setCustomAnimations( R.anim.slide_in_left, R.anim.slide_out_right);
                    DashboardFragment fragTo = new DashboardFragment();
                    fragTo.setArguments(arguments);
                    transaction.replace(R.id.main_frame, fragTo, "TAG_FRAGMENT");
                    transaction.commit();
                }
            }
        });


        // A fragment created without arguments would throw on the next line.
        arguments = getArguments();
        backState = arguments.getInt("backstate");
        token = arguments.getString("token");
        expiryTime = arguments.getLong("datetimels");

        tokenImage      = rootView.findViewById(R.id.token_image);
        tokenText       = rootView.findViewById(R.id.textView4);
        expiredText         = rootView.findViewById(R.id.textView5);

        View saveButton = rootView.findViewById(R.id.saveGalery);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Runtime permissions exist only from API 23; below that the permission is
                    // granted at install, so the save runs directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getActivity(), storagePermissions[0]);

                        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                            requestWriteStoragePermission();
                        } else {
                            saveScreenshot();
                        }
                    } else {
                        saveScreenshot();
                    }

                } catch (Exception e2) {
                    try {
                        e2.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        tokenText.setText(token);

        // Copied into a field because the background task reads it instead of taking parameters.
        inputQr = token;
        // TextUtils.isEmpty covers both null and "", so a missing token shows a toast and leaves
        // the image blank.
        if (TextUtils.isEmpty(inputQr)) {
            Toast.makeText(getActivity(), "inputQR is null", Toast.LENGTH_SHORT).show();
        } else {
            new QrBitmapTask(tokenImage).execute();
        }

        // DateFormat.format accepts a Number as milliseconds, so the Long is formatted in the
        // device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss");
        String formattedDate = df.format(expiryTime);
        expiredText.setText(getString(R.string.expiredTime) +" : " +formattedDate);
    }

    @Override
    public void onCancel() {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 must match the code passed to requestPermissions in requestWriteStoragePermission.
        if (requestCode == 2) {
            // An empty result array means the request was cancelled; denial and cancellation both
            // end silently with no save.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveScreenshot();
            }
        }
    }

    /**
     * Encodes the string into a QR matrix and turns it into an ARGB bitmap, drawing set modules in
     * blackColor and the rest in whiteColor; it must run on a background thread.
     */
    public Bitmap createQrBitmap(String barcode, int width, int height, int margin, int blackColor, int whiteColor) throws WriterException, IllegalStateException {

        // A thread with no looper returns null here, so plain worker threads pass the check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Should not be invoked from the UI thread");
        }

        Map<EncodeHintType, Object> hints = null;

        if (margin != unsetMargin) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, margin);
        }
        QRCodeWriter writer = new QRCodeWriter();

        BitMatrix matrix = writer.encode(barcode, BarcodeFormat.QR_CODE, width, height, hints);
        // the encoded matrix may differ from the requested size
        width = matrix.getWidth();
        height = matrix.getHeight();

        // Row-major layout: pixel (x, y) lives at y * width + x, so for width 400 the pixel (3, 2)
        // is index 803.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = (matrix.get(x, y)) ? blackColor : whiteColor;
            }
        }

        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the rows are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Inner class, so it reaches inputQr, margin and tokenImage of the enclosing fragment
     * directly.
     */
    public class QrBitmapTask extends AsyncTask<String, Void, Bitmap> {

        public QrBitmapTask(ImageView imageView) {
        }

        @Override
        public Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;

            try {
                // 400x400 is the requested size; on a WriterException the null bitmap reaches
                // onPostExecute and the image is left empty.
                bitmap = createQrBitmap(inputQr, 400, 400, margin, Color.BLACK, Color.WHITE);
            } catch (WriterException e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, so touching the view here is allowed.
            tokenImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Marked for API 23 because it uses runtime-permission calls; it is only reached from the API
     * 23+ branch of the save button.
     */
    @TargetApi(23)
    public final void requestWriteStoragePermission() {
        boolean shouldProvideRationale =
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (shouldProvideRationale) {

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }
    }


    // Captures the whole window and stores it as a JPEG in the public pictures folder
    public final void saveScreenshot() {
        // The millisecond timestamp becomes the file name, so each save writes a new file rather
        // than overwriting one.
        long ts = System.currentTimeMillis();

        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/DOKU Wallet");
            Log.d("image", folder.toString());
            if (!folder.exists()) {

                // If the folders cannot be created, the FileOutputStream below throws and the
                // catch logs it.
                folder.mkdirs();
            }
            String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/DOKU Wallet/" + ts + ".jpg";
            View v1 = getActivity().getWindow().getDecorView().getRootView();
            // The drawing cache is enabled only long enough to build a bitmap from the whole
            // window, including the toolbar and status area.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // Quality 100 is JPEG's highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // Registers the file path through the DATA column so gallery apps can list the
            // picture.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, mPath);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Reports the saved path; extraNote is empty unless set elsewhere, so the second text
            // is usually blank.
            CommonUtils.showOkAlert(getActivity(), "Foto rai ona iha :" + mPath, extraNote.trim());
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Called through BackHandlerFragment for the back action; unlike the toolbar arrow it returns
     * to ShoppingFragment, with the same backState rule for the tag.
     */
    @Override
    public void goBack() {
        if (backState == 0) {
            transaction = getFragmentManager().beginTransaction();
            arguments.putInt("backstate", backState);
            transaction.setCustomAnimations( R.anim.slide_in_left, R.anim.slide_out_right);
            ShoppingFragment fragTo = new ShoppingFragment();
            fragTo.setArguments(arguments);
            transaction.replace(R.id.main_frame, fragTo);
            transaction.commit();
        } else {
            transaction = getFragmentManager().beginTransaction();
            arguments.putInt("backstate", backState);
            transaction.setCustomAnimations( R.anim.slide_in_left, R.anim.slide_out_right);
            ShoppingFragment fragTo = new ShoppingFragment();
            fragTo.setArguments(arguments);
            transaction.replace(R.id.main_frame, fragTo, "TAG_FRAGMENT");
            transaction.commit();
        }
    }
}
