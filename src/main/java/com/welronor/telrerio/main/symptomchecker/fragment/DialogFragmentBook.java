/*
 * Shows a booking choice for one doctor: an in-clinic (OPD) visit or a video consultation.
 * newInstance packs a title, an int flag and a serialized DoctorItem into the fragment arguments.
 * onCreateView shows the title and wires both choices, and onViewCreated reads the doctor and flag
 * back before any click can arrive. An OPD click either books at once or, when the flag is
 * nonzero, first asks for confirmation in an alert. The booking call passes this fragment as its
 * AppointmentsListCallback, and the callback methods at the end open the doctor listing, the home
 * screen or a doctor profile.
 */
package com.welronor.telrerio.main.symptomchecker.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AppointmentDelegate;
import com.welronor.telrerio.appointment.AppointmentsListCallback;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsCallback;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.doctor_department.department_list.DoctorItem;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.ui.home.HomeActivity;

public class DialogFragmentBook extends DialogFragment implements View.OnClickListener, AppointmentsListCallback {
    private TextView bookVideo;
    private TextView bookOPD;
    private TextView textViewName;

    /**
     * Argument keys shared by newInstance and the lifecycle methods that read the Bundle back.
     */
    public static final String DIALOG_NAME = "dialogName";
    public static final String DOC_LOC = "docNumber";
    public static final String DOC_DATA = "docData";
    ImageView imageViewCross;
    DoctorItem doctorItem;
    /**
     * Read from the DOC_LOC argument, defaulting to 0; any nonzero value puts a confirmation step
     * before OPD booking.
     */
    int isOutside;

    /**
     * The values go into arguments rather than fields so the framework can rebuild the fragment
     * with them. docTitle is stored under DOC_LOC and later read as isOutside, not shown as text.
     */
    public static DialogFragmentBook newInstance(
            final String dialogName, int docTitle, DoctorItem doctorItem) {
        DialogFragmentBook frag = new DialogFragmentBook();
        Bundle args = new Bundle();
        args.putString(DIALOG_NAME, dialogName);
        args.putInt(DOC_LOC, docTitle);
        args.putSerializable(DOC_DATA, doctorItem);
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_book, container);
        textViewName = v.findViewById(R.id.textViewDialogName);

        bookOPD = v.findViewById(R.id.tv_opd);
        bookVideo = v.findViewById(R.id.tv_video);
        bookVideo.setOnClickListener(this);
        bookOPD.setOnClickListener(this);
        // The visible heading comes from the dialogName argument.
        textViewName.setText(this.getArguments().getString(DIALOG_NAME));
        return v;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both values are set here, and every click path below dereferences doctorItem.
        doctorItem = (DoctorItem) getArguments().getSerializable(DOC_DATA);
        isOutside =  getArguments().getInt(DOC_LOC,0);
    }

    /**
     * One listener serves both alert buttons and tells them apart by the which code.
     */
    void showConfirmDialog(Context context){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        AppointmentDelegate.getInstance("Telrerio", "5.3.6").
                                initiateBookingForDoctorThroughSymptomChecker(getActivity(), doctorItem.getDoctorName(), doctorItem.getDoctorNumber(), "", "", "",
                                        doctorItem.getHospitalName(), doctorItem.getTelrerioId(), doctorItem.getDoctorSpecialization(),DialogFragmentBook.this);
                        // The alert and then this dialog are both closed, after the booking call
                        // has already been handed getActivity().
                        dialog.dismiss();
                        DialogFragmentBook.this.dismiss();

                        //Yes button clicked
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        //No button clicked
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Are you Sure ?");
        // The message text comes from the doctor_outside_city string resource.
        builder.setMessage(getResources().getString(R.string.doctor_outside_city)).setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_opd:
                // Nonzero flag: defer booking to the Yes button of the alert. Zero: close this
                // dialog and book directly with the same arguments.
                if(isOutside!=0) {
                    showConfirmDialog(getActivity());
                } else {
                    dismiss();
                    AppointmentDelegate.getInstance("Telrerio", "5.3.6").
                            initiateBookingForDoctorThroughSymptomChecker(getActivity(), doctorItem.getDoctorName(), doctorItem.getDoctorNumber(), "", "", "",
                                    doctorItem.getHospitalName(), doctorItem.getTelrerioId(), doctorItem.getDoctorSpecialization(),this);
                }
                break;
            case R.id.tv_video:
                // The fee is passed as text, and an empty follow-up duration becomes "0" before
                // parsing. For example "" gives 0 and "7" gives 7.
                XmppChatDelegate.getInstance("Telrerio", "5.3.6").
                        openVideoSlotsWithDoctor(doctorItem.getDoctorNumber(), doctorItem.getDoctorName(), doctorItem.getDoctorSpecialization(),
                                String.valueOf(doctorItem.getFees()), "", getActivity(), Integer.parseInt(doctorItem.getFollowUpDuration().isEmpty() ? "0" : doctorItem.getFollowUpDuration()),false);
                dismiss();
                break;
        }
    }

    /**
     * Callback from the booking flow: opens the doctor list without departments. Picking a doctor
     * books with an empty fourth field, a clinic choice books with the department fields, and
     * token expiry ends the host activity.
     */
    @Override
    public void showDepartmentListing() {
        DoctorsDepartmentsDelegate.getInstance("Telrerio", "5.3.6")
                .showDoctorsListWithoutDepartmentsOutsideActivity(MyApplication.getContext(), new DoctorsDepartmentsCallback() {
                    @Override
                    public void onDoctorSelected(String slotID, String title, String imgUrl, String eductaion,
                                                 String speciality, String qualifyingCollege, String exp,
                                                 String department, int counselorID, boolean isAvailableNow) {
                        AppointmentDelegate.getInstance("Telrerio", "5.3.6").
                                initiateBookingForDoctor(getContext(), slotID, title, imgUrl, "", eductaion, speciality, qualifyingCollege);

                    }

                    @Override
                    public void initiateBookingForClinic(String departmentId, String departmentName, String departmentAddress, String departmentImgUrl, String isAvailableNow, String umrNumber, String centerName) {
                        // Uses the department delegate's own name and version constants instead of
                        // the literal pair used elsewhere.
                        AppointmentDelegate.getInstance(DoctorsDepartmentsDelegate.APP_NAME, DoctorsDepartmentsDelegate.VERSION_CODE).
                                initiateBookingForDoctor(getContext(), departmentId, departmentName, departmentAddress, departmentImgUrl, isAvailableNow, umrNumber, centerName);

                    }

                    @Override
                    public void onAuthTokenExpiry(String authToken) {
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void startHomeActivity(Context context) {
        // CLEAR_TOP with SINGLE_TOP: if HomeActivity is already in the task, the activities above
        // it are removed and that existing instance receives the intent instead of a new one being
        // created.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);

    }

    @Override
    public void showDoctorProfile(String doctorNumber) {
        // Forwards the number to the department delegate, which shows the profile from the host
        // activity.
        DoctorsDepartmentsDelegate.getInstance("Telrerio", "5.3.6").showDoctorProfile(getActivity(), doctorNumber);
    }
}
