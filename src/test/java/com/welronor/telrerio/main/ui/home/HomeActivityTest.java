/*
 * Tests the home screen. For a patient with a video appointment twenty minutes away it checks the
 * capitalised greeting, the waiting appointment, the missing-ID banner, a single banner, the
 * medicine card, and that the push token stored in prefs reached the backend. Choosing the Feed
 * tab must replace the dashboard with exactly one ContentFragment, which then loads its articles.
 */
package com.welronor.telrerio.main.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.main.ui.contentFragment.ContentFragment;
import com.welronor.telrerio.telrerio_help.FirebaseConstants;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.time.LocalDateTime;
import java.util.ArrayList;

import org.junit.Test;

public class HomeActivityTest extends SignedInTest {

    @Test
    public void homeShowsThePatientsDayAndRegistersItsPushToken() throws Exception {
        signIn("9100000001", "Asha", "Rao");
        // Twenty minutes ahead is expected to put the appointment in the active_appts list.
        videoAppointment("701", "9100000001", LocalDateTime.now().plusMinutes(20));
        HomeActivity home = start(HomeActivity.class);
        RecyclerView waiting = home.findViewById(R.id.active_appts), banners = home.findViewById(R.id.bannerViewPager);
        // Several pieces arrive asynchronously, so one wait covers all of them: the token upload,
        // the waiting row, the banner adapter and the medicine card.
        waitFor(() -> backend.table("fcm_tokens").containsKey("9100000001") && waiting.getAdapter().getItemCount() == 1
                && banners.getAdapter() != null && home.findViewById(R.id.medicine_card).getVisibility() == View.VISIBLE);

        assertEquals("Hi, ASHA RAO", text(home.findViewById(R.id.textViewProfile)));
        // register in SignedInTest stores an empty identification_document, so the missing
        // government ID banner is expected to show.
        assertEquals(View.VISIBLE, home.findViewById(R.id.missing_govt_id_banner).getVisibility());
        assertEquals(1, banners.getAdapter().getItemCount()); // the Android banner only
        assertEquals("Order medicines", text(home.findViewById(R.id.medicine_title)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.waiting_appt).getVisibility());
        // The default "-" makes the assert fail if no token was saved in prefs, rather than
        // comparing two missing values.
        assertEquals(MyPrefs.getString(home, FirebaseConstants.PREF_FIREBASE_TOKEN, "-"),
                backend.table("fcm_tokens").get("9100000001").get("token").getAsString());
    }

    @Test
    public void feedTabTakesThePlaceOfTheDashboard() throws Exception {
        signIn("9100000002", "Ravi", "Kumar");
        HomeActivity home = start(HomeActivity.class);
        ArrayList<View> feed = new ArrayList<>();
        // The Feed tab is found by its visible text, not by an id.
        home.getWindow().getDecorView().findViewsWithText(feed, "Feed", View.FIND_VIEWS_WITH_TEXT);
        click(feed.get(0));

        // The tab fragments live in the child fragment manager of the fragment held in
        // placeholder.
        FragmentManager tabs = home.getSupportFragmentManager().findFragmentById(R.id.placeholder).getChildFragmentManager();
        assertTrue(tabs.findFragmentById(R.id.placeholderFragment) instanceof ContentFragment);
        // A count of exactly one shows the content fragment replaced the dashboard rather than
        // being added over it.
        assertEquals(1, tabs.getFragments().stream().filter(f -> f.getId() == R.id.placeholderFragment).count());
        assertNull(home.findViewById(R.id.help_card)); // the dashboard is gone
        waitFor(() -> home.findViewById(R.id.shimmer).getVisibility() == View.GONE); // the articles were fetched
    }
}
