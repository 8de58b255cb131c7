/*
 * Seeds three pill reminders for a signed-in patient. One is due in two days, one in a minute and
 * one was due an hour ago. The upcoming screen must list only the pill still to come today under
 * today's date, and every future pill after show-all.
 */
package com.welronor.telrerio.main.ui.upcoming;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

import org.junit.Test;

public class UpcomingActivityTest extends SignedInTest {

    /**
     * Builds a Task with the same due time in all three time slots and the id-derived "g" key,
     * keeping the other positional arguments fixed so only the name, notes and time differ between
     * pills.
     */
    private static void pill(int id, String name, String notes, long due) {
        TasksDataSource.getInstance(app()).addTask(new Task(id, name, false, 0, 0, true, true, false, 0, 0,
                due, due, due, "g" + id, notes, true, "", ""));
    }

    @Test
    public void todaysPillsAndThenEverythingUpcoming() throws Exception {
        signIn("9100000111", "Asha", "Rao");
        long now = System.currentTimeMillis();
        pill(1, "Vitamin D", "1 capsule", now + 86_400_000L * 2);
        pill(2, "Paracetamol", "1 tablet after food", now + 60_000);
        pill(3, "Cough syrup", "10 ml", now - 3_600_000); // already past
        UpcomingActivity upcoming = start(UpcomingActivity.class);
        RecyclerView dates = upcoming.findViewById(R.id.rv_dates), list = upcoming.findViewById(R.id.rv_upcoming);
        // The click is repeated inside the wait because the dates and the day's activities load
        // asynchronously; a click before they arrive leaves the list without an adapter or empty.
        waitFor(() -> { // today's date, tapped once the day's activities are in
            click(row(dates, 0));
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        assertEquals("Upcoming pill for your treatment - Paracetamol is 1 tablet after food", text(row(list, 0), R.id.activity_content));

        click(upcoming.findViewById(R.id.show_all));
        // Two rows, because the syrup due an hour ago is left out. The pill due in a minute comes
        // first and the one due in two days second.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Upcoming pill for your treatment - Vitamin D is 1 capsule", text(row(list, 1), R.id.activity_content));
    }
}
