/*
 * Checks the home screen's navigation drawer. The header must show the signed-in patient's full
 * name, and the age and gender line. Each listed entry must start its own screen. The test maps
 * each label to the activity it must open, clicks every row in turn and advances the main looper
 * so the delayed start runs before it reads the started intent.
 */
package com.welronor.telrerio.main.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.body_vital.BodyVitalsActivity;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.main.invoices.InvoiceListActivity;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.user.FamilyMemberActivity;
import com.welronor.telrerio.user.MedicalInformationActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.Map;

import org.junit.Test;

public class NavigationFragmentTest extends SignedInTest {

    @Test
    public void drawerShowsThePatientAndOpensEveryScreen() {
        signIn("9100000031", "Asha", "Rao");
        HomeActivity home = start(HomeActivity.class);
        // The age is worked out with Period.between from the seeded birth date, so the expectation
        // stays right as today's date moves; getYears counts only full years, so the day before a
        // birthday gives one year less.
        assertEquals("Asha Rao|" + Period.between(LocalDate.of(1990, 5, 20), LocalDate.now()).getYears() + ", Female",
                text(home.findViewById(R.id.tv_name)) + "|" + text(home.findViewById(R.id.tv_dob)));

        // Map.of has no fixed iteration order, so rows are matched by their shown label, never by
        // their position.
        Map<String, Class<?>> screens = Map.of("Medical History", MedicalInformationActivity.class, "Family Members",
                FamilyMemberActivity.class, "Body vitals", BodyVitalsActivity.class, "Invoices", InvoiceListActivity.class,
                "Terms and Conditions", TermsAndConditionActivity.class);
        RecyclerView items = home.findViewById(R.id.recyclerViewNavigation);
        // With the count equal to the map size, each row's label has to be a key; an unexpected
        // label makes screens.get return null and fails the loop.
        assertEquals(screens.size(), items.getAdapter().getItemCount()); // "Panel Doctors" only when enabled
        for (int i = 0; i < screens.size(); i++) {
            View item = row(items, i);
            String label = text(item.findViewById(R.id.tv_navigation));
            click(item);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the drawer closes first
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(label, screens.get(label).getName(), next.getComponent().getClassName());
            // The terms screen receives both text parts joined into one string under the DATA
            // extra.
            if (label.startsWith("Terms")) assertEquals(Constants.TERMS_1 + Constants.TERMS_2, next.getStringExtra("DATA"));
        }
    }
}
