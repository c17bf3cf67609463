/*
 * Shows the details of a finished payment, passed in as fragment arguments, and lets the user
 * share a screenshot. onCreateView keeps the inflated view in rootView, and onActivityCreated
 * binds it only when the "logged" preference holds. The share button saves a JPEG under DCIM and
 * hands its content URI to a chooser. On API 23 to 28 without write access, the save asks for that
 * access instead, and the grant replays the button click. The back action, the toolbar's up button
 * and the hidden OK button all replace the frame with a new DashboardFragment carrying backstate
 * 0.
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
import java.util.Date;

public class TransactionSuccessFragment extends Fragment implements View.OnClickListener,BackHandlerFragment {

    public SharedPreferences prefs;

    /**
     * Bound in onActivityCreated and filled from the argument keys SN, OPERATOR, NO_RESI, HP,
     * PULSA and responseBiller.
     */
    public TextView statusView, amountView, phoneView, operatorView, receiptView, serialView;

    /**
     * Last return of saveScreenshot: a file path, or null after a failure or while permission is
     * pending.
     */
    public String imagePath = "";
    /**
     * Set by onCreateView; onActivityCreated and the permission callback both look views up in it.
     */
    public View rootView;

    public Button detailButton;

    public AppCompatActivity activity;
    public Toolbar toolbar;
    /**
     * Uses request code 1 and asks this fragment for write access, whether or not a rationale applies.
     */
    public final void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted on a share tap: that share goes on.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Replays the share tap, so saveScreenshot runs again and now gets past the permission
            // check; a denial does nothing.
            this.rootView.findViewById(R.id.fab_share).performClick();
        }
    }

    public final void shareFile(String path) {
        // The file must lie under a path configured for this FileProvider authority, or
        // getUriForFile throws IllegalArgumentException, which the share button's catch absorbs.
        Uri uri = FileProvider.getUriForFile(this.getContext(), "com.raltetix.android.provider", new File(path));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Purchase Pulsa");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Purchase Pulsa");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        // Lets the receiving app read the content URI without storage permission of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.startActivity(Intent.createChooser(shareIntent, "Share to.."));
    }

    /**
     * Returns the saved file path, or null on any failure or while the write permission, which DCIM
     * needs up to API 28, is still to be granted.
     */
    public final String saveScreenshot() {
        // This local, not the field, is returned; the share button sets the field.
        String imagePath = "";
        Date now = new Date();

        try {
            // Runtime permission requests exist only from API 23. Up to API 28 the write to DCIM needs
            // the permission, so the share waits for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    && ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                this.requestStoragePermission();
                // Returning here leaves the share to the permission callback, which replays the
                // tap.
                return null;
            }

            String p = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Tpay";
            File f = new File(p);
            if (!f.exists()) {
                // Creates any missing parent folders as well.
                f.mkdirs();
            }

            // A millisecond timestamp names the file, so two saves in the same millisecond write
            // to one file.
            String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Tpay/" + now.getTime() + ".jpg";
            // The decor view's root covers the whole window, not only this fragment's layout.
            View v1 = this.getActivity().getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // The copy is made while the cache is on, and the cache is turned off right after.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // Reached only after the write and close have finished, so a path is never returned
            // for a partial file.
            imagePath = mPath;
        } catch (Throwable e) {
            e.printStackTrace();
            imagePath = null;
        }

        return imagePath;
    }

    @Override
    public void goBack(){

        // Replaces without addToBackStack, so going back from the dashboard does not return here.
        FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putInt("backstate",0);
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        transaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
        transaction.commit();
    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View v) {
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without the "logged" value nothing below runs: views stay unbound and the buttons get no
        // listeners.
        this.prefs = this.getActivity().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        if (this.prefs.getString("logged", "").equals("logged")) {
            this.activity = (AppCompatActivity) this.getActivity();
            new SessionManager(getActivity());
            Bundle bundle = this.getArguments();
            // The host must be an AppCompatActivity with a support action bar, and a
            // WalletBaseActivity for the toolbar cast below.
            this.activity.getSupportActionBar().setTitle("Detalle pagamentu");
            this.activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            toolbar = ((WalletBaseActivity) getActivity()).toolbar;
            toolbar.setVisibility(View.VISIBLE);
            toolbar.getMenu().clear();
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Bundle args = new Bundle();
                    args.putInt("backstate",0);
                    DashboardFragment fragment = new DashboardFragment();
                    fragment.setArguments(args);
                    transaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                    transaction.commit();
                }
            });

            // rootView is assigned in onCreateView and must be non-null here.
            this.serialView = (TextView) this.rootView.findViewById(R.id.txt_sn);
            this.operatorView = (TextView) this.rootView.findViewById(R.id.txtoperator);
            this.statusView = (TextView) this.rootView.findViewById(R.id.txtStatus);
            this.receiptView = (TextView) this.rootView.findViewById(R.id.txt_no_resi);
            this.phoneView = (TextView) this.rootView.findViewById(R.id.txt_nomor_ponsel);
            this.amountView = (TextView) this.rootView.findViewById(R.id.txt_pulsa);
            // Only SN has a fallback, "-"; the other keys give null when absent. A null argument
            // bundle throws here.
            this.serialView.setText(bundle.getString("SN", "-"));
            this.operatorView.setText(bundle.getString("OPERATOR"));
            this.receiptView.setText(bundle.getString("NO_RESI"));
            this.phoneView.setText(bundle.getString("HP"));
            this.amountView.setText(bundle.getString("PULSA"));
            this.statusView.setText(bundle.getString("responseBiller"));

            this.detailButton = (Button) this.rootView.findViewById(R.id.btnOK);
            // Hidden, though its listener is still set below.
            this.detailButton.setVisibility(View.GONE);
            this.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Bundle args = new Bundle();
                    args.putInt("backstate",0);
                    DashboardFragment fragment = new DashboardFragment();
                    fragment.setArguments(args);
                    transaction.replace(R.id.main_frame, fragment, "TAG_FRAGMENT");
                    transaction.commit();
                }
            });
            ((FloatingActionButton) this.rootView.findViewById(R.id.fab_share)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Order matters: a null path from saveScreenshot makes shareFile throw on
                        // new File(null), and the catch here ends the tap quietly.
                        imagePath = saveScreenshot();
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
        // A null parent means the layout root's own layout params are ignored; the view is kept
        // for later lookups.
        this.rootView = inflater.inflate(R.layout.detail_biller_pulsa, null);
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
