package com.welronor.telrerio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UserSelectActivityTest extends SignedInTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void next(Activity a) {
        click(a.findViewById(R.id.tv_next));
    }

    @Test
    public void newPatientSignsUpStepByStepAndGoesHome() throws Exception {
        AtomicBoolean home = new AtomicBoolean();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserDelegate.getInstance("Telrerio", "5.3.6").gotoUserSelectActivity(host, new UserModuleCallback() {
            public void registerUserForXmpp() {
            }

            public void startHomeActivity() {
                home.set(true);
            }

            public void enqueueXmppService() {
            }
        });
        UserSelectActivity wizard = next(host, UserSelectActivity.class);
        click(wizard.findViewById(R.id.tv_new_user));

        type(wizard, R.id.et_number, "9100000081");
        next(wizard);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.otp) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.otp)).setText(backend.otp("9100000081"));
        click(otp.findViewById(R.id.save_dialog));

        type(wizard, R.id.et_name, "Meera");
        type(wizard, R.id.et_last_name, "Iyer");
        next(wizard);
        ((FragmentDateOfBirth) wizard.getSupportFragmentManager().findFragmentById(R.id.placeholder)).onDateSet(null, 1992, 2, 14);
        next(wizard);
        click(wizard.findViewById(R.id.rb_female));
        next(wizard);
        type(wizard, R.id.et_pin, "2580");
        type(wizard, R.id.et_confirm_pin, "2580");
        next(wizard);
        click(wizard.findViewById(R.id.checkbox));
        click(wizard.findViewById(R.id.tv_confirm));
        waitFor(() -> wizard.getSupportFragmentManager().findFragmentById(R.id.placeholder) instanceof SignUpFinishFragment);

        JsonObject user = backend.table("users").get("9100000081");
        assertEquals("Meera Iyer|Female|1992-03-14", user.getAsJsonObject("user").get("first_name").getAsString() + "|"
                + user.get("gender").getAsString() + "|" + user.get("date_of_birth").getAsString());
        assertTrue(MyPrefs.getBoolean(wizard, "pref_registered", false));
        assertEquals("Meera Iyer", MyPrefs.getString(wizard, "PREF_MAIN_USER_NAME", null));
        click(wizard.findViewById(R.id.tv_skip));
        assertTrue(home.get());
    }
}
