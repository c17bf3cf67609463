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
import androidx.fragment.app.Fragment;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.EnumMap;
import java.util.Map;

public class TopupTokenFragment extends Fragment implements BackHandlerFragment {
    public v9 transaction;

    public Toolbar toolbar;
    public AppCompatActivity activity;
    public Bundle arguments;
    public int backState;

    public View rootView;
    public String token;
    public Long expiryTime;
    public String inputQr;
    public String extraNote = "";
    public static int margin = 0;

    public static int unsetMargin = -1;
    public ImageView tokenImage;
    public TextView tokenText;
    public TextView expiredText;

    public static String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.generate_topup_token, null);
        return rootView;
    }

    @Override
    public void e0(Bundle savedInstanceState) {
        super.e0(savedInstanceState);

        activity = ((AppCompatActivity) t());
        activity.G().y("TOPUP");
        activity.G().u(R.drawable.abc_ic_ab_back_material);

        toolbar = ((WalletBaseActivity)t()).toolbar;
        toolbar.setVisibility(View.VISIBLE);
        Menu menu = toolbar.getMenu();
        menu.clear();


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches swap to DashboardFragment; backState 0 uses k without a tag, any
                // other value uses l with the tag "TAG_FRAGMENT".
                if (backState == 0) {
                    transaction = F().a();
                    arguments.putInt("backstate", backState);
                    transaction.m( R.anim.slide_in_left, R.anim.slide_out_right);
                    DashboardFragment fragTo = new DashboardFragment();
                    fragTo.m1(arguments);
                    transaction.k(R.id.main_frame, fragTo);
                    transaction.f();
                } else {
                    transaction = F().a();
                    arguments.putInt("backstate", backState);
                    transaction.m( R.anim.slide_in_left, R.anim.slide_out_right);
                    DashboardFragment fragTo = new DashboardFragment();
                    fragTo.m1(arguments);
                    transaction.l(R.id.main_frame, fragTo, "TAG_FRAGMENT");
                    transaction.f();
                }
            }
        });


        // arguments is assigned here, after the navigation listener is set; the listener only
        // reads it on click, by which time it is filled in.
        arguments = y();
        token = arguments.getString("token");
        // getLong returns 0 when "datetimels" is missing, which formats as the epoch rather than
        // failing.
        expiryTime = arguments.getLong("datetimels");

        tokenImage      = rootView.findViewById(R.id.token_image);
        tokenText       = rootView.findViewById(R.id.textView4);
        expiredText         = rootView.findViewById(R.id.textView5);

        View saveButton = rootView.findViewById(R.id.saveGalery);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Runtime permission checks only exist from API 23 (M); older releases grant
                    // storage access at install time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int hasWriteStoragePermission = w5.a(t(), storagePermissions[0]);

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

        inputQr = token;
        // An empty or null token skips QR generation, so the image stays blank and only a toast is
        // shown.
        if (TextUtils.isEmpty(inputQr)) {
            Toast.makeText(t(), "inputQR is null", Toast.LENGTH_SHORT).show();
        } else {
            new QrBitmapTask(tokenImage).execute();
        }

        // hh is the 12-hour clock with no AM/PM marker, so morning and evening times show the same
        // text.
        SimpleDateFormat df = new SimpleDateFormat("dd:MM:yyyy hh:mm:ss");
        String formattedDate = df.format(expiryTime);
        expiredText.setText(R(R.string.expiredTime) +" : " +formattedDate);
    }

    @Override
    public void onReset() {

    }


    @Override
    public void D0(int requestCode, String[] permissions, int[] grantResults) {
        super.D0(requestCode, permissions, grantResults);
        // Request code 2 must match the code passed to g1 in requestWriteStoragePermission.
        if (requestCode == 2) {
            // An empty grantResults means the request was interrupted, so nothing is saved.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveScreenshot();
            }
        }
    }

    public Bitmap createQrBitmap(String barcode, int width, int height, int margin, int blackColor, int whiteColor) throws WriterException, IllegalStateException {

        // Encoding is blocking work, so this method refuses the main thread; it is meant to run
        // only from QrBitmapTask.doInBackground.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Should not be invoked from the UI thread");
        }

        Map<EncodeHintType, Object> hints = null;

        // Here margin is 0, not unsetMargin (-1), so a MARGIN hint of 0 is always passed; with -1
        // the hints map stays null and the writer's default quiet zone applies.
        if (margin != unsetMargin) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, margin);
        }
        rf0 writer = new rf0();

        yg0 matrix = writer.a(barcode, BarcodeFormat.QR_CODE, width, height, hints);
        // the encoded matrix may differ from the requested size
        width = matrix.k();
        height = matrix.g();

        // Row-major layout: pixel (x, y) sits at y * width + x, e.g. a 29x29 matrix gives 841
        // entries and (3, 2) lands at index 61.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = (matrix.d(x, y)) ? blackColor : whiteColor;
            }
        }

        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public class QrBitmapTask extends AsyncTask<String, Void, Bitmap> {

        public QrBitmapTask(ImageView imageView) {
        }

        @Override
        public Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;

            try {
                // Reads the inputQr field rather than params; execute() is called with no
                // arguments, so params is empty.
                bitmap = createQrBitmap(inputQr, 400, 400, margin, Color.BLACK, Color.WHITE);
            } catch (WriterException e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread; a null bitmap leaves the token image empty.
            tokenImage.setImageBitmap(bitmap);
        }
    }

    @TargetApi(23)
    public final void requestWriteStoragePermission() {
        boolean shouldProvideRationale1 =
                x1(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Both branches issue the same request, so the rationale result currently changes nothing.
        if (shouldProvideRationale1) {

            g1(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {

            g1(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }
    }


    // Captures the whole window and stores it as a JPEG in the public pictures folder
    public final void saveScreenshot() {
        long ts = System.currentTimeMillis();

        try {
            File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/DOKU Wallet");
            Log.d("image", file2.toString());
            if (!file2.exists()) {

                file2.mkdirs();
            }
            // The timestamp in milliseconds keeps file names distinct for saves made at least one
            // millisecond apart.
            String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/DOKU Wallet/" + ts + ".jpg";
            View v1 = t().getWindow().getDecorView().getRootView();
            // The drawing cache is enabled only long enough to copy it; createBitmap makes a
            // separate bitmap so disabling the cache afterwards does not invalidate it.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            ContentValues values = new ContentValues();
            // Registers the file with the media store by path so gallery apps can list it.
            values.put(MediaStore.Images.Media.DATA, mPath);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            t().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            CommonUtils.showOkAlert(t(), "Foto rai ona iha :" + mPath, extraNote.trim());
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void showTopupFragment() {
        // Same branching as the back navigation, but the target is ShoppingFragment.
        if (backState == 0) {
            transaction = F().a();
            arguments.putInt("backstate", backState);
            transaction.m( R.anim.slide_in_left, R.anim.slide_out_right);
            ShoppingFragment fragTo = new ShoppingFragment();
            fragTo.m1(arguments);
            transaction.k(R.id.main_frame, fragTo);
            transaction.f();
        } else {
            transaction = F().a();
            arguments.putInt("backstate", backState);
            transaction.m( R.anim.slide_in_left, R.anim.slide_out_right);
            ShoppingFragment fragTo = new ShoppingFragment();
            fragTo.m1(arguments);
            transaction.l(R.id.main_frame, fragTo, "TAG_FRAGMENT");
            transaction.f();
        }
    }
}
