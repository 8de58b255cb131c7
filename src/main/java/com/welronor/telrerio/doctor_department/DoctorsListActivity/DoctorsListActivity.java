/*
 * Puts the paged doctor list into this screen's container and hands on the "spl" extra as the
 * fragment's specialisation filter. The extra may be null.
 */
package com.welronor.telrerio.doctor_department.DoctorsListActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welronor.telrerio.databinding.ActivityDoctorsListBinding;
import com.welronor.telrerio.doctor_department.department_list.FragmentDoctors;

/**
 * OPD doctor picker for booking: hosts FragmentDoctors, narrowed to the "spl" extra when given.
 */
public class DoctorsListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDoctorsListBinding binding = ActivityDoctorsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and replacing it again would start a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.container.getId(), FragmentDoctors.newInstance(getIntent().getStringExtra("spl")))
                    .commit();
        }
    }
}
