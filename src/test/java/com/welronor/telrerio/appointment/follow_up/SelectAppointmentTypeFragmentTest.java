/*
 * Drives the appointment-type step of a follow-up booking. typeAsked seeds a signed-in patient, a
 * doctor and a video appointment two days back, then opens the doctor's calendar. It puts the type
 * fragment in the calendar's placeholder with the same arguments the calendar passes. followUpOf
 * picks the follow-up button, a date and next, waits for the review fragment and returns its
 * arguments. The tests then check those arguments for the follow-up flag and the id of the stored
 * follow-up.
 */
package com.welronor.telrerio.appointment.follow_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AreaTest;
import com.welronor.telrerio.chat.video.CalendarActivity;
import com.welronor.telrerio.chat.video.ReviewAppointmentDoctorFragment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class SelectAppointmentTypeFragmentTest extends AreaTest {

    /**
     * The video calendar of a doctor whose patient had a consultation two days ago; a slot tomorrow was picked and the
     * follow-up check said yes, so the appointment type is asked, with the arguments the calendar passes.
     */
    static CalendarActivity typeAsked(String patient, String doctorNo, String videoId) {
        signIn(patient);
        doctor(doctorNo, "Neil Roy");
        // The consultation sits two days back, so followUpOf(calendar, 2) taps its date and
        // followUpOf(calendar, 5) taps a day with no consultation.
        videoAppointment(videoId, patient, doctorNo, "Neil Roy", LocalDate.now().minusDays(2).atTime(11, 0));
        CalendarActivity calendar = start(CalendarActivity.class, new Intent().putExtra("DOCTOR_NO", doctorNo)
                .putExtra("DOCTOR_NAME", "Neil Roy").putExtra("DOCTOR_SPECIALISATION", "Paediatrics").putExtra("FEES", "500"));
        Bundle args = new Bundle();
        args.putString("DOCTOR_NAME", "Neil Roy");
        args.putString("DOCTOR_NO", doctorNo);
        args.putString("TIME", "1100-1130");
        // The slot is tomorrow, written in the day-month-year pattern the fragment's DATE argument
        // uses.
        args.putString("DATE", LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        args.putString("DOCTOR_SPECIALISATION", "Paediatrics");
        args.putString("FEES", "500");
        args.putBoolean("is_follow_up", true);
        // follow_up_id starts empty; the second test expects it to stay empty when the chosen date
        // has no consultation.
        args.putString("follow_up_id", "");
        args.putBoolean("is_opd", false);
        calendar.getSupportFragmentManager().beginTransaction()
                .replace(R.id.placeholder, SelectAppointmentTypeFragment.Companion.newInstance(args)).addToBackStack(null).commit();
        // idle() runs the queued fragment transaction, so the type fragment and its view exist
        // before the test clicks.
        idle();
        return calendar;
    }

    static Fragment shown(CalendarActivity calendar) {
        // Re-read after each click, because next replaces the type fragment with the review
        // fragment in the same placeholder.
        return calendar.getSupportFragmentManager().findFragmentById(R.id.placeholder);
    }

    /** Chooses a follow-up, taps the date that many days back and goes on; returns the review's arguments. */
    static Bundle followUpOf(CalendarActivity calendar, int daysBack) throws InterruptedException {
        click(shown(calendar).getView().findViewById(R.id.follow_up_appointment_button));
        RecyclerView dates = shown(calendar).getView().findViewById(R.id.date_picker);
        // The row index counts back from the last row: with 7 rows and daysBack 2 it taps row 7 -
        // 1 - 2 = 4.
        click(row(dates, dates.getAdapter().getItemCount() - 1 - daysBack));
        click(shown(calendar).getView().findViewById(R.id.next_btn));
        // The move to review is polled for rather than assumed, and arguments are read only once
        // the review fragment is in place.
        waitFor(() -> shown(calendar) instanceof ReviewAppointmentDoctorFragment);
        return shown(calendar).getArguments();
    }

    @Test
    public void aFollowUpOfLastConsultationGoesToReviewAsFollowUp() throws Exception {
        CalendarActivity calendar = typeAsked("9200000701", "9100000701", "7701");
        Bundle review = followUpOf(calendar, 2);
        assertTrue(review.getBoolean("is_follow_up"));
        // The follow_up_id handed to review must key a follow_ups row whose doctor is this test's
        // doctor.
        assertEquals("9100000701", backend.table("follow_ups").get(review.getString("follow_up_id")).get("doctor").getAsString());
    }

    @Test
    public void aDateWithoutConsultationIsNoFollowUp() throws Exception {
        Bundle review = followUpOf(typeAsked("9200000702", "9100000702", "7702"), 5);
        assertFalse(review.getBoolean("is_follow_up"));
        assertEquals("", review.getString("follow_up_id"));
    }
}
