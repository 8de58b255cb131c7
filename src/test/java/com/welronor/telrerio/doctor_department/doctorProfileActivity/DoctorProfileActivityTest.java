/*
 * Tests the doctor profile screen opened through DoctorsDepartmentsDelegate. For a known doctor it
 * checks the name, licence number and timings. Under a Hindi locale on an Indian phone it checks
 * that the fee is shown in rupees. An unknown doctor number must close the screen with a toast,
 * and each test signs in and looks up its own pair of numbers.
 */
package com.welronor.telrerio.doctor_department.doctorProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AreaTest;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DoctorProfileActivityTest extends AreaTest {

    /**
     * Asks the delegate, built with an app name and a version string, to show the profile from the
     * activity that host() returns, then hands back the DoctorProfileActivity that next() gives as
     * started from that activity.
     */
    static DoctorProfileActivity profileOf(String doctorNo) {
        Activity home = host();
        DoctorsDepartmentsDelegate.getInstance("Telrerio", "5.3.6").showDoctorProfile(home, doctorNo);
        return next(home, DoctorProfileActivity.class);
    }

    @Test
    public void showsTheDoctorsProfile() throws Exception {
        signIn("9200001001");
        doctor("9100001001", "Kavya Iyer");
        DoctorProfileActivity profile = profileOf("9100001001");
        // The name field starts empty and fills in later, so the asserts wait until it has text.
        waitFor(() -> !text(profile.findViewById(R.id.textViewDoctorName)).isEmpty());
        assertEquals("Dr. Kavya Iyer", text(profile.findViewById(R.id.textViewDoctorName)));
        assertEquals("WB-9100001001", text(profile.findViewById(R.id.textViewLicenseNo)));
        assertTrue(text(profile.findViewById(R.id.textViewTimings)).contains("09:00 AM-01:00 PM (Monday)"));
    }

    @Test
    public void anIndianPhoneInHindiSeesTheFeeInRupees() throws Exception {
        // The default locale is process-wide, so it is saved here and put back in finally, even if
        // an assert fails.
        Locale locale = Locale.getDefault();
        try {
            inIndia();
            Locale.setDefault(new Locale("hi", "IN"));
            signIn("9200001003");
            doctor("9100001003", "Kavya Iyer");
            DoctorProfileActivity profile = profileOf("9100001003");
            waitFor(() -> !text(profile.findViewById(R.id.textViewDoctorName)).isEmpty());
            assertEquals("₹500", text(profile.findViewById(R.id.textViewFees)));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void anUnknownDoctorClosesTheProfile() throws Exception {
        signIn("9200001002");
        DoctorProfileActivity profile = profileOf("9100001099");
        // The screen finishes instead of showing an empty profile, and the latest toast gives the
        // reason.
        waitFor(profile::isFinishing);
        assertEquals("Doctor profile not found", ShadowToast.getTextOfLatestToast());
    }
}
