package com.welronor.telrerio.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.ActivitySignUpWalkthroughBinding;
import com.welronor.telrerio.databinding.ModuleActivityUserSelectedBinding;

/**
 * Asks whether the user already has an account. An existing user goes to LoginActivity; a new
 * user gets the sign-up wizard (FragmentNumber … SignUpFinishFragment) hosted here in
 * R.id.placeholder of activity_sign_up_walkthrough.
 */
public class UserSelectActivity extends AppCompatActivity {

    private static final String SIGN_UP = "sign_up";
    private boolean signUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the wizard's fragments come back by themselves and need their host.
        if (savedInstanceState != null && savedInstanceState.getBoolean(SIGN_UP)) {
            showWizardHost();
            return;
        }
        ModuleActivityUserSelectedBinding binding = ModuleActivityUserSelectedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvExisting.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
        binding.tvNewUser.setOnClickListener(v -> {
            showWizardHost();
            getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, new FragmentNumber()).commit();
        });
    }

    private void showWizardHost() {
        signUp = true;
        setContentView(ActivitySignUpWalkthroughBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SIGN_UP, signUp);
    }
}
