/*
 * Takes a number that has a session but no profile from the hospital-code step, through the
 * registration form, to home. The fragment is opened with false and Skip is tapped. The fragment
 * then shown in the placeholder is filled in with names, a gender choice and a date picked from
 * the dialog. After sign-up the test checks the backend's users row, the stored phone number and
 * that HomeActivity was started.
 */
package com.welronor.telrerio.chat.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RegisterFragmentTest extends AppTest {

    @Test
    public void newPatientSkipsTheCodeRegistersAndGoesHome() throws Exception {
        String number = "33030001";
        NewLoginActivity login = start(NewLoginActivity.class);
        // as OtpFragment leaves a number the server does not know: a session, no profile
        MyPrefs.putString(login, "auth_token", backend.login(number));
        HospitalCodeFragment code = HospitalCodeFragment.newInstance(number, false);
        login.replaceFragment(code);
        waitFor(() -> code.getView() != null && !code.getView().findViewById(R.id.progress_bar).isShown());
        click(code.getView().findViewById(R.id.skip));

        View form = login.getSupportFragmentManager().findFragmentById(R.id.placeholder).getView();
        ((EditText) form.findViewById(R.id.first_name)).setText("Ravi");
        ((EditText) form.findViewById(R.id.last_name)).setText("Kumar");
        ((Spinner) form.findViewById(R.id.gender_dropdown)).setSelection(1);
        form.findViewById(R.id.dob_dropdown).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (1985, 6, 9) is July and reaches the backend as
        // "1985-07-09".
        picker.updateDate(1985, 6, 9);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        form.findViewById(R.id.sign_up).performClick();

        waitFor(() -> MyPrefs.getBoolean(login, "pref_registered", false));
        JsonObject user = backend.table("users").get(number);
        // The first and last names are joined with a space into the user's first_name: "Ravi" and
        // "Kumar" give "Ravi Kumar".
        assertEquals("Ravi Kumar", user.getAsJsonObject("user").get("first_name").getAsString());
        assertEquals("Female", user.get("gender").getAsString());
        assertEquals("1985-07-09", user.get("date_of_birth").getAsString());
        // This test stores only the token, so phone_id has to have been written by registration
        // itself.
        assertEquals(number, MyPrefs.getString(login, "phone_id", null));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
