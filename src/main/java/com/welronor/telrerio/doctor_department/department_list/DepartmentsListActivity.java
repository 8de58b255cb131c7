/*
 * Fetches the departments once and binds the raw JSON array straight into an inner adapter, with
 * no model class. Each row joins its department's doctor names with commas. Its "find doctors"
 * action opens DoctorsListActivity with the department name as the "spl" extra. The progress bar
 * shows until DoctorsRequest's onDone hides it.
 */
package com.welronor.telrerio.doctor_department.department_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.databinding.ActivityDoctorsInfoBinding;
import com.welronor.telrerio.databinding.ItemDoctorInfoModuleBinding;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.doctor_department.DoctorsRequest;
import com.welronor.telrerio.doctor_department.DoctorsListActivity.DoctorsListActivity;
import com.welronor.telrerio.telrerio_help.Constants;

import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the hospital's departments (GET appointment/departments?partner=, data:[{department,
 * doctors:[names]}]); "find doctors" opens the doctor picker for that department.
 */
public class DepartmentsListActivity extends AppCompatActivity {

    private ActivityDoctorsInfoBinding binding;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDoctorsInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appBar.toolbarTitle.setText("Departments");
        binding.appBar.backBtn.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.progressBar.setVisibility(View.VISIBLE);
        disposable = DoctorsRequest.get(this, Constants.URL + "appointment/departments?partner=" + DoctorsDepartmentsDelegate.APP_NAME,
                json -> {
                    JSONArray departments = json.getJSONArray("data");
                    binding.tvEmpty.setVisibility(departments.length() == 0 ? View.VISIBLE : View.GONE);
                    // The adapter is set only after a successful reply; until then the list has no
                    // adapter.
                    binding.recyclerView.setAdapter(new DepartmentsAdapter(departments));
                },
                () -> binding.progressBar.setVisibility(View.GONE));
    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * An inner class, so row clicks can start activities from the enclosing screen.
     */
    private class DepartmentsAdapter extends RecyclerView.Adapter<DepartmentsAdapter.Holder> {
        private final JSONArray departments;

        DepartmentsAdapter(JSONArray departments) {
            this.departments = departments;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemDoctorInfoModuleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JSONObject department = departments.optJSONObject(position);
            // optString gives "" when the name is missing, and optJSONArray gives null when the
            // doctor list is missing.
            String name = department.optString("department");
            JSONArray doctors = department.optJSONArray("doctors");
            StringBuilder names = new StringBuilder();
            // The null check handles a department without a doctors array, which leaves the text
            // empty. For example, ["A","B","C"] gives "A, B, C".
            for (int i = 0; doctors != null && i < doctors.length(); i++) {
                names.append(i == 0 ? "" : ", ").append(doctors.optString(i));
            }
            holder.row.tvDepartmentName.setText(name);
            holder.row.tvDoctorsList.setText(names);
            // The department name becomes the picker's specialisation filter.
            holder.row.tvFindDoctors.setOnClickListener(v -> startActivity(
                    new Intent(DepartmentsListActivity.this, DoctorsListActivity.class).putExtra("spl", name)));
        }

        @Override
        public int getItemCount() {
            // The row count follows the array, which the adapter never changes.
            return departments.length();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemDoctorInfoModuleBinding row;

            Holder(ItemDoctorInfoModuleBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
