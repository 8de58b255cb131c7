/*
 * Tests the symptom checker. It reads the user's city from a geocoded location fix, lets the user
 * search and pick symptoms shown as chips, and on diagnose starts DoctorSympListActivity with
 * specialization, city, visit mode and video flag. One test shows that the symptom chosen as
 * primary among several decides the specialization. Another shows that with location off the user
 * is sent to location settings, and the categories load after returning with location on.
 */
package com.welronor.telrerio.main.symptomchecker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.main.symptomchecker.doctors.DoctorSympListActivity;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class SymptomCheckActivityTest extends SignedInTest {

    /**
     * Sets the overall location switch and the GPS provider together, then returns the manager so
     * a test can feed it fixes.
     */
    private static LocationManager location(boolean on) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(on);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        return manager;
    }

    @Test
    public void pickedSymptomLeadsToItsSpecialistsInTheUsersCity() throws Exception {
        signIn("9100000051", "Asha", "Rao");
        LocationManager manager = location(true);
        SymptomCheckActivity check = start(SymptomCheckActivity.class);
        Address pune = new Address(Locale.getDefault());
        pune.setLocality("Pune");
        // The geocoder is a private field of the activity's location helper, reached by
        // reflection. Its shadow answers reverse lookups with a single address whose locality is
        // Pune.
        shadowOf((Geocoder) ReflectionHelpers.getField(check.locationHelper, "geocoder")).setFromLocation(List.of(pune));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        // The simulated fix is what the helper geocodes. The wait needs both the category list
        // attached and city set to Pune.
        shadowOf(manager).simulateLocation(fix);
        RecyclerView categories = check.findViewById(R.id.recyclerView);
        waitFor(() -> categories.getAdapter() != null && "Pune".equals(check.city));

        // Row 1 of the categories holds the skin symptoms in a nested list, which the search text
        // "itch" narrows to one entry.
        RecyclerView skin = row(categories, 1).findViewById(R.id.mSubRecyclerView);
        type(check.findViewById(R.id.searchView), "itch");
        waitFor(() -> skin.getAdapter().getItemCount() == 1);
        click(row(skin, 0));
        assertEquals("Itching", text(((ChipGroup) check.findViewById(R.id.chipGroup)).getChildAt(0)));

        // Choosing OPD should give mode "opd" and isVideo false. Because the getter's default is
        // true, a missing isVideo extra would fail the check.
        click(check.findViewById(R.id.btnChoose));
        click(check.findViewById(R.id.radioOPD));
        click(check.findViewById(R.id.btnDiagnose));
        Intent doctors = shadowOf(check).getNextStartedActivity();
        assertEquals(DoctorSympListActivity.class.getName(), doctors.getComponent().getClassName());
        assertEquals("Dermatology|Pune|opd|false", doctors.getStringExtra("Specialization") + "|" + doctors.getStringExtra("City")
                + "|" + doctors.getStringExtra("mode") + "|" + doctors.getBooleanExtra("isVideo", true));
    }

    @Test
    public void thePrimaryOfSeveralSymptomsChoosesTheSpecialists() throws Exception {
        signIn("9100000053", "Asha", "Rao");
        location(true);
        SymptomCheckActivity check = start(SymptomCheckActivity.class);
        RecyclerView categories = check.findViewById(R.id.recyclerView);
        waitFor(() -> categories.getAdapter() != null);
        click(row(row(categories, 0).findViewById(R.id.mSubRecyclerView), 0)); // Fever
        click(row(row(categories, 1).findViewById(R.id.mSubRecyclerView), 0)); // Rash

        click(check.findViewById(R.id.btnChoose));
        // Child 1 of symptomGroup is the second picked symptom, Rash, and making it primary must
        // lead to Dermatology.
        click(((ChipGroup) check.findViewById(R.id.symptomGroup)).getChildAt(1));
        click(check.findViewById(R.id.btnDiagnose));
        assertEquals("Dermatology", shadowOf(check).getNextStartedActivity().getStringExtra("Specialization"));
    }

    @Test
    public void symptomsLoadOnceLocationIsTurnedOnInTheSettings() throws Exception {
        signIn("9100000052", "Asha", "Rao");
        location(false);
        SymptomCheckActivity check = start(SymptomCheckActivity.class);
        RecyclerView categories = check.findViewById(R.id.recyclerView);
        // confirm() accepts the dialog shown while location is off, and the settings screen is
        // then started for a result.
        confirm();
        Intent settings = shadowOf(check).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        location(true);
        // The settings screen returns CANCELED even after location is switched on, so the
        // categories must still load after a canceled result.
        shadowOf(check).receiveResult(settings, Activity.RESULT_CANCELED, null); // what a settings screen returns
        waitFor(() -> categories.getAdapter() != null);
        assertEquals(3, categories.getAdapter().getItemCount());
    }
}
