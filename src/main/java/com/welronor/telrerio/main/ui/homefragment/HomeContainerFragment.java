/*
 * Runs the home screen: a data-bound layout with a side drawer, a tab switch between a home and a
 * feed child fragment, a banner strip, a COVID button and a profile greeting. Creating the view
 * wires click handlers to the doctor, appointment, video-slot, profile and body-vital delegates,
 * puts HomeFragment in the placeholder and starts the banner fetch. Each start refreshes the
 * greeting and fetches profile data. Network calls run on the io scheduler and deliver on the main
 * thread, where results toggle banner and ID-warning visibility and write name, gender and age to
 * preferences. Every subscription goes into one composite that is cleared when the view is
 * destroyed.
 */
package com.welronor.telrerio.main.ui.homefragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AppointmentDelegate;
import com.welronor.telrerio.body_vital.BodyVitalDelegate;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.chat.video.DefaultItemDecoration;
import com.welronor.telrerio.databinding.FragmentHomeBinding;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsCallback;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.model.model.Banner;
import com.welronor.telrerio.main.symptomchecker.SymptomCheckActivity;
import com.welronor.telrerio.main.ui.contentFragment.ContentFragment;
import com.welronor.telrerio.main.ui.navigation.NavigationFragment;
import com.welronor.telrerio.main.ui.splash.SplashScreenActivity;
import com.welronor.telrerio.main.utils.UserInfoUtils;
import com.welronor.telrerio.main.utils.Utility;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.user.UserDelegate;
import com.welronor.telrerio.user.UserProfileCallback;

import es.dmoral.toasty.Toasty;

import io.kommunicate.KmConversationBuilder;
import io.kommunicate.Kommunicate;
import io.kommunicate.callbacks.KmCallback;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeContainerFragment extends Fragment {
    /**
     * Assigned in onCreateView and null before it, so any method that touches it, onApiResult
     * included, needs the view to exist.
     */
    private FragmentHomeBinding fragmentHomeBinding;
    /**
     * Set in onActivityCreated, which runs after onCreateView; the async callbacks use it for
     * dialogs, toasts and preference writes once they arrive on the main thread.
     */
    private Activity mActivity;
    private static final String TAG = "HomeContainerFragment";

    private static final String APP_ID = "YOUR_KOMMUNICATE_APP_ID";

    private static final String APP_NAME = "Telrerio";
    private static final String VERSION_CODE = "5.3.6";

    /**
     * Holds only the latest subscription, banner or profile, and each new fetch overwrites it; the
     * composite below keeps all of them.
     */
    private Disposable disposable;

    /**
     * Collects every fetch's subscription so onDestroyView can drop them together; clear()
     * disposes them but leaves the composite usable for the next view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shows or hides the COVID button; callers must wait until onCreateView has built the binding.
     */
    public void onApiResult(boolean covidVisible) {
        fragmentHomeBinding.covidBtn.setVisibility(covidVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed on destroy; back then closes the whole host activity
        // instead of popping a back stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                requireActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(this, callback);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The chat SDK is initialised on every view creation, before the chatbot launcher in
        // HomeClickListener can use it.
        Kommunicate.init(getActivity(), APP_ID);
        // Inflated with no parent and without attaching, because the fragment framework attaches
        // the returned root itself.
        fragmentHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false);
        fragmentHomeBinding.setClickListener(new HomeClickListener());
        if (HelperFunctions.isBahrain()) {
            fragmentHomeBinding.fabb.setVisibility(View.GONE);
        }
        MyApplication.changeStatus("videoapp/post/UserStatusInsert", false, "");
        fragmentHomeBinding.covidBtn.setOnClickListener(v -> {
            // The doctors panel reports back through this callback: a chosen doctor goes to video
            // slot booking, a clinic choice goes to appointment booking, and an expired token
            // closes the host activity.
            DoctorsDepartmentsDelegate.getInstance(APP_NAME, VERSION_CODE).showDoctorsPanel(
                    getContext(),
                    new DoctorsDepartmentsCallback() {
                        @Override
                        public void onDoctorSelected(String callFrom, String doctorId, String doctorName, String
                                location_id, String location_name, String selectedSpeciality, String
                                                             selectedSpeciality_index,
                                                     String fast_consult_slot_id, int pos, boolean fast_consult_slots_available) {
                            XmppChatDelegate.getInstance(APP_NAME, VERSION_CODE).openVideoSlotsWithDoctor(doctorId, callFrom, selectedSpeciality, selectedSpeciality_index, fast_consult_slot_id, requireActivity(), pos, fast_consult_slots_available);
                        }

                        @Override
                        public void initiateBookingForClinic(String
                                                                     doctorname, String doctorspeciality, String rating, String doctorid, String clinicid, String
                                                                     location,
                                                             String medical_license_number) {
                            // Uses the app name and version constants held by
                            // DoctorsDepartmentsDelegate, not this fragment's own.
                            AppointmentDelegate.getInstance(DoctorsDepartmentsDelegate.APP_NAME, DoctorsDepartmentsDelegate.VERSION_CODE).initiateBookingForDoctor(getContext(), doctorname, doctorspeciality, rating, doctorid, clinicid, location, medical_license_number);
                        }

                        @Override
                        public void onAuthTokenExpiry(String authToken) {
                            requireActivity().finish();
                        }
                    }
            );
        });
        fragmentHomeBinding.imgHamburger.setOnClickListener(v -> {
            fragmentHomeBinding.drawer.openDrawer(Gravity.START);
        });
        // The full name is upper-cased in the default locale and bolded over its whole length, so
        // "sam" shows as "Hi, SAM" with only the name in bold.
        SpannableString content = new SpannableString(UserInfoUtils.getFullName().toUpperCase());
        content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        fragmentHomeBinding.textViewProfile.setText(TextUtils.concat("Hi, ", content));
        fragmentHomeBinding.textViewProfile.setOnClickListener(v -> {

            // The profile screen calls back here. Body vitals opens its own module. Sign-out style
            // exits clear the stored treatment, open the splash screen and finish this activity,
            // and the null check skips this if the fragment has already left its activity.
            UserDelegate.getInstance(APP_NAME, VERSION_CODE).launchUserProfile(getActivity(), new UserProfileCallback() {
                @Override
                public void openBodyVitals(Activity activity) {
                    BodyVitalDelegate.getInstance(APP_NAME, VERSION_CODE).startBodyVitalModule(getActivity());
                }

                @Override
                public void startSplashActivityAndFinishAffinity() {
                    if (getActivity() != null) {
                        Utility.deleteTreatment();
                        Intent in = new Intent(getActivity(), SplashScreenActivity.class);
                        startActivity(in);
                        getActivity().finish();
                    }
                }
            });

        });

        // Tapping the missing-ID banner opens the same profile screen as tapping the greeting.
        fragmentHomeBinding.missingGovtIdBanner.setOnClickListener(v -> {
            fragmentHomeBinding.textViewProfile.performClick();
        });

        // The home tab is shown first; onHomeClicked does the same replace later.
        getChildFragmentManager().beginTransaction().replace(R.id.placeholderFragment, new HomeFragment()).commit();
        // The drawer is set up only when the frag container holds a fragment; if it holds some
        // other type, the cast throws.
        NavigationFragment fragment = (NavigationFragment) getChildFragmentManager().findFragmentById(R.id.frag);
        if (fragment != null)
            fragment.setUp(fragmentHomeBinding.drawer);
        // Started after the bindings are wired, because setBannerText fills views from this same
        // binding.
        getBannerText();
        return fragmentHomeBinding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Rebuilt on every start, so a name changed elsewhere shows on return, before GetProfile
        // refreshes the stored profile fields.
        SpannableString content = new SpannableString(UserInfoUtils.getFullName().toUpperCase());
        content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        fragmentHomeBinding.textViewProfile.setText(TextUtils.concat("Hi, ", content));
        GetProfile();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
    }

    /**
     * The layout calls these handlers through data binding. The class is non-static so it can
     * reach the fragment's binding and child fragment manager.
     */
    public class HomeClickListener {
        public void onChatBotOpened() {
            setupChatBot();
        }

        public void onSympOpen() {
            startActivity(new Intent(getActivity(), SymptomCheckActivity.class));
        }

        private void setupChatBot() {
            // The dialog cannot be cancelled, so it stays up until the SDK calls back with either
            // success or failure, and both paths dismiss it.
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Please wait while we are connecting...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            KmConversationBuilder builder = new KmConversationBuilder(getActivity());
            builder.setSingleConversation(false).launchConversation(new KmCallback() {
                @Override
                public void onSuccess(Object message) {
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Object error) {
                    // Uses mActivity, captured in onActivityCreated, rather than the builder's
                    // activity.
                    Toasty.error(mActivity, "Initialization failed", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            });
        }

        public void onHomeClicked() {
            // Moves the highlight to the tapped tab and clears it from the other. Each tap
            // replaces the placeholder with a new fragment instance, so tapping the current tab
            // rebuilds it.
            fragmentHomeBinding.itemHome.setBackgroundResource(R.drawable.radio_bg);
            fragmentHomeBinding.itemFeed.setBackground(null);
            getChildFragmentManager().beginTransaction().replace(R.id.placeholderFragment, new HomeFragment()).commit();
        }

        public void onFeedClicked() {
            fragmentHomeBinding.itemFeed.setBackgroundResource(R.drawable.radio_bg);
            fragmentHomeBinding.itemHome.setBackground(null);
            getChildFragmentManager().beginTransaction().replace(R.id.placeholderFragment, new ContentFragment()).commit();
        }


    }

    private void getBannerText() {
        String url = Constants.URL + "telrerio/get_dynamic_content/?android=True&app_name=nhm";
        // defer postpones the blocking GET until subscription, so it runs on an io thread and not
        // while the chain is built; the result comes back on the main thread.
        disposable = Observable.defer(() -> Observable.just(OkhttpClientManager.getInstance(APP_NAME, VERSION_CODE).getRequest(url))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(@NonNull String s) {
                Log.d(TAG, "onNext:1 --" + s);
                try {
                    List<String> lst = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a "SUCCESS" result is mapped to Banner; any other result passes an
                    // empty list, which leaves the strip as it was laid out.
                    if (jsonObject.getString("result").equals("SUCCESS")) {
                        Banner banner = new Gson().fromJson(s, Banner.class);
                        Log.d(TAG, "onNext:2 ---");

                        // Keeps only entries flagged for Android with a non-null content URL. From
                        // three entries, one not for Android and one with a null URL, the list
                        // gets one URL. If every entry is filtered out, the empty list leaves the
                        // strip untouched.
                        if (banner.getData().size() > 0) {
                            for (Banner.BannerData data : banner.getData())
                                if (data.getAndroid() && data.getContentUrl() != null)
                                    lst.add(data.getContentUrl());
                            setBannerText(lst);
                        } else {
                            setBannerText(new ArrayList<>());
                        }
                    } else {
                        setBannerText(new ArrayList<>());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On a network error the empty list changes no views and the dialog tells the
                // user.
                setBannerText(new ArrayList<>());
                HelperFunctions.displayDialog(mActivity, "Something went wrong!");
            }

            @Override
            public void onComplete() {

            }
        });
        // The subscription is kept both in the field and in the composite, so onDestroyView can
        // reach it either way.
        disposables.add(disposable);
    }

    private void setBannerText(List<String> lst) {

        // An empty list returns without changes. A non-empty one makes the container visible and
        // builds a horizontal list with 16dp-resource spacing, then hands the URLs to a new
        // BannerAdapter.
        if (!lst.isEmpty()) {
            fragmentHomeBinding.relativeLayout8.setVisibility(View.VISIBLE);
            fragmentHomeBinding.bannerViewPager.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            fragmentHomeBinding.bannerViewPager.setHasFixedSize(true);
            fragmentHomeBinding.bannerViewPager.addItemDecoration(new DefaultItemDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.spacing_16), 0, 0));
            fragmentHomeBinding.bannerViewPager.setItemAnimator(new DefaultItemAnimator());
            BannerAdapter bannerAdapter = new BannerAdapter();
            fragmentHomeBinding.bannerViewPager.setAdapter(bannerAdapter);
            bannerAdapter.setList(lst);
        }
    }

    /**
     * Two GETs run in parallel on io threads and are zipped into one two-item list once both emit.
     * Index 0 holds the user-profile edit response and index 1 the patient detail found by the
     * stored "phone_id", which defaults to empty. Only index 1 is read below.
     */
    private void GetProfile() {
        String URL = Constants.URL + "telrerio/patient_detail/?phone=" + MyPrefs.getString(getActivity(), "phone_id", "");

        String URL2 = Constants.URL + "videoapp/post/edit/userprofile/";

        Observable<String> observableOne = Observable.defer(() -> Observable.just(OkhttpClientManager.getInstance(APP_NAME, VERSION_CODE).getRequest(URL2)))
                .subscribeOn(Schedulers.io());


        Observable<String> observableTwo = Observable.defer(() -> Observable.just(OkhttpClientManager.getInstance(APP_NAME, VERSION_CODE).getRequest(URL)))
                .subscribeOn(Schedulers.io());

        Log.i(TAG, "GetProfile: URL of profile - " + URL);

        observableOne.zipWith(observableTwo, (s, s2) -> {
            ArrayList<String> strings = new ArrayList<>();
            strings.add(s);
            strings.add(s2);
            return strings;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // The zip subscription is stored the same way as the banner one, in the field and
                // in the composite.
                disposable = d;
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull ArrayList<String> strings) {

                Log.i(TAG, "onNext: GetProfile " + strings.toString());
                try {
                    JSONObject jsonObject = new JSONObject(strings.get(1));
                    // On "SUCCESS", data.patient_profile, if present, is copied into preferences
                    // with optString, so a missing key stores an empty string. On "FAILURE" the
                    // server's error_reason is shown, and any other result is ignored.
                    if (jsonObject.getString("result").equals("SUCCESS")) {

                        JSONObject InnerJsonObject = jsonObject.getJSONObject("data");
                        if (InnerJsonObject.has("patient_profile")) {
                            JSONObject jsonObjectPatient_Profile = InnerJsonObject.getJSONObject("patient_profile");

                            MyPrefs.putString(mActivity, "username", jsonObjectPatient_Profile.optString("name"));

                            MyPrefs.putString(mActivity, "account_gender", jsonObjectPatient_Profile.optString("gender"));

                            MyPrefs.putString(mActivity, "account_age", jsonObjectPatient_Profile.optString("age_year"));

                            // The ID warning is hidden only for a non-empty, non-null document. An
                            // empty string or JSON null shows it, and a missing key throws into
                            // the catch below.
                            if (!jsonObjectPatient_Profile.getString("identification_document").isEmpty()
                                    && !jsonObjectPatient_Profile.isNull("identification_document")) {
                                fragmentHomeBinding.missingGovtIdBanner.setVisibility(View.GONE);
                            } else {
                                fragmentHomeBinding.missingGovtIdBanner.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (jsonObject.getString("result").equals("FAILURE")) {
                        HelperFunctions.displayDialog(mActivity, jsonObject.getString("error_reason"));
                    }
                } catch (JSONException exception) {
                    // The toast is skipped once the fragment has no activity, because a late
                    // response can arrive after detach.
                    if (getActivity() != null) {
                        Log.e(TAG, "onNext: JSON Exception", exception);
                        Toasty.error(getActivity(), "Unable to fetch user info\nCheck Internet connection", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (getActivity() != null) {
                    Log.e(TAG, "onError: ", e);
                    Toasty.error(getActivity(), "Unable to fetch user info\nCheck Internet connection", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposes the latest subscription, then clears the composite, so no pending response
        // touches the binding after its views are gone.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        disposables.clear();
        super.onDestroyView();
    }
}
