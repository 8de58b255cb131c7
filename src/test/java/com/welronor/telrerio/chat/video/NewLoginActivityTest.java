/*
 * Covers phone login in NewLoginActivity. A number is entered on MobileFragment, the backend
 * issues an OTP, and the code is typed one digit per box on OtpFragment. The flow then lands on
 * HospitalCodeFragment, with the session and profile fields stored in preferences. Tests tell
 * which step is showing from the fragment in the placeholder container, and judge results by
 * toasts, preferences and backend records. The failure paths are a wrong code, a seeded number
 * given a wrong code, a short number, a resend by WhatsApp after the countdown, and a profile
 * fetch whose session has expired.
 */
package com.welronor.telrerio.chat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.R;
import com.welronor.telrerio.stub.StartRoutes;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.user.UserApiHandler;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone login: MobileFragment (number) -> OTP sent -> OtpFragment (4 digits) -> profile. */
public class NewLoginActivityTest extends AppTest {

    /**
     * The box ids are in digit order. typeOtp indexes them 0 to 3, so the array has to keep four
     * entries, one per OTP digit.
     */
    private static final int[] BOXES = {R.id.otp_code_1, R.id.otp_code_2, R.id.otp_code_3, R.id.otp_code_4};
    private final NewLoginActivity login = start(NewLoginActivity.class);

    /**
     * Returns the fragment now in R.id.placeholder, or null if none has been added.
     */
    private Fragment shown() {
        return login.getSupportFragmentManager().findFragmentById(R.id.placeholder);
    }

    private void enterNumber(String number) {
        ((EditText) login.findViewById(R.id.phone_no)).setText(number);
        click(login.findViewById(R.id.next));
    }

    private void typeOtp(String otp) {
        // Puts character i of otp into box i; a string shorter than four characters makes
        // substring throw. For example, "4821" fills the boxes with "4", "8", "2", "1".
        for (int i = 0; i < 4; i++) ((EditText) login.findViewById(BOXES[i])).setText(otp.substring(i, i + 1));
    }

    @Test
    public void knownNumberLogsInWithTheSmsCodeAndGetsItsProfile() throws Exception {
        String number = "33010001";
        backend.table("users").put(number, StartRoutes.profile(number, "Asha Rao", "Female", "1990-04-12"));
        enterNumber(number);
        waitFor(() -> shown() instanceof OtpFragment);
        assertEquals("OTP has been sent", ShadowToast.getTextOfLatestToast());

        // backend.otp returns the code issued for this number, so this is the correct code.
        typeOtp(backend.otp(number));
        waitFor(() -> shown() instanceof HospitalCodeFragment);
        // The token saved on the device has to resolve, on the backend, to this same number.
        assertEquals(number, backend.sessionUser(MyPrefs.getString(login, "auth_token", null)));
        assertEquals(number, MyPrefs.getString(login, "phone_id", null));
        assertEquals("FREE", MyPrefs.getString(login, "USER_PACK", null));
        assertEquals("Asha", MyPrefs.getString(login, "pref_first_name", null));
        // The profile's birth date is stored again in day-month-year order. The first name is the
        // first word of the full name: "Asha Rao" gives "Asha".
        assertEquals("12-04-1990", MyPrefs.getString(login, "pref_student_dob", null));
    }

    @Test
    public void wrongCodeIsRefusedAndTheBoxesAreCleared() throws Exception {
        String number = "33010002";
        enterNumber(number);
        waitFor(() -> shown() instanceof OtpFragment);
        String otp = backend.otp(number);
        // This picks a code that is sure to differ from the issued one: "2222" if the issued code
        // is "1111", and "1111" otherwise.
        typeOtp(otp.equals("1111") ? "2222" : "1111");
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // All four boxes are emptied after a refusal.
        for (int box : BOXES) assertEquals("", ((EditText) login.findViewById(box)).getText().toString());
        assertTrue(shown() instanceof OtpFragment);
        assertNull(MyPrefs.getString(login, "auth_token", null));
    }

    @Test
    public void theSeededTestNumberNeedsItsCodeToo() throws Exception {
        String number = "9000000000";
        // OtpFragment is placed directly, skipping the number screen.
        login.replaceFragment(OtpFragment.newInstance(number));
        idle();
        // The same trick with "1234" and "4321" ensures the typed code never matches, even for the
        // seeded number.
        typeOtp("1234".equals(backend.otp(number)) ? "4321" : "1234");
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MyPrefs.getString(login, "auth_token", null));
    }

    @Test
    public void codeIsSentAgainByWhatsAppOnceTheCountdownEnds() throws Exception {
        String number = "33010003";
        enterNumber(number);
        waitFor(() -> shown() instanceof OtpFragment);
        // The resend link stays hidden while the countdown runs.
        assertFalse(login.findViewById(R.id.resend_otp).isShown());
        // This advances the main looper's clock by 45 seconds, so the pending countdown callbacks
        // run before the resend link is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        login.findViewById(R.id.resend_otp).performClick();
        // Resend opens a dialog of delivery choices, and this taps the WhatsApp option.
        ShadowDialog.getLatestDialog().findViewById(R.id.option_whatsapp).performClick();

        List<JsonObject> sent = backend.records("otp_service");
        waitFor(() -> sent.stream().anyMatch(o -> number.equals(o.get("patient_num").getAsString()) && o.get("resend").getAsBoolean()));
        // reduce((a, b) -> b) keeps the last record for the number, which is the resend request;
        // "on_watsapp" is the mode value exactly as the request sends it.
        JsonObject resend = sent.stream().filter(o -> number.equals(o.get("patient_num").getAsString())).reduce((a, b) -> b).get();
        assertEquals("on_watsapp", resend.get("mode").getAsString());
        // The link is hidden again after a resend.
        assertFalse(login.findViewById(R.id.resend_otp).isShown());
    }

    @Test
    public void shortNumberIsRefusedBeforeAnyCodeIsSent() {
        // "33011" has five digits, so it is refused on the spot with a toast and no OTP is issued;
        // that is why backend.otp returns null below.
        enterNumber("33011");
        assertEquals("Enter valid phone number.", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof MobileFragment);
        assertNull(backend.otp("33011"));
    }

    @Test
    public void profileThatCannotBeFetchedIsReportedAsAFailure() throws Exception {
        String number = "33010004";
        backend.table("users").put(number, StartRoutes.profile(number, "Asha Rao", "Female", "1990-04-12"));
        MyPrefs.putString(login, "phone_id", number);
        MyPrefs.putString(login, "auth_token", backend.login(number));
        // The token stored just above becomes invalid before the profile fetch below is made.
        backend.expireSessions(number); // the session ends before the profile is fetched
        OtpFragment otp = OtpFragment.newInstance(number);
        login.replaceFragment(otp);
        idle();
        // The toast count is taken first, so the wait below detects a new toast of any text.
        int toasts = ShadowToast.shownToastCount();

        // Calls the profile fetch directly, with the fragment passed as its first argument.
        UserApiHandler.getUserProfile(otp, login);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(shown() instanceof OtpFragment);
        // On failure the step does not advance and USER_PACK is never written.
        assertNull(MyPrefs.getString(login, "USER_PACK", null));
    }
}
