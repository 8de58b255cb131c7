/*
 * Robolectric tests of the signed-in user's profile screens, each opened through UserDelegate with
 * one shared UserProfileCallback. The first test edits name, gender and hospital code on the
 * profile. It sees an unknown code refused in a dialog and a known code saved to the server and
 * prefs, then logs out. The second shows the medical history the server keeps as one block of
 * text.
 */
package com.welronor.telrerio.user;

import static com.welronor.telrerio.stub.Backend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MedicalProfileTest extends SignedInTest {
    /**
     * Set when logout asks the host to restart from the splash screen.
     */
    private final AtomicBoolean restarted = new AtomicBoolean();
    private final UserProfileCallback home = new UserProfileCallback() {
        public void openBodyVitals(Activity activity) {
        }

        public void startSplashActivityAndFinishAffinity() {
            restarted.set(true);
        }
    };

    @Test
    public void profileIsEditedOnTheServerAndLogoutEndsTheSession() throws Exception {
        signIn("9100000101", "Asha", "Rao");
        Activity greeting = host();
        UserDelegate.getInstance("Telrerio", "5.3.6").launchUserProfile(greeting, home);
        MedicalProfile profile = next(greeting, MedicalProfile.class);
        // The Government ID label appearing marks that the profile has loaded.
        waitFor(() -> text(profile.findViewById(R.id.file_name)).equals("Government ID not uploaded"));
        assertEquals("Asha Rao|9100000101", text(profile.findViewById(R.id.name_value)) + "|" + text(profile.findViewById(R.id.mobile_value)));

        click(profile.findViewById(R.id.edit_profile_btn));
        type(profile.findViewById(R.id.name_value), "Asha R Menon");
        ((Spinner) profile.findViewById(R.id.gender_value)).setSelection(2);
        // NOPE1 is not a code the backend knows, so the update is refused with a dialog.
        type(profile.findViewById(R.id.hospital_value), "NOPE1");
        click(profile.findViewById(R.id.update_profile_btn));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Invalid hospital code", dialogMessage());

        type(profile.findViewById(R.id.hospital_value), "CARE1");
        click(profile.findViewById(R.id.update_profile_btn));
        waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = backend.table("users").get("9100000101");
        assertEquals("Asha R Menon|Other|CARE1", user.getAsJsonObject("user").get("first_name").getAsString() + "|"
                + user.get("gender").getAsString() + "|" + backend.table("hospital_links").get("9100000101").get("hospital_code").getAsString());
        // The new name is split at its first space: Asha into the first-name pref and R Menon into
        // pref_last_class.
        assertEquals("Asha|R Menon", MyPrefs.getString(profile, "pref_first_name", "") + "|" + MyPrefs.getString(profile, "pref_last_class", ""));

        click(profile.findViewById(R.id.logout_btn));
        confirm();
        assertTrue(restarted.get());
        // Logout also clears pref_registered and the auth token.
        assertFalse(MyPrefs.getBoolean(profile, "pref_registered", true));
        assertEquals("", MyPrefs.getString(profile, "auth_token", ""));
    }

    @Test
    public void medicalHistoryShowsWhatTheServerKeeps() throws Exception {
        signIn("9100000102", "Asha", "Rao");
        // Only blood group and allergies are seeded; name, gender and birth date in the expected
        // text come from the signed-in user.
        backend.table("medical_history").put("9100000102", json("blood_group", "B+", "allergies", "Penicillin"));
        Activity drawer = host();
        UserDelegate.getInstance("Telrerio", "5.3.6").startMedicalHistoryActivity(drawer, home);
        MedicalInformationActivity history = next(drawer, MedicalInformationActivity.class);
        // The history text is the first child of the view placed in R.id.placeholder.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) history.findViewById(R.id.placeholder)).getChildAt(0);
        waitFor(() -> !text(scroll.getChildAt(0)).isEmpty());
        assertEquals("Name: Asha Rao\n\nGender: Female\n\nDate of birth: 1990-05-20\n\nBlood group: B+\n\nAllergies: Penicillin",
                text(scroll.getChildAt(0)));
    }
}
