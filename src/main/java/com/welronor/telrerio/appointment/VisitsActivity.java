/*
 * Shows the patient's visits in a list. When the view is created it shows a spinner and runs two
 * chained GET requests on an I/O thread: the first maps the stored phone_id to a patient id, and
 * the second fetches that patient's visits. The result is handled on the main thread. A SUCCESS
 * with entries fills the RecyclerView through VisitAdapter, an empty SUCCESS shows the empty text,
 * and other results or errors show a dialog. The loading flag and the subscription are shared with
 * onPause and onResume, so a load cut short by a pause is started again on return.
 */
package com.welronor.telrerio.appointment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.video.DefaultItemDecoration;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import okhttp3.HttpUrl;

/**
 * Fragment that lists the patient's visits. It looks up the patient's Telrerio id from the stored
 * "phone_id", then fetches that patient's visits.
 */
public class VisitsActivity extends Fragment {

    Activity mActivity;
    RecyclerView mRecyclerView;
    ProgressBar progressBar;
    TextView tv_empty;
    /**
     * Subscription of the current load; onPause disposes it and onResume checks whether it was
     * disposed.
     */
    Disposable disposable;
    /**
     * True from the start of a load until onComplete or onError. It stays true when the load is
     * disposed part way, which is how onResume tells that a restart is needed.
     */
    boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_visits,container,false);
        mActivity = getActivity();
        mRecyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getDimensionPixelOffset(R.dimen.default_margin)));
        progressBar = view.findViewById(R.id.progressBar);
        tv_empty = view.findViewById(R.id.tv_empty);

        // Started only after the views are looked up, because the callbacks use progressBar,
        // mRecyclerView and tv_empty.
        getVisitsWithRx1();

        return view;
    }

    void getVisitsWithRx1(){
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        // When no phone_id is stored, an empty string is sent as login_id.
        String phoneId = MyPrefs.getString(getActivity(), "phone_id","");
        // defer delays the blocking getPatientId call until subscription, so it runs on the io
        // scheduler and not on the main thread while the chain is built. An exception it throws
        // reaches the chain as an error, and onErrorResumeNext replaces it with a bare Throwable.
        Observable.defer(() -> Observable.just(getPatientId(phoneId)))
                .onErrorResumeNext((Function<Throwable, Observable<TelrerioPatientIdResponse>>) throwable -> Observable.error(new Throwable()))
                .flatMap((Function<TelrerioPatientIdResponse, Observable<VisitItem1>>) response -> {
                    // Only SUCCESS goes on to the visits request. FAILURE and any other value both
                    // end the chain with an error, so onNext only ever receives the visits
                    // response.
                    if (response.getResult().equals("SUCCESS")){
                        // Only the first data entry's id is used.
                        String patientTelrerioId = response.getData().get(0).getPatientIdData().getPatientTelrerioId();
                        try {
                            return Observable.just(getVisits(patientTelrerioId));
                        } catch (Exception e) {
                            // The caught exception is replaced by an empty one, so onError gets no
                            // detail about the visits request.
                            return Observable.error(new Exception());
                        }
                    }else if (response.getResult().equals("FAILURE")){
                        return Observable.error(new Exception("FAILURE"));
                    }else {
                        return Observable.error(new Exception("FAILURE"));
                    }
                })
                .doOnError((ref) -> {Observable.error(ref);})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VisitItem1>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(VisitItem1 item) {
                        // Both sources are Observable.just, so onNext runs at most once and can
                        // hide the spinner here.
                        progressBar.setVisibility(View.INVISIBLE);
                        String response_result = item.getResult();
                        switch (response_result){
                            case "SUCCESS":
                                if (item.getData().size()>0){
                                    VisitAdapter mAdapter = new VisitAdapter(mActivity, item);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                                else
                                    showEmptyState();
                                break;

                            case "FAILURE":
                                // Shows the error reason returned by the server for this FAILURE.
                                HelperFunctions.displayDialog(mActivity, item.getErrorReason());
                                break;

                            default:
                                HelperFunctions.displayDialog(mActivity, getString(R.string.SomethingWentWrong));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On errors the spinner is hidden and a generic message is shown.
                        loading = false;
                        progressBar.setVisibility(View.INVISIBLE);
                        HelperFunctions.displayDialog(mActivity, getString(R.string.SomethingWentWrong));
                    }

                    @Override
                    public void onComplete() { loading = false; }
                });
    }

    /**
     * Blocking GET that asks the mapper for the id of the PATIENT account with this login id, then
     * parses the JSON body with Gson.
     */
    private TelrerioPatientIdResponse getPatientId(String loginId) throws Exception {
        String URL_FOR_GETTING_TELRERIO_ID = Constants.URL + "telrerio_mapper/telrerio_id";
        HttpUrl url = HttpUrl.parse(URL_FOR_GETTING_TELRERIO_ID);
        // Throws NullPointerException when Constants.URL plus the path does not parse as a URL.
        Objects.requireNonNull(url);
        HttpUrl url1 = url.newBuilder().
                addQueryParameter("login_id", loginId).
                addQueryParameter("account_type", "PATIENT").build();

        OkhttpClientManager okhttpClientManager = OkhttpClientManager.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE);
        String response = okhttpClientManager.getRequest(url1.toString());
        return new Gson().fromJson(response, TelrerioPatientIdResponse.class);
    }

    /**
     * Blocking GET of one patient's visits, sending origin reception and the app name as
     * partner_code. If the URL does not parse, no request is made and "{}" is parsed instead,
     * which gives a VisitItem1 with unset fields.
     */
    VisitItem1 getVisits(String patientTelrerioId) throws Exception {
        String url = Constants.URL + "doctor/visits";

        HttpUrl httpUrl = HttpUrl.parse(url);
        String response = "{}";
        if (httpUrl != null) {
            HttpUrl url1 = httpUrl.newBuilder().
                    addQueryParameter("origin", "reception").
                    addQueryParameter("patient_telrerio_id", patientTelrerioId).
                    addQueryParameter("partner_code", AppointmentDelegate.APP_NAME).build();

            OkhttpClientManager okhttpClientManager = OkhttpClientManager.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE);
             response = okhttpClientManager.getRequest(url1.toString());
        }
        return new Gson().fromJson(response, VisitItem1.class);

    }


    private void showEmptyState() {
        tv_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops callbacks from touching views after pause. onResume restarts an unfinished load.
        if (disposable!=null)
            disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when a load was under way and its subscription has been disposed, meaning
        // onPause cut it short. A load that finished sets loading to false and is not repeated.
        if (loading && disposable != null && disposable.isDisposed())
            getVisitsWithRx1();
    }
}
