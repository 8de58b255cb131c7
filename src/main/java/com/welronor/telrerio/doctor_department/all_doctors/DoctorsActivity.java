/*
 * Loads the full doctor list once and adds a filter chip for each distinct specialisation. It
 * redraws the rows through showFiltered whenever the search text or the checked chip changes. The
 * doctors field always holds the full server list. showFiltered builds a new filtered list from it
 * each time and hands that to the adapter. Until the reply arrives the list is empty, so typing
 * before then only shows the no-doctor view.
 */
package com.welronor.telrerio.doctor_department.all_doctors;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welronor.telrerio.databinding.ActivityAllDoctorsBinding;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.doctor_department.DoctorsRequest;
import com.welronor.telrerio.doctor_department.department_list.DoctorItem;
import com.welronor.telrerio.telrerio_help.Constants;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * All doctors (GET videoapp/doctor_listing/?partner=, data:[doctor]), searchable by name or
 * specialisation and filterable by a specialisation chip. The extra ACTION_FOR_DOCTOR (CHAT,
 * bundle_video_call, APPOINTMENT) names the row action; a pick goes to mCallback.onDoctorSelected.
 */
public class DoctorsActivity extends AppCompatActivity {

    private ActivityAllDoctorsBinding binding;
    private DoctorItemsAdapter adapter;
    private List<DoctorItem> doctors = new ArrayList<>();
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllDoctorsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appBar.toolbarTitle.setText("Doctors");
        binding.appBar.backBtn.setOnClickListener(v -> finish());
        // A missing or unknown action falls back to "Book". For example, "CHAT" gives "Chat" and
        // "bundle_video_call" gives "Video Call".
        String action = getIntent().getStringExtra("ACTION_FOR_DOCTOR");
        adapter = new DoctorItemsAdapter(false, "CHAT".equals(action) ? "Chat"
                : "bundle_video_call".equals(action) ? "Video Call" : "Book");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The shared layout's date radios are hidden; this screen filters only by search text and
        // chip.
        binding.todayRadio.setVisibility(View.GONE);
        binding.tomorrowRadio.setVisibility(View.GONE);
        // Single selection keeps at most one chip checked, which showFiltered relies on when it
        // reads one checked id.
        binding.doctorFilter.setSingleSelection(true);
        binding.doctorFilter.setOnCheckedChangeListener((group, checkedId) -> showFiltered());
        // The filter button toggles the chip group between shown and hidden.
        binding.filter.setOnClickListener(v -> binding.doctorFilter.setVisibility(
                binding.doctorFilter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showFiltered();
            }
        });
        binding.progressBar.setVisibility(View.VISIBLE);
        disposable = DoctorsRequest.get(this, Constants.URL + "videoapp/doctor_listing/?partner=" + DoctorsDepartmentsDelegate.APP_NAME,
                json -> {
                    // Replaces the full list with the parsed "data" array; filtering always starts
                    // from this list.
                    doctors = new Gson().fromJson(json.getJSONArray("data").toString(),
                            new TypeToken<List<DoctorItem>>() {}.getType());
                    // LinkedHashSet drops repeated specialisations but keeps the order they first
                    // appear in. For example, Cardiology, ENT, Cardiology gives two chips,
                    // Cardiology then ENT.
                    Set<String> specializations = new LinkedHashSet<>();
                    for (DoctorItem doctor : doctors) specializations.add(doctor.getDoctorSpecialization());
                    for (String specialization : specializations) {
                        Chip chip = new Chip(this);
                        chip.setText(specialization);
                        chip.setCheckable(true);
                        binding.doctorFilter.addView(chip);
                    }
                    // Draws the first list, since the new chips are unchecked and fire no check
                    // change.
                    showFiltered();
                },
                () -> binding.progressBar.setVisibility(View.GONE));
    }

    /**
     * Shows the doctors whose name or specialisation contains the search text and whose
     * specialisation is the checked chip's, if one is checked.
     */
    private void showFiltered() {
        // Search ignores case and surrounding spaces. An empty query matches every doctor, because
        // contains("") is true.
        String query = binding.searchView.getText().toString().trim().toLowerCase(Locale.ROOT);
        // With no chip checked the id is View.NO_ID, findViewById returns null, and the chip
        // filter is skipped.
        Chip checked = binding.doctorFilter.findViewById(binding.doctorFilter.getCheckedChipId());
        List<DoctorItem> shown = new ArrayList<>();
        for (DoctorItem doctor : doctors) {
            // String.valueOf turns a null specialisation or name into "null", so the calls below
            // don't throw on it.
            String specialization = String.valueOf(doctor.getDoctorSpecialization());
            if ((String.valueOf(doctor.getDoctorName()).toLowerCase(Locale.ROOT).contains(query)
                    || specialization.toLowerCase(Locale.ROOT).contains(query))
                    && (checked == null || specialization.equals(checked.getText().toString()))) {
                shown.add(doctor);
            }
        }
        binding.noDoctorView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setList(shown);
    }

    @Override
    protected void onDestroy() {
        // Stops delivery of a pending reply so its callbacks don't touch this destroyed screen.
        disposable.dispose();
        super.onDestroy();
    }
}
