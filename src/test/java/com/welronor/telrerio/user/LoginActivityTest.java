/*
 * Robolectric tests of signing in from the welcome screen. In the first, an existing patient
 * enters a number and a hospital code and reaches home. In the second, a forgotten PIN is reset
 * after one wrong and one right OTP. welcome is shared with UserSelectActivityTest. It opens
 * UserSelectActivity through UserDelegate with a callback whose startHomeActivity sets the given
 * flag, and only that callback is observed. Results are read from MyPrefs and from the backend's
 * users and hospital_links tables.
 */
package com.welronor.telrerio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends SignedInTest {

    /** The welcome screen as the user module's delegate opens it; the host's callback sets home when it would go home. */
    static UserSelectActivity welcome(AtomicBoolean home) {
        Activity host = host();
        UserDelegate.getInstance("Telrerio", "5.3.6").gotoUserSelectActivity(host, new UserModuleCallback() {
            public void registerUserForXmpp() {
            }

            public void startHomeActivity() {
                home.set(true);
            }

            public void enqueueXmppService() {
            }
        });
        return next(host, UserSelectActivity.class);
    }

    private static LoginActivity login(AtomicBoolean home) {
        UserSelectActivity welcome = welcome(home);
        // tv_existing leads from the welcome screen to LoginActivity.
        click(welcome.findViewById(R.id.tv_existing));
        return next(welcome, LoginActivity.class);
    }

    @Test
    public void existingPatientLogsInWithNumberAndHospitalCode() throws Exception {
        register("9100000071", "Asha", "Rao");
        AtomicBoolean home = new AtomicBoolean();
        LoginActivity login = login(home);
        type(login.findViewById(R.id.phone_no), "9100000071");
        type(login.findViewById(R.id.code), "care1");
        // After a hospital code is typed, the field is rewritten as the code plus the hospital's
        // name, so the test waits for that before signing in.
        waitFor(() -> text(login.findViewById(R.id.code)).equals("care1 (City Care Hospital)"));
        click(login.findViewById(R.id.sign_in));
        waitFor(home::get);

        assertTrue(MyPrefs.getBoolean(login, "pref_registered", false));
        // Sign-in stores the number, both name parts and the pack, here FREE, in prefs.
        assertEquals("9100000071|Asha|Rao|FREE", MyPrefs.getString(login, "phone_id", "") + "|" + MyPrefs.getString(login, "pref_first_name", "")
                + "|" + MyPrefs.getString(login, "pref_last_class", "") + "|" + MyPrefs.getString(login, "USER_PACK", ""));
        // The code typed as care1 is stored upper-cased, as CARE1, on the server.
        assertEquals("CARE1", backend.table("hospital_links").get("9100000071").get("hospital_code").getAsString());
    }

    @Test
    public void forgottenPinIsResetAfterTheOtp() throws Exception {
        register("9100000072", "Asha", "Rao");
        LoginActivity login = login(new AtomicBoolean());
        click(login.findViewById(R.id.forgot_pass));
        ForgotPassword forgot = next(login, ForgotPassword.class);
        type(forgot.findViewById(R.id.phone_no), "9100000072");
        type(forgot.findViewById(R.id.pin), "4321");
        type(forgot.findViewById(R.id.confirm_pin), "1234");
        click(forgot.findViewById(R.id.sign_in));
        // Mismatched PINs, 4321 against 1234, are caught on the device with a toast before any OTP
        // dialog is awaited.
        assertEquals("Pins do not match", ShadowToast.getTextOfLatestToast());

        type(forgot.findViewById(R.id.confirm_pin), "4321");
        click(forgot.findViewById(R.id.sign_in));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        // Picks a code that cannot be the backend's OTP, 1111 if the real one is 0000 and 0000
        // otherwise, so the rejection is certain.
        type(otp.findViewById(R.id.otp), "0000".equals(backend.otp("9100000072")) ? "1111" : "0000");
        click(otp.findViewById(R.id.save_dialog));
        // A wrong OTP leaves the dialog open with an error on the field.
        assertEquals("Enter valid otp.", ((EditText) otp.findViewById(R.id.otp)).getError().toString());

        type(otp.findViewById(R.id.otp), backend.otp("9100000072"));
        click(otp.findViewById(R.id.save_dialog));
        waitFor(() -> "PIN changed, please login".equals(ShadowToast.getTextOfLatestToast()));
        // The new PIN is kept in the users table's device_id field.
        assertEquals("4321", backend.table("users").get("9100000072").get("device_id").getAsString());
        // After the reset the app goes back to the login screen.
        next(forgot, LoginActivity.class);
    }
}
