/*
 * Shows the patient's OPD appointments in a RecyclerView and turns row actions into presenter
 * calls or new screens. The fragment implements the view contract: AppointmentListPresenter does
 * the network work and calls back showProgress, showList, showEmptyMessage, showQueue or an error
 * method on the main thread. A presenter is made in each onViewCreated and disposed in
 * onDestroyView, so no result reaches a destroyed binding. Booking goes through
 * AppointmentDelegate, while rescheduling opens AppointmentBookActivity directly.
 */
package com.welronor.telrerio.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.ActivityMyAppointmentsBinding;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Your OPD Appointments" page: lists the patient's bookings and offers cancel, book again,
 * reschedule and queue number on each row. The list reloads whenever the page resumes.
 */
public class AppointmentListFragment extends Fragment implements AppointmentListActivityView,
        YourAppointmentsAdapter.OnItemClickListener {

    private ActivityMyAppointmentsBinding binding;
    private AppointmentListPresenter mPresenter;
    /**
     * Created once with the fragment and kept while its view is recreated; onViewCreated attaches
     * it to each new RecyclerView.
     */
    private final YourAppointmentsAdapter adapter = new YourAppointmentsAdapter();
    /**
     * Row whose queue number was last requested; showQueue writes the token there.
     */
    private int queuePosition;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ActivityMyAppointmentsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new AppointmentListPresenter(this, new AppointmentModelClass());
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh and onResume both reload. showProgress and hideProgress drive this same
        // swipe spinner.
        binding.swipe.setOnRefreshListener(() -> mPresenter.loadAppointments());
        binding.btnAddAppointment.setOnClickListener(v -> {
            // The callback is static and may be unset, in which case the add button does nothing.
            if (AppointmentDelegate.mCallback != null)
                AppointmentDelegate.mCallback.showDepartmentListing();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after the first onViewCreated. The list therefore loads on first
        // display and again on returning from the booking or reschedule screen.
        mPresenter.loadAppointments();
    }

    @Override
    public void onDestroyView() {
        // Pending calls are disposed before the binding goes away.
        mPresenter.stop();
        super.onDestroyView();
    }

    @Override
    public void onClick(@NonNull AppointmentDataItem appointmentItem, int position) {
        // Only the latest tap is remembered, so if two queue requests are in flight, both tokens
        // land on the row tapped last.
        queuePosition = position;
        mPresenter.fetchQueue(appointmentItem.getPk());
    }

    @Override
    public void onAppointmentBook(@NonNull AppointmentsListItem item) {
        // Starts a fresh booking with the same doctor, department, clinic, hospital and
        // specialization taken from the tapped row.
        AppointmentDelegate.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE)
                .initiateBookingForDoctor(requireActivity(), item.getDoctorName(), item.getDoctorNo(),
                        item.getDepartmentUsername(), item.getClinicID(), item.getHospitalName(),
                        item.getDoctorTelrerioId(), item.getSpecialization());
    }

    @Override
    public void onAppointmentDelete(@NonNull String id) {
        mPresenter.cancelAppointment(id);
    }

    /**
     * Opens the booking screen for the same doctor; the review screen cancels this appointment
     * before it books the new slot.
     */
    @Override
    public void onReschedule(@NonNull AppointmentDataItem item) {
        AppointmentsListItem fields = item.getAppointmentsListItem();
        Intent intent = new Intent(requireActivity(), AppointmentBookActivity.class);
        intent.putExtra("DOCTOR_NAME", fields.getDoctorName());
        intent.putExtra("DOCTOR_NO", fields.getDoctorNo());
        intent.putExtra("DEPARTMENT_USERNAME", fields.getDepartmentUsername());
        intent.putExtra("CLINIC_ID", fields.getClinicID());
        intent.putExtra("DOCTOR_SPECIALISATION", fields.getSpecialization());
        intent.putExtra("HOSPITAL_NAME", fields.getHospitalName());
        intent.putExtra("Patient_Telrerio_Id", fields.getDoctorTelrerioId());
        // The Reschedule flag together with APPOINTMENT_ID tells the booking flow which
        // appointment the new slot replaces.
        intent.putExtra("Reschedule", true);
        intent.putExtra("APPOINTMENT_ID", item.getPk());
        startActivity(intent);
    }

    @Override
    public void onCancelSuccess() {
        Toasty.success(requireContext(), "Appointment successfully cancelled").show();
        // The list is reloaded rather than the row removed locally, so it matches the server after
        // the cancel.
        mPresenter.loadAppointments();
    }

    @Override
    public void showError() {
        HelperFunctions.displayDialog(requireActivity(), getString(R.string.SomethingWentWrong));
    }

    @Override
    public void showList(List<AppointmentDataItem> item) {
        binding.tvEmptyMsg.setVisibility(View.GONE);
        adapter.setList(item);
    }

    @Override
    public void showEmptyMessage() {
        // Clears stale rows so that an emptied list does not keep showing old appointments behind
        // the message.
        adapter.setList(new ArrayList<>());
        binding.tvEmptyMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQueue(String tokenNumber, String doctorName, String patientName, String approxStart, String approxEnd) {
        // The token is written into the remembered row before the dialog opens, so the number
        // stays on the row after the dialog is dismissed.
        adapter.setQueue(tokenNumber, queuePosition);
        new AlertDialog.Builder(requireContext())
                .setTitle("Queue number " + tokenNumber)
                .setMessage("Doctor: " + doctorName + "\nPatient: " + patientName
                        + "\nExpected between " + approxStart + " and " + approxEnd)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showErrorWithReason(String msg) {
        HelperFunctions.displayDialog(requireActivity(), msg);
    }

    @Override
    public void hideProgress() {
        binding.swipe.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        binding.swipe.setRefreshing(true);
    }

    /**
     * The session is no longer valid: the list screen closes.
     */
    @Override
    public void refreshLogin() {
        Toasty.error(requireContext(), "Session expired, please log in again").show();
        // Finishes the host activity. requireActivity and requireContext throw if the fragment is
        // no longer attached.
        requireActivity().finish();
    }
}
