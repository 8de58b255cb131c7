/*
 * onCreate reads the doctor's details from the extras, sets selectedDate to today and asks the
 * presenter to load the slots. When loading ends, the presenter calls showTodaySlots, which asks
 * it for the slots of selectedDate, and the result comes back through showList and the
 * empty-message callbacks. Picking a day in the strip changes selectedDate and shows that day's
 * slots; tapping a slot stores selectedSlot and starts the follow-up check. Its answer arrives in
 * onCheckFollowUp, onFailure or showError, and each of these three clears the tap blocker.
 */
package com.welronor.telrerio.chat.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.follow_up.SelectAppointmentTypeFragment;
import com.welronor.telrerio.databinding.ActivityCalendarBinding;
import com.welronor.telrerio.databinding.FragmentCalendarBinding;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.utils.CalendarUtils;
import com.welronor.telrerio.utils.DateListGenerator;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Video booking calendar for the doctor in the extras: a date strip and the picked day's slots. A
 * slot tap checks follow-up eligibility, then the booking goes on in fragments placed in
 * R.id.placeholder over the calendar, each on the back stack.
 */
public class CalendarActivity extends AppCompatActivity implements CalendarActivityView {

    private FragmentCalendarBinding binding;
    private CalendarActivityPresenter mPresenter;
    private TimeSlotsAdapter mAdapter;
    private String doctorNo, doctorName, specialisation, fees, recurringFees;
    private int followUpDuration;
    private boolean isFromPanel;
    /**
     * dd-MM-yyyy, the form the presenter's slot cache is keyed by.
     */
    private String selectedDate;
    private String selectedSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCalendarBinding activityBinding = ActivityCalendarBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());
        // Attached to the placeholder; a fragment replace() swaps only fragments there, so this
        // plain view stays in the container under each booking fragment.
        binding = FragmentCalendarBinding.inflate(getLayoutInflater(), activityBinding.placeholder, true);
        // The booking fragments share the container with the calendar, which is hidden while one
        // of them is shown.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> binding.getRoot().setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        // The listener fires only on later changes, so the starting visibility is set here too;
        // after recreation with entries still on the back stack, the calendar starts hidden.
        binding.getRoot().setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);

        Intent intent = getIntent();
        doctorNo = intent.getStringExtra("DOCTOR_NO");
        doctorName = intent.getStringExtra("DOCTOR_NAME");
        specialisation = intent.getStringExtra("DOCTOR_SPECIALISATION");
        fees = intent.getStringExtra("FEES");
        recurringFees = intent.getStringExtra("recurring_fees");
        // Missing extras default to a follow-up duration of 0 and a booking not from a panel.
        followUpDuration = intent.getIntExtra("follow_up_duration", 0);
        isFromPanel = intent.getBooleanExtra("is_from_panel", false);

        binding.appBar.toolbarTitle.setText("Select time and date");
        binding.appBar.backBtn.setOnClickListener(v -> finish());
        binding.tvDoctorName.setText("Dr. " + doctorName);
        binding.tvDoctorSpeciality.setText(specialisation);

        mPresenter = new CalendarActivityPresenter(this);
        // Starts as today so the first showTodaySlots call shows today's slots.
        selectedDate = HelperFunctions.convertLongToDate(System.currentTimeMillis(), 5);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The decoration's column count matches the grid's 3 columns.
        binding.recyclerView.addItemDecoration(new DefaultGridItemDecoration(3,
                getResources().getDimensionPixelSize(R.dimen.spacing_8), true, 0));
        mAdapter = new TimeSlotsAdapter();
        mAdapter.setOnCardClickListener(timeslot -> {
            // Blocks further taps until the follow-up check answers.
            binding.disableView.setVisibility(View.VISIBLE);
            // Saved before the check because onCheckFollowUp builds the booking args from it.
            selectedSlot = timeslot;
            mPresenter.checkFollowUp(selectedDate, doctorNo);
        });
        binding.recyclerView.setAdapter(mAdapter);

        CalendarUtils.getInstanceForDateAndDayView(R.layout.layout_selected_calendar_item,
                R.layout.layout_unselected_calendar_item, binding.tvMonthYear, binding.datePicker,
                DateListGenerator.getFutureDatesToEndOfMonthIn60Days(), 0, date -> {
                    // The picked Date is turned into the same dd-MM-yyyy key the presenter's slot
                    // cache uses, so the lookup for that day matches.
                    selectedDate = HelperFunctions.convertLongToDate(date.getTime(), 5);
                    mPresenter.showSlotsForToday(selectedDate);
                    // Returns Unit.INSTANCE because the callback is a Kotlin function type.
                    return Unit.INSTANCE;
                });
        // Slots for this doctor are fetched once here; showTodaySlots runs when they arrive.
        mPresenter.loadTimeSlots(doctorNo);
    }

    @Override
    public void showList(ArrayList<String> list) {
        mAdapter.updateList(list);
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Called once the slots are loaded; shows those of the picked date (today until one is
     * tapped).
     */
    @Override
    public void showTodaySlots() {
        mPresenter.showSlotsForToday(selectedDate);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE rather than GONE, so the bar's space stays and the layout does not shift.
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmptySlotsMessage() {
        binding.tvEmptyMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptySlotsMessage() {
        binding.tvEmptyMsg.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // The tap blocker is cleared so another slot can be tapped after the error.
        binding.disableView.setVisibility(View.GONE);
        Toasty.error(this, getString(R.string.error_something_went_wrong)).show();
    }

    /**
     * A patient eligible for a follow-up chooses the appointment type first; anyone else goes
     * straight to the review of a new appointment.
     */
    @Override
    public void onCheckFollowUp(boolean isFollowUp, String followUpId) {
        binding.disableView.setVisibility(View.GONE);
        Bundle args = new Bundle();
        args.putString("DOCTOR_NAME", doctorName);
        args.putString("DOCTOR_NO", doctorNo);
        args.putString("TIME", selectedSlot);
        args.putString("DATE", selectedDate);
        args.putString("DOCTOR_SPECIALISATION", specialisation);
        args.putString("FEES", fees);
        args.putString("recurring_fees", recurringFees);
        args.putInt("follow_up_duration", followUpDuration);
        args.putBoolean("is_follow_up", isFollowUp);
        args.putString("follow_up_id", followUpId);
        args.putBoolean("is_from_panel", isFromPanel);
        // is_opd is always false from this screen.
        args.putBoolean("is_opd", false);
        Fragment fragment;
        // An eligible patient gets SelectAppointmentTypeFragment built from the same args;
        // otherwise ReviewAppointmentDoctorFragment receives them through setArguments.
        if (isFollowUp) {
            fragment = SelectAppointmentTypeFragment.Companion.newInstance(args);
        } else {
            fragment = new ReviewAppointmentDoctorFragment();
            fragment.setArguments(args);
        }
        // Added to the back stack, so back pops the fragment and the listener shows the calendar
        // again with its selection kept.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.placeholder, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onFailure(String error) {
        binding.disableView.setVisibility(View.GONE);
        Toasty.error(this, error).show();
    }
}
