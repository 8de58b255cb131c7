/*
 * Fetches the panel doctors once and shows them with DoctorItemsAdapter in panel mode. Rows
 * therefore use the panel layout with a brief intro, and picks carry the panel flag. The progress
 * bar is shown before the request and hidden by DoctorsRequest's onDone, whatever the outcome.
 */
package com.welronor.telrerio.doctor_department.all_doctors;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welronor.telrerio.databinding.ActivityDoctorsInfoBinding;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.doctor_department.DoctorsRequest;
import com.welronor.telrerio.doctor_department.department_list.DoctorItem;
import com.welronor.telrerio.telrerio_help.Constants;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The panel doctors for a video consultation (GET videoapp/doctor_listing/?panel=true&partner=,
 * data:[doctor]). A pick goes to mCallback.onDoctorSelected with is_from_panel true.
 */
public class PanelDoctorsList extends AppCompatActivity {

    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDoctorsInfoBinding binding = ActivityDoctorsInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appBar.toolbarTitle.setText("Panel Doctors");
        binding.appBar.backBtn.setOnClickListener(v -> finish());
        // Panel rows always use the "Book" label.
        DoctorItemsAdapter adapter = new DoctorItemsAdapter(true, "Book");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.progressBar.setVisibility(View.VISIBLE);
        disposable = DoctorsRequest.get(this, Constants.URL + "videoapp/doctor_listing/?panel=true&partner=" + DoctorsDepartmentsDelegate.APP_NAME,
                json -> {
                    List<DoctorItem> doctors = new Gson().fromJson(json.getJSONArray("data").toString(),
                            new TypeToken<List<DoctorItem>>() {}.getType());
                    // The empty view appears only for a successful reply with an empty data array.
                    // A failed request leaves it hidden and shows a dialog instead.
                    binding.tvEmpty.setVisibility(doctors.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setList(doctors);
                },
                () -> binding.progressBar.setVisibility(View.GONE));
    }

    @Override
    protected void onDestroy() {
        // Cancels delivery of a reply that arrives after the screen is closed.
        disposable.dispose();
        super.onDestroy();
    }
}
