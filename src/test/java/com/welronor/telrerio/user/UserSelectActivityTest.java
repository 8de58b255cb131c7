/*
 * Robolectric test of new-patient sign-up in UserSelectActivity, a wizard whose steps all advance
 * with one tv_next button. The steps are number and OTP, name, birth date, gender, PIN, then
 * terms, ending on SignUpFinishFragment. The test checks the user the backend stored and the
 * registration prefs. It also checks that skipping the finish screen calls the host's
 * startHomeActivity.
 */
package com.welronor.telrerio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UserSelectActivityTest extends SignedInTest {

    @Test
    public void newPatientSignsUpStepByStepAndGoesHome() throws Exception {
        AtomicBoolean home = new AtomicBoolean();
        UserSelectActivity wizard = LoginActivityTest.welcome(home);
        click(wizard.findViewById(R.id.tv_new_user));
        type(wizard.findViewById(R.id.et_number), "9100000081");
        click(wizard.findViewById(R.id.tv_next));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        // The real OTP is read from the backend so the dialog accepts it.
        type(otp.findViewById(R.id.otp), backend.otp("9100000081"));
        click(otp.findViewById(R.id.save_dialog));

        type(wizard.findViewById(R.id.et_name), "Meera");
        type(wizard.findViewById(R.id.et_last_name), "Iyer");
        click(wizard.findViewById(R.id.tv_next));
        ((FragmentDateOfBirth) wizard.getSupportFragmentManager().findFragmentById(R.id.placeholder)).onDateSet(null, 1992, 2, 14);
        click(wizard.findViewById(R.id.tv_next));
        click(wizard.findViewById(R.id.rb_female));
        click(wizard.findViewById(R.id.tv_next));
        type(wizard.findViewById(R.id.et_pin), "2580");
        type(wizard.findViewById(R.id.et_confirm_pin), "2580");
        click(wizard.findViewById(R.id.tv_next));
        click(wizard.findViewById(R.id.checkbox));
        click(wizard.findViewById(R.id.tv_confirm));
        // The wizard's last step is checked by waiting for SignUpFinishFragment to fill the
        // placeholder.
        waitFor(() -> wizard.getSupportFragmentManager().findFragmentById(R.id.placeholder) instanceof SignUpFinishFragment);

        JsonObject user = backend.table("users").get("9100000081");
        assertEquals("Meera Iyer|Female|1992-03-14", user.getAsJsonObject("user").get("first_name").getAsString() + "|"
                + user.get("gender").getAsString() + "|" + user.get("date_of_birth").getAsString());
        assertTrue(MyPrefs.getBoolean(wizard, "pref_registered", false));
        // The main user's name pref joins first and last name with a space.
        assertEquals("Meera Iyer", MyPrefs.getString(wizard, "PREF_MAIN_USER_NAME", null));
        click(wizard.findViewById(R.id.tv_skip));
        // Checked without waiting: the skip click has already called startHomeActivity.
        assertTrue(home.get());
    }
}
