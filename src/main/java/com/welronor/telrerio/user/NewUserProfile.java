/*
 * Shows the signed-in user's profile. The stored name, birth date, gender and phone appear at
 * once. A background GET for this phone number then fills the hospital, the government id and the
 * linked doctor list. EditProfile is swapped in through the host MedicalProfile activity. It posts
 * the name, gender and an optional hospital code, and on success writes the name and gender back
 * to preferences before popping back. Both fragments keep their Rx subscription in a field and
 * dispose it in onDestroyView, so no reply is handled after the view is gone. Logout runs
 * Utility's logout tasks and restarts at the splash screen.
 */
package com.welronor.telrerio.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.FragmentNewEditProfileBinding;
import com.welronor.telrerio.databinding.FragmentNewUserProfileBinding;
import com.welronor.telrerio.main.utils.UserInfoUtils;
import com.welronor.telrerio.main.utils.Utility;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.user.model.DataUser;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * The user's profile inside MedicalProfile: details, hospital, government id and linked doctors
 * from telrerio/patient_detail, with edit and logout.
 */
public class NewUserProfile extends Fragment {

    /**
     * Recreated on every onCreateView and used inside the Rx callbacks, so those callbacks must
     * not outlive the view.
     */
    private FragmentNewUserProfileBinding binding;
    private LinkedDoctorsAdapter adapter;
    private Disposable disposable;

    public static NewUserProfile newInstance() {
        return new NewUserProfile();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewUserProfileBinding.inflate(inflater, container, false);
        ((MedicalProfile) requireActivity()).changeAppBarTitle("My Profile");
        // Filled from stored user info before the network call; showProfile never changes these
        // four fields.
        binding.nameValue.setText(UserInfoUtils.getFullName());
        binding.dobValue.setText(UserInfoUtils.getDob());
        binding.genderValue.setText(UserInfoUtils.getGender());
        binding.mobileValue.setText(UserInfoUtils.getPhoneNumber());
        // Starts empty; showProfile supplies the rows once the reply arrives.
        adapter = new LinkedDoctorsAdapter("show");
        binding.linkedDoctors.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.linkedDoctors.setAdapter(adapter);
        binding.editProfileBtn.setOnClickListener(v -> ((MedicalProfile) requireActivity()).replaceFragment(new EditProfile()));
        // Asks before logging out. On Yes, the local logout tasks run first, then the splash
        // screen is started and this activity is closed.
        binding.logoutBtn.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setMessage("Do you want to logout?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    Utility.logoutTasks(requireContext());
                    UserDelegate.USER_PROFILE_CALLBACK.startSplashActivityAndFinishAffinity();
                    requireActivity().finish();
                })
                .setNegativeButton("No", null).show());
        // Only the hospital, the id document and the doctors come from this request.
        getProfile();
        return binding.getRoot();
    }

    private void getProfile() {
        String url = Constants.URL + "telrerio/patient_detail/?phone=" + UserInfoUtils.getPhoneNumber();
        binding.progressBar.setVisibility(View.VISIBLE);
        // defer makes the blocking GET run only on subscription, on the io scheduler. The result
        // is delivered on the main thread, where views may be touched. RxJava passes any exception
        // thrown inside the success lambda to the error lambda, which shows the generic dialog.
        // Examples are unparsable JSON or a missing "result" key for getString.
        disposable = Observable.defer(() -> Observable.just(
                OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE).getRequest(url)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    binding.progressBar.setVisibility(View.GONE);
                    JSONObject json = new JSONObject(response);
                    // Any result other than exactly "SUCCESS" shows the server's reason, or the
                    // generic message when the reply gives none.
                    if (!"SUCCESS".equals(json.getString("result"))) {
                        HelperFunctions.displayDialog(requireActivity(), json.optString("error_reason",
                                getString(R.string.SomethingWentWrong)));
                        return;
                    }
                    // Only the "data" object is mapped by Gson onto DataUser.
                    showProfile(new Gson().fromJson(json.getJSONObject("data").toString(), DataUser.class));
                }, e -> {
                    binding.progressBar.setVisibility(View.GONE);
                    HelperFunctions.displayDialog(requireActivity(), getString(R.string.SomethingWentWrong));
                });
    }

    private void showProfile(DataUser user) {
        DataUser.PatientProfile profile = user.getPatientProfile();
        // Without a patient_profile, the hospital and file name keep whatever the layout shows.
        if (profile != null) {
            binding.hospitalValue.setText(profile.getHospitalName());
            String document = profile.getIdentificationDocument();
            // A null or empty document name shows the not-uploaded note instead.
            binding.fileName.setText(document == null || document.isEmpty() ? "Government ID not uploaded" : document);
        }
        List<DataUser.LinkedDoctorItem> doctors = user.getLinkedDoctors();
        // A missing linked_doctors list is treated as empty, so the adapter always gets a list.
        adapter.setData(doctors == null ? new ArrayList<>() : doctors);
        // Read from the adapter after setData, so the empty view follows what the list actually
        // holds.
        binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Null if no subscription was made. Disposing stops a pending reply from reaching this
        // destroyed view.
        if (disposable != null) disposable.dispose();
        super.onDestroyView();
    }

    /**
     * Edits name, gender and hospital code through telrerio/patient_detail/ (POST) and keeps the
     * stored name and gender in step.
     */
    public static class EditProfile extends Fragment {

        /**
         * The spinner position is the index in this list, so the order matters for both reading
         * and preselecting.
         */
        private static final List<String> GENDERS = Arrays.asList("Male", "Female", "Other");
        private FragmentNewEditProfileBinding binding;
        private Disposable disposable;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentNewEditProfileBinding.inflate(inflater, container, false);
            ((MedicalProfile) requireActivity()).changeAppBarTitle("Edit Profile");
            binding.nameValue.setText(UserInfoUtils.getFullName().trim());
            binding.dobValue.setText(UserInfoUtils.getDob());
            binding.mobileValue.setText(UserInfoUtils.getPhoneNumber());
            binding.genderValue.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, GENDERS));
            // A stored gender that is not in the list, or none at all, gives indexOf -1. That is
            // clamped to 0, so the spinner starts on "Male".
            binding.genderValue.setSelection(Math.max(0, GENDERS.indexOf(UserInfoUtils.getGender())));
            binding.updateProfileBtn.setOnClickListener(v -> update());
            return binding.getRoot();
        }

        private void update() {
            String name = binding.nameValue.getText().toString().trim();
            // The only validation: a name that is empty after trimming marks the field and sends
            // nothing.
            if (name.isEmpty()) {
                binding.nameValue.setError("Enter name");
                return;
            }
            String gender = binding.genderValue.getSelectedItem().toString();
            JSONObject body = new JSONObject();
            try {
                // The patient is identified by the stored phone number, not by anything typed on
                // this screen.
                body.put("patient_username", UserInfoUtils.getPhoneNumber());
                body.put("name", name);
                body.put("gender", gender);
                // Left out when blank, so the hospital already set is kept.
                String hospitalCode = binding.hospitalValue.getText().toString().trim();
                if (!hospitalCode.isEmpty()) body.put("hospital_code", hospitalCode);
            } catch (Exception e) {
                // put declares JSONException, which this catch covers. The request is still sent
                // with whatever fields were added.
                e.printStackTrace();
            }
            binding.progressBar.setVisibility(View.VISIBLE);
            // Same threading as getProfile: the POST runs on io when subscribed and its reply is
            // handled on the main thread. An exception in the success lambda goes to the error
            // lambda.
            disposable = Observable.defer(() -> Observable.just(OkhttpClientManager.getInstance(UserDelegate.APP_NAME,
                    UserDelegate.VERSION_CODE).postRequest(Constants.URL + "telrerio/patient_detail/", body.toString())))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        binding.progressBar.setVisibility(View.GONE);
                        JSONObject json = new JSONObject(response);
                        // Compared ignoring case, so "success" in any casing counts as saved.
                        if (!"SUCCESS".equalsIgnoreCase(json.getString("result"))) {
                            HelperFunctions.displayDialog(requireActivity(), json.optString("error_reason",
                                    getString(R.string.SomethingWentWrong)));
                            return;
                        }
                        // Stored as first word and rest, the split the home greeting joins again.
                        String[] names = name.split(" ", 2);
                        // Preferences are written only after a successful reply, from the values
                        // that were sent rather than from the reply.
                        MyPrefs.putString(requireContext(), Constants.PREF_FIRST_NAME, names[0]);
                        // With limit 2, a three-word name keeps its second and third words
                        // together as the last name. A one-word name stores an empty last name.
                        MyPrefs.putString(requireContext(), Constants.PREF_LAST_NAME, names.length > 1 ? names[1] : "");
                        MyPrefs.putString(requireContext(), Constants.PREF_GENDER, gender);
                        Toasty.success(requireContext(), "Profile updated", Toast.LENGTH_SHORT).show();
                        // Returns to the previous back-stack entry once the save has gone through.
                        getParentFragmentManager().popBackStack();
                    }, e -> {
                        binding.progressBar.setVisibility(View.GONE);
                        HelperFunctions.displayDialog(requireActivity(), getString(R.string.SomethingWentWrong));
                    });
        }

        @Override
        public void onDestroyView() {
            // Disposing stops a late reply from updating this view or popping the back stack after
            // the view is gone.
            if (disposable != null) disposable.dispose();
            super.onDestroyView();
        }
    }
}
