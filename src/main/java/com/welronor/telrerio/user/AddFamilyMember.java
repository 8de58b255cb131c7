/*
 * Screen that collects a family member's name, date of birth, gender, optional email and a
 * WhatsApp opt-in, then submits them through AddFamilyMemberCall. A tap on the add button runs a
 * local email pattern check, then Saripaar validation of the annotated fields. If validation
 * passes, a confirmation dialog opens, and its Yes button calls callApi. callApi starts the
 * request and shows a non-cancelable progress dialog, which onSuccess or onFailure hides again.
 * The chosen date and gender are kept in fields that the listeners update and callApi reads.
 */
package com.welronor.telrerio.user;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class AddFamilyMember extends AppCompatActivity implements Validator.ValidationListener, AddFamilyMemberCallback {

    private static final String TAG = "AddFamilyMember";
    @NotEmpty(message = "Enter name")
    @Order(1)
    private EditText mName;
    @NotEmpty(message = "Enter date of birth")
    @Order(2)
    private TextView mDateOfBirth;
    private TextView mEmailField;
    private ProgressDialog mDialog;
    private Spinner mGender;
    private RelativeLayout mGenderCont;
    /**
     * Date of birth as year-month-day with two-digit month and day, e.g. 1990-03-05, and null
     * until a date is picked; this, not the dd-MM-yyyy text shown in mDateOfBirth, is what gets
     * sent.
     */
    private String mDobString;
    private String mGenderString;
    /**
     * Starts true and only the checkbox listener changes it, so it is sent as true if the box is
     * never toggled.
     */
    private boolean mOptInForWhatsAppValue = true;
    private Button mAddMemberBtn;
    private Validator mValidator;
    private AddFamilyMemberCall mCall;
    private CheckBox mOptInForWhatsApp;
    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_member);
        // The validator reads the annotated view fields, which attachViews fills later in
        // onCreate; validate only runs on a button tap after that.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        mCall = new AddFamilyMemberCall(this, this);
        mContext = this;
        setupToolbar();
        setupProgress();
        attachViews();
        attachListeners();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("add family member");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupProgress() {
        mDialog = new ProgressDialog(AddFamilyMember.this);
        mDialog.setMessage("Adding member...");
        mDialog.setCancelable(false);
        mDialog.setIndeterminate(true);
    }

    private void attachViews() {
        mName = findViewById(R.id.value_name);
        mDateOfBirth = findViewById(R.id.value_dob);
        mGenderCont = findViewById(R.id.value_gender_cont);
        mGender = findViewById(R.id.value_gender);
        mEmailField = findViewById(R.id.value_email);
        mOptInForWhatsApp = findViewById(R.id.opt_in_for_whatsapp);
        mAddMemberBtn = findViewById(R.id.btn_add);
    }

    private void attachListeners() {
        mAddMemberBtn.setOnClickListener(v -> {
            // Email is optional: an empty field skips the check. Non-empty text must match
            // name@domain ending in a dot and 2 to 5 letters, or the tap stops here with an inline
            // error and the validator never runs.
            if (!mEmailField.getText().toString().isEmpty() &&
                    !Pattern
                            .matches("^([a-zA-Z0-9_\\-.]+)@([a-zA-Z0-9_\\-.]+)\\.([a-zA-Z]{2,5})$", mEmailField.getText().toString())) {
                mEmailField.setError("Invalid Email Address");
                return;
            }
            mValidator.validate();
        });

        mGenderCont.setOnClickListener(v -> mGender.performClick());

        // Seeds the gender with the spinner's initial selection, so a user who never opens the
        // spinner still sends a value.
        mGenderString = mGender.getSelectedItem().toString();

        mGender.setOnItemSelectedListener(new AdapterView
                .OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // view can be null here, in which case the previous gender is kept.
                if (view != null) {
                    mGenderString = ((TextView) view).getText().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mOptInForWhatsApp.setOnCheckedChangeListener((buttonView, isChecked) -> mOptInForWhatsAppValue = isChecked);

        mDateOfBirth.setOnClickListener(v -> openDateDialog());

    }

    private void openDateDialog() {
        final Calendar c = Calendar.getInstance();

        if (mDobString != null && !mDobString.isEmpty()) {
            // Reopens on the stored date: 1990-03-05 splits into 1990, 03 and 05, and the month is
            // lowered to index 2 because the picker counts months from 0.
            String[] sd = mDobString.split("-");

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year, month, day) -> {
                // The picker reports months zero-based, so choosing 5 March 1990 gives month 2,
                // stored as 1990-03-05 and shown as 05-03-1990.
                mDobString = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day);
                String dateString = String.format(Locale.getDefault(), "%02d-%02d-%d", day, month + 1, year);

                mDateOfBirth.setText(dateString);
            }, Integer.parseInt(sd[0]), Integer.parseInt(sd[1]) - 1, Integer.parseInt(sd[2]));
            // Caps selection at the current moment so no future birth date can be picked.
            datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            datePickerDialog.show();
        } else {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year, month, day) -> {
                mDobString = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day);
                String dateString = String.format(Locale.getDefault(), "%02d-%02d-%d", day, month + 1, year);

                mDateOfBirth.setText(dateString);
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            datePickerDialog.show();
        }

    }

    @Override
    public void onValidationSucceeded() {
        Log.d(TAG, "addMember: Data Received " + mOptInForWhatsAppValue);
        showConfirmDialog();
    }

    @Override
    public void onValidationFailed(List<ValidationError> list) {
        // Only the first error is shown, as a toast at the top of the screen, and its view takes
        // focus.
        ValidationError error = list.get(0);
        Toast toast = Toasty.error(AddFamilyMember.this, error.getCollatedErrorMessage(AddFamilyMember.this));
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
        error.getView().requestFocus();
    }

    /**
     * Reads the text fields at call time but uses the date and gender already held in fields; the
     * user id comes from the phone_id preference, empty if unset.
     */
    private void callApi() {
        String name = mName.getText().toString();
        String email = mEmailField.getText().toString();

        mCall.addMember(MyPrefs.getString(this, "phone_id", ""), name, email,
                mDobString, mGenderString, mOptInForWhatsAppValue
        );
        // The request runs asynchronously, so the progress dialog appears after it starts and is
        // hidden by the next toggle in onSuccess or onFailure.
        toggleProgress();
    }

    /**
     * Flips visibility instead of setting it, so each show must be matched by exactly one later
     * toggle.
     */
    private void toggleProgress() {
        if (mDialog.isShowing()) mDialog.dismiss();
        else mDialog.show();
    }

    @Override
    public void onSuccess() {
        toggleProgress();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure() {
        // Moves the dialog work onto the main thread, then picks the no-internet message or the
        // generic one.
        runOnUiThread(() -> {
            toggleProgress();
            if (!HelperFunctions.isInternetAvailable(mContext))
                HelperFunctions.displayDialog(mContext, mContext.getString(R.string.cantConnectToInternet));
            else
                HelperFunctions.displayDialog(mContext, mContext.getString(R.string.SomethingWentWrong));
        });
    }

    public void showConfirmDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Add Family Member")
                .setMessage("Are you sure that the information you've provided is correct?")
                .setPositiveButton("Yes", (dialogInterface, i) -> callApi())
                .setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss()).create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending request so its result is not delivered to this destroyed activity.
        mCall.clearCalls();
        super.onDestroy();
    }
}
