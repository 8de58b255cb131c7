/*
 * Phone-number login screen with an optional hospital code that is resolved to a hospital name
 * while the user types. Tapping sign-in checks connectivity, validates the phone field and then
 * chains async calls through the ApiCallback methods. Login stores the tokens, then the profile
 * fetch stores name, DOB, gender and pack, then the hospital code is sent, and a null success
 * payload ends the flow by opening home. The fields hospitalCode, hospitalName and flag are shared
 * between the text watcher and onHospitalCodeSuccess. Together they make the field show "code
 * (name)" after a lookup and clear it when the user edits that label.
 */
package com.welronor.telrerio.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.video.NewLoginActivity;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class LoginActivity extends AppCompatActivity implements Validator.ValidationListener, ApiCallback {

    /**
     * Saripaar checks this field on validate(): it must be non-empty and match ten digits. Only
     * the first failure is shown, in onValidationFailed.
     */
    @NotEmpty(message = "Enter Phone No.")
    @Pattern(message = "Enter valid Phone number", regex = "([\\d]{10})")
    private EditText mPhone;
    /**
     * Code as typed before the name is appended. It is sent with setHospitalCode, and null becomes
     * "" just before sending.
     */
    private String hospitalCode;
    private EditText mCode;
    private ProgressBar progressBar;
    private Validator mValidator;
    private CardView mSubmit;
    private Context context;
    private ProgressDialog loginProgressDialog;
    private String hospitalName = "";
    /**
     * True only between a successful lookup and the next edit of the code field. It tells the
     * watcher that the text now holds the "code (name)" label.
     */
    private Boolean flag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.module_activity_login);


        TextView mtermsAndCond = findViewById(R.id.nav_terms_and_cond);
        SpannableString spannableString = new SpannableString(mtermsAndCond.getText());
        // Underlines the whole terms label, from index 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        mtermsAndCond.setText(spannableString);

        //-----Initialising  view--------
        mPhone = findViewById(R.id.phone_no);
        mCode = findViewById(R.id.code);
        progressBar = findViewById(R.id.progress_bar);
        mSubmit = findViewById(R.id.sign_in);
        TextView mForgotPass = findViewById(R.id.forgot_pass);


        // Written on every launch, so the stored value always follows
        // AppConfigurations.DOCTOR_NUMBER.
        MyPrefs.putString(context, "doctor_number_pref", AppConfigurations.DOCTOR_NUMBER);

        //Instanciate Validator
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        mSubmit.setOnClickListener( view -> {

            // Validation and login run only when a network is reported. Otherwise a dialog is
            // shown and nothing is sent.
            if (isInternetAvailable()) {
                // Code for checking valid inputs is in onValidationSucceeded method

                mValidator.validate();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("Warning")
                        .setMessage("Please connect to the internet")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.yes, null).show();
            }

        });

        mtermsAndCond.setOnClickListener( view -> {
        });
        mForgotPass.setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, ForgotPassword.class);
            startActivity(intent);
            // Finishing here takes this screen off the stack, so back from ForgotPassword does not
            // return to it.
            finish();
        });

        mCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String code = editable.toString();
                mCode.setError(null);
                // The order of assignments below is what stops a loop. After a lookup,
                // setText("ABC (City Hospital)") runs this while flag is still false, so nothing
                // happens, and flag turns true only afterwards. If the user then deletes ")", the
                // text still contains "City Hospital" and flag is true, so the field is cleared.
                // That nested call sees "", takes the else branch, unsubscribes and re-enables
                // submit.
                if(code.contains(hospitalName) && !hospitalName.isEmpty()){
                    if(flag){
                        mCode.setText("");
                        hospitalCode = "";
                        flag = false;
                    }
                }else {
                    hospitalCode = code;
                    flag = false;

                    if(!hospitalCode.isEmpty()){
                        // Submit stays disabled and dimmed to 0.6 alpha while a lookup is pending.
                        // onHospitalCodeSuccess re-enables it.
                        mSubmit.setEnabled(false);
                        mSubmit.setAlpha((float) 0.6);
                        progressBar.setVisibility(View.VISIBLE);
                        UserApiHandler.unsubscribe();
                        UserApiHandler.getHospitalCode(hospitalCode,LoginActivity.this);
                    }else {
                        // An empty code needs no lookup, so submit is re-enabled straight away.
                        progressBar.setVisibility(View.GONE);
                        UserApiHandler.unsubscribe();
                        mSubmit.setEnabled(true);
                        mSubmit.setAlpha((float) 1.0);
                    }
                }

            }
        });


    }


    public boolean isInternetAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null result means no active network, so it counts as offline. Any exception also
            // yields false.
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The progress dialog is created only here and is reused by the later callbacks, which change
     * its message and dismiss it. Those callbacks therefore depend on this having run first.
     */
    public void LoginUser() {

        loginProgressDialog = new ProgressDialog(this);
        loginProgressDialog.setMessage("Logging in...");
        loginProgressDialog.setCancelable(false);
        loginProgressDialog.setIndeterminate(false);
        loginProgressDialog.show();

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUsername(mPhone.getText().toString());
        // Only the phone number and a fixed "patient" login type are sent. No password field is
        // part of the request.
        loginRequest.setLogin_type("patient");

        UserApiHandler.loginUser(loginRequest, this);

    }

    @Override
    public void onAuthTokenRefreshRequired() {
        Toasty.info(this, "Session expired.").show();
        Intent intent = new Intent(this, NewLoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot return to
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    @Override
    public void onApiCallSuccess(Object data) {

        // onApiCallSuccess is reached once per step, and the type of the payload tells which step
        // finished. null is handled as the last step: home opens and finishAffinity closes this
        // task's activities.
        if(data == null){
            loginProgressDialog.dismiss();
            UserDelegate.USER_MODULE_CALLBACK.startHomeActivity();
            finishAffinity();
        }else if (data instanceof LoginResponse) {
            LoginResponse loginResponse = (LoginResponse) data;
            String authToken = loginResponse.getData().getAuth_token();
            String forUser = loginResponse.getData().getFor_user();
            // The token and user are saved before getProfile, ahead of the profile request.
            MyPrefs.putString(this, "auth_token", authToken);
            MyPrefs.putString(this, "for_user", forUser);

            MyPrefs.putBoolean(context,"pref_registered",true);
            MyPrefs.putString(context , "phone_id" ,mPhone.getText().toString());
            // Both of these keys receive the phone number as well.
            MyPrefs.putString(context , "PREF_MAIN_PASS",mPhone.getText().toString());
            MyPrefs.putString(context , "PREF_MAIN_USER",mPhone.getText().toString());
            getProfile();
        } else if (data instanceof GetUserProfileResponse) {

            loginProgressDialog.setMessage("User Profile fetched");

            GetUserProfileResponse mGetUserProfileResponse = (GetUserProfileResponse) data;
            // Despite the variable name, only first_name is read here.
            String firstAndLastName = mGetUserProfileResponse.getData().getFields().getUser().getFirstName();

            String USER_PACK = mGetUserProfileResponse.getData().getFields().getSubscription();
            MyPrefs.putString(context , "USER_PACK",USER_PACK);
            Constants.USER_PACK = USER_PACK;

            // The name is split on single spaces. "Asha Rao" stores "Asha" and "Rao". "Asha" alone
            // throws on parts[1] after the first name has already been saved, and the catch stores
            // "" as the last name. For "Asha Rao Kumar", only "Rao" is kept as the last name.
            try {
                String[] parts = firstAndLastName.split(" ");
                String first_name = parts[0];
                MyPrefs.putString(context , "pref_first_name",first_name);

                String last_name = parts[1];
                MyPrefs.putString(context , "pref_last_class",last_name);

            }catch (IndexOutOfBoundsException exception){
                MyPrefs.putString(context , "pref_last_class","");
            }

            String DOB = mGetUserProfileResponse.getData().getFields().getDateOfBirth();
            // The DOB string goes through HelperFunctions' string-to-long and long-to-date
            // conversions before it is stored. The same converted value goes to both pref sets
            // below.
            DOB = HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(DOB,1),5);
            String gender = mGetUserProfileResponse.getData().getFields().getGender();
            MyPrefs.putString(context , "pref_student_dob",DOB);
            MyPrefs.putString(context , "pref_gender",gender);

            //for student profile
            MyPrefs.putString(MyApplication.getContext(),"main_account_name",firstAndLastName);
            MyPrefs.putString(MyApplication.getContext(),"main_account_dob",DOB);
            MyPrefs.putString(MyApplication.getContext(),"main_account_gender",gender);

            // Registration is requested before the hospital-code call, and the service is enqueued
            // 2.7 seconds later below.
            UserDelegate.USER_MODULE_CALLBACK.registerUserForXmpp();

            if(hospitalCode == null){
                hospitalCode = "";
            }

            loginProgressDialog.setMessage("Setting hospital code");
            // The phone number is sent as the identifier, with an empty code when none was
            // entered.
            UserApiHandler.setHospitalCode(mPhone.getText().toString(),hospitalCode,this);

            // Handler() with no looper argument binds to the calling thread's looper, so the
            // enqueue runs there after 2700 ms.
            new Handler().postDelayed(()-> {UserDelegate.USER_MODULE_CALLBACK.enqueueXmppService();}, 2700);

        }

    }

    @Override
    public void onApiCallFailure(String error) {
        // Every failure dismisses the dialog and re-enables submit, so the user can retry.
        loginProgressDialog.dismiss();
        mSubmit.setEnabled(true);

        // A null error means "Invalid credentials." The text "unauthorized access" (any case, via
        // toLowerCase) means "Invalid username/password." Any other text is shown as it is. Each
        // dialog is shown only while the activity is not finishing, because a dialog on a
        // finishing activity cannot be attached.
        if(error == null){
            if (!((Activity)context).isFinishing() && !((Activity)context).isFinishing())
                new AlertDialog.Builder(this)
                        .setMessage("Invalid credentials.")
                        .setNeutralButton(android.R.string.ok, (dialog, which)->{
                            dialog.dismiss();
                        }).show();
        }
        else if (error.toLowerCase().equals("unauthorized access")){
            // Wrong password and username
            if (!((Activity)context).isFinishing() && !((Activity)context).isFinishing())
                new AlertDialog.Builder(this)
                .setMessage("Invalid username/password.")
                    .setNeutralButton(android.R.string.ok, (dialog, which)->{
                        dialog.dismiss();
                    }).show();
        } else {
            if (!((Activity)context).isFinishing() && !((Activity)context).isFinishing())
                new AlertDialog.Builder(this)
                .setMessage(error)
                .setNeutralButton(android.R.string.ok, (dialog, which)->{
                    dialog.dismiss();
                }).show();
        }

    }

    @Override
    public void onHospitalCodeSuccess(String name) {
        progressBar.setVisibility(View.GONE);
        hospitalName = name;
        // Replacing the text fires the watcher at once, before flag is set below, so this label is
        // not cleared (see the watcher).
        mCode.setText(hospitalCode+" ("+hospitalName+")");
        mSubmit.setEnabled(true);
        mSubmit.setAlpha((float)1.0);
        flag = true;

    }

    @Override
    public void onHospitalCodeError(String error) {
        progressBar.setVisibility(View.GONE);
        // Submit stays disabled after a failed lookup until the field is changed to a code that
        // resolves, or emptied.
        mCode.setError(error);
    }

    private void getProfile() {
        loginProgressDialog.setMessage("Fetching your profile...");
        UserApiHandler.getUserProfile(this,this);
    }

    @Override
    public void onValidationSucceeded() {
        // Disabled until the call finishes. onApiCallFailure enables it again.
        mSubmit.setEnabled(false);
        LoginUser();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error is reported. It is shown at the top and its view takes focus, so
        // further invalid fields surface on later taps.
        ValidationError errorItem = errors.get(0);
        Toast resultToast = Toasty.error(LoginActivity.this, errorItem.getCollatedErrorMessage(this));
        resultToast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 0);
        resultToast.show();
        View view = errorItem.getView();
        view.requestFocus();

    }
}
