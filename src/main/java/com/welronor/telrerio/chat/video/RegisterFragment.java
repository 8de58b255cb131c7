/*
 * newInstance stores the mobile number in the arguments, and onCreate reads it into mMobileNum.
 * The date picker fills both date fields, and register checks the inputs, stages them in
 * UserDetailsCache and calls registerNewUser with this fragment as the callback. On success the
 * staged details are read back and written to MyPrefs together with the mobile number and display
 * date, the cache is cleared and home opens. On failure the button is enabled again so the user
 * can retry.
 */
package com.welronor.telrerio.chat.video;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.FragmentRegisterBinding;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.user.ApiCallback;
import com.welronor.telrerio.user.UserApiHandler;
import com.welronor.telrerio.user.UserDetailsCache;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;
import java.util.Locale;

/**
 * Registers a new patient after the OTP: name, date of birth and gender go to
 * UserApiHandler.registerNewUser, and on success the account is stored and home opens.
 */
public class RegisterFragment extends Fragment implements ApiCallback {

    private static final String ARG_MOBILE = "mobile";
    /**
     * Shown in this order in the spinner, and the chosen String is what gets stored; a spinner
     * starts on its first entry, so "Male" is sent unless changed.
     */
    private static final String[] GENDERS = {"Male", "Female", "Other"};
    private FragmentRegisterBinding binding;
    private String mMobileNum;
    /**
     * yyyy-MM-dd for the server, and dd-MM-yyyy as shown and stored in the prefs.
     */
    private String mDob, mDobDisplay;

    public RegisterFragment() {
        // Required empty public constructor
    }

    public static RegisterFragment newInstance(String mobile) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOBILE, mobile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mMobileNum stays null, and null is then staged as the number.
        if (getArguments() != null) {
            mMobileNum = getArguments().getString(ARG_MOBILE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item, GENDERS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.genderDropdown.setAdapter(adapter);
        binding.dobDropdown.setOnClickListener(v -> showDatePicker());
        binding.signUp.setOnClickListener(v -> register());
        return binding.getRoot();
    }

    private void showDatePicker() {
        // The dialog opens on 1 January 1980; its month argument 0 is January.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (datePicker, year, month, day) -> {
            // The picker's month is 0-based.
            mDob = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day);
            // Picking 5 March 1990 gives mDob "1990-03-05" and mDobDisplay "05-03-1990"; the
            // server form uses Locale.US, so its digits are always ASCII.
            mDobDisplay = String.format(Locale.getDefault(), "%02d-%02d-%d", day, month + 1, year);
            binding.dobDropdown.setText(mDobDisplay);
        }, 1980, 0, 1);
        // A birth date cannot be in the future.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    private void register() {
        String firstName = binding.firstName.getText().toString().trim();
        String lastName = binding.lastName.getText().toString().trim();
        // Checked after trimming, so "  Al " becomes "Al" and is rejected, while "Ali" passes.
        if (firstName.length() < 3) {
            binding.firstName.setError("First name should be more than 3 characters");
            return;
        }
        if (lastName.isEmpty()) {
            binding.lastName.setError("Enter last name");
            return;
        }
        // Null until a date is picked in the dialog; this check comes after the name checks, so
        // name errors are shown first.
        if (mDob == null) {
            Toasty.info(requireContext(), getString(R.string.pleaseSelectDate)).show();
            return;
        }
        // Staged here because onApiCallSuccess reads the names and gender back from the cache
        // rather than from the views.
        UserDetailsCache.putDetail("number", mMobileNum);
        UserDetailsCache.putDetail("first_name", firstName);
        UserDetailsCache.putDetail("last_name", lastName);
        // The spinner's current selection, one of the GENDERS strings.
        UserDetailsCache.putDetail("gender", (String) binding.genderDropdown.getSelectedItem());
        UserDetailsCache.putDetail("dob", mDob);
        // Disabled until the reply, so one tap makes one account.
        binding.signUp.setEnabled(false);
        UserApiHandler.registerNewUser(this);
    }

    /**
     * Reached only with result "SUCCESS". Stores the account as OtpFragment does for a known
     * user, then opens home in a new task.
     */
    @Override
    public void onApiCallSuccess(Object response) {
        // The same values staged in register, taken from the cache instead of the form.
        String firstName = UserDetailsCache.getDetails().get("first_name");
        String lastName = UserDetailsCache.getDetails().get("last_name");
        String gender = UserDetailsCache.getDetails().get("gender");
        // The mobile number is written under three keys: phone_id, PREF_MAIN_PASS and
        // PREF_MAIN_USER.
        MyPrefs.putString(requireContext(), "phone_id", mMobileNum);
        MyPrefs.putString(requireContext(), "PREF_MAIN_PASS", mMobileNum);
        MyPrefs.putString(requireContext(), "PREF_MAIN_USER", mMobileNum);
        MyPrefs.putString(requireContext(), "pref_first_name", firstName);
        MyPrefs.putString(requireContext(), "pref_last_class", lastName);
        // The dd-MM-yyyy display form is stored here, not the yyyy-MM-dd form sent to the server.
        MyPrefs.putString(requireContext(), "pref_student_dob", mDobDisplay);
        MyPrefs.putString(requireContext(), "pref_gender", gender);
        MyPrefs.putString(requireContext(), "main_account_name", firstName + " " + lastName);
        MyPrefs.putString(requireContext(), "main_account_dob", mDobDisplay);
        MyPrefs.putString(requireContext(), "main_account_gender", gender);
        MyPrefs.putBoolean(requireContext(), "pref_registered", true);
        // Cleared only after the reads above, so a later registration starts with an empty cache.
        UserDetailsCache.clearDetails();

        Intent nextActivity = new Intent(requireContext(), HomeActivity.class);
        // NEW_TASK with CLEAR_TASK leaves home as the only activity, so back cannot return to
        // registration.
        nextActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextActivity);
    }

    @Override
    public void onApiCallFailure(String errorMessage) {
        binding.signUp.setEnabled(true);
        // A null or empty message falls back to the generic error string.
        Toasty.error(requireContext(), errorMessage == null || errorMessage.isEmpty()
                ? getString(R.string.SomethingWentWrong) : errorMessage).show();
    }

    @Override
    public void onHospitalCodeSuccess(String response) {
    }

    @Override
    public void onHospitalCodeError(String errorMessage) {
    }

    @Override
    public void onAuthTokenRefreshRequired() {
    }
}
