/*
 * Exercises the form-based treatment builder. A shared fill helper types a name, picks the first
 * suggested medicine and sets a daily 20:00 dose of one tablet for three days. Done shows the
 * YourTreatment review, and confirm saves the treatment to the server, schedules its doses and
 * shows MyTreatmentsParent. Bad doctor numbers, names ending in '_' and past start dates are
 * refused. When the treatment is for someone else, confirm requires a phone number and a server
 * OTP, and the free plan allows only one such care treatment.
 */
package com.welronor.telrerio.treatment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.TreatmentTest;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.service.OnAlarmReceiver;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TreatmentBuilderTest extends TreatmentTest {

    /** Fills row 0 as a user does: a suggested medicine, daily from today at 20:00, 1 tablet for 3 days. */
    private TreatmentBuilder fill(Intent intent, String name) throws InterruptedException {
        // The date and time pickers are opened by ticking the checkboxes, so the steps below must
        // keep this order: daily, then the date listener, then evening, then the time listener.
        TreatmentBuilder b = start(TreatmentBuilder.class, intent);
        ((EditText) b.findViewById(R.id.tret_name)).setText(name);
        AutoCompleteTextView search = b.findViewById(R.id.inputSearch);
        search.setText("Par");
        waitFor(() -> search.getAdapter() != null);
        // onItemClick takes an AdapterView, so a throwaway ListView over the search adapter stands
        // in for the dropdown that was tapped.
        ListView suggestions = new ListView(b);
        suggestions.setAdapter(search.getAdapter());
        search.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        ((CheckBox) b.findViewById(R.id.daily)).setChecked(true);
        idle();
        ((DatePickerDialog) b.getSupportFragmentManager().findFragmentByTag("DatepickerDialog")).notifyOnDateListener();
        ((CheckBox) b.findViewById(R.id.evening)).setChecked(true);
        idle();
        // The time picker is reached through the static tpd field rather than the fragment
        // manager.
        TreatmentBuilder.tpd.notifyOnDateListener();
        ((EditText) b.findViewById(R.id.amt_per_dose)).setText("1");
        ((EditText) b.findViewById(R.id.dur_treat)).setText("3");
        return b;
    }

    /**
     * The idle lets pending fragment transactions commit, so the fragment in the placeholder
     * reflects the last click.
     */
    private static Fragment shown(TreatmentBuilder b) {
        idle();
        return b.getSupportFragmentManager().findFragmentById(R.id.placeholder);
    }

    private JsonObject stored(String name) {
        return backend.table("treatments").values().stream().filter(t -> t.get("name").getAsString().equals(name)).findFirst().get();
    }

    /**
     * The latest dialog is assumed to be an androidx AlertDialog; the cast fails if another kind
     * is showing.
     */
    private static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void createsFromTheListFabAndSchedulesTheDoses() throws Exception {
        CurrentTreatments list = start(CurrentTreatments.class);
        idle();
        list.findViewById(R.id.fab2).performClick();
        TreatmentBuilder b = fill(shadowOf(list).getNextStartedActivity(), "Migraine");
        // Choosing the suggestion fills the dose unit, "tablets" here.
        assertEquals("tablets", ((EditText) b.findViewById(R.id.ed_mg)).getText().toString());
        b.findViewById(R.id.treat_done).performClick();
        assertTrue(shown(b) instanceof YourTreatment);

        b.findViewById(R.id.confirm_treatment).performClick();
        waitFor(() -> shown(b) instanceof MyTreatmentsParent);
        JsonObject stored = stored("Migraine");
        assertEquals(phone, stored.get("target").getAsString());
        assertEquals(day(0), stored.getAsJsonArray("medicines").get(0).getAsJsonObject().get("start_date").getAsString());
        // Three days of one evening dose each gives three tasks.
        assertEquals(3, tasks().size());
        long next = tasks().stream().mapToLong(Task::getDateDue).filter(d -> d > System.currentTimeMillis()).min().getAsLong();
        assertEquals(next, alarmFor(OnAlarmReceiver.class).triggerAtTime);
        // The task's getgID holds the dose text, the amount 1 joined with the singular unit.
        assertEquals("1 tablet", tasks().get(0).getgID());
    }

    @Test
    public void savesTheTypedDoctorNameWithTheMedicine() throws Exception {
        TreatmentBuilder b = fill(new Intent().putExtra("treatmentType", "general"), "Back pain");
        ((EditText) b.findViewById(R.id.Doctor_name)).setText("Dr Rao");
        ((EditText) b.findViewById(R.id.Doctor_number)).setText("9876543210");
        b.findViewById(R.id.treat_done).performClick();
        assertTrue(shown(b) instanceof YourTreatment);

        b.findViewById(R.id.confirm_treatment).performClick();
        waitFor(() -> shown(b) instanceof MyTreatmentsParent);
        JsonObject medicine = stored("Back pain").getAsJsonArray("medicines").get(0).getAsJsonObject();
        assertEquals("Dr Rao", medicine.get("doctor_name").getAsString());
        assertEquals("9876543210", medicine.get("doctor_number").getAsString());
    }

    @Test
    public void refusesADoctorNumberThatIsNotTenDigits() throws Exception {
        TreatmentBuilder b = fill(new Intent().putExtra("treatmentType", "general"), "Knee pain");
        ((EditText) b.findViewById(R.id.Doctor_name)).setText("Dr Rao");
        ((EditText) b.findViewById(R.id.Doctor_number)).setText("12345");
        b.findViewById(R.id.treat_done).performClick();
        // A five-digit number fails the ten-digit check, which sets the error on the field and
        // keeps the review from opening.
        assertEquals("Please Enter 10-digit numeric value", ((EditText) b.findViewById(R.id.Doctor_number)).getError().toString());
        assertNull(shown(b));
    }

    @Test
    public void refusesANameEndingInUnderscore() throws Exception {
        TreatmentBuilder b = fill(new Intent().putExtra("treatmentType", "general"), "Cold_");
        b.findViewById(R.id.treat_done).performClick();
        // The name check rejects a trailing underscore with a toast; no fragment is shown.
        assertEquals("Treatment name can't end with '_'", ShadowToast.getTextOfLatestToast());
        assertNull(shown(b));
    }

    @Test
    public void refusesAStartDateInThePast() throws Exception {
        TreatmentBuilder b = start(TreatmentBuilder.class);
        CheckBox daily = b.findViewById(R.id.daily);
        daily.setChecked(true);
        idle();
        DatePickerDialog picker = (DatePickerDialog) b.getSupportFragmentManager().findFragmentByTag("DatepickerDialog");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Selecting yesterday and then notifying the listener makes the date pick go through the
        // same path a user's pick would.
        picker.onDayOfMonthSelected(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.notifyOnDateListener();
        assertEquals("Date has already passed", ShadowToast.getTextOfLatestToast());
        // The refused date also unticks the daily box.
        assertFalse(daily.isChecked());
    }

    /** Done, confirm, "not for me": returns the builder with the care number dialog open, if any. */
    private TreatmentBuilder forSomeoneElse(String name) throws InterruptedException {
        TreatmentBuilder b = fill(new Intent(), name);
        click(b.findViewById(R.id.treat_done));
        click(b.findViewById(R.id.confirm_treatment));
        // The negative button answers that the treatment is not for this phone, which opens the
        // care-number dialog unless the care limit has been reached.
        click(alert().getButton(DialogInterface.BUTTON_NEGATIVE));
        return b;
    }

    private Dialog careNumber(String number) throws InterruptedException {
        ((EditText) alert().findViewById(R.id.enter_phone)).setText(number);
        confirm();
        // After the number is confirmed, the next dialog is the OTP one, so the wait ends when its
        // otp field exists.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.otp) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void careTreatmentNeedsTheOtpAndShowsTheirAdherence() throws Exception {
        String mum = "7999000" + phone.substring(7);
        // An adherence entry under the care number must appear in this phone's calendar for the
        // treatment.
        logged(mum, "Mum BP", "TAKEN", day(0), "20:00");
        TreatmentBuilder b = forSomeoneElse("Mum BP");
        Dialog otp = careNumber(mum);
        ((EditText) otp.findViewById(R.id.otp)).setText(backend.otp(mum));
        otp.findViewById(R.id.save_dialog).performClick();

        waitFor(() -> shown(b) instanceof MyTreatmentsParent);
        assertEquals(mum, stored("Mum BP").get("target").getAsString());
        // Care doses get repeat type -1, and no reminder alarm is set on this phone.
        assertEquals(-1, tasks().get(0).getRepeatType());
        assertNull(alarmFor(OnAlarmReceiver.class));
        assertEquals(1, MyPrefs.getInt(app(), "careTreatmentCount", 0));
        ExpandableListView days = b.findViewById(R.id.duration_expandable_listview);
        waitFor(() -> days.getExpandableListAdapter() != null);
        assertEquals("taken", text(days.getExpandableListAdapter().getChildView(0, 0, false, null, days), R.id.status));
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        forSomeoneElse("Dad BP");
        Dialog otp = careNumber("7999111" + phone.substring(7));
        ((EditText) otp.findViewById(R.id.otp)).setText("wrong");
        click(otp.findViewById(R.id.save_dialog));
        // A wrong code shows this message and adds no doses.
        assertEquals("Enter valid otp.", dialogMessage());
        assertTrue(tasks().isEmpty());
    }

    @Test
    public void freePlanAllowsOneCareTreatment() throws Exception {
        // A count already at 1 means the single free care treatment is used up, so no number field
        // is offered.
        MyPrefs.putInt(app(), "careTreatmentCount", 1);
        forSomeoneElse("Son BP");
        assertNull(alert().findViewById(R.id.enter_phone));
    }
}
