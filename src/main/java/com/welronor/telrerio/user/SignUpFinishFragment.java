/*
 * Final sign-up screen. Creating its view stores the registered flag. Either button starts home
 * through the user module callback, may open the medical history screen after it, then finishes
 * every activity of this task.
 */
package com.welronor.telrerio.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welronor.telrerio.databinding.FragmentSignupFinishBinding;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;

/**
 * Last step of sign-up, shown once the registration succeeded. It marks the user registered;
 * both buttons go home, one opening the medical history screen on top.
 */
public class SignUpFinishFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSignupFinishBinding binding = FragmentSignupFinishBinding.inflate(inflater, container, false);
        // Written as soon as the view is created, before any button is pressed.
        MyPrefs.putBoolean(requireContext(), Constants.PREF_REGISTERED, true);
        binding.tvSkip.setOnClickListener(v -> finishSignUp(false));
        binding.tvMedicalProfile.setOnClickListener(v -> finishSignUp(true));
        return binding.getRoot();
    }

    private void finishSignUp(boolean openMedicalHistory) {
        UserDelegate.USER_MODULE_CALLBACK.startHomeActivity();
        if (openMedicalHistory) {
            startActivity(new Intent(requireActivity(), MedicalInformationActivity.class));
        }
        // Runs after the start calls, so the new screens are already requested when the sign-up
        // activities close.
        requireActivity().finishAffinity();
    }
}
