/*
 * Shows a review screen for booking a video consultation with a doctor and hands the booking to
 * ReviewAppointmentPresenter. onCreateView reads the fragment arguments, binds the views, fills
 * them from those arguments, builds a fixed list of notes and wires the book button. A tap on the
 * button sends the slot to the presenter. The presenter then calls back through the
 * ReviewAppointmentView methods to show progress and lock touches, and then either opens the next
 * activity or shows an error dialog. The host activity is finished on success, when the error
 * dialog is acknowledged, and on system back.
 */
package com.welronor.telrerio.chat.video;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReviewAppointmentDoctorFragment extends Fragment implements ReviewAppointmentView {
    private static final String TAG = "ReviewAppointmentDoctor";
    private CardView mBookAppt;
    private RecyclerView mNoteList;
    private TextViewRegular mPatientNameView;
    private String mPatientName, mDoctorNo;
    private String mSpecialisation;
    private TextViewBold mDoctorNameView;
    private TextViewSemibold mFeesView, mApptDetails;
    private String mFees;
    private ProgressBar progressBar;
    /**
     * mTime holds the raw slot from the arguments and is sent to the presenter unchanged; timeSlot
     * is the display text that getDataFromIntent builds from it.
     */
    private String mTime, mDoctorName, mDate, timeSlot;
    private ReviewAppointmentPresenter mPresenter;
    private TextView feesTitle;
    private TextViewRegular mDoctorSpeciality;
    /**
     * Chooses between the recurring fee and the regular fee, for both the fee label and the button
     * text.
     */
    private boolean isFollowUp = false;
    private String mRecurringFees;
    private String followUpId;
    /**
     * Number of eligibility days shown in the follow-up fee title; it is read with getInt, so it
     * is 0 when the argument is absent.
     */
    private int followUpDuration;
    /**
     * Passed through unchanged to the next activity under the key is_from_panel.
     */
    private boolean isFromPanel;
    private TextViewRegular mBookApptTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_review, container, false);
        // The presenter keeps this fragment as its view and calls back into it when the booking
        // request finishes.
        mPresenter = new ReviewAppointmentPresenter(this);
        init(view);
        // Arguments must be read and views bound before settingDefault runs, because it writes
        // those fields into those views.
        getDataFromIntent();
        attachViews(view);
        settingDefault();
        setupNoteList();
        attachListeners();
        return view;
    }

    private void init(View view) {
        TextView title = view.findViewById(R.id.toolbar_title);
        title.setText("Review appointment");
        ImageView backBtn = view.findViewById(R.id.back_btn);
        // The toolbar button pops only this fragment, whereas the system back callback in onAttach
        // finishes the whole activity.
        backBtn.setOnClickListener(v -> getParentFragmentManager().popBackStack());
    }

    private void getDataFromIntent() {

        // Without arguments every field keeps its default and timeSlot stays null.
        if (getArguments() != null) {
            mDoctorName = getArguments().getString("DOCTOR_NAME");
            mDoctorNo = getArguments().getString("DOCTOR_NO");
            mTime = getArguments().getString("TIME");
            mDate = getArguments().getString("DATE");
            mDoctorNo = getArguments().getString("DOCTOR_NO");
            mSpecialisation = getArguments().getString("DOCTOR_SPECIALISATION");
            // FEES and recurring_fees default to an empty string, so the "0" checks in
            // settingDefault compare against "" when the keys are missing.
            mFees = getArguments().getString("FEES", "");
            mRecurringFees = getArguments().getString("recurring_fees", "");
            isFollowUp = getArguments().getBoolean("is_follow_up");
            followUpId = getArguments().getString("follow_up_id");
            // The patient name comes from shared preferences rather than from the arguments, with
            // an empty default.
            mPatientName = MyPrefs.getString(requireContext(), "username", "");
            followUpDuration = getArguments().getInt("follow_up_duration");
            isFromPanel = getArguments().getBoolean("is_from_panel");
            // The part of TIME before the first '-' is read as HHMM and must have at least four
            // characters, or charAt throws. For "0930-1000", "0930" becomes "09:30", which is
            // converted to 12-hour form and upper-cased. That is then joined with ", ", the result
            // of getDateString(mDate), a space and mDate itself.
            String[] fTime = mTime.split("-");
            timeSlot = HelperFunctions.convert24Hourto12Hour(""
                    + fTime[0].charAt(0) + fTime[0].charAt(1) + ":"
                    + fTime[0].charAt(2) + fTime[0].charAt(3)).toUpperCase()
                    + ", " + HelperFunctions.getDateString(mDate) + " "
                    + mDate;
        }
    }

    /**
     * Must run before settingDefault, setupNoteList and attachListeners, which all dereference
     * these fields.
     */
    private void attachViews(View view) {
        mDoctorNameView = view.findViewById(R.id.doctor_name);
        mDoctorSpeciality = view.findViewById(R.id.doctor_speciality);
        mFeesView = view.findViewById(R.id.fees_value);
        mNoteList = view.findViewById(R.id.note_value);
        progressBar = view.findViewById(R.id.progressBar);
        mApptDetails = view.findViewById(R.id.appt_time);
        mBookAppt = view.findViewById(R.id.card_book_appointment);
        mBookApptTv = view.findViewById(R.id.tv_book_appointment);
        mPatientNameView = view.findViewById(R.id.patient_name);
        feesTitle = view.findViewById(R.id.video_consultation_fees);

    }

    private void settingDefault() {
        mDoctorNameView.setText("Dr. " + mDoctorName);
        mDoctorSpeciality.setText(mSpecialisation);
        mApptDetails.setText(timeSlot);
        mPatientNameView.setText(mPatientName);
        // Follow-up bookings show the recurring fee with an eligibility title; all other bookings
        // show the regular fee.
        if (isFollowUp) {
            // Any duration of 1 or less takes the singular form, so 7 gives " (7-days
            // eligibility):" while 1 or 0 gives "-day eligibility".
            if (followUpDuration > 1)
                feesTitle.setText(getString(R.string.follow_up_consultation_fees) + " (" + followUpDuration + "-days eligibility):");
            else
                feesTitle.setText(getString(R.string.follow_up_consultation_fees) + " (" + followUpDuration + "-day eligibility):");
            // The currency prefix is BD when isBahrain() is true and ₹ otherwise, joined to the
            // fee with no space, as in "₹500".
            mFeesView.setText((HelperFunctions.isBahrain() ? "BD" : "₹") + mRecurringFees);
            // Only the exact string "0" shows the confirm label; "0.00" or an empty fee shows the
            // payment label.
            if (mRecurringFees.equalsIgnoreCase("0")) {
                mBookApptTv.setText("" + getResources().getString(R.string.confirm_appointment));
            } else {
                mBookApptTv.setText("" + getResources().getString(R.string.complete_payment));
            }
        } else {
            feesTitle.setText(getString(R.string.consultation_fees));
            mFeesView.setText((HelperFunctions.isBahrain() ? "BD" : "₹") + mFees);
            if (mFees.equalsIgnoreCase("0")) {
                mBookApptTv.setText("" + getResources().getString(R.string.confirm_appointment));
            } else {
                mBookApptTv.setText("" + getResources().getString(R.string.complete_payment));
            }
        }
    }

    private void setupNoteList() {
        // The notes are fixed text, the same as on the reschedule screen; they do not come from
        // the arguments.
        String[] list = {"If the appointment is canceled any time prior to the scheduled time of the call, you will be refunded 90% of the amount paid.",
                "Appointments can be rescheduled any time before the scheduled time of the call at no extra cost.",
                "Refunds will take up to 3-5 business days to process.",
                "There is a limit of one active video appointment per doctor at a time. You will not be allowed to book another one if you have a pending appointment",
                "Your detailed medical profile and history will be made visible to the doctor. They will continue to have access to your profile until the linkage is removed."};
        mNoteList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNoteList.setHasFixedSize(true);
        mNoteList.setItemAnimator(new DefaultItemAnimator());
        mNoteList.setNestedScrollingEnabled(false);
        NoteListAdapter adapter = new NoteListAdapter();
        mNoteList.setAdapter(adapter);
        // Arrays.asList gives a fixed-size list backed by the array, and the adapter keeps that
        // reference and only reads from it.
        adapter.setList(Arrays.asList(list));
    }

    private void attachListeners() {

        mBookAppt.setOnClickListener(v -> {
            // Payments are currently unavailable in Bahrain
            if (HelperFunctions.isBahrain()) {
                // The handler returns before the presenter is called, so no progress bar or touch
                // lock is started.
                Toasty.error(requireContext(), "We are facing issues in payment gateway currently, please try again later").show();
                return;
            }

            // phone_id defaults to an empty string when absent from preferences and is passed on
            // as is.
            String phoneId = MyPrefs.getString(getActivity(), "phone_id", "");
            // mDate is turned into a long and back into a date string by the two HelperFunctions
            // calls. The raw mTime goes as the slot, and followUpId is null when the argument was
            // absent.
            mPresenter.onBookAppointmentClicked(phoneId,
                    HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(mDate, 9), 4),
                    mTime, mDoctorNo, isFollowUp, followUpId);
        });

    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the surrounding views
        // do not shift.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing here; the presenter calls this overload only after a reschedule, which this
     * screen never starts.
     */
    @Override
    public void showSuccessPage() {

    }

    @Override
    public void showSuccessPage(String url, int type, String appointmentId) {
        try {
            Intent intent;
            Log.i(TAG, "showSuccessPage: url - " + url);
            // Type 0 targets AppointmentSuccessFragment and any other value targets
            // VideoCallPayment; both get the same extras.
            if (type == 0)
                intent = new Intent(requireContext(), AppointmentSuccessFragment.class);
            else
                intent = new Intent(requireContext(), VideoCallPayment.class);
            Log.i(TAG, "showSuccessPage: time - " + timeSlot);
            Log.i(TAG, "showSuccessPage: appointmentId - " + appointmentId);
            // Only the text before the first ", " in timeSlot is sent, which is the converted
            // start time.
            intent.putExtra("TIME", timeSlot.split(", ")[0]);
            intent.putExtra("APPOINTMENT", appointmentId);
            intent.putExtra("DATE", mDate);
            // These keys use spaces (DOCTOR NAME, DOCTOR NO), unlike the underscore keys read from
            // the arguments, so a reader must use these exact strings.
            intent.putExtra("DOCTOR NAME", mDoctorName);
            intent.putExtra("DOCTOR NO", mDoctorNo);
            intent.putExtra("PAYMENT_URL", url);
            intent.putExtra("is_from_panel", isFromPanel);
            startActivity(intent);

            // Finishing the host activity means back from the next screen does not return to this
            // review.
            requireActivity().finish();
        } catch (NullPointerException e) {
            // A null pointer in the block above, such as a null timeSlot, is logged, and the
            // navigation is skipped.
            Log.e(TAG, "showSuccessPage: ", e);
        }
    }

    @Override
    public void showError(String message) {
        // The dialog is built only on API 21 and above; its OK button finishes the host activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new AlertDialog.Builder(requireActivity())
                    .setMessage(message)
                    .setPositiveButton("OK", (dialog, which) -> requireActivity().finish())
                    .create()
                    .show();
        }
    }

    public boolean isLoading() {
        // isShown is true only while the bar and all its ancestors are visible and attached to a
        // window.
        return progressBar.isShown();
    }

    @Override
    public void freezeScreen() {
        // FLAG_NOT_TOUCHABLE makes the whole activity window ignore touches until unfreezeScreen
        // clears it; the null check skips this when the fragment is detached.
        if (getActivity() != null)
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void unfreezeScreen() {
        if (getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach: ");
        // With the fragment as lifecycle owner, the callback is removed when the fragment is
        // destroyed; while it is active, system back finishes the activity instead of popping the
        // fragment.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * Read-only adapter that inflates one item_note row per note string.
     */
    private static class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.ItemViewHolder> {
        private List<String> mData = new ArrayList<>();

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            holder.bind(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        void setList(List<String> data) {
            // The list reference is stored, not copied, and notifyDataSetChanged rebinds every
            // row.
            mData = data;
            notifyDataSetChanged();
        }

        private static class ItemViewHolder extends RecyclerView.ViewHolder {
            private final TextViewMedium text;

            ItemViewHolder(View view) {
                super(view);
                text = view.findViewById(R.id.text);
            }

            void bind(String note) {
                text.setText(note);
            }
        }
    }


}
