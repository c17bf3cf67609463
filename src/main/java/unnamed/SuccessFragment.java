/*
 * Shows a completed transfer's details, read from the fragment arguments, but only when the login
 * preferences mark the user as logged; otherwise the inflated layout is left unbound. onCreateView
 * must run first, because onActivityCreated and the permission callback both look up views through
 * rootView. The share button screenshots the whole window into a JPEG under DCIM and passes it to
 * a share chooser through a FileProvider URI. When the storage permission is still needed, the
 * permission result clicks the share button again. The toolbar's up arrow, the OK button and
 * goBack all replace the main frame with DashboardFragment.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raltetix.android.R;
import com.raltetix.android.main.WalletBaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;

public class SuccessFragment extends Fragment implements BackHandlerFragment, View.OnClickListener {

    /**
     * Set by onCreateView; onActivityCreated and onRequestPermissionsResult find every view
     * through it.
     */
    public View rootView;
    public Toolbar toolbar;
    public TextView operatorText, phoneText, statusText, titleText, timestampText,
            receiptNoText;
    public Button okButton;
    public AppCompatActivity activity;
    public SharedPreferences prefs;
    /**
     * Holds the last takeScreenshot result, which is null while the permission is pending or after
     * a failure.
     */
    public String imagePath = "";

    /**
     * Both branches ask this fragment for the write permission with request code 1.
     */
    public final void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted on a share tap: that share goes on.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // grantResults is empty when the request is interrupted, hence the length check. Only
            // index 0 is read because a single permission is requested. performClick reruns the
            // share listener, which now passes the permission check.
            rootView.findViewById(R.id.fab_share).performClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void shareFile(String pth) {

        // getUriForFile throws IllegalArgumentException unless the file lies under a path
        // configured for this provider authority.
        Uri uri = FileProvider.getUriForFile(getContext(), "com.raltetix.android.provider", new File(pth));

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Transfer");
        intent.putExtra(Intent.EXTRA_TEXT, "Transfer");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        // Without this flag the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share to.."));
    }

    /**
     * Returns the saved JPEG path, or null if any step throws or the write permission, which DCIM
     * needs up to API 28, is still to be granted. File names are the current time in milliseconds
     * under DCIM/Tpay.
     */
    public final String takeScreenshot() {
        long now = System.currentTimeMillis();
        try {
            // Runtime permissions exist only from API 23, so older versions skip this check and
            // write straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
                return null;
            }

            String dirpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                    + "/Tpay";

            File file = new File(dirpath);
            if (!file.exists()) {
                // The mkdirs result is ignored; if the folder still can't be made, the
                // FileOutputStream below throws and the method returns null.
                file.mkdirs();
            }
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                    + "/Tpay/" + now + ".jpg";

            // The decor view's root covers the whole window, so the toolbar appears in the image
            // too.
            View v1 = getActivity().getWindow().getDecorView().getRootView();
            // The drawing cache must be on for getDrawingCache to return the rendered view; it is
            // turned off again right after the Bitmap is made.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(path);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // JPEG quality runs from 0 to 100; 100 keeps the most detail at the largest file size.
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            // Only reached after the file is written and closed.
            return path;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void goBack() {
        // Does the same transaction as the toolbar and OK listeners: DashboardFragment gets
        // backstate 0, and the replacement isn't added to the back stack.
        FragmentTransaction fts = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle args1 = new Bundle();
        args1.putInt("backstate", 0);
        Fragment fragment1 = new DashboardFragment();
        fragment1.setArguments(args1);
        fts.replace(R.id.main_frame, fragment1, "TAG_FRAGMENT");
        fts.commit();
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        prefs = getActivity().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        // A missing key reads as the empty string, which fails the check below, so nothing is
        // bound.
        String session_chk = prefs.getString("logged", "");

        if (session_chk.equals("logged")) {

            activity = (AppCompatActivity) getActivity();
            SessionManager sessionStore = new SessionManager(getActivity());

            // Supplies the title, OPERATOR, status, NO_RESI, HP and date strings shown below.
            Bundle args = getArguments();


            activity.getSupportActionBar().setTitle("Detalle Transfere");
            activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);

            // The cast requires the host activity to be a WalletBaseActivity.
            toolbar = ((WalletBaseActivity) getActivity()).toolbar;
            toolbar.setVisibility(View.VISIBLE);

            Menu menu = toolbar.getMenu();
            // Clears menu items that another screen may have added to the shared toolbar.
            menu.clear();

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentTransaction fts = getActivity().getSupportFragmentManager().beginTransaction();
                    Bundle args1 = new Bundle();
                    args1.putInt("backstate", 0);
                    Fragment fragment1 = new DashboardFragment();
                    fragment1.setArguments(args1);
                    fts.replace(R.id.main_frame, fragment1, "TAG_FRAGMENT");
                    fts.commit();
                }
            });

            // rootView comes from onCreateView, which runs before onActivityCreated.
            operatorText = (TextView) rootView.findViewById(R.id.txt_ba);
            statusText = (TextView) rootView.findViewById(R.id.txtStatus);
            receiptNoText = (TextView) rootView.findViewById(R.id.txt_no_resi);
            phoneText = (TextView) rootView.findViewById(R.id.txt_nomor_ponsel);
            timestampText = (TextView) rootView.findViewById(R.id.txt_timestamp);

            titleText = (TextView) rootView.findViewById(R.id.link_text_dokuid);
            titleText.setText(args.getString("title"));

            operatorText.setText(args.getString("OPERATOR"));
            statusText.setText(args.getString("status"));
            receiptNoText.setText(args.getString("NO_RESI"));
            phoneText.setText(args.getString("HP"));
            timestampText.setText(args.getString("date"));

            okButton = (Button) rootView.findViewById(R.id.btnOK);
            // Hidden, so its listener only fires if something makes the button visible.
            okButton.setVisibility(View.GONE);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentTransaction fts = getActivity().getSupportFragmentManager().beginTransaction();
                    Bundle args1 = new Bundle();
                    args1.putInt("backstate", 0);
                    Fragment fragment1 = new DashboardFragment();
                    fragment1.setArguments(args1);
                    fts.replace(R.id.main_frame, fragment1, "TAG_FRAGMENT");
                    fts.commit();
                }
            });

            FloatingActionButton fab_share = (FloatingActionButton) rootView.findViewById(R.id.fab_share);
            fab_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // While the permission is pending, takeScreenshot returns null; the share
                        // then comes from onRequestPermissionsResult clicking this button again.
                        imagePath = takeScreenshot();
                        shareFile(imagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the layout root's own layout parameters are not applied.
        rootView = inflater.inflate(R.layout.detail_transfer_p24, null);
        return rootView;
    }

    /**
     * Empty: each button has its own listener, set in onActivityCreated.
     */
    @Override
    public void onClick(View view) {

    }
}
