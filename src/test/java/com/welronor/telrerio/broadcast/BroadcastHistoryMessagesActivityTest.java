/*
 * Seeds two broadcast records for the signed-in patient, opens the broadcast module from the host
 * and reads the history list once its adapter is set. The expectations pin down the screen's
 * ordering and formatting. The newest received_on comes first and the sender gets a Dr. prefix.
 * The date shows as day-month-year and HTML tags are stripped from the message.
 */
package com.welronor.telrerio.broadcast;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AreaTest;
import com.welronor.telrerio.stub.Backend;

import org.junit.Test;

public class BroadcastHistoryMessagesActivityTest extends AreaTest {

    @Test
    public void showsTheDoctorsBroadcastsNewestFirst() throws Exception {
        signIn("9200001101");
        backend.record("broadcasts", Backend.json("username", "9200001101", "received_on", "2024-03-14 10:00:00",
                "message", "Flu shots from <b>Monday</b>", "from_name", "Asha Rao"));
        backend.record("broadcasts", Backend.json("username", "9200001101", "received_on", "2024-03-16 09:00:00",
                "message", "Clinic closed on Friday", "from_name", "Neil Roy"));
        Activity home = host();
        BroadcastDelegate.getInstance("Telrerio", "5.3.6").startBroadcastModule(home);
        BroadcastHistoryMessagesActivity screen = next(home, BroadcastHistoryMessagesActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // The adapter appears only after the broadcasts load, so its presence marks the list as
        // ready.
        waitFor(() -> rows.getAdapter() != null);

        assertEquals(2, rows.getAdapter().getItemCount());
        View latest = row(rows, 0), first = row(rows, 1);
        assertEquals("Dr. Neil Roy", text(latest, R.id.tv_doctor));
        assertEquals("16-03-2024", text(latest, R.id.tv_date));
        // Row 1 is the older broadcast, whose bold markup must come out as plain text.
        assertEquals("Flu shots from Monday", text(first, R.id.tv_message));
    }
}
