/*
 * Shows a month calendar and fills it with the user's taken and missed activity for one treatment.
 * onCreateView embeds a CaldroidFragment opened on the current month, then getUserActivities posts
 * the user, target phone, device pin and treatment name to the server off the main thread. A
 * SUCCESS reply hands the activities array and the "medicine_details" argument to
 * CalendarAdherenceClass, which draws onto the calendar and the expandable list; a FAILURE reply
 * shows its error_reason. The request's Disposable and the helper are kept in fields so
 * onDestroyView can cancel the call and onStop can stop the helper.
 */
package com.welronor.telrerio.treatment.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.roomorama.caldroid.CaldroidFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTreatmentOnline extends Fragment {

    FrameLayout mCalendarView;
    CaldroidFragment mCaldroidFragment;
    Activity mActivity ;
    /**
     * Stays null until a SUCCESS reply arrives, which is why onStop checks it before use.
     */
    CalendarAdherenceClass calendarAdherenceClass;
    Disposable disposable ;
    ExpandableListView mExpandableListView ;
    ArrayList<JSONObject> jsonObjects ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // Lets this fragment take part in the host's options menu callbacks.
         setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_online, container, false);
        mCalendarView = (FrameLayout) view.findViewById(R.id.calendar_view);
        mCaldroidFragment = new CaldroidFragment();
        // Must be set before getUserActivities runs, since that method reads preferences, shows
        // the dialog and builds the helper with it.
        mActivity = getActivity();
        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added: in March it returns 2 and the calendar
        // gets 3.
        args.putInt("month", cal.get(Calendar.MONTH) + 1);
        args.putInt("year", cal.get(Calendar.YEAR));
        // The child manager ties the calendar fragment to this fragment's own lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        mCaldroidFragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.calendar_view, mCaldroidFragment).commit();
        mExpandableListView = view.findViewById(R.id.duration_expandable_listview ) ;
        jsonObjects = new ArrayList<>() ;
        // Runs on every view creation, so coming back to this fragment fetches the data again.
        getUserActivities() ;


        return view;
    }


    void getUserActivities() {

        JSONObject params = new JSONObject() ;
        try {
            // Each missing preference is sent as an empty string rather than left out.
            params.put("username" , MyPrefs.getString(getActivity() , "phone_id" , ""  ));
            // Needs arguments to be present; with none, the NullPointerException lands in the
            // outer catch before any dialog or request exists.
            params.put("target_phone" , getArguments().getString("target_phone")) ;
            params.put("device_id" , MyPrefs.getString(mActivity , "pref_pin" , "" )) ;
            params.put("treatment_name" , MyPrefs.getString(mActivity , "treatment_name" , "")) ;
            String URL = Constants.URL+"get_user_activities" ;
            // The dialog is dismissed on SUCCESS, on FAILURE, on a JSON parse error, on a
            // stream error and when the request is cancelled.
            ProgressDialog progressDialog = ProgressDialog.show(mActivity , null , "Fetching.Please Wait.." , true);
            // defer postpones the blocking postRequest until subscription, so with subscribeOn(io)
            // it runs on an I/O thread, while Observable.just alone would call it here on the main
            // thread; replies come back on the main thread because the handlers touch views.
            Observable.defer(new Callable<ObservableSource<String>>() {
                @Override
                public ObservableSource<String> call() throws Exception {

                    // Emits the whole reply body as one String; an exception thrown here reaches
                    // onError.
                    return Observable.just(OkhttpClientManager.
                            getInstance(TreatmentModuleDelegate.APP_NAME, TreatmentModuleDelegate.VERSION_CODE).
                            postRequest(URL, params.toString()));
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnDispose(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs when onDestroyView disposes the subscription, so the dialog
                            // does not outlive a cancelled request.
                            progressDialog.dismiss();
                        }
                    })
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                             // Kept so onDestroyView can cancel a request that is still pending.
                             disposable = d ;
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                // A body that is not a JSON object, or one without "result",
                                // throws and is handled by the catch below.
                                JSONObject jsonObject = new JSONObject(s) ;
                                if (jsonObject.getString("result").equals("SUCCESS")) {
                                    // Reads "medicine_details" from the arguments on each success;
                                    // a missing key passes null.
                                    calendarAdherenceClass = new CalendarAdherenceClass(mActivity , mCaldroidFragment ,
                                            mExpandableListView , jsonObject.getJSONArray("activities") ,
                                            getArguments().getString("medicine_details")) ;
                                    calendarAdherenceClass.VisualiseTakenMissedStatus();
                                    progressDialog.dismiss() ;
                                }
                                 else if (jsonObject.getString("result").equals("FAILURE")) {
                                    progressDialog.dismiss();
                                     // A reply without error_reason throws here and falls into the
                                     // catch below.
                                     HelperFunctions.displayToast(getContext() ,
                                                   jsonObject.getString("error_reason")) ;


                                }
                            }
                            catch (JSONException e) {
                                progressDialog.dismiss();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                             // Reached when postRequest throws, for example on a network failure;
                             // no message is shown.
                             progressDialog.dismiss() ;
                        }

                        @Override
                        public void onComplete() {

                        }
                    }) ;
        }
         catch (Exception e ) {
            // Catches failures while building the request, such as absent arguments; only a stack
            // trace is printed.
            e.printStackTrace() ;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the calendar helper.
        if (calendarAdherenceClass != null ) {
            calendarAdherenceClass.onStop() ;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request so no callback arrives after the views are gone.
        if (disposable != null ) {
            disposable.dispose();
        }
    }
}
