/*
 * Robolectric tests of family members for a signed-in user. The first test opens the family list
 * through UserDelegate, then adds a member with the AddFamilyMember form. It then switches the app
 * to that member, which it sees through the callback's splash restart, the saved prefs and the
 * backend session tied to the new auth token. The second shows that when the backend refuses a
 * member, the form ends its progress dialog with an error and stays open.
 */
package com.welronor.telrerio.user;

import static com.welronor.telrerio.stub.Backend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class FamilyMemberActivityTest extends SignedInTest {

    /** Fills the add-member form (born 9 July 2015, the gender left at Male) and confirms it. */
    private static void addMember(AddFamilyMember form, String name) {
        type(form.findViewById(R.id.value_name), name);
        click(form.findViewById(R.id.value_dob));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2015, 6, 9) is 9 July 2015, which the backend
        // stores as 2015-07-09.
        picker.updateDate(2015, 6, 9);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(form.findViewById(R.id.btn_add));
        confirm();
    }

    @Test
    public void addedMemberIsListedAndTheAppSwitchesToIt() throws Exception {
        signIn("9100000091", "Asha", "Rao");
        AtomicBoolean restarted = new AtomicBoolean();
        Activity drawer = host();
        UserDelegate.getInstance("Telrerio", "5.3.6").startFamilyMemberActivity(drawer, new UserProfileCallback() {
            public void openBodyVitals(Activity activity) {
            }

            public void startSplashActivityAndFinishAffinity() {
                restarted.set(true);
            }
        });
        FamilyMemberActivity family = next(drawer, FamilyMemberActivity.class);
        // A visible empty label means the list has loaded, with no members yet.
        waitFor(() -> family.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals("Asha Rao", text(family.findViewById(R.id.primary_name)));

        click(family.findViewById(R.id.btn_add_member));
        // Robolectric only records the start, so the test takes the recorded intent and launches
        // the form itself.
        Intent add = shadowOf(family).getNextStartedActivityForResult().intent;
        AddFamilyMember form = start(AddFamilyMember.class, add);
        addMember(form, "Arjun Rao");
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form's RESULT_OK is handed back to the family screen by hand, and the wait below
        // then sees that screen's list hold one member.
        shadowOf(family).receiveResult(add, Activity.RESULT_OK, null);
        RecyclerView members = family.findViewById(R.id.recyclerView);
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        // The first member of main user 9100000091 is stored as 9100000091-1, with the gender left
        // at its default, Male.
        assertEquals("2015-07-09|Male", backend.table("family").get("9100000091-1").get("dob").getAsString() + "|"
                + backend.table("family").get("9100000091-1").get("sex").getAsString());

        View member = row(members, 0);
        assertEquals("Arjun Rao", text(member, R.id.tv_name));
        click(member.findViewById(R.id.tv_switch_to_account));
        // The switch ends by asking the host to restart from the splash screen; prefs and session
        // are only checked after that.
        waitFor(restarted::get);
        // The member's name is split at the space, Arjun into pref_first_name and Rao into
        // pref_last_class, and phone_id becomes the member's id.
        assertEquals("9100000091-1|Arjun|Rao", MyPrefs.getString(family, "phone_id", "") + "|"
                + MyPrefs.getString(family, "pref_first_name", "") + "|" + MyPrefs.getString(family, "pref_last_class", ""));
        // The stored auth token now belongs to the member's session on the backend.
        assertEquals("9100000091-1", backend.sessionUser(MyPrefs.getString(family, "auth_token", "")));
    }

    @Test
    public void refusedMemberEndsTheProgressWithAMessage() throws Exception {
        signIn("9100000092", "Asha", "Rao");
        // With a member of this name and birth date already stored as -1, the add of the same
        // member is refused.
        backend.table("family").put("9100000092-1", json("username", "9100000092-1", "name", "Arjun Rao", "sex", "Male",
                "dob", "2015-07-09", "email", "", "main", "9100000092"));
        AddFamilyMember form = start(AddFamilyMember.class);
        addMember(form, "Arjun Rao");
        // mDialog is a private field of the form, read by reflection; the wait ends once its
        // progress dialog is no longer showing.
        waitFor(() -> !((ProgressDialog) ReflectionHelpers.getField(form, "mDialog")).isShowing());
        assertEquals(app().getString(R.string.SomethingWentWrong), dialogMessage());
        assertFalse(form.isFinishing());
        // No second member record was created.
        assertNull(backend.table("family").get("9100000092-2"));
    }
}
