/*
 * Shows the navigation drawer's header and menu: the header holds the user's name plus a computed
 * age and gender, and the list comes from NavigationAdapter, which calls back into onItemSelected
 * with the tapped label. Each label is matched by its exact text and opens a module through a
 * delegate, an activity or the terms screen, most of them after a 400 ms delay. The drawer is
 * closed only when setUp has supplied it. The header is filled in onCreateView and again in
 * onStart, so the values from onStart are what the user sees after each start.
 */
package com.welronor.telrerio.main.ui.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AppointmentDelegate;
import com.welronor.telrerio.body_vital.BodyVitalDelegate;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.databinding.FragmentNavigationDrawerBinding;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsCallback;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.main.invoices.InvoiceListActivity;
import com.welronor.telrerio.main.ui.splash.SplashScreenActivity;
import com.welronor.telrerio.main.utils.UserInfoUtils;
import com.welronor.telrerio.main.utils.Utility;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.user.UserDelegate;
import com.welronor.telrerio.user.UserProfileCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NavigationFragment extends Fragment implements NavigationAdapter.NavigationClickCallback {



    /**
     * Set in onCreateView, which runs before onStart reads it.
     */
    private FragmentNavigationDrawerBinding binding;
    /**
     * Stays null until setUp is called. Every menu action checks for null and in that case simply
     * leaves the drawer open.
     */
    private DrawerLayout drawerLayout;
    private static final String TAG = "NavigationFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: called");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_navigation_drawer,
                container, false);

        binding.tvName.setText(UserInfoUtils.getFullName());
        String ageOfUser = calculateAgeFromDate(UserInfoUtils.getDob());
        String gender = UserInfoUtils.getGender();
        // An empty age, from a missing or unparseable birth date, still leaves a leading ", "
        // before the gender.
        String ageAndSexOfUser = ageOfUser + ", " + gender;

        binding.tvDob.setText(ageAndSexOfUser);
        binding.recyclerViewNavigation.setHasFixedSize(true);
        binding.recyclerViewNavigation.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passes this fragment as the click callback, so taps arrive in onItemSelected.
        NavigationAdapter adapter = new NavigationAdapter(this);
        binding.recyclerViewNavigation.setAdapter(adapter);
        return binding.getRoot();


    }

    /**
     * Returns the age in whole years as a string. It returns "" when the input is null or empty,
     * or when it cannot be parsed.
     */
    private String calculateAgeFromDate(String dobString) {
        if (TextUtils.isEmpty(dobString))
            return "";

        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat inputFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat inputFormat3 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            SimpleDateFormat inputFormat4 = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

            Date birthDate;
            // The pattern test picks the parser: day-month-year with dashes, year-month-day with
            // dashes, or day/month/year with slashes. Anything else is tried as day, month name,
            // year in the default locale, and a ParseException there lands in the catch.
            if (dobString.matches("\\d{1,2}-\\d{1,2}-\\d{4}")) {
                birthDate = inputFormat.parse(dobString);
            } else if (dobString.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                birthDate = inputFormat2.parse(dobString);
            } else if (dobString.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
                birthDate = inputFormat3.parse(dobString);
            } else {
                birthDate = inputFormat4.parse(dobString);
            }

            Calendar dob = Calendar.getInstance();
            // If parse returns null, dob keeps the current time and the age comes out as 0.
            if (birthDate != null) {
                dob.setTime(birthDate);
            }

            Calendar today = Calendar.getInstance();

            // The year difference comes first, then one is taken off if this year's birthday has
            // not come yet. For example, born in month 8 on day 10 and checked 30 years later in
            // month 8 on day 9 gives 30 - 1 = 29, while on day 10 itself it stays 30.
            int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

            if (dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
                age--;
            } else if (dob.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                    && dob.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
            return String.valueOf(age);
        } catch (ParseException e) {
           // Any unparseable input is logged, and the header then shows an empty age.
           Log.e(TAG, "calculateAgeFromDate: ",e );
            return "";
        }
    }

    /**
     * The host must call this with its DrawerLayout for menu actions to close the drawer. Nothing
     * reads the field until a tap, so the call can come before or after onCreateView.
     */
    public void setUp(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;

    }

    @Override
    public void onItemSelected(String label) {
        switch (label) {

            case "Panel Doctors":
                // Opens the doctors panel at once, without the delay the other entries use. The
                // callback passed in decides what happens after the user picks a doctor or a
                // clinic, or after the token expires.
                DoctorsDepartmentsDelegate.getInstance(
                                "Telrerio",
                                "5.3.6")
                        .showDoctorsPanel(getContext(), new DoctorsDepartmentsCallback() {
                            @Override
                            public void onDoctorSelected(
                                    String id,
                                    String doctorName,
                                    String doctorDesignation,
                                    String profilePic,
                                    String doctorFee,
                                    String sourceType,
                                    String consultationId,
                                    String consultationType,
                                    int conversionStatus,
                                    boolean isOnlineConsultationEnabled) {

                                // A selected doctor goes straight to the video slot screen,
                                // passing through the doctor id, name, source type, consultation
                                // fields and conversion status. It needs the fragment to be
                                // attached, since requireActivity is used.
                                XmppChatDelegate.getInstance("Telrerio", "5.3.6")
                                        .openVideoSlotsWithDoctor(
                                                doctorName,
                                                id,
                                                sourceType,
                                                consultationId,
                                                consultationType,
                                                requireActivity(),
                                                conversionStatus,
                                                isOnlineConsultationEnabled);
                            }

                            @Override
                            public void initiateBookingForClinic(
                                    String doctorId,
                                    String doctorName,
                                    String designation,
                                    String profilePic,
                                    String doctorFee,
                                    String hospitalName,
                                    String hospitalId) {
                                // Clinic booking uses the delegate's APP_NAME and VERSION_CODE
                                // constants rather than the literals used elsewhere, and forwards
                                // the doctor details plus the hospital name and id.
                                AppointmentDelegate.getInstance(
                                                DoctorsDepartmentsDelegate.APP_NAME,
                                                DoctorsDepartmentsDelegate.VERSION_CODE)
                                        .initiateBookingForDoctor(
                                                getContext(), doctorId,
                                                doctorName,
                                                designation,
                                                profilePic,
                                                doctorFee,
                                                hospitalName,
                                                hospitalId);
                            }

                            @Override
                            public void onAuthTokenExpiry(String s) {
                                // An expired auth token ends the host activity.
                                requireActivity().finish();
                            }
                        });

                if (drawerLayout != null)
                    drawerLayout.closeDrawers();
                break;

            case "Medical History":
                // The module starts 400 ms after the tap, posted to the queue of the thread
                // handling the click, while closeDrawers below runs at once, so the drawer starts
                // closing first.
                new Handler().postDelayed(() -> UserDelegate.getInstance("Telrerio", "5.3.6")
                        .startMedicalHistoryActivity(getActivity(),new UserProfileCallback() {


                            @Override
                            public void openBodyVitals(Activity activity) {
                                BodyVitalDelegate.getInstance(
                                                "Telrerio",
                                                "5.3.6")
                                        .startBodyVitalModule(getActivity());
                            }



                            @Override
                            public void startSplashActivityAndFinishAffinity() {
                                // Only while the fragment is attached, this clears treatment data
                                // through Utility.deleteTreatment, starts the splash screen and
                                // finishes the host activity.
                                if(getActivity()!=null) {

                                    Utility.deleteTreatment();
                                    Intent intent =new Intent(getActivity(),
                                            SplashScreenActivity.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            }


                        }), 400);


                if (drawerLayout!=null)
                  drawerLayout.closeDrawers();
                break;



            case "Family Members":

                  // Follows the same flow as Medical History but opens the family member screen,
                  // with callbacks that behave the same way.
                  new Handler().postDelayed(() -> UserDelegate.getInstance("Telrerio", "5.3.6")
                        .startFamilyMemberActivity(getActivity(),new UserProfileCallback() {

                            @Override
                            public void openBodyVitals(Activity activity) {
                                BodyVitalDelegate.getInstance(
                                                "Telrerio",
                                                "5.3.6")
                                        .startBodyVitalModule(getActivity());
                            }


                            @Override
                            public void startSplashActivityAndFinishAffinity() {
                                if(getActivity()!=null) {

                                    Utility.deleteTreatment();
                                    Intent intent =new Intent(getActivity(),
                                            SplashScreenActivity.class);
                                    startActivity(intent);
                                    requireActivity().finish();
                                }
                            }



                        }), 400);

                if (drawerLayout!=null)
                    drawerLayout.closeDrawers();

                break;
            case "Body vitals":
                // Body vitals starts 400 ms after the tap, like the entries above.
                new Handler().postDelayed(() -> BodyVitalDelegate.getInstance("Telrerio", "5.3.6").startBodyVitalModule(getActivity()), 400);
                if (drawerLayout!=null)
                    drawerLayout.closeDrawers();

                break;

            case "Invoices":
                // The invoice list is started as a plain activity 400 ms after the tap.
                new Handler().postDelayed(()-> startActivity(new Intent(getContext(), InvoiceListActivity.class)), 400);

                if (drawerLayout!=null)
                    drawerLayout.closeDrawers();
                break;

            case "Terms and Conditions":

                // Here the drawer is closed first, and the terms screen then opens with no delay.
                if (drawerLayout!=null)
                    drawerLayout.closeDrawers();

                openTermsDialog();
                break;
        }
    }

    /**
     * Starts TermsAndConditionActivity with the two terms text constants joined into the "DATA"
     * extra, which that activity reads as the HTML to show.
     */
    private void openTermsDialog() {
        Intent intent = new Intent(requireContext(), TermsAndConditionActivity.class);
        intent.putExtra("DATA", Constants.TERMS_1 + Constants.TERMS_2);
        startActivity(intent);
    }




    @Override
    public void onStart() {
        super.onStart();
        binding.tvName.setText(MyPrefs.getString(getActivity(), "pref_first_name", "") + " " + MyPrefs.getString(getActivity(), "pref_last_class", ""));
        binding.tvDob.setText(calculateAgeFromDate(UserInfoUtils.getDob()) + ", " + UserInfoUtils.getGender());

    }
}
