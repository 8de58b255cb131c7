/*
 * Shows a review screen for moving an existing appointment to a new slot, and sends the change
 * through ReviewAppointmentPresenter. Setup follows the booking review's order: read arguments,
 * bind views, fill them, build the fixed notes list, then wire the button. The button sends the
 * new date, the raw slot and APPOINTMENT_ID to the presenter. On success, the no-argument callback
 * shows a toast and opens UploadDocumentActivity; on failure, an error dialog finishes the
 * activity. The activity field, set in onAttach, supplies the context for preferences, toasts,
 * intents and dialog dismissal.
 */
package com.welronor.telrerio.chat.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welronor.telrerio.appointment.appointment_upload_document.UploadDocumentActivity;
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

public class ReviewRescheduleFragment extends Fragment implements ReviewAppointmentView {
    private CardView mBookAppt;
    private RecyclerView mNoteList;
    private TextViewRegular mPatientNameView;
    private String mPatientName, mDoctorNo;
    private String mSpecialisation;
    private TextViewBold mDoctorNameView;
    private TextViewSemibold mFeesView, mApptDetails;
    private String mFees;
    private ProgressBar progressBar;
    private String mTime, mDoctorName, mDate, timeSlot;
    private ReviewAppointmentPresenter mPresenter;
    private boolean isFollowUp;
    /**
     * Set in onAttach, which runs before onCreateView, so getDataFromIntent and the callbacks can
     * use it.
     */
    private Activity activity;
    /**
     * Id of the appointment being moved; it is sent to the presenter as apptId.
     */
    private String mApptId;
    private TextViewRegular mDoctorSpeciality;
    private int followUpDuration;
    private TextView feesTitle;
    private String mRecurringFees;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reschedule_review, container, false);
        mPresenter = new ReviewAppointmentPresenter(this);
        init(view);
        // Arguments are read first so that settingDefault, which runs after attachViews, can put
        // them into the bound views.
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
        // Pops only this fragment; system back, handled in onAttach, finishes the activity
        // instead.
        backBtn.setOnClickListener(v -> getParentFragmentManager().popBackStack());
    }

    private void getDataFromIntent() {

        // Without arguments all fields stay unset and timeSlot stays null.
        if (getArguments() != null) {
            mDoctorName = getArguments().getString("DOCTOR_NAME");
            mDoctorNo = getArguments().getString("DOCTOR_NO");
            mApptId = getArguments().getString("APPOINTMENT_ID");
            mFees = getArguments().getString("FEES", "");
            mRecurringFees = getArguments().getString("recurring_fees", "");
            mTime = getArguments().getString("TIME");
            mDate = getArguments().getString("DATE");
            mSpecialisation = getArguments().getString("DOCTOR_SPECIALISATION");
            isFollowUp = getArguments().getBoolean("is_follow_up");
            // Preferences are read through the activity field, which onAttach has already set by
            // this point.
            mPatientName = MyPrefs.getString(activity, "username", "");
            followUpDuration = getArguments().getInt("follow_up_duration");
            // Same parsing as in the booking review: the first four characters before '-' are read
            // as HHMM, so "1430-1500" gives "14:30" for the 12-hour converter. Fewer than four
            // characters makes charAt throw.
            String[] fTime = mTime.split("-");
            timeSlot = HelperFunctions.convert24Hourto12Hour(""
                    + fTime[0].charAt(0) + fTime[0].charAt(1) + ":"
                    + fTime[0].charAt(2) + fTime[0].charAt(3)).toUpperCase()
                    + ", " + HelperFunctions.getDateString(mDate) + " "
                    + mDate;
        }
    }

    private void settingDefault() {
        mDoctorNameView.setText("Dr. " + mDoctorName);
        mDoctorSpeciality.setText(mSpecialisation);
        mApptDetails.setText(timeSlot);
        mPatientNameView.setText(mPatientName);
        // checkPatient picks the fee label and amount; the button keeps the text from the layout.
        checkPatient(isFollowUp);
    }


    private void attachViews(View view) {
        mDoctorNameView = view.findViewById(R.id.doctor_name);
        mDoctorSpeciality = view.findViewById(R.id.doctor_speciality);
        mFeesView = view.findViewById(R.id.fees_value);
        mNoteList = view.findViewById(R.id.note_value);
        progressBar = view.findViewById(R.id.progressBar);
        mApptDetails = view.findViewById(R.id.appt_time);
        mBookAppt = view.findViewById(R.id.card_book_appointment);
        mPatientNameView = view.findViewById(R.id.patient_name);
        feesTitle = view.findViewById(R.id.video_consultation_fees);
    }

    private void attachListeners() {

        // There is no region check here, so every tap reaches the presenter.
        mBookAppt.setOnClickListener(v -> {
            String phoneId = MyPrefs.getString(getActivity(), "phone_id", "");
            // mDate is turned into a long and back into a date string by the two HelperFunctions
            // calls, and mTime goes unchanged as the slot.
            mPresenter.onRescheduleAppointmentClicked(phoneId, HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(mDate, 9), 4),
                    mTime, mDoctorNo, mApptId);
        });

    }

    private void setupNoteList() {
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
        adapter.setList(Arrays.asList(list));
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, so nothing around it shifts.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSuccessPage() {
        try {
            // Shows a success toast, then opens UploadDocumentActivity with data set to "re".
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance in the
            // task. This fragment's activity is not finished here.
            Toasty.success(activity, "Appointment rescheduled successfully").show();
            Intent intent = new Intent(activity, UploadDocumentActivity.class);
            intent.putExtra("data", "re");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (NullPointerException e) {
            // A null pointer here, such as an unset activity, is printed and the navigation is
            // skipped.
            e.printStackTrace();
        }
    }

    /**
     * Left empty; the presenter calls this overload only from its booking success callback.
     */
    @Override
    public void showSuccessPage(String url, int type, String appointmentId) {

    }

    /**
     * Follow-up appointments show mRecurringFees with a day count: more than 1 gives "-days" and
     * otherwise "-day", so 3 gives " (3-days eligibility):". Other appointments show mFees. Both
     * amounts take the BD or ₹ prefix from isBahrain().
     */
    public void checkPatient(boolean isFollowUp) {
        if (isFollowUp) {
            if (followUpDuration > 1)
                feesTitle.setText(getString(R.string.follow_up_consultation_fees) + " (" + followUpDuration + "-days eligibility):");
            else
                feesTitle.setText(getString(R.string.follow_up_consultation_fees) + " (" + followUpDuration + "-day eligibility):");
            mFeesView.setText((HelperFunctions.isBahrain()?"BD":"₹")+mRecurringFees);

        } else {
            feesTitle.setText(getString(R.string.consultation_fees));
            mFeesView.setText((HelperFunctions.isBahrain()?"BD":"₹")+mFees);
        }

    }

    @Override
    public void showError(String message) {
        // The dialog is built only on API 21 and above; OK finishes the activity captured in
        // onAttach.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new AlertDialog.Builder(requireActivity())
                    .setMessage(message)
                    .setPositiveButton("OK", (dialog, which) -> activity.finish())
                    .create()
                    .show();
        }
    }

    /**
     * Left empty; the reschedule path never locks touches, so the presenter's unfreeze on failure
     * has nothing to undo.
     */
    @Override
    public void unfreezeScreen() {

    }

    @Override
    public void freezeScreen() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Tied to this fragment's lifecycle; system back finishes the host activity instead of
        // popping the fragment.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // A CalendarActivity context is used directly; otherwise getActivity() is used, which
        // returns the host once the fragment is attached.
        if (context instanceof CalendarActivity)
            activity = (CalendarActivity) context;
        else
            activity = getActivity();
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
            // The list reference is stored as given, and every row is rebound afterwards.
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
