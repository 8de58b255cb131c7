/*
 * Shows OPD doctors page by page. A view model made through ViewModelFactory yields a paged list,
 * which is submitted to the PagedListAdapter. Loading, empty and error reports arrive through the
 * NetworkStatus methods, which post each change to the views. A row pick goes to select. For a
 * multi-clinic doctor it asks the shared delegate for a clinic list and then starts a booking for
 * the chosen clinic; otherwise it hands the doctor straight to onDoctorSelected.
 */
package com.welronor.telrerio.doctor_department.department_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.ActivityDoctorsInfoBinding;
import com.welronor.telrerio.databinding.ItemDoctorModuleBinding;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsCallback;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.doctor_department.department_list.data_source.OpdDoctorListResponse;
import com.welronor.telrerio.doctor_department.doctorProfileActivity.DoctorProfileActivity;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.Objects;

/**
 * The paged OPD doctor list (optionally one specialisation, argument "spl"). Picking a doctor goes
 * to DoctorsDepartmentsDelegate.mCallback; a multi-clinic doctor is first asked for a clinic.
 */
public class FragmentDoctors extends Fragment implements NetworkStatus {

    /**
     * Set in onCreateView and read by every view update below.
     */
    private ActivityDoctorsInfoBinding binding;
    /**
     * One adapter per fragment instance, set on each newly created RecyclerView.
     */
    private final DoctorsAdapter adapter = new DoctorsAdapter();

    /**
     * The specialisation travels in the arguments bundle, so it survives the fragment being
     * recreated. A null value is stored as it is.
     */
    public static FragmentDoctors newInstance(String specialization) {
        FragmentDoctors fragment = new FragmentDoctors();
        Bundle args = new Bundle();
        args.putString("spl", specialization);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityDoctorsInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.appBar.toolbarTitle.setText("Select Doctor");
        binding.appBar.backBtn.setOnClickListener(v -> requireActivity().finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // ViewModelProvider keeps one view model per fragment, so the same instance is returned
        // after a view recreation. The factory receives this fragment.
        FragmentDoctorsViewModel viewModel = new ViewModelProvider(this, new ViewModelFactory(this))
                .get(FragmentDoctorsViewModel.class);
        // Only the specialisation is given; the first four arguments are null. Observing with the
        // view's lifecycle owner stops submissions once the view is destroyed.
        viewModel.getDoctors(null, null, null, null, requireArguments().getString("spl"))
                .observe(getViewLifecycleOwner(), adapter::submitList);
    }

    // The paging source reports from its own threads, so every change is posted to the view.
    @Override
    public void startRefreshing() {
        binding.progressBar.post(() -> binding.progressBar.setVisibility(View.VISIBLE));
    }

    @Override
    public void stopRefreshing() {
        binding.progressBar.post(() -> binding.progressBar.setVisibility(View.GONE));
    }

    @Override
    public void showEmptyState() {
        binding.tvEmpty.post(() -> binding.tvEmpty.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideEmptyState() {
        binding.tvEmpty.post(() -> binding.tvEmpty.setVisibility(View.GONE));
    }

    @Override
    public void onError(@NonNull String error) {
        binding.getRoot().post(() -> {
            // Session expiry goes to the host callback and closes the screen, as in
            // DoctorsRequest. Any other text is shown as a dialog.
            if (error.equals(Constants.AUTH_TOKEN_REFRESH_REQUIRED)) {
                DoctorsDepartmentsDelegate.mCallback.onAuthTokenExpiry(error);
                requireActivity().finish();
            } else {
                HelperFunctions.displayDialog(requireActivity(), error);
            }
        });
    }

    private void select(OpdDoctorListResponse.Datum doctor) {
        // Reads the shared callback once, at the click, for both branches.
        DoctorsDepartmentsCallback callback = DoctorsDepartmentsDelegate.mCallback;
        if (doctor.isMultiClinic()) {
            // Booking waits for a clinic pick. The listener gets the chosen clinic id and starts a
            // booking for that clinic with the doctor's details.
            DoctorsDepartmentsDelegate.getInstance(DoctorsDepartmentsDelegate.APP_NAME, DoctorsDepartmentsDelegate.VERSION_CODE)
                    .showClinicsListing(requireContext(), doctor.getPhone(), doctor.getHospitalName(),
                            clinicId -> callback.initiateBookingForClinic(doctor.getName(), doctor.getPhone(),
                                    doctor.getDepartmentUsername(), clinicId, doctor.getHospitalName(),
                                    doctor.getTelrerioId(), doctor.getSpecialization()));
        } else {
            // Passes the fee, "" for the follow-up fee, 0 follow-up days and false for the panel
            // flag, in the same order as the video list's call.
            callback.onDoctorSelected(doctor.getName(), doctor.getPhone(), doctor.getDepartmentUsername(),
                    doctor.getHospitalName(), doctor.getTelrerioId(), doctor.getSpecialization(),
                    doctor.getFee(), "", 0, false);
        }
    }

    private class DoctorsAdapter extends PagedListAdapter<OpdDoctorListResponse.Datum, DoctorsAdapter.Holder> {

        DoctorsAdapter() {
            super(new DiffUtil.ItemCallback<OpdDoctorListResponse.Datum>() {
                @Override
                public boolean areItemsTheSame(@NonNull OpdDoctorListResponse.Datum oldItem, @NonNull OpdDoctorListResponse.Datum newItem) {
                    // Rows are matched by phone number, so two doctors with the same phone count
                    // as one item.
                    return Objects.equals(oldItem.getPhone(), newItem.getPhone());
                }

                @Override
                public boolean areContentsTheSame(@NonNull OpdDoctorListResponse.Datum oldItem, @NonNull OpdDoctorListResponse.Datum newItem) {
                    // Only name and fee are compared. A change elsewhere, such as the city,
                    // doesn't redraw the row.
                    return Objects.equals(oldItem.getName(), newItem.getName())
                            && Objects.equals(oldItem.getFee(), newItem.getFee());
                }
            });
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemDoctorModuleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            OpdDoctorListResponse.Datum doctor = getItem(position);
            ItemDoctorModuleBinding row = holder.row;
            row.tvName.setText("Dr. " + doctor.getName());
            row.tvSpecialization.setText(doctor.getSpecialization());
            row.tvHospital.setText(doctor.getHospitalName());
            row.tvCity.setText(doctor.getCity());
            row.tvFeesValue.setText(doctor.getFee());
            // A multi-clinic doctor shows "Multiple clinics" instead of a hospital name, as in the
            // video list.
            row.tvClinicValue.setText(doctor.isMultiClinic() ? "Multiple clinics" : doctor.getHospitalName());
            Glide.with(row.imgDoctor).load(doctor.getDisplayPic()).placeholder(R.drawable.ic_placeholder5).into(row.imgDoctor);
            row.rlLinkWithDoctor.setOnClickListener(v -> select(doctor));
            // Opens the profile keyed by phone and hospital name, without the "Video" extra that
            // the video list sets.
            row.tvMoreInfo.setOnClickListener(v -> {
                Intent intent = new Intent(requireContext(), DoctorProfileActivity.class);
                intent.putExtra("DOCTOR_NO", doctor.getPhone());
                intent.putExtra("HOSPITAL_NAME", doctor.getHospitalName());
                startActivity(intent);
            });
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemDoctorModuleBinding row;

            Holder(ItemDoctorModuleBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
