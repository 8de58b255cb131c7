/*
 * Hosts the login flow in one placeholder container: on first creation it adds a MobileFragment,
 * and later steps swap fragments in through replaceFragment, each pushed onto the back stack. On
 * every creation it requests any of camera, microphone and both location permissions that are not
 * yet granted. When the user refuses and no rationale is due, it shows a dialog that opens this
 * app's system settings page. startSplashActivityAndFinishAffinity ends the flow by calling
 * Utility.deleteTreatment, opening SplashScreenActivity and finishing this activity.
 */
package com.welronor.telrerio.chat.video;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.ui.splash.SplashScreenActivity;
import com.welronor.telrerio.main.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class NewLoginActivity extends AppCompatActivity {
    
    final private static String TAG = "NewLoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);

        // Only on first creation. After recreation the fragment manager restores the fragments it
        // already holds, so adding here again would put a second MobileFragment in the
        // placeholder.
        if (savedInstanceState == null) {
            FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
            tr.add(R.id.placeholder, MobileFragment.newInstance(), "Mobile");
            tr.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left).commit();
        }
        // Runs on recreation too; when all four permissions are already granted it requests
        // nothing.
        checkPermissionsFromMarshMallow();
    }

    /**
     * Checks each of the four permissions and requests only the missing ones, in one batch under
     * request code 11, which onRequestPermissionsResult matches. Example: with only camera and
     * fine location missing, the request holds those two, in that order.
     */
    void checkPermissionsFromMarshMallow() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionsNeeded = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
            }
        }
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), 11);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted permission request delivers empty results
        if (requestCode == 11 && grantResults.length > 0) {
            // Index 0 is the first permission of the requested subset, not always CAMERA: if
            // camera was already granted, index 0 is RECORD_AUDIO. Only the first two results are
            // read.
            if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (grantResults.length > 1) {
                    if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                        // A false rationale after a denial means the system prompt will not appear
                        // again, so the settings dialog is offered instead.
                        boolean showRationale = false;
                        // Below API 23 there are no runtime prompts and no rationale method to
                        // call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(permissions[1]);
                        } else {
                            showRationale = false;
                        }
                        if (!showRationale) {
                            showRequestDialog("We require permission camera, location and audio recording permissions for a video call. Please grant these permissions from app settings ", requestCode);
                        }
                    }
                }
            } else {
                boolean showRationale;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                } else {
                    showRationale = false;
                }
                if (!showRationale) {
                    showRequestDialog("We require permission camera and audio recording permissions for a video call. Please grant these permissions from app settings ", requestCode);
                }
            }
        }
    }

    /**
     * Builds a one-button dialog. OK dismisses it and opens the system app-details page for this
     * package, started for result with the same request code.
     */
    private void showRequestDialog(String message, final int requestCode) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        builder.setTitle("Camera & Audio Recording Permission Required")
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, (dialog,which)-> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package" scheme with this app's package name tells the settings screen
                    // which app to show.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, requestCode);
                })
                .show();
    }
    /**
     * Replaces whatever is in the placeholder and adds the transaction to the back stack, so Back
     * returns to the previous fragment. The commit happens only when findFragmentById with the
     * fragment's current id finds nothing; each commit is logged to Crashlytics and Logcat first.
     */
    void replaceFragment(Fragment fragment) {

        if (getSupportFragmentManager().findFragmentById(fragment.getId()) == null) {

            FirebaseCrashlytics.getInstance().log("NewLoginActivity"+"replaceFragment: Fragment Transaction Commit of "+fragment);
            Log.d(TAG, "replaceFragment: Fragment Transaction Commit of "+fragment);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                    .replace(R.id.placeholder, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Adds only logging to the framework's state saving.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
        FirebaseCrashlytics.getInstance().log("NewLoginActivity"+"onSaveInstanceState: SavedInstanceState called");
        Log.d(TAG, "onSaveInstanceState: SavedInstanceState called");
    }

    /**
     * Only this activity is finished, through finish(); activities below it in the task stay.
     */
    public void startSplashActivityAndFinishAffinity() {
        Utility.deleteTreatment();
        Intent i = new Intent(NewLoginActivity.this, SplashScreenActivity.class);
        startActivity(i);
        finish();
    }
}
