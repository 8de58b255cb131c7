/*
 * Covers two screens reached after booking. The success screen, started with time, date and doctor
 * extras, must format them and show the signed-in patient's name. It also links patient and doctor
 * on the backend and goes on to document upload. The tutorial screen lists five tips, and its home
 * card goes back to the call history with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.welronor.telrerio.chat.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.appointment_upload_document.UploadDocumentActivity;
import com.welronor.telrerio.chat.ChatAppTest;

import org.junit.Test;

public class AppointmentSuccessFragmentTest extends ChatAppTest {

    @Test
    public void confirmationLinksTheDoctorAndGoesOnToTheDocuments() throws Exception {
        signIn("9111000601");
        // These extra keys use spaces, DOCTOR NAME and DOCTOR NO. The unpadded year-month-day date
        // is expected back zero-padded as day-month-year.
        Intent intent = new Intent().putExtra("TIME", "10:00 am").putExtra("DATE", "2030-6-1")
                .putExtra("DOCTOR NAME", "Asha Rao").putExtra("DOCTOR NO", DOCTOR);
        AppointmentSuccessFragment success = start(AppointmentSuccessFragment.class, intent);
        assertEquals("Dr. Asha Rao", text(success.findViewById(R.id.tv_doctor_name)));
        assertEquals("01-06-2030", text(success.findViewById(R.id.tv_date)));
        assertEquals("10:00 AM", text(success.findViewById(R.id.tv_time)));
        assertEquals("Ravi Kumar", text(success.findViewById(R.id.tv_patient_name)));
        // The linkage key is the patient and doctor joined by a pipe; it is written after the
        // screen opens, hence the wait.
        waitFor(() -> backend.table("linkages").containsKey("9111000601|" + DOCTOR));

        success.findViewById(R.id.tv_ok).performClick();
        assertEquals(UploadDocumentActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void tutorialListsTheFiveTipsAndGoesBackToTheHistory() throws Exception {
        VideoPrepareTutorialFragment tips = start(VideoPrepareTutorialFragment.class);
        assertEquals(5, ((RecyclerView) tips.findViewById(R.id.note_value)).getAdapter().getItemCount());
        tips.findViewById(R.id.card_home).performClick();
        Intent history = started();
        assertEquals(VideoCallHistoryActivity.class.getName(), history.getComponent().getClassName());
        // Masking with the flag checks that it is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, history.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
