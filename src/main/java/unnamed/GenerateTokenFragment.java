/*
 * Shows a token from the fragment arguments as text and as a QR code, together with its expiry
 * time, and can save a screenshot of the whole screen into the public Pictures folder.
 * onCreateView inflates the layout; onActivityCreated then reads the arguments, sets up the
 * toolbar, binds views and starts QrBitmapTask, which encodes qrContent off the main thread and
 * fills tokenImage. The save button checks write permission on Android M and later, and
 * requestWritePermission and onRequestPermissionsResult share request code 2. Back navigation
 * replaces the main frame with another fragment and passes the same arguments bundle on.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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

public class GenerateTokenFragment extends Fragment implements BackHandlerFragment {

    /**
     * The save button checks only the first entry.
     */
    public static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public AppCompatActivity activity;

    public Bundle arguments;

    /**
     * Read from the "backstate" argument and written back before navigating away: 0 replaces the
     * main frame without a tag, and any other value replaces it with the tag "TAG_FRAGMENT".
     */
    public int backState;

    public Toolbar toolbar;

    public FragmentTransaction fragmentTransaction;

    /**
     * Both stay empty unless a "menu" argument is present; the trimmed menuKey becomes the title
     * of the saved-screenshot alert.
     */
    public String menuTitle = "";

    public String menuKey = "";
    public ImageView tokenImage;
    public TextView tokenView;
    public TextView tokenInfoView;
    public TextView expiredView;

    /**
     * -1 means no MARGIN hint is passed to the encoder; margin starts at 0, so a MARGIN hint of 0
     * is sent unless margin is set to -1.
     */
    public static int unsetMargin = -1;
    public static int margin;
    /**
     * Copied from token in onActivityCreated before the task starts; QrBitmapTask reads this
     * field, not its execute parameters.
     */
    public String qrContent;

    public View rootView;
    public String token;
    /**
     * Bundle.getLong returns 0 when "datetimels" is missing, which then formats as the epoch start
     * in local time.
     */
    public Long expiryMillis;



    /**
     * Encodes qrContent into a 400 by 400 black-on-white bitmap on a worker thread, then sets it
     * on tokenImage on the main thread.
     */
    public class QrBitmapTask extends AsyncTask<String, Void, Bitmap> {
        public QrBitmapTask(ImageView imageView) {
        }

        @Override
        public Bitmap doInBackground(String... params) {
            Bitmap bitmap =null;
            try {
                bitmap =generateQrBitmap(qrContent,  400,  400,  margin, 0xFF000000, 0xFFFFFFFF);

            } catch (WriterException e) {
                // On an encoding failure the bitmap stays null, and onPostExecute then sets a null
                // image, which leaves tokenImage blank.
                e.printStackTrace();
            }
            return bitmap;

        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            tokenImage.setImageBitmap(bitmap);
        }
    }


    /**
     * Generate bitmap of a QR code.
     *
     * @throws IllegalStateException if invoked on the UI thread.
     */
    public  Bitmap generateQrBitmap(
            String content,
            int desiredWidth,
            int desiredHeight,
            int margin,
            int color,
            int backgroundColor)
            throws WriterException, IllegalStateException {

        // QrBitmapTask calls this from doInBackground, on a worker thread, so the check passes
        // there; a call from the main thread throws.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Should not be invoked from the UI thread");
        }

        // A null hint map lets QRCodeWriter use its own default margin.
        Map qrParams = null;

        if(margin!=unsetMargin) {
            qrParams = new EnumMap(EncodeHintType.class);
            qrParams.put(EncodeHintType.MARGIN,margin);
        }

        // The encoder may return a matrix of a different size than requested, so the loops below
        // use the matrix's own width and height.
        BitMatrix result =
                 new QRCodeWriter().encode(
                        content, BarcodeFormat.QR_CODE, desiredWidth, desiredHeight,qrParams);

        int width = result.getWidth();
        int height = result.getHeight();
        // Pixels are stored row by row: (x, y) goes to y * width + x, so (5, 2) in a 400-wide
        // matrix is index 805.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? color : backgroundColor;
            }
        }
        // ARGB_8888 keeps the full alpha byte of the colors passed in.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }


    @TargetApi(Build.VERSION_CODES.M)
    public final void requestWritePermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},2);
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},2);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 2:
                // An empty result array or a denial saves nothing and shows the user nothing.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    saveScreenshot();
                }

                break;

            default:
                break;
        }

    }


    /**
     * Captures the whole window, not only the QR view, as a JPEG at quality 100 named after the
     * current time in milliseconds under the public Pictures folder. It then registers the file
     * with MediaStore and shows an alert with its path. Any failure is caught and only printed, so
     * the user gets no message.
     */
    public final void saveScreenshot(){
        try {
            long timeMillis = System.currentTimeMillis();

            String folderPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + "/Example Pay";
            Log.d("image", folderPath);
            File dir = new File(folderPath);
            // mkdirs also creates missing parent folders; if the folder still cannot be made,
            // opening the stream below throws into the catch.
            if (!dir.exists())
                dir.mkdirs();

            String filePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + "/Example Pay/" + timeMillis + ".jpg";

            View rootView = getActivity().getWindow().getDecorView().getRootView();
            // The drawing cache is turned on only around the copy taken from it.
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            File fileImage = new File(filePath);

            FileOutputStream fos = new FileOutputStream(fileImage);
            // finally closes the stream even when compress or flush throws.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            ContentValues values = new ContentValues();

            // Inserting the file path lets gallery apps list the image.
            values.put(MediaStore.Images.Media.DATA, filePath);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            CommonUtils.showOkAlert(
                    getActivity(),
                    "Foto rai ona iha :" + filePath, menuKey.trim());

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the main frame with ShoppingFragment and passes the arguments bundle on; the two
     * branches differ only in the fragment tag, which depends on backState.
     */
    @Override
    public void goBack() {
        if(backState==0) {

            fragmentTransaction = getFragmentManager().beginTransaction();
            arguments.putInt("backstate",backState);
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

            Fragment fragment = new ShoppingFragment();
            fragment.setArguments(arguments);

            fragmentTransaction.replace(R.id.main_frame, fragment);
            fragmentTransaction.commit();

        } else {
            fragmentTransaction = getFragmentManager().beginTransaction();
            arguments.putInt("backstate",backState);
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

            Fragment fragment = new ShoppingFragment();
            fragment.setArguments(arguments);

            fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so rootView and tokenInfoView are already set.
        super.onActivityCreated(savedInstanceState);

        activity = (AppCompatActivity) getActivity();
        arguments  = getArguments();
        if (arguments != null) {
            backState=arguments.getInt("backstate");
            if(arguments.containsKey("menu")){
                // Any "menu" value other than "Kompras" takes the second label and the other info
                // text.
                if(arguments.getString("menu").equals("Kompras")) {

                    menuTitle = "Kompras";
                    menuKey = "Kompras";
                    tokenInfoView.setText(getString(R.string.note_info_token_belanja));

                } else {

                    menuTitle = "Dada Osan";
                    menuKey = "Dada Osan";
                    tokenInfoView.setText(getString(R.string.note_info_token_tarik));
                }
            }
        }
        // Without a "menu" argument the title is the empty string.
        activity.getSupportActionBar().setTitle(menuTitle);
        activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);

        // The host activity must be a WalletBaseActivity, or this cast throws.
        toolbar = ((WalletBaseActivity) getActivity()).toolbar;
        toolbar.setVisibility(View.VISIBLE);
        toolbar.getMenu().clear();
        // The toolbar's back arrow goes to DashboardFragment, while goBack goes to
        // ShoppingFragment; both use the same backState rule for the tag.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(backState==0) {

                    fragmentTransaction = getFragmentManager().beginTransaction();
                    arguments.putInt("backstate",backState);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

                    Fragment fragment = new DashboardFragment();
                    fragment.setArguments(arguments);
                    fragmentTransaction.replace(R.id.main_frame, fragment);
                    fragmentTransaction.commit();

                } else {
                    fragmentTransaction = getFragmentManager().beginTransaction();
                    arguments.putInt("backstate",backState);
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

                    Fragment fragment = new DashboardFragment();
                    fragment.setArguments(arguments);
                    fragmentTransaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                    fragmentTransaction.commit();
                }
            }
        });

        getActivity().getCurrentFocus();
        arguments  = getArguments();
        // token is null when the argument is missing, and the empty check below then handles it.
        token = arguments.getString("token");
        expiryMillis = arguments.getLong("datetimels");

        tokenImage= (ImageView) rootView.findViewById(R.id.token_image);
        tokenView= (TextView) rootView.findViewById(R.id.textView4);
        expiredView= (TextView) rootView.findViewById(R.id.textView5);

        View saveGalery = rootView.findViewById(R.id.saveGalery);
        saveGalery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Runtime permission is needed only from Android M on; earlier versions grant
                    // it at install time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                storagePermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                            requestWritePermission();
                        } else{
                            saveScreenshot();
                        }
                    } else {
                        saveScreenshot();
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        tokenView.setText(token);

        qrContent = token;
        // A null or empty token shows a toast instead of starting the QR task.
        if(TextUtils.isEmpty(qrContent)){
            Toast.makeText(this.getActivity(), "inputQR is null", Toast.LENGTH_SHORT).show();

        }else{
            QrBitmapTask qrBitmapTask = new QrBitmapTask(tokenImage);
            qrBitmapTask.execute();

        }

        SimpleDateFormat format = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss");
        // SimpleDateFormat.format takes the Long as milliseconds since the epoch and uses the
        // device's default time zone.
        String dateFormat = format.format(expiryMillis);

        expiredView.setText(getString(R.string.expiredTime)+ " : " +dateFormat);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.generate_token, null);
        // Bound here rather than with the other views because onActivityCreated sets its text
        // before it binds them.
        tokenInfoView= (TextView) rootView.findViewById(R.id.info_token);
        return rootView;
    }

}
