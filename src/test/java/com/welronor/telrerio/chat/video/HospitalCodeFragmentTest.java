/*
 * Drives the hospital-code screen that follows a valid OTP inside NewLoginActivity, against the
 * test backend. open puts the screen in the state the OTP step leaves for a known number. It seeds
 * a profile, stores a session token and the number in preferences, swaps in the fragment and waits
 * until its progress bar is hidden, so each test starts on a loaded screen. One test checks that a
 * typed code is expanded with its hospital name, submitted and linked before home opens. The other
 * checks that a refused code disables Next, while Skip still registers the user and goes home with
 * no link written.
 */
package com.welronor.telrerio.chat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.stub.StartRoutes;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import org.junit.Test;

/** Hospital code after a valid OTP: look up, validate, submit or skip; an existing user goes home. */
public class HospitalCodeFragmentTest extends AppTest {

    /**
     * A field initializer runs once per test instance, and JUnit makes a new instance for each
     * test method, so every test gets a fresh activity.
     */
    private final NewLoginActivity login = start(NewLoginActivity.class);
    /**
     * Root view of the fragment; it is null until open has run.
     */
    private View screen;

    /** Opens the screen as OtpFragment leaves it for a known user: session token and number stored. */
    private void open(String number) throws InterruptedException {
        backend.table("users").put(number, StartRoutes.profile(number, "Asha Rao", "Female", "1990-04-12"));
        MyPrefs.putString(login, "auth_token", backend.login(number));
        MyPrefs.putString(login, "phone_id", number);
        // This passes true for a number that has a profile; RegisterFragmentTest passes false for
        // a number without one.
        HospitalCodeFragment fragment = HospitalCodeFragment.newInstance(number, true);
        login.replaceFragment(fragment);
        // The getView check comes first, so the progress-bar lookup is never made on a null view
        // before the fragment is attached.
        waitFor(() -> fragment.getView() != null && !fragment.getView().findViewById(R.id.progress_bar).isShown());
        screen = fragment.getView();
    }

    private String startedScreen() {
        // Robolectric removes the intent it returns here, so a second call gives the activity
        // started after it.
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void knownUserLinksTheHospitalAndGoesHome() throws Exception {
        String number = "33020001";
        open(number);
        EditText code = screen.findViewById(R.id.code);
        code.setText("CARE1");
        // After the lookup the field changes from "CARE1" to "CARE1 (City Care Hospital)", so this
        // wait proves the lookup returned before Next is tapped.
        waitFor(() -> code.getText().toString().equals("CARE1 (City Care Hospital)"));
        screen.findViewById(R.id.next).performClick();

        // The test waits on the stored flag rather than on the click, so the submit request has
        // finished before the backend and the started screen are checked.
        waitFor(() -> MyPrefs.getBoolean(login, "pref_registered", false));
        assertEquals("CARE1", backend.table("hospital_links").get(number).get("hospital_code").getAsString());
        assertEquals(HomeActivity.class.getName(), startedScreen());
    }

    @Test
    public void unknownCodeIsRefusedAndTheUserMaySkip() throws Exception {
        String number = "33020002";
        open(number);
        EditText code = screen.findViewById(R.id.code);
        code.setText("NOPE1");
        // A field error is the sign that the lookup finished and refused the code.
        waitFor(() -> code.getError() != null);
        assertEquals("Invalid hospital code", code.getError().toString());
        assertFalse(screen.findViewById(R.id.next).isEnabled());

        click(screen.findViewById(R.id.skip));
        // Skip marks the user registered, yet writes no hospital_links entry for the number.
        assertTrue(MyPrefs.getBoolean(login, "pref_registered", false));
        assertFalse(backend.table("hospital_links").containsKey(number));
        assertEquals(HomeActivity.class.getName(), startedScreen());
    }
}
