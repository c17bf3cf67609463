/*
 * Collects a signed-in user's identity details and two photos (an identity card and a selfie
 * holding it), then submits them for verification in two chained network calls. onCreateView binds
 * the views. onActivityCreated runs only when the LoginPrefs "logged" entry equals "logged"; it
 * localizes labels, starts loadProfile, reads the back state and wires the toolbar, the photo
 * containers and the submit button. A photo tap waits three seconds, checks the camera permission
 * and opens the camera screen; onActivityResult stores the returned path in ktpPath or selfiePath.
 * Submit runs validateForm, then uploadPhotos, then sendKycRequest with the server's file paths,
 * while applyKycState locks or unlocks the form from the profile's verification flags.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raltetix.android.R;
import com.raltetix.android.activity.TakePhotoAllDevice;
import com.raltetix.android.interfaced.ListApiInterface;
import com.raltetix.android.main.PinLogin;
import com.raltetix.android.main.WalletBaseActivity;
import com.raltetix.android.model.DataGetprofile;
import com.raltetix.android.model.KYCModel;
import com.raltetix.android.model.ResponseUpload;
import com.raltetix.android.model.VectorListParamNotif;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes part in the host's back handling through goBack and onCancel, so the activity can route
 * its back press here instead of popping the fragment.
 */
public class CompleteProfileFragment extends Fragment implements BackHandlerFragment {
    /**
     * The click handlers check only this camera entry, while the two request methods ask for
     * storage and camera together.
     */
    public static String[] PERMISSIONS = {Manifest.permission.CAMERA};
    public AppCompatActivity activity;
    public View rootView;
    /**
     * Read from the "stateback" argument in onActivityCreated and left at 0 when there are no
     * arguments; the values 0, 1, 11, 12, 31 and 90 pick the screen that goBack and the toolbar
     * arrow open, and the next fragment receives it under the key "backstate".
     */
    public int backState;
    /**
     * Filled from the inputs by validateForm; sendKycRequest reads these fields later, so they
     * hold whatever the last validateForm call captured.
     */
    public String ktpNumber, address, nationality, bankName, bankAccount, work;
    public EditText emailInput;
    public EditText nameInput;
    public EditText phoneInput;
    public EditText placeOfBirthInput;
    public EditText dateOfBirthInput;
    public EditText workInput;
    public EditText ktpInput;
    public EditText addressInput;
    public EditText nationalityInput;
    public RadioButton maleRadio;
    public RadioButton femaleRadio;
    public Spinner bankSpinner;
    public EditText bankAccountInput;
    public RelativeLayout ktpContainer, ktpSelfieContainer;
    public ImageView kycStatusIcon;
    public ImageView ktpPreview;
    public ImageView selfiePreview;
    public RadioGroup genderGroup;
    public TextView descKycTop, descKycBottom, descKycPhotoHint, photoKtpLabel, photoSelfieLabel;
    public Button submitButton;
    /**
     * Decoded, downscaled copies of the captured photos, refreshed on each camera result while the
     * matching path is non-empty.
     */
    public Bitmap ktpBitmap = null;
    public Bitmap selfieBitmap = null;
    /**
     * ktpPath and selfiePath start empty, and validateForm treats an empty path as a missing
     * photo; captureType holds the "1" or "2" echoed back by the camera screen.
     */
    public String ktpPath = "", selfiePath = "", capturedPath, captureType = "";
    public TextInputLayout nameWrapper, phoneWrapper, emailWrapper, ktpWrapper, addressWrapper, nationalityWrapper, placeOfBirthWrapper, dateOfBirthWrapper, workWrapper;
    /**
     * Bound in onCreateView to the same R.id.male view as maleRadio, so the English label and the
     * checked state act on one widget.
     */
    public RadioButton maleRadioLabel;
    public Toolbar toolbar;
    public Bundle arguments;
    public SharedPreferences loginPrefs;
    public SessionManager session;
    /**
     * The three calls are kept in fields only so that onDestroy can cancel whichever of them is
     * still running.
     */
    public Call<KYCModel> kycCall;
    public Call<DataGetprofile> profileCall;
    public Call<ResponseUpload> uploadCall;

    /**
     * Handler for the alert shown after a successful KYC request; the positive button hides
     * isKycLayout and shows rel_isProgKyc, both looked up in the host activity rather than in
     * rootView.
     */
    public DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive button does anything; other buttons just close the dialog.
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    RelativeLayout isProg = (RelativeLayout) getActivity().findViewById(R.id.rel_isProgKyc);
                    RelativeLayout isKyc = (RelativeLayout) getActivity().findViewById(R.id.isKycLayout);
                    isKyc.setVisibility(View.GONE);
                    isProg.setVisibility(View.VISIBLE);
                break;
            }
        }
    };

    /**
     * Request code 2 is the one onActivityResult accepts, and the camera screen returns typeCamera
     * unchanged so the result can be routed: "1" for the identity card, "2" for the selfie.
     */
    public final void startCameraCapture(String typeCamera) {
        Intent intent = new Intent(getActivity(), TakePhotoAllDevice.class);
        intent.putExtra("typeCamera", typeCamera);
        startActivityForResult(intent, 2);
    }

    /**
     * Copies the text fields and spinner choice into the shared fields, flags every empty required
     * field, and starts the upload only when nothing failed. Work, bank name and bank account are
     * captured but never checked here.
     */
    public final void validateForm() {
        ktpNumber = ktpInput.getText().toString();
        address = addressInput.getText().toString();
        nationality = nationalityInput.getText().toString();
        work = workInput.getText().toString();
        bankName = bankSpinner.getSelectedItem().toString();
        bankAccount = bankAccountInput.getText().toString();
        boolean cancel = false;
        View focusView = null;
        if(ktpNumber == null || ktpNumber.isEmpty()){
            // Every failing check overwrites focusView, so the last failure wins; for example,
            // with the identity number and nationality both empty, focus would go to
            // nationalityInput, unless a photo check below moves it to the shared label.
            ktpInput.setError("Tenke prenxe");
            focusView = ktpInput;
            cancel = true;
        }
        if(address == null || address.isEmpty()){
            addressInput.setError("Tenke prenxe");
            focusView = addressInput;
            cancel = true;
        }
        if(nationality == null || nationality.isEmpty()){
            nationalityInput.setError("Tenke prenxe");
            focusView = nationalityInput;
            cancel = true;
        }

        // A single "picture not found" label covers both photos, so it must end up visible if
        // either one is missing.
        TextView picNF = (TextView) rootView.findViewById(R.id.pic_not_found);
        if(ktpPath == ""){
            picNF.setVisibility(View.VISIBLE);
            focusView = picNF;
            cancel = true;
        }
        else{
            picNF.setVisibility(View.GONE);
        }

        // The second check only hides the label when the identity card path is also set. With the
        // card taken and the selfie missing, the first block hides the label and this one shows it
        // again, so it stays visible.
        if(selfiePath == ""){
            picNF.setVisibility(View.VISIBLE);
            focusView = picNF;
            cancel = true;
        }
        else if(ktpPath != ""){
            picNF.setVisibility(View.GONE);
        }


        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets focusView.
        if(cancel){
            focusView.requestFocus();
        }
        else{
            // The only place the upload chain begins; it runs only after all required fields and
            // both photo paths passed.
            uploadPhotos();
        }
    }

    @Override
    public void goBack() {
        // 1 opens a plain dashboard without arguments, and 11 opens the dashboard carrying
        // backstate 11.
        if (backState == 1) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            DashboardFragment newfragment = new DashboardFragment();
            fragmentTransaction.replace(R.id.main_frame, newfragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        }else if(backState == 0){
            // With 0 the system back action closes the whole activity, unlike the toolbar arrow,
            // which opens the dashboard for this value.
            getActivity().finish();
        }else if(backState == 12){
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Bundle args = new Bundle();
            args.putInt("backstate", backState);
            EditAccountFragment newfragment = new EditAccountFragment();
            newfragment.setArguments(args);
            fragmentTransaction.replace(R.id.main_frame, newfragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        }
        else if (backState == 31) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Bundle args = new Bundle();
            args.putInt("backstate", 0);
            args.putInt("pager_position", 3);
            PagerFragment newfragment = new PagerFragment();
            newfragment.setArguments(args);
            fragmentTransaction.replace(R.id.main_frame, newfragment);
            fragmentTransaction.commit();
        }
        else if (backState == 11) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Bundle args = new Bundle();
            args.putInt("backstate", backState);
            DashboardFragment newfragment = new DashboardFragment();
            newfragment.setArguments(args);
            fragmentTransaction.replace(R.id.main_frame, newfragment , "TAG_FRAGMENT");
            fragmentTransaction.commit();
        }else if(backState == 90){
            // 90 signs the user out; onActivityCreated also hides the toolbar for this value, so
            // back is the only way out.
            logout();
        }
        else{
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Bundle args = new Bundle();
                args.putInt("backstate", backState);
            EditAccountFragment newfragment = new EditAccountFragment();
            newfragment.setArguments(args);
            fragmentTransaction.replace(R.id.main_frame, newfragment, "TAG_FRAGMENT");
            fragmentTransaction.commit();
        }
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
                // All setup below depends on this flag. If the user is not marked as logged in, no
                // listeners are attached and no profile is loaded, so the form stays inert.
                loginPrefs = getActivity().getSharedPreferences("LoginPrefs",
                        Context.MODE_PRIVATE);
                String saved = loginPrefs.getString("logged", "");
                if (saved.equals("logged")) {
                    activity = (AppCompatActivity) getActivity();
                    activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
                    // The language choice comes from the session's "tl" entry; only "en" overrides
                    // the toolbar title and hints, and any other value keeps the layout's own
                    // text.
                    String tllabels = new SessionManager(getContext()).getPreferences().getString("tl", "");
                    if(tllabels.equals("en")) {
                        activity.getSupportActionBar().setTitle("Complete Profile");

                        nameWrapper.setHint("Name");
                        phoneWrapper.setHint("Phone Number");
                        emailWrapper.setHint("Email");
                        ktpWrapper.setHint("Kartaun Identidade");
                        addressWrapper.setHint("Hela Fatin");
                        nationalityWrapper.setHint("Nationality");
                        placeOfBirthWrapper.setHint("Fatin moris");
                        dateOfBirthWrapper.setHint("Data moris");
                        workWrapper.setHint("Work");
                        maleRadioLabel.setText("Male");
                        femaleRadio.setText("Female");
                        descKycPhotoHint.setText("Include a photo of yourself with your identity card (KTP,SIM,Passport) like picture below");
                        photoKtpLabel.setText("Photo KTP");
                        photoSelfieLabel.setText("Photo Selfie KTP");
                        submitButton.setText("SUBMIT");
                    }
                    // loadProfile builds its own SessionManager, so it can run before the session
                    // field is set on the next line. uploadPhotos and sendKycRequest use that
                    // field, so they depend on this setup having finished first.
                    loadProfile();

                    session = new SessionManager(getActivity());

                    // Assumes the host is a WalletBaseActivity exposing its toolbar; the cast
                    // fails in any other activity.
                    toolbar = ((WalletBaseActivity)getActivity()).toolbar;
                    arguments = getArguments();
                    if (arguments != null) {
                        // Bundle.getInt returns 0 when "stateback" is absent, which makes the
                        // arrow open the dashboard and system back finish the activity.
                        backState = arguments.getInt("stateback");
                    }

                    System.out.println("STATE BACK >" + backState);

                    // Clearing the menu as well as hiding the toolbar removes its action items for
                    // the sign-out path.
                    if (backState == 90) {
                        toolbar.setVisibility(View.GONE);
                        toolbar.getMenu().clear();
                    }

                    // Follows the same routing as goBack, with two differences: 0 opens the
                    // dashboard with arguments instead of finishing, and 90 falls through to the
                    // account edit screen.
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (backState == 1) {
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                DashboardFragment newfragment = new DashboardFragment();
                                fragmentTransaction.replace(R.id.main_frame, newfragment, "TAG_FRAGMENT");
                                fragmentTransaction.commit();
                            } else if(backState == 0){
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                Bundle args = new Bundle();
                                args.putInt("backstate", backState);
                                DashboardFragment newfragment = new DashboardFragment();
                                newfragment.setArguments(args);
                                fragmentTransaction.replace(R.id.main_frame, newfragment , "TAG_FRAGMENT");
                                fragmentTransaction.commit();
                            } else if(backState == 12){
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                Bundle args = new Bundle();
                                args.putInt("backstate", backState);
                                EditAccountFragment newfragment = new EditAccountFragment();
                                newfragment.setArguments(args);
                                fragmentTransaction.replace(R.id.main_frame, newfragment, "TAG_FRAGMENT");
                                fragmentTransaction.commit();
                            }
                            else if (backState == 31) {
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                Bundle args = new Bundle();
                                args.putInt("backstate", 0);
                                args.putInt("pager_position", 3);
                                PagerFragment newfragment = new PagerFragment();
                                newfragment.setArguments(args);
                                fragmentTransaction.replace(R.id.main_frame, newfragment);
                                fragmentTransaction.commit();
                            }
                            else if (backState == 11) {
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                Bundle args = new Bundle();
                                args.putInt("backstate", backState);
                                DashboardFragment newfragment = new DashboardFragment();
                                newfragment.setArguments(args);
                                fragmentTransaction.replace(R.id.main_frame, newfragment, "TAG_FRAGMENT");
                                fragmentTransaction.commit();
                            } else {
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                Bundle args = new Bundle();
                                args.putInt("backstate", backState);
                                EditAccountFragment newfragment = new EditAccountFragment();
                                newfragment.setArguments(args);
                                fragmentTransaction.replace(R.id.main_frame, newfragment, "TAG_FRAGMENT");
                                fragmentTransaction.commit();
                            }


                        }
                    });

                    // The container is made unclickable on tap to block repeated taps during the
                    // three-second wait; onRequestPermissionsResult or onActivityResult makes it
                    // clickable again.
                    ktpContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ProgressDialog.show already displays the dialog, so the next show()
                            // call has no further visible effect.
                            final ProgressDialog progress = ProgressDialog.show(getActivity(), "Loke Kamera. .", "Halo Favor Hein...");
                            progress.show();
                            view.setClickable(false);
                            // The Handler is created on the main thread, so the Runnable runs
                            // there about 3000 ms later, dismisses the dialog and then either asks
                            // for permissions (request code 1) or opens the camera directly.
                            new Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            progress.dismiss();
                                            if (ContextCompat.checkSelfPermission(getActivity(), PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
                                                requestKtpPermissions();
                                            } else {
                                                startCameraCapture("1");
                                            }

                                        }
                                    },
                                    3000);
                        }
                    });

                    // Same flow as the identity card container, but it uses request code 2 and
                    // camera type "2", so the result is stored as the selfie.
                    ktpSelfieContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final ProgressDialog progress = ProgressDialog.show(getActivity(), "Loke Kamera. .", "Halo Favor Hein...");
                            progress.show();
                            view.setClickable(false);
                            new Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            progress.dismiss();
                                            if (ContextCompat.checkSelfPermission(getActivity(), PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
                                                requestSelfiePermissions();
                                            } else {
                                                startCameraCapture("2");
                                            }

                                        }
                                    },
                                    3000);
                        }
                    });

                    // Submitting only starts validation; all network work follows from
                    // validateForm.
                    submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            validateForm();
                        }
                    });
            }
    }



    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ktpContainer.setClickable(true);
        ktpSelfieContainer.setClickable(true);
        // The camera's result comes second, after the storage one that newer Android refuses.
        switch (requestCode) {
            case 1:
                // The length check guards against an empty or short result array, which the
                // platform delivers when the request is interrupted.
                if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startCameraCapture("1");
                }
                break;
            case 2:
                if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startCameraCapture("2");
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ktpContainer.setClickable(true);
        ktpSelfieContainer.setClickable(true);
        // Any cancelled result shows the toast and makes no other change, whatever the request
        // code.
        if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(getActivity(), "Ambil Gambar dibatalkan", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                captureType = data.getStringExtra("typeCamera");
                capturedPath = data.getStringExtra("data");
                // An unexpected type value leaves both paths and previews unchanged, though the
                // re-save steps below still run for any path already set.
                if (captureType.equalsIgnoreCase("1")) {
                    ktpPath = capturedPath;
                    Glide.with(getActivity()).load(new File(ktpPath)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ktpPreview);
                } else if (captureType.equalsIgnoreCase("2")) {
                    selfiePath = capturedPath;
                    Glide.with(getActivity()).load(new File(selfiePath)).diskCacheStrategy(DiskCacheStrategy.ALL).into(selfiePreview);
                }
                // Both blocks run on every result whenever their path is non-empty, so taking the
                // selfie after the identity card also decodes and re-saves the card again.
                if (!(ktpPath.isEmpty())) {
                    BitmapFactory.Options options = new BitmapFactory.Options();

                    options.inJustDecodeBounds = false;

                    // RGB_565 uses 2 bytes per pixel instead of 4, which halves memory for the
                    // decoded image.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;

                    options.inDither = true;

                    // The decoder rounds the sample size down to a power of two, so 5 acts as 4;
                    // for example, a 4000x3000 photo decodes to about 1000x750, about 1.5 MB in
                    // RGB_565.
                    options.inSampleSize = 5;

                    ktpBitmap = BitmapFactory.decodeFile(ktpPath, options);

                    // The copy goes to app-private storage under files/saved_images; mkdirs does
                    // nothing if the folder already exists.
                    File cameraDir = getActivity().getFilesDir();
                    File dir = new File(cameraDir + "/saved_images");
                    dir.mkdirs();

                    Random generator = new Random();

                    int n = 10000;

                    // nextInt(10000) gives 0 to 9999, so the name is, for example, "Image-42.jpg".
                    // A name collision replaces the older file because of the delete below.
                    n = generator.nextInt(n);

                    String fname = "Image" + "-" + n + ".jpg";

                    final File file = new File(dir, fname);

                    if (file.exists()) {

                        file.delete();
                    }


                    try {

                        FileOutputStream out = new FileOutputStream(file);
                        // Devices above Android 5.0 (API 21) get quality 10, and API 21 or lower
                        // gets 50; the lower number gives a smaller, coarser JPEG.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                            ktpBitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);

                        } else {
                            ktpBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);

                        }


                        out.flush();

                        out.close();

                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                // Same decode and save steps as for the identity card, applied to the selfie path
                // and stored in selfieBitmap.
                if (!(selfiePath.isEmpty())) {


                    BitmapFactory.Options options = new BitmapFactory.Options();

                    options.inJustDecodeBounds = false;

                    options.inPreferredConfig = Bitmap.Config.RGB_565;

                    options.inDither = true;

                    options.inSampleSize = 5;

                    selfieBitmap = BitmapFactory.decodeFile(selfiePath, options);

                    File cameraDir = getActivity().getFilesDir();
                    File dir = new File(cameraDir + "/saved_images");
                    dir.mkdirs();

                    Random generator = new Random();

                    int n = 10000;

                    n = generator.nextInt(n);

                    String fname = "Image" + "-" + n + ".jpg";

                    final File file = new File(dir, fname);

                    if (file.exists()) {

                        file.delete();
                    }


                    try {

                        FileOutputStream out = new FileOutputStream(file);
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                            selfieBitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);

                        } else {
                            selfieBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);

                        }


                        out.flush();

                        out.close();

                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }


            }
        }

    }


    /**
     * Fetches the user's profile and fills the form. Only fields the server returns as non-null
     * and non-empty overwrite the inputs, and the verification flags are passed to applyKycState
     * to set which controls can be edited.
     */
    public final void loadProfile(){
        try{
            final SessionManager session = new SessionManager(getActivity());
            final ProgressDialog progress = ProgressDialog.show(getActivity(), "Halo favour hein oituan. .", "Halo Favor Hein...");
            progress.show();
            ListApiInterface service = ApiClient.getListApi("https://api.wallet.example/");
            // The signature is the SHA-1 hex of the login id followed by a fixed salt;
            // sendKycRequest also appends the token, so the two signatures differ for the same
            // user.
            String signature = CommonUtils.sha1Hex(session.getPreferences().getString("loginid","")+"YOUR_SECRET_SALT");
            profileCall = service.dogetprofile(session.getPreferences().getString("loginid", ""), session.getPreferences().getString("token",""), signature,"tet");
            profileCall.enqueue(new Callback<DataGetprofile>() {
                @Override
                public void onResponse(Call<DataGetprofile> call, Response<DataGetprofile> response) {
                    progress.dismiss();
                    if (response.isSuccessful()) {
                        // "0000" is the success code here and in the other two calls.
                        if (response.body().getResponseCode().equals("0000")) {
                            if(response.body().getData().getName() != null && response.body().getData().getName() != ""){
                                nameInput.setText(response.body().getData().getName());
                            }
                            if(response.body().getData().getPhoneNumber() != null && response.body().getData().getPhoneNumber() != ""){
                                phoneInput.setText(response.body().getData().getPhoneNumber());
                            }
                            if(response.body().getData().getEmail() != null && response.body().getData().getEmail() != ""){
                                emailInput.setText(response.body().getData().getEmail());
                            }
                            if(response.body().getData().getCitizenIdentificationCard() != null && response.body().getData().getCitizenIdentificationCard() != ""){
                                ktpInput.setText(response.body().getData().getCitizenIdentificationCard());
                            }
                            if(response.body().getData().getBankAccount() != null && response.body().getData().getBankAccount() != ""){
                                bankAccountInput.setText(response.body().getData().getBankAccount());
                            }
                            if(response.body().getData().getBankName() != null && response.body().getData().getBankName() != ""){
                                String bankName = response.body().getData().getBankName();
                                // Known bank names map to fixed spinner positions 0 to 3, which
                                // must match the order of the spinner's entries; an unknown name
                                // leaves the current selection unchanged.
                                switch (bankName){
                                    case "Bank Mandiri":
                                        bankSpinner.setSelection(0);
                                    break;

                                    case "Bank BRI":
                                        bankSpinner.setSelection(1);
                                    break;

                                    case "BNCTL":
                                        bankSpinner.setSelection(2);
                                    break;

                                    case "BNU":
                                        bankSpinner.setSelection(3);
                                    break;
                                }
                            }
                            if(response.body().getData().getAddress() != null && response.body().getData().getAddress() != ""){
                                addressInput.setText(response.body().getData().getAddress());
                            }
                            if(response.body().getData().getNationality() != null && response.body().getData().getNationality() != ""){
                                nationalityInput.setText(response.body().getData().getNationality());
                            }
                            if(response.body().getData().getPlaceOfBirth() != null && response.body().getData().getPlaceOfBirth() != ""){
                                placeOfBirthInput.setText(response.body().getData().getPlaceOfBirth());
                            }
                            if(response.body().getData().getDateOfBirth() != null && response.body().getData().getDateOfBirth() != ""){
                                dateOfBirthInput.setText(response.body().getData().getDateOfBirth());
                            }
                            if(response.body().getData().getWork() != null && response.body().getData().getWork() != ""){
                                workInput.setText(response.body().getData().getWork());
                            }
                            // "M" checks male, and any other non-null value checks female; a null
                            // gender leaves both radios unchanged.
                            if(response.body().getData().getGender() != null){
                                if(response.body().getData().getGender().equals("M")){
                                    maleRadio.setChecked(true);
                                    femaleRadio.setChecked(false);
                                }
                                else{
                                    femaleRadio.setChecked(true);
                                    maleRadio.setChecked(false);
                                }
                            }
                            // The profile's kyc and requestKyc flags pick the form's state, and
                            // "$300" is the limit text shown in the description.
                            applyKycState(response.body().getData().getKyc(), response.body().getData().getRequestKyc(), "$0", "$300");

                        } else {
                            // Codes "0017" and "0016" are treated as an expired session and show
                            // the session dialog; any other failure code shows the server's
                            // message as a toast.
                            if("0017".equals(response.body().getResponseCode())
                                    || "0016".equals(response.body().getResponseCode())){
                                CommonUtils.showSessionExpiredDialog(getActivity());
                            }
                            else {
                                CommonUtils.showToast(getActivity(), response.body().getResponseMessage());
                            }
                        }
                    } else {
                        // Covers non-2xx HTTP responses; the body is not read, and a generic
                        // server error alert is shown.
                        progress.dismiss();
                        call.cancel();
                        CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Teman");
                    }
                }

                @Override
                public void onFailure(Call<DataGetprofile> call, Throwable t) {

                    // A cancelled call, for example one cancelled in onDestroy, also reaches
                    // onFailure; this check keeps it from showing an alert on a screen that is
                    // going away.
                    if (!call.isCanceled()) {
                        progress.dismiss();
                        call.cancel();
                        CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Teman");
                    }
                }
            });

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sends both photo files in one multipart request signed with a separate upload salt. It reads
     * ktpPath and selfiePath, so it must only run after validateForm has confirmed both are set,
     * and on success it passes the server's stored file paths to sendKycRequest.
     */
    public final void uploadPhotos(){
        try{
            final ProgressDialog progress = ProgressDialog.show(getActivity(), "Halo favour hein oituan. .", "Halo Favor Hein...");
            progress.show();

            File ktpphoto = new File(ktpPath);
            // Each part is the whole original capture file as returned by the camera screen, under
            // the form names filePersonIdentity and fileSelfie.
            RequestBody ktpBody = RequestBody.create(MediaType.parse("multipart/form-data"), ktpphoto);
            MultipartBody.Part parts = MultipartBody.Part.createFormData("filePersonIdentity", ktpphoto.getName(), ktpBody);
            File selfiePhoto = new File(selfiePath);
            RequestBody selfieBody = RequestBody.create(MediaType.parse("multipart/form-data"), selfiePhoto);
            MultipartBody.Part selfieParts = MultipartBody.Part.createFormData("fileSelfie", selfiePhoto.getName(), selfieBody);
            String salt = "YOUR_UPLOAD_SALT";
            // Uses the session field set in onActivityCreated, not a local SessionManager as
            // loadProfile does.
            String loginId = session.getPreferences().getString("loginid", "");
            System.out.println("login id nya " + loginId);
            String signature = CommonUtils.sha1Hex(session.getPreferences().getString("loginid", "")+salt);
            ApiClient.WalletApi service = ApiClient.getApi("https://api.wallet.example/");
            uploadCall = service.uploadPhoto(parts, selfieParts, signature, loginId, "tet");
            uploadCall.enqueue(new Callback<ResponseUpload>() {
                @Override
                public void onResponse(Call<ResponseUpload> call, Response<ResponseUpload> response) {
                    progress.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getResponseCode().equals("0000")) {
                            // The KYC request refers to the uploaded files by the server-side
                            // paths from this response, not by local paths, so it can only follow
                            // a successful upload.
                            sendKycRequest(response.body().getPathUriFilePersonIdentity(), response.body().getPathUriFileSelfie());
                        }else{
                            // On a non-success code, this response's message comes from
                            // getResponseMsg, and the chain stops there.
                            CommonUtils.showOkAlert(getActivity(), response.body().getResponseMsg(), "Kompleta Upload Photo");
                        }

                    }
                    else{
                        progress.dismiss();
                        call.cancel();
                        CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Kompleta Upload Photo");
                    }
                }

                @Override
                public void onFailure(Call<ResponseUpload> call, Throwable t) {

                    if (!call.isCanceled()) {
                        progress.dismiss();
                        call.cancel();
                        CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Kompleta Perfil");
                    }
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Submits the identity details with the two uploaded file paths. The signature covers login
     * id, salt and token in that order, and the text values are the ones validateForm stored in
     * the shared fields.
     */
    public final void sendKycRequest(String filePersonIdentity, String fileSelfie){
        try{
            final ProgressDialog progress = ProgressDialog.show(getActivity(), "Halo favour hein oituan. .", "Halo Favor Hein...");
            progress.show();


            final String loginId = session.getPreferences().getString("loginid","");
            final String token = session.getPreferences().getString("token","");
            String signature = CommonUtils.sha1Hex(session.getPreferences().getString("loginid","")+"YOUR_SECRET_SALT"+session.getPreferences().getString("token",""));

            ApiClient.WalletApi service = ApiClient.getApi("https://api.wallet.example/");
            // The argument order must match the API method's parameters; the bank name is the
            // spinner's display text captured in validateForm.
            kycCall = service.requestKYC(loginId, token, signature, filePersonIdentity, fileSelfie, address, ktpNumber, nationality, work, "tet", bankName, bankAccount);
            kycCall.enqueue(new Callback<KYCModel>() {
                @Override
                public void onResponse(Call<KYCModel> call, Response<KYCModel> response) {
                    progress.dismiss();
                    if (response.isSuccessful()) {
                        // On success the whole form is locked and the submit button hidden, much
                        // like the verified branch of applyKycState, so the same details cannot be
                        // submitted twice from this screen.
                        if (response.body().getResponseCode().equals("0000")) {
                                submitButton.setVisibility(View.GONE);
                                ktpPreview.setEnabled(false);
                                selfiePreview.setEnabled(false);
                                nameInput.setEnabled(false);
                                phoneInput.setEnabled(false);
                                emailInput.setEnabled(false);
                                bankAccountInput.setEnabled(false);
                                bankSpinner.setEnabled(false);
                                ktpInput.setEnabled(false);
                                addressInput.setEnabled(false);
                                nationalityInput.setEnabled(false);
                                placeOfBirthInput.setEnabled(false);
                                dateOfBirthInput.setEnabled(false);
                                workInput.setEnabled(false);
                                submitButton.setVisibility(View.GONE);
                                genderGroup.setEnabled(false);
                                maleRadio.setEnabled(false);
                                femaleRadio.setEnabled(false);
                                SessionManager profileSession = new SessionManager(getActivity());
                                // Saves the login id, the two fixed flag strings and the stored
                                // avatar through SessionManager before the confirmation alert
                                // appears.
                                profileSession.saveUserData(loginId, "false", "true", session.getPreferences().getString("avatar", ""));
                                // The alert's OK button runs dialogClickListener, which swaps the
                                // activity's verification layout for its in-progress layout.
                                CommonUtils.showAlertWithButtons(getActivity(), false, response.body().getResponseMessage(),
                                        "Kompleta Perfil", "OK", dialogClickListener, null, null);
                        } else {
                            // Same session-expiry codes as in loadProfile; other codes show the
                            // server's message in an alert instead of a toast.
                            if("0017".equals(response.body().getResponseCode())
                                    || "0016".equals(response.body().getResponseCode())){
                                CommonUtils.showSessionExpiredDialog(getActivity());
                            }
                            else {
                                CommonUtils.showOkAlert(getActivity(), response.body().getResponseMessage(), "Kompleta Perfil");
                            }
                        }
                    }
                    else{
                        progress.dismiss();
                        call.cancel();
                        CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Kompleta Perfil");
                    }
                }

                @Override
                public void onFailure(Call<KYCModel> call, Throwable t) {

                    if (!call.isCanceled()) {
                        progress.dismiss();
                        call.cancel();
                        CommonUtils.showOkAlert(getActivity(), getResources().getString(R.string.Warning_ResponServer_Error), "Kompleta Perfil");
                    }
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Requests storage and camera together under code 1, with camera second so that
     * onRequestPermissionsResult reads its result at index 1. Both rationale branches make the
     * same request. Callers reach this only when camera permission is missing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void requestKtpPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        boolean shouldProvideRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
        if (shouldProvideRationale) {

            requestPermissions(permissions, 1);

        } else {
            requestPermissions(permissions, 1);
        }
    }

    /**
     * Same request as requestKtpPermissions but under code 2, which makes
     * onRequestPermissionsResult open the selfie camera.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void requestSelfiePermissions() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        boolean shouldProvideRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
        if (shouldProvideRationale) {

            requestPermissions(permissions, 2);

        } else {
            requestPermissions(permissions, 2);
        }
    }
    /**
     * Clears two stored entries and the notification parameter list, then removes "logged" so that
     * onActivityCreated skips setup on a later visit. It opens the PIN login screen and finishes
     * the current activity.
     */
    public final void logout(){
        CommonUtils.clearStored("showwverLay", getActivity());
        CommonUtils.clearStored("getversionApp", getActivity());
        VectorListParamNotif.getInstance().clearListParamNotif();
        loginPrefs = getActivity().getSharedPreferences("LoginPrefs",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = loginPrefs.edit();
        editor.remove("logged");
        // commit writes the preferences synchronously, so the logged flag is gone before the
        // activity finishes.
        editor.commit();
        // Both branches start PinLogin the same way, so the stored public key does not change
        // where the user lands.
        if (!session.getPreferences().getString("publickey","").equalsIgnoreCase("")){
            Intent in=new Intent(getActivity(), PinLogin.class);
            startActivityForResult(in, 0);
        }else {
            Intent in=new Intent(getActivity(), PinLogin.class);
            startActivityForResult(in, 0);
        }

        getActivity().finish();

    }


    /**
     * Sets the form from two verification flags. If requestKyc is true and kyc is false, the
     * request is pending; if both are false, the user has not applied; any other combination, such
     * as kyc true, counts as verified and locks everything. Phone stays disabled in every state,
     * and limitTrans is appended to the descriptions.
     */
    public final void applyKycState(Boolean kyc, Boolean requestKyc, String limitBal, String limitTrans){
        if(requestKyc == true && kyc == false){
            kycStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ico_kyc_unprocessed));
            descKycTop.setText("Atualiza ita nia KONTA prosesa daudaun");
            descKycBottom.setText("Kontaktu sentru informasaun, wainhira iha reklamasaun: care@wallet.example & 555");
            nameInput.setEnabled(true);
            phoneInput.setEnabled(false);
            emailInput.setEnabled(true);
            ktpInput.setEnabled(true);
            addressInput.setEnabled(true);
            nationalityInput.setEnabled(true);
            placeOfBirthInput.setEnabled(true);
            dateOfBirthInput.setEnabled(true);
            workInput.setEnabled(true);
            genderGroup.setEnabled(true);
            maleRadio.setEnabled(true);
            femaleRadio.setEnabled(true);
            ktpPreview.setEnabled(true);
            selfiePreview.setEnabled(true);
            // The pending branch enables submit but leaves its visibility alone, so it stays as
            // onCreateView or a previous call left it.
            submitButton.setEnabled(true);
            ktpContainer.setClickable(true);
            ktpSelfieContainer.setClickable(true);
        }
        else if(requestKyc == false && kyc == false){
            kycStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ico_kyc_unprocessed));
            descKycTop.setText("Maksimiza ita nia konta");
            descKycBottom.setText("Kompleta ita nia konta atu bele halo transaksaun," +
                    " Dada osan no aumenta Saldo too maksimu limite "+limitTrans);
            nameInput.setEnabled(true);
            phoneInput.setEnabled(false);
            emailInput.setEnabled(true);
            ktpInput.setEnabled(true);
            addressInput.setEnabled(true);
            nationalityInput.setEnabled(true);
            placeOfBirthInput.setEnabled(true);
            dateOfBirthInput.setEnabled(true);
            workInput.setEnabled(true);
            genderGroup.setEnabled(true);
            maleRadio.setEnabled(true);
            femaleRadio.setEnabled(true);
            ktpPreview.setEnabled(true);
            selfiePreview.setEnabled(true);
            submitButton.setEnabled(true);
            submitButton.setVisibility(View.VISIBLE);
            ktpContainer.setClickable(true);
            ktpSelfieContainer.setClickable(true);
        }
        else{
            // Reached, for example, with kyc true and requestKyc false; the photo containers stop
            // taking taps, so no new capture can start.
            kycStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ico_kyc_verified));
            descKycTop.setText("Ita Nia Konta Verifika Ona");
            descKycBottom.setText("Agora ita boot bele halo deposito too nia limite "+limitTrans);
            nameInput.setEnabled(false);
            phoneInput.setEnabled(false);
            emailInput.setEnabled(false);
            ktpInput.setEnabled(false);
            addressInput.setEnabled(false);
            nationalityInput.setEnabled(false);
            placeOfBirthInput.setEnabled(false);
            dateOfBirthInput.setEnabled(false);
            workInput.setEnabled(false);
            submitButton.setVisibility(View.GONE);
            genderGroup.setEnabled(false);
            maleRadio.setEnabled(false);
            femaleRadio.setEnabled(false);
            ktpPreview.setEnabled(false);
            selfiePreview.setEnabled(false);
            ktpContainer.setClickable(false);
            ktpSelfieContainer.setClickable(false);
        }
    }


    /**
     * Inflates the profile layout without attaching it and binds every view the other methods use,
     * so all later methods assume this has run. The submit button starts visible until
     * applyKycState or a successful KYC request hides it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.edit_akun_profile_layout, null);
        nameInput = rootView.findViewById(R.id.name);
        phoneInput = rootView.findViewById(R.id.phone);
        emailInput = rootView.findViewById(R.id.email);
        ktpInput = (EditText) rootView.findViewById(R.id.noKtp);
        bankAccountInput = (EditText) rootView.findViewById(R.id.bank_account);
        bankSpinner = (Spinner) rootView.findViewById(R.id.spinner_bank);
        addressInput = rootView.findViewById(R.id.alamat);
        nationalityInput = rootView.findViewById(R.id.warga_negara);
        placeOfBirthInput = rootView.findViewById(R.id.tempat_lahir);
        dateOfBirthInput = rootView.findViewById(R.id.tanggal_lahir);
        workInput = rootView.findViewById(R.id.tempat_kerja);
        maleRadio = rootView.findViewById(R.id.male);
        femaleRadio = rootView.findViewById(R.id.female);
        genderGroup = rootView.findViewById(R.id.radio_group);
        kycStatusIcon = rootView.findViewById(R.id.status_kyc);
        descKycTop = rootView.findViewById(R.id.desc_kyc_1);
        descKycBottom = rootView.findViewById(R.id.desc_kyc_2);
        submitButton = rootView.findViewById(R.id.buttonSubmit);
        submitButton.setVisibility(View.VISIBLE);
        ktpPreview = (ImageView) rootView.findViewById(R.id.preview_ktp);
        selfiePreview = (ImageView) rootView.findViewById(R.id.preview_ktselfip);
        ktpContainer = (RelativeLayout) rootView.findViewById(R.id.ktp_container);
        ktpSelfieContainer = (RelativeLayout) rootView.findViewById(R.id.ktpselfi_container);
        nameWrapper = (TextInputLayout) rootView.findViewById(R.id.name_wrapper);
        phoneWrapper = (TextInputLayout) rootView.findViewById(R.id.phone_wrapper);
        emailWrapper = (TextInputLayout) rootView.findViewById(R.id.email_wrapper);
        ktpWrapper = (TextInputLayout) rootView.findViewById(R.id.ktp_wrapper);
        addressWrapper = (TextInputLayout) rootView.findViewById(R.id.alamat_wrapper);
        nationalityWrapper = (TextInputLayout) rootView.findViewById(R.id.warganegara_wrapper);
        placeOfBirthWrapper = (TextInputLayout) rootView.findViewById(R.id.tempat_lahir_wrapper);
        dateOfBirthWrapper = (TextInputLayout) rootView.findViewById(R.id.tanggal_lahir_wrapper);
        workWrapper = (TextInputLayout) rootView.findViewById(R.id.tempat_kerja_wrapper);
        // Binds the same male radio again as the label used for the English text; femaleRadio is
        // looked up a second time with the same id and so refers to the same view.
        maleRadioLabel = rootView.findViewById(R.id.male);
        femaleRadio = rootView.findViewById(R.id.female);
        descKycPhotoHint = rootView.findViewById(R.id.desc_kyc_3);
        photoKtpLabel = rootView.findViewById(R.id.text_photo);
        photoSelfieLabel = rootView.findViewById(R.id.text_photoSelfi);
        return rootView;
    }

    /**
     * Cancels each call that was started; fields still null, meaning never started, are skipped.
     * The callbacks check isCanceled, so cancelled calls show no alert.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Call<?> call : new Call<?>[]{profileCall, uploadCall, kycCall}) {
            if (call != null) {
                call.cancel();
            }
        }
    }

    /**
     * Left empty, so a cancel signal from the host has no effect on this screen.
     */
    @Override
    public void onCancel() {
    }

}
