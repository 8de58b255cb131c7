/*
 * Lists doctors for one specialization chosen in the symptom checker, optionally narrowed to the
 * user's city. onCreate reads the specialization, city and video flag from the intent and starts
 * getDoctors. getDoctors fetches the first listing page off the main thread, parses it into
 * allDoctors and applies the search. showDoctors refills shownDoctors, the list the adapter was
 * given, from allDoctors on each search edit. A row's button calls onClick, which opens the
 * booking dialog and flags doctors outside the user's city.
 */
package com.welronor.telrerio.main.symptomchecker.doctors;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.ActivityDoctorListSymptomsBinding;
import com.welronor.telrerio.doctor_department.department_list.DoctorItem;
import com.welronor.telrerio.main.AppConstants;
import com.welronor.telrerio.main.symptomchecker.SymptomCheckActivity;
import com.welronor.telrerio.main.symptomchecker.adapter.DoctorItemSymptom;
import com.welronor.telrerio.main.symptomchecker.adapter.DoctorListAdapter;
import com.welronor.telrerio.main.symptomchecker.fragment.DialogFragmentBook;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Doctors of the specialization picked in the symptom checker. Tapping a doctor's button opens
 * DialogFragmentBook for an OPD or video booking.
 */
public class DoctorSympListActivity extends AppCompatActivity implements DoctorListAdapter.OnBookClickListener {

    private ActivityDoctorListSymptomsBinding binding;
    /**
     * Every doctor loaded. Only the search filter reads it.
     */
    private final ArrayList<DoctorItemSymptom> allDoctors = new ArrayList<>();
    /**
     * The same list object the adapter holds, so showDoctors changes it in place and then notifies
     * the adapter.
     */
    private final ArrayList<DoctorItemSymptom> shownDoctors = new ArrayList<>();
    private DoctorListAdapter adapter;
    /**
     * The user's city from the intent. Null or empty means no city filter in the request and no
     * outside-city check on booking.
     */
    private String city;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDoctorListSymptomsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String specialization = getIntent().getStringExtra(SymptomCheckActivity.SPECIALIZATION_EXTRA);
        // A missing extra counts as video.
        boolean isVideo = getIntent().getBooleanExtra(SymptomCheckActivity.IS_VIDEO, true);
        city = getIntent().getStringExtra(SymptomCheckActivity.CITY_EXTRA);
        binding.textView5.setText(specialization);

        adapter = new DoctorListAdapter(this, shownDoctors, binding.recyclerView, this, isVideo);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDoctors(s.toString());
            }
        });
        getDoctors(specialization);
    }

    private void getDoctors(String specialization) {
        // Only the first page is requested. Uri.encode escapes the values, so "General Physician"
        // with city "Pune" gives "...&spl=General%20Physician&city=Pune". The city parameter is
        // left out when no city is known.
        String url = Constants.URL + "videoapp/doctor_opd_listing/v2/?page=1&spl=" + Uri.encode(specialization)
                + (city == null || city.isEmpty() ? "" : "&city=" + Uri.encode(city));
        binding.progressBar.setVisibility(View.VISIBLE);
        // defer makes the blocking getRequest run only on subscription, which subscribeOn moves to
        // the io scheduler. With a bare just, the request would run on the main thread while the
        // chain is built. observeOn returns the results to the main thread for the views.
        disposable = Observable.defer(() -> Observable.just(
                OkhttpClientManager.getInstance(AppConstants.APP_NAME, AppConstants.VERSION_CODE).getRequest(url)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        binding.progressBar.setVisibility(View.GONE);
                        try {
                            JSONObject json = new JSONObject(response);
                            // The result text is compared without case. On any other value the
                            // server's error_reason is shown, or the generic message when that key
                            // is missing, and nothing is listed.
                            if (!"SUCCESS".equalsIgnoreCase(json.getString("result"))) {
                                HelperFunctions.displayDialog(DoctorSympListActivity.this, json.optString("error_reason",
                                        getString(R.string.SomethingWentWrong)));
                                return;
                            }
                            // Gson reads the data array into DoctorItem objects, and each one is
                            // wrapped and appended to allDoctors.
                            for (DoctorItem item : new Gson().fromJson(json.getJSONArray("data").toString(), DoctorItem[].class)) {
                                allDoctors.add(new DoctorItemSymptom(item));
                            }
                            // Applies whatever the user typed while the list was loading.
                            showDoctors(binding.searchView.getText().toString());
                        } catch (Exception e) {
                            // Reached for malformed JSON or a missing result or data key; the user
                            // sees the generic error.
                            HelperFunctions.displayDialog(DoctorSympListActivity.this, getString(R.string.SomethingWentWrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.progressBar.setVisibility(View.GONE);
                        // A failed request shows the generic error when the device is online and a
                        // no-connection message otherwise.
                        HelperFunctions.displayDialog(DoctorSympListActivity.this, getString(
                                HelperFunctions.isInternetAvailable(DoctorSympListActivity.this)
                                        ? R.string.SomethingWentWrong : R.string.cantConnectToInternet));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shows the doctors whose name or hospital contains the query, ignoring case.
     */
    private void showDoctors(String query) {
        // An empty query keeps every doctor, since every string contains "".
        String q = query.trim().toLowerCase();
        shownDoctors.clear();
        for (DoctorItemSymptom doctor : allDoctors) {
            // Matches on name or hospital, so "general" keeps a doctor at "City General Hospital".
            // String.valueOf turns a null into "null" instead of throwing.
            if (String.valueOf(doctor.getDoctorName()).toLowerCase().contains(q)
                    || String.valueOf(doctor.getHospitalName()).toLowerCase().contains(q)) {
                shownDoctors.add(doctor);
            }
        }
        adapter.notifyDataSetChanged();
        binding.tvEmptyMsg.setText("No doctors found");
        binding.tvEmptyMsg.setVisibility(shownDoctors.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A doctor outside the user's city makes an OPD booking ask for confirmation first.
     */
    @Override
    public void onClick(DoctorItemSymptom doctor) {
        // isOutside is 1 only when the user's city is known and differs from the doctor's,
        // ignoring case. User "Pune" with doctor "Mumbai" gives 1, doctor "pune" gives 0, and a
        // doctor with no city gives 1. Without a user city it is always 0.
        int isOutside = city != null && !city.isEmpty() && !city.equalsIgnoreCase(doctor.getCity()) ? 1 : 0;
        // The dialog title prefixes "Dr. " to the name, and the full DoctorItem goes with it for
        // the booking.
        DialogFragmentBook.newInstance("Dr. " + doctor.getDoctorName(), isOutside, doctor.getDoctorItem())
                .show(getSupportFragmentManager(), "book");
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a reply still in flight from reaching the views of a destroyed screen.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }
}
