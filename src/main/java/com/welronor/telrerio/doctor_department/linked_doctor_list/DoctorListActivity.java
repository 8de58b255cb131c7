/*
 * Shows the patient's linked doctors with a name search, pull-to-refresh and a dialog for linking
 * a new doctor by code. loadDoctors fetches the list into the doctors field. showFiltered runs
 * after each load and each keystroke, rebuilds the visible subset from that field and hands it to
 * the adapter. Linking a doctor reloads the list on success. Row taps come back through the
 * adapter's OnClickListener: the action reports the doctor to the host callback, and more info
 * opens the profile screen.
 */
package com.welronor.telrerio.doctor_department.linked_doctor_list;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.ActivityDoctorListBinding;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.doctor_department.DoctorsRequest;
import com.welronor.telrerio.doctor_department.all_doctors.RequestManager;
import com.welronor.telrerio.doctor_department.all_doctors.ResponseCallBack;
import com.welronor.telrerio.doctor_department.doctorProfileActivity.DoctorProfileActivity;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import es.dmoral.toasty.Toasty;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The doctors linked with the patient (GET telrerio/patient_linkages?partner_code=), searchable by
 * name. A pick goes to mCallback.onDoctorSelected; the add button links a new doctor by code.
 */
public class DoctorListActivity extends AppCompatActivity implements DoctorListAdapter.OnClickListener {

    private ActivityDoctorListBinding binding;
    /**
     * Created with the activity as its listener, so row taps reach onActionClicked and
     * onMoreInfoClicked below.
     */
    private final DoctorListAdapter adapter = new DoctorListAdapter(this);
    /**
     * The full unfiltered list from the last load. showFiltered only reads it and never changes
     * it.
     */
    private List<DoctorLinkResponse.DoctorLinkedItem> doctors = new ArrayList<>();
    /**
     * The running list request. A refresh cancels the previous one through it, and onDestroy
     * cancels the last.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDoctorListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Compares the action extra with the text "CHAT". A missing extra gives null, which does
        // not match, so the title falls back to the general one.
        binding.appBar.toolbarTitle.setText("CHAT".equals(getIntent().getStringExtra("ACTION_FOR_DOCTOR"))
                ? "Chat with a doctor" : "Your Doctors");
        binding.appBar.backBtn.setOnClickListener(v -> finish());
        binding.filterBtn.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // A pull-to-refresh reruns the whole load.
        binding.swipe.setOnRefreshListener(this::loadDoctors);
        binding.tvAddNewDoctor.setOnClickListener(v -> showLinkDialog());
        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit, over the list already in memory, without a new
                // request.
                showFiltered();
            }
        });
        loadDoctors();
    }

    private void loadDoctors() {
        binding.swipe.setRefreshing(true);
        // Cancelling the earlier request first keeps a slow older reply from replacing a newer
        // one.
        if (disposable != null) disposable.dispose();
        disposable = DoctorsRequest.get(this, Constants.URL + "telrerio/patient_linkages?partner_code=" + DoctorsDepartmentsDelegate.APP_NAME,
                json -> {
                    // The whole reply is parsed into a fresh list, which replaces the previous one
                    // rather than adding to it.
                    doctors = new Gson().fromJson(json.toString(), DoctorLinkResponse.class).getArrayList();
                    // Reapplies the current search text, so a reload keeps the user's filter.
                    showFiltered();
                },
                () -> binding.swipe.setRefreshing(false));
    }

    private void showFiltered() {
        // String.valueOf guards against null text. Trimming and lowercasing with Locale.ROOT make
        // the match case-insensitive without depending on the device language.
        String query = String.valueOf(binding.searchView.getText()).trim().toLowerCase(Locale.ROOT);
        List<DoctorLinkResponse.DoctorLinkedItem> shown = new ArrayList<>();
        for (DoctorLinkResponse.DoctorLinkedItem doctor : doctors) {
            // An empty query matches every doctor, since every string contains "". For example,
            // the query " SHA " becomes "sha" and matches "Dr. Sharma". A null name becomes the
            // text "null" instead of throwing.
            if (String.valueOf(doctor.getDoctorName()).toLowerCase(Locale.ROOT).contains(query)) shown.add(doctor);
        }
        binding.tvEmptyMsg.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        // Each call hands the adapter a new list, so the adapter never shares the doctors field.
        adapter.setList(shown);
    }

    private void showLinkDialog() {
        EditText code = new EditText(this);
        code.setId(R.id.doctor_code);
        code.setHint("Doctor code");
        new AlertDialog.Builder(this)
                .setTitle("Link with a doctor")
                .setView(code)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Link", (dialog, which) -> RequestManager.getInstance()
                        .linkWithDoctor(code.getText().toString().trim(), new ResponseCallBack() {
                            @Override
                            public void onSuccess(String message) {
                                Toasty.success(DoctorListActivity.this, "Doctor linked").show();
                                loadDoctors();
                            }

                            @Override
                            public void onFailure(String error) {
                                HelperFunctions.displayDialog(DoctorListActivity.this, error);
                            }
                        }))
                .show();
    }

    @Override
    public void onActionClicked(DoctorLinkResponse.DoctorLinkedItem item) {
        // Nothing happens when no host callback is set. Slots the linked row has no data for are
        // passed as empty strings, 0 and false.
        if (DoctorsDepartmentsDelegate.mCallback != null)
            DoctorsDepartmentsDelegate.mCallback.onDoctorSelected(item.getDoctorName(), item.getPhoneNo(), "",
                item.getHospitalName(), item.getTelrerioId(), item.getSpecialization(), "", "", 0, false);
    }

    @Override
    public void onMoreInfoClicked(String phoneNo, String hospitalName) {
        Intent intent = new Intent(this, DoctorProfileActivity.class);
        // The profile screen receives the doctor's phone number and hospital name under these
        // extra keys.
        intent.putExtra("DOCTOR_NO", phoneNo);
        intent.putExtra("HOSPITAL_NAME", hospitalName);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops the pending request so its callback does not touch this destroyed screen's views.
        disposable.dispose();
        super.onDestroy();
    }
}
