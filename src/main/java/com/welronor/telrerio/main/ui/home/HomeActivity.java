/*
 * Hosts the home screen. It binds the layout, ties a loading view to the view model's flag, asks
 * for missing camera, audio and location permissions, joins the application room with the saved
 * phone_id, shows HomeContainerFragment and runs UpdateHelper1. It also fetches the Firebase
 * instance token, saves it, and has the view model register it for phone numbers of ten or more
 * characters. Each onResume resets call-state values and starts an immediate Play in-app update
 * when one is available or already under way.
 */
package com.welronor.telrerio.main.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.ActivityHomeBinding;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.model.model.ApiResponseObject;
import com.welronor.telrerio.main.ui.homefragment.HomeContainerFragment;
import com.welronor.telrerio.main.utils.FirebaseUtils;
import com.welronor.telrerio.main.utils.UserInfoUtils;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.FirebaseConstants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.data.network.UpdateHelper1;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class HomeActivity extends AppCompatActivity {

    private static final String TAG = "HomeActivity";

    HomeActivityViewModel homeActivityViewModel;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = HomeActivity.this;
        final ActivityHomeBinding activityHomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // AndroidViewModelFactory.create builds a new instance on every onCreate instead of taking
        // one from the activity's ViewModelStore. The view model and its LiveData values therefore
        // do not survive a configuration change.
        homeActivityViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(HomeActivityViewModel.class);
        homeActivityViewModel.getIsLoading().observe(this, aBoolean -> {
            if (aBoolean) {
                activityHomeBinding.setLoading(View.VISIBLE);
            } else
                activityHomeBinding.setLoading(View.GONE);
        });

        homeActivityViewModel.getRegistrationResponse().observe(this,this::handleApiResponse);
        // This only sends the request. The answers arrive later in onRequestPermissionsResult with
        // request code 11, while the rest of onCreate carries on.
        checkPermissionsFromMarshMallow();
        String username = MyPrefs.getString(this, "phone_id", "");
        MyApplication app = (MyApplication) getApplication();
        // Joins with the stored number, or with "" when none is saved.
        app.joinRoom(username);
        getToken();
        HomeContainerFragment homeContainerFragment = new HomeContainerFragment();
        // replace swaps out any fragment already in the placeholder, so a recreated activity shows
        // a fresh HomeContainerFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, homeContainerFragment).commit();

        UpdateHelper1 updateHelper = new UpdateHelper1(MyApplication.getContext(), false);
        updateHelper.UpdateMyTreatments();
    }

    void getToken(){
        // The task and the token sit in an AtomicReference and a one-element array because the
        // lambdas may only capture effectively final locals, yet they must replace or fill these
        // values.
        AtomicReference<Task<InstanceIdResult>> instanceIdResultTask = new AtomicReference<>(FirebaseInstanceId.getInstance().getInstanceId());
        final String[] newToken = {null};
        OnSuccessListener<InstanceIdResult> onSuccess = instanceIdResult -> {
            newToken[0] = instanceIdResult.getToken();
            // The token is saved before registerForFcm runs, because that method reads it back
            // from preferences rather than taking it as an argument.
            MyPrefs.putString(HomeActivity.this, FirebaseConstants.PREF_FIREBASE_TOKEN, newToken[0]);
            registerForFcm();
        };
        instanceIdResultTask.get().addOnSuccessListener(onSuccess);
        // A failure starts one new token task that has only the success listener, so a second
        // failure ends the attempt without further retries.
        instanceIdResultTask.get().addOnFailureListener(e -> {
            instanceIdResultTask.set(FirebaseInstanceId.getInstance().getInstanceId());
            instanceIdResultTask.get().addOnSuccessListener(onSuccess);
        });
    }

    void registerForFcm(){
        String firebaseToken = MyPrefs.getString(HomeActivity.this,FirebaseConstants.PREF_FIREBASE_TOKEN,"");
        String phoneNumber = UserInfoUtils.getPhoneNumber();
        String regID = FirebaseUtils.getRegistrationId(phoneNumber);
        Log.d(TAG, "registerForFcm: Registration ID: "+regID);
        String pin = MyPrefs.getString(MyApplication.getContext(), "pref_pin", "");
        // Numbers of ten or more characters register this device. Shorter ones, for example a
        // five-character value, are only logged, no request is sent and the loading flag stays
        // untouched.
        if(phoneNumber.length()>=10) {
            Log.i(TAG, "registerForFcm: default user");
            // Uses the token saved in getToken and the pin read above. The result comes back
            // through the view model's LiveData to handleApiResponse.
            homeActivityViewModel.registerForFcm(regID,firebaseToken, FirebaseConstants.PREF_REGISTRATION_TYPE,phoneNumber,pin);
        }
        else{
            Log.i(TAG, "registerForFcm: family member");
        }
    }

    void handleApiResponse(ApiResponseObject responseApiResponseObject){
        switch (responseApiResponseObject.getStatus()){
            case SUCCESS:
                break;

            case FAILURE:
                break;
        }
    }





    /**
     * On API 23 and above, opens the system page where the user lets this package draw over other
     * apps, with request code 123. On older versions it does nothing.
     */
    private void RequestPermission() {


        if (Build.VERSION.SDK_INT >= 23) {

            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 123);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for the overlay request (123), the update flow (200) and the settings page (11)
        // all end here and are only passed to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both call-state values are reset every time the home screen comes to the foreground,
        // including right after onCreate.
        Constants.IS_CALL_ENDED = false;
        MyPrefs.putBoolean(MyApplication.getContext(),"insideWaitingScreen",false);

        // A new manager and info task are created on each resume, so the update check repeats
        // whenever the user returns to this screen.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // An immediate update already in progress is resumed first. Otherwise a new immediate
            // flow starts only when an update is available and that type is allowed.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, HomeActivity.this, UPDATE_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }else{
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, HomeActivity.this, UPDATE_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Request code for the update flow. As an instance field it is set before onResume can run,
     * even though it is declared after that method.
     */
    int UPDATE_CODE=200;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * check permissions
     */
    void checkPermissionsFromMarshMallow() {

        // Only permissions not yet granted are requested, so the result arrays hold a subset of
        // these four in the same order.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        ArrayList<String> listPermissionsNeeded = new ArrayList<>();

        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // When all four are already granted, no request is made and onRequestPermissionsResult
            // is not called.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[0]), 11);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Indices refer to the subset that was requested, not to the list of four. If CAMERA was
        // already granted, grantResults[0] is RECORD_AUDIO and grantResults[1] is
        // ACCESS_COARSE_LOCATION. Only the first two entries are checked.
        if (requestCode == 11) {
            if (grantResults.length > 0) {
                if (grantResults[0] ==PackageManager.PERMISSION_GRANTED){
                    // When the first permission is granted but the second is denied, the dialog
                    // appears only if no rationale should be shown. After a denial, that means the
                    // user chose not to be asked again.
                    if (grantResults.length > 1 && grantResults[1] !=PackageManager.PERMISSION_GRANTED) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT < 23) {
                            showRationale = false;
                        } else {
                            showRationale = shouldShowRequestPermissionRationale(permissions[1]);
                        }
                        if (!showRationale) {
                            showRequestDialog("Camera & Audio Recording Permission Required", "We require permission camera, location and audio recording permissions for a video call. Please grant these permissions from app settings ", requestCode);
                        }

                    }
                }

                else{
                    // Same rule applies to a denied first entry. An empty result array, which the
                    // framework delivers when the request is interrupted, shows nothing.
                    boolean showRationale = false;
                    if (Build.VERSION.SDK_INT < 23) {
                        showRationale = false;
                    } else {
                        showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                    }
                    if (!showRationale) {
                        showRequestDialog("Camera & Audio Recording Permission Required", "We require permission camera and audio recording permissions for a video call. Please grant these permissions from app settings ", requestCode);
                    }
                }
            }
        }
    }


    private void showRequestDialog(String title, String msg, int requestCode) {
        AlertDialog.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth) : new AlertDialog.Builder(this);

        builder.setTitle(title)
                .setMessage(msg)
                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        appSettings.setData(Uri.fromParts("package", getPackageName(), null));
                        // Opens this app's details page in system settings with the same request
                        // code. Its result reaches onActivityResult, and permissions are not
                        // checked again when the user returns.
                        startActivityForResult(appSettings, requestCode);


                    }
                })
                .show();
    }



}
