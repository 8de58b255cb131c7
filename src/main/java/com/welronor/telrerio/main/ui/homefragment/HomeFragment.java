/*
 * Drives the home screen: it inflates a data-bound layout, wires its cards to appointment, chat,
 * treatment, report and symptom screens, and fills sections from view-model LiveData and direct
 * HTTP calls. Waiting-room and active-appointment lists load in onStart from the stored
 * PREF_MAIN_USER number. Order-card visibility comes from two sources that write the same views,
 * so the later response wins. Ordering runs showOrderDialog, which can open
 * showUploadOptionsDialog; the camera, gallery or document picker returns through
 * onActivityResult, which stores the chosen path in FINAL_PATH and sets isFileSelected.
 * uploadReport then posts the order as a multipart form on a worker thread and reports back
 * through OrderCallback on the UI thread.
 */
package com.welronor.telrerio.main.ui.homefragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AllActiveAppointmentActivity;
import com.welronor.telrerio.appointment.AppointmentDelegate;
import com.welronor.telrerio.appointment.AppointmentsListCallback;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.chat.video.DefaultItemDecoration;
import com.welronor.telrerio.chat.video.VideoCallHistoryItem;
import com.welronor.telrerio.databinding.FragmentHomeHome1Binding;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsCallback;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.doctor_department.linked_doctor_list.ActionForLinkedDoctor;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.model.dynamic_content.DynamicContent;
import com.welronor.telrerio.main.model.model.BodyVitalResponse;
import com.welronor.telrerio.main.model.model.HealthActivity;
import com.welronor.telrerio.main.symptomchecker.SymptomCheckActivity;
import com.welronor.telrerio.main.ui.UiUtils;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.model.ActiveAppointmentModel;
import com.welronor.telrerio.model.DynamicModuleResponse;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.report.ReportDelegate;
import com.welronor.telrerio.socket_chat.ChatMainActivity;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.utils.Status;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Activity, binding, view model and pending upload state live in fields. The dialogs and picker
 * results therefore share one FINAL_PATH, one isFileSelected flag and one uploadRx view, and the
 * code expects only one order flow to be running at a time.
 */
public class HomeFragment extends Fragment {

    private FragmentHomeHome1Binding fragmentHomeBinding;
    private HomeFragmentViewModel homeFragmentViewModel;
    /**
     * Holds the subscription from getAllBodyVitals; onDestroy disposes it, after which a late
     * result is no longer delivered.
     */
    private CompositeDisposable disposable;
    private ActiveAppointmentAdapter mAdapter;
    /**
     * Labels for the upload chooser, built in onCreateView. showUploadOptionsDialog picks an
     * action by comparing the tapped label with the same string resources, so the order of entries
     * here only sets the display order.
     */
    private String[] options;
    /**
     * Upload label of the order dialog currently shown. showOrderDialog rebinds it each time, and
     * setFileUploadButton writes to it after a pick returns.
     */
    TextView uploadRx;
    /**
     * Content Uri created by openCameraActivity before the camera starts; request 1 in
     * onActivityResult resolves it into a file path.
     */
    private Uri capturedUri;
    /**
     * Last order request started by uploadReport, assigned on its worker thread.
     */
    private Call call;
    /**
     * Request codes passed to requestPermissions for the camera, gallery and document choices
     * respectively.
     */
    private static final int CAMERA_PERMISSION = 10;
    private static final int GALLERY_PERMISSION = 11;
    private static final int PDF_PERMISSION = 12;
    /**
     * Host activity captured in onCreateView, used for content resolver queries, preferences,
     * dialogs and UI-thread callbacks.
     */
    Activity activity;
    /**
     * dialog is shared: showOrderDialog and showSuccessDialog both assign it, so a listener that
     * reads it acts on whichever was assigned last. optionDialog is the upload chooser.
     */
    AlertDialog dialog, optionDialog;
    /**
     * Path of the chosen file. It is empty until a pick succeeds, and it becomes null when the
     * document picker returns no path extra.
     */
    private String FINAL_PATH = "";
    /**
     * Set by setFileUploadButton and cleared on Cancel or after a successful upload; uploadReport
     * adds the document part only when it is true.
     */
    boolean isFileSelected;
    /**
     * Filled by getAllActiveAppointment and handed to AllActiveAppointmentActivity; it stays empty
     * until the first response arrives.
     */
    private ArrayList<ActiveAppointmentModel.DataItem> allActiveAppointment = new ArrayList<>();

    public HomeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Back press finishes the host activity instead of popping back-stack entries. Because the
        // callback is bound to this fragment's lifecycle, it is active only while the fragment is
        // started and is removed when the fragment is destroyed.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column, reading the first
     * row. Any exception, such as the column being absent, falls back to getOriginalImagePath. A
     * null cursor returns null without that fallback.
     */
    public String getRealPathFromURI(Uri contentUri) {

        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
            String s = null;
            if (cursor != null) {
                try {
                    int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                    cursor.moveToFirst();
                    s = cursor.getString(column_index);
                } finally {
                    // The finally block closes the cursor even when the column lookup throws,
                    // before the outer catch runs the fallback.
                    cursor.close();
                }
            }
            return s;
        } catch (Exception e) {
            return getOriginalImagePath();
        }
    }

    /**
     * Returns the DATA path of the last row in the external images table. No sort order is passed,
     * so which image that is follows the provider's default order. A null cursor gives null.
     */
    private String getOriginalImagePath() {
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor =
                activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToLast();
            path = cursor.getString(column_index);
            cursor.close();
        }
        return path;
    }

    /**
     * Maps the file name's extension to a MIME type through the platform MimeTypeMap, returning an
     * empty string for an unknown or absent extension. For scan.pdf this yields application/pdf,
     * the value that request 3 in onActivityResult checks for.
     */
    public String getMimeType(File file) {
        String extension = getExtension(file.getName());

        return MimeTypeMap.getSingleton().hasExtension(extension) ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : "";
    }

    /**
     * Takes the text after the last dot. The dot > 0 test means a name such as .pdf, whose only
     * dot is at index 0, counts as having no extension. rx.tar.gz gives gz, and a name ending in a
     * dot gives an empty string.
     */
    private String getExtension(String uri) {
        int dot = uri.lastIndexOf('.');
        if (dot > 0) {
            return uri.substring(dot + 1);
        } else {
            // No extension.
            return "";
        }
    }

    /**
     * Marks a file as chosen and updates the label in the current order dialog. Clearing the error
     * removes any earlier validation message on that label.
     */
    void setFileUploadButton() {
        isFileSelected = true;
        uploadRx.setText("Rx Selected");
        uploadRx.setError(null);
    }

    /**
     * Handles three pick results, each only when the result is RESULT_OK: 1 from
     * openCameraActivity, 2 from openGallery and 3 from the document picker. Each branch stores a
     * path in FINAL_PATH, shows it in a toast and marks the upload label. A cancelled pick changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The camera wrote into capturedUri, so the path is looked up from that Uri rather
            // than from the result intent.
            FINAL_PATH = getRealPathFromURI(capturedUri);
            Toast.makeText(activity, FINAL_PATH, Toast.LENGTH_SHORT).show();

            setFileUploadButton();
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) { //GALLERY IMAGE
            Uri selectedImage = data.getData();

            String[] filePath = {MediaStore.Images.Media.DATA};
            // When the provider has no DATA column or returns no row, FINAL_PATH keeps its earlier
            // value (empty at first), yet the selection is still marked below.
            if (selectedImage != null) {
                Cursor c = activity.getContentResolver().query(selectedImage, filePath, null, null, null);
                if (c != null) {
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    if (columnIndex >= 0 && c.moveToFirst()) {
                        FINAL_PATH = c.getString(columnIndex);
                    }
                    c.close();
                }

            }

            Toast.makeText(activity, FINAL_PATH, Toast.LENGTH_SHORT).show();


            setFileUploadButton();
        }

        if (requestCode == 3 && resultCode == Activity.RESULT_OK) { //PDF FROM FOLDER

            // MaterialFilePicker returns the absolute path under this extra. When the extra is
            // absent, FINAL_PATH becomes null and mimeType stays null; showOrderDialog later turns
            // the null path back into an empty one.
            FINAL_PATH = data.getStringExtra("result_file_path");
            File file = null;
            String mimeType = null;
            if (FINAL_PATH != null) {
                file = new File(FINAL_PATH);
            }
            if (file != null) {
                mimeType = getMimeType(file);
            }

            Toast.makeText(activity, FINAL_PATH, Toast.LENGTH_SHORT).show();

            setFileUploadButton();

            // The selection is recorded before this check, so a .doc admitted by the picker filter
            // stays in FINAL_PATH and isFileSelected stays true; the alert only informs the user.
            if (!"application/pdf".equals(mimeType)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Please select a pdf file")
                        .setPositiveButton("OK", null);
                builder.create().show();
            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the view and starts the loads that do not wait for onStart: upcoming activities, body
     * vitals and both order-card sources. The binding is inflated with a null parent and false,
     * leaving attachment to the fragment framework. activity and disposable are set first because
     * later calls in this method use them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        activity = requireActivity();
        disposable = new CompositeDisposable();
        fragmentHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_home1, null, false);
        fragmentHomeBinding.setClickListener(new HomeFragmentClickListener());
        fragmentHomeBinding.version.setText("Version 5.3.6");

        fragmentHomeBinding.activeAppts.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        fragmentHomeBinding.activeAppts.setHasFixedSize(true);
        fragmentHomeBinding.activeAppts.setItemAnimator(new DefaultItemAnimator());
        // The waiting-room list scrolls horizontally, with spacing from DefaultItemDecoration
        // sized by R.dimen.spacing_16. ActiveAppointmentAdapter receives its data in
        // showWaitingView.
        fragmentHomeBinding.activeAppts.addItemDecoration(new DefaultItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_16), 0, 0));
        mAdapter = new ActiveAppointmentAdapter();
        fragmentHomeBinding.activeAppts.setAdapter(mAdapter);

        if (HelperFunctions.isBahrain()) {
            fragmentHomeBinding.helpSubtitle.setText(getString(R.string.help_subtitle_bahrain));
        } else {
            fragmentHomeBinding.helpSubtitle.setText(getString(R.string.help_subtitle));
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.HORIZONTAL);

        // The chat card starts hidden, so its click handler to ChatMainActivity fires only while
        // the view is visible.
        fragmentHomeBinding.chatCard.setVisibility(View.GONE);

        fragmentHomeBinding.chatCard.setOnClickListener(view -> startActivity(new Intent(requireContext(), ChatMainActivity.class)));


        homeFragmentViewModel = new ViewModelProvider(this).get(HomeFragmentViewModel.class);
        // Observation is tied to the view lifecycle, so results stop arriving once the view is
        // destroyed. A SUCCESS payload is cast to a HealthActivity list, FAILURE shows a generic
        // error toast, and any other status is ignored.
        homeFragmentViewModel.getUpcomingActivitiesResponse().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        showUpcomingActivities((List<HealthActivity>) resource.getData().getObject());
                        break;
                    case FAILURE:
                        showError();
                        break;
                }
            }
        });
        // Triggers the request whose outcome the observer above receives.
        homeFragmentViewModel.getUpcomingActivities();

        fragmentHomeBinding.helpCard.setOnClickListener(view -> openHelpAndSupportDialog());
        fragmentHomeBinding.symptomsCard.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), SymptomCheckActivity.class));
        });

        // Resets the waiting-room flags in preferences each time the view is created.
        MyPrefs.putBoolean(getActivity(), "insideWaitingScreen", false);
        MyPrefs.putString(getActivity(), "waitingUser", "");

        fragmentHomeBinding.helpCard.setOnClickListener(view -> openHelpAndSupportDialog());
        getAllBodyVitals();

        options = new String[]{
                getString(R.string.takePhoto), getString(R.string.uploadFromGallery),
                getString(R.string.uploadPdf), getString(R.string.cancel)
        };

        // Both calls write the same order-card views, so whichever response arrives later sets the
        // final visibility.
        getDynamicButtonStatus();
        getDynamicButtons();


        return fragmentHomeBinding.getRoot();
    }

    /**
     * Observes dynamic content and shows the order card when medicine ordering or lab booking is
     * active; the divider appears only when both are. If there is a parent fragment, it must be a
     * HomeContainerFragment, which receives the covid-button flag.
     */
    void getDynamicButtonStatus() {
        homeFragmentViewModel.getDynamicContentUI().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object data) {

                DynamicContent apiData = (DynamicContent) data;

                boolean isMedicineSectionVisible = false;
                boolean isLabSectionVisible = false;

                if (apiData.isMedicineOrderActive()) {
                    isMedicineSectionVisible = true;
                }
                if (apiData.isBookLabTextActive()) {
                    isLabSectionVisible = true;
                }

                if (isMedicineSectionVisible || isLabSectionVisible) {
                    fragmentHomeBinding.medicineCard.setVisibility(View.VISIBLE);
                } else {
                    fragmentHomeBinding.medicineCard.setVisibility(View.GONE);
                }
                if (getParentFragment() != null) {
                    ((HomeContainerFragment) getParentFragment()).onApiResult(apiData.isCovidButtonEnabled());
                }
                fragmentHomeBinding.medicineTitle.setText(apiData.getOrderMedText());
                // getAndroidFontSize must parse as a float; for example, "14" gives 14sp. A
                // non-numeric or null value throws here, and the remaining views in this callback
                // are not updated.
                fragmentHomeBinding.medicineTitle.setTextSize(Float.parseFloat(apiData.getAndroidFontSize()));
                fragmentHomeBinding.testsTitle.setText(apiData.getBookLabText());
                fragmentHomeBinding.testsTitle.setTextSize(Float.parseFloat(apiData.getAndroidFontSize()));
                // With medicine active and lab inactive, the card is visible, the divider is gone,
                // the medicine row is visible and the test row is gone.
                fragmentHomeBinding.view.setVisibility(isMedicineSectionVisible && isLabSectionVisible ? View.VISIBLE : View.GONE);
                fragmentHomeBinding.linearLayoutMedicine.setVisibility(isMedicineSectionVisible ? View.VISIBLE : View.GONE);
                fragmentHomeBinding.linearLayoutTest.setVisibility(isLabSectionVisible ? View.VISIBLE : View.GONE);

            }
        });
    }

    /**
     * Requests only those permissions from the list that are not yet granted, using resultCode as
     * the request code; nothing is requested when every one is granted. Because ActivityCompat is
     * called on the host activity, the grant result goes to that activity's permission callback,
     * and this method starts no picker itself.
     */
    public void checkPermissionsForMarshMallow(String[] permissions, int resultCode) {
        List<String> needPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            int nowPermission = ContextCompat.checkSelfPermission(requireActivity(),
                    permission);

            if (nowPermission != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                needPermissionList.add(permission);
            }
        }


        if (!needPermissionList.isEmpty()) {
            //需要请求的权限集合

            String[] requestPermissions = needPermissionList
                    .toArray(new String[0]);

            ActivityCompat.requestPermissions(requireActivity(),
                    requestPermissions, resultCode);

        }
    }

    /**
     * Loads waiting-room appointments and the active appointment list each time the fragment
     * starts. The first LiveData yields a query suffix, which is appended to the
     * active_appointments URL after the stored number. The inner result toggles the waiting row:
     * an empty list hides it, otherwise the adapter shows the items.
     */
    @Override
    public void onStart() {
        super.onStart();
        String phone = MyPrefs.getString(activity, "PREF_MAIN_USER", "");
        homeFragmentViewModel.getActiveAppointmentsURL(phone).observe(getViewLifecycleOwner(), s -> {
            homeFragmentViewModel.getActiveAppointment(Constants.URL + "videoapp/active_appointments?user=" + phone + s).observe(getViewLifecycleOwner(), videoCallHistoryItems -> {
                if (videoCallHistoryItems.isEmpty()) {
                    hideWaitingView();
                } else {
                    showWaitingView(videoCallHistoryItems);
                }
            });
        });
        getAllActiveAppointment();
    }


    /**
     * Fetches appointments for the stored number, shows the active-appointment card only for a
     * non-empty list, and keeps the list for onActiveAppointmentClicked. The lambda parameter
     * shadows the field, so this. is needed to store it.
     */
    private void getAllActiveAppointment() {

        String phone = MyPrefs.getString(activity, "PREF_MAIN_USER", "");
        String url = Constants.URL + "videoapp/fetchappointments/?user=" + phone;
        homeFragmentViewModel.getAllActiveAppointment(url).observe(getViewLifecycleOwner(), allActiveAppointment -> {

            if (allActiveAppointment.isEmpty()) {
                fragmentHomeBinding.activeAppointmentCard.setVisibility(View.GONE);
            } else {
                fragmentHomeBinding.activeAppointmentCard.setVisibility(View.VISIBLE);
            }

            this.allActiveAppointment = allActiveAppointment;
        });

    }

    /**
     * Shows the waiting row and replaces the adapter's data and click handler. An item whose
     * isPast() is true opens WaitingScreenActivity with its appointment, doctor, patient, slot and
     * specialization extras. Any other item only gets a note about the one-hour window.
     */
    private void showWaitingView(List<VideoCallHistoryItem> videoCallHistoryList) {
        fragmentHomeBinding.waitingAppt.setVisibility(View.VISIBLE);
        mAdapter.setList(videoCallHistoryList);
        mAdapter.setOnClickListener(item -> {
            if (item.isPast()) {
                Intent intent = new Intent(requireContext(), WaitingScreenActivity.class);
                intent.putExtra("appointment_id", item.getAppointmentId());
                intent.putExtra("Telrerio", item.getDoctorName());
                intent.putExtra("patient_number", item.getUserNumber());
                intent.putExtra("APPOINTMENT_TIME", item.getTimeSlot());
                intent.putExtra("DOCTOR_SPECIALITY", item.getSpecialization());
                intent.putExtra("doctor_number_pref", item.getDoctorNumber());
                startActivity(intent);
            } else {
                new AlertDialog.Builder(activity)
                        .setTitle("Note")
                        .setMessage("The Video Consult Room will be available 1 hour before the appointment time.")
                        .setPositiveButton("Ok", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        }).create().show();
            }
        });
    }

    /**
     * Hides the waiting row and drops the container's click listener; the adapter keeps its last
     * list.
     */
    private void hideWaitingView() {
        fragmentHomeBinding.waitingAppt.setVisibility(View.GONE);
        fragmentHomeBinding.waitingAppt.setOnClickListener(null);
    }

    private void showUpcomingActivities(List<HealthActivity> healthActivityList) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 40, 0, 200);
    }

    /**
     * Shows the help menu. When HelperFunctions.isBahrain() is true the menu has a single entry,
     * so any tap opens the query form. Otherwise index 0 opens the dialer with the fixed number
     * and index 1 opens the query form.
     */
    private void openHelpAndSupportDialog() {
        if (HelperFunctions.isBahrain()) {
            new AlertDialog.Builder(requireActivity()).setTitle("Help and Grievances")
                    .setItems(new String[]{"Send your query"}, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        openDialogForSendQuery();
                    }).create().show();
        } else {
            new AlertDialog.Builder(requireActivity()).setTitle("Help and Grievances")
                    .setItems(new String[]{"Call us on +915550100100", "Send your query"}, (dialogInterface, i) -> {
                        if (i == 0) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:+915550100100"));
                            startActivity(intent);
                        } else {
                            dialogInterface.dismiss();
                            openDialogForSendQuery();
                        }
                    }).create().show();
        }
    }

    /**
     * Shows the query form with the name and phone fields hidden, because those values are read
     * from preferences on submit. The submit handler is attached in the show listener, so it is
     * wired only once the dialog is on screen.
     */
    private void openDialogForSendQuery() {
        View view = getLayoutInflater().inflate(R.layout.query_layout, null);
        EditText etUserName = view.findViewById(R.id.patient_name);
        EditText etPhone = view.findViewById(R.id.patient_phone);
        EditText etQuery = view.findViewById(R.id.query_view);
        Spinner spinnerQueryType = view.findViewById(R.id.query_type);
        Button submit = view.findViewById(R.id.submit_btn);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        etUserName.setVisibility(View.GONE);
        etPhone.setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setTitle("Send your query")
                .setView(view).create();
        dialog.setOnShowListener(dialogInterface -> {
            submit.setOnClickListener(view1 -> {
                // A query needs at least 20 characters; for example, 19 characters shows the field
                // error and the toast, and nothing is sent.
                if (etQuery.getText().length() >= 20 && !etQuery.getText().toString().isEmpty()) {
                    String query = etQuery.getText().toString();
                    String queryType = spinnerQueryType.getSelectedItem().toString();
                    // phone_id and the two name keys are read at submit time. A missing key
                    // becomes an empty string, so a user with no stored names sends a single space
                    // as the name.
                    String phone = MyPrefs.getString(requireContext(), "phone_id", "");
                    String userName = MyPrefs.getString(requireContext(), "pref_first_name", "") + " "
                            + MyPrefs.getString(requireContext(), "pref_last_class", "");
                    progressBar.setVisibility(View.VISIBLE);
                    // Each valid submit starts a new request and a new observation. A null status
                    // is ignored, true closes the form, and false keeps it open so the user can
                    // try again.
                    homeFragmentViewModel.sendQueryLiveData(userName, phone, query, queryType).observe(getViewLifecycleOwner(), status -> {
                        progressBar.setVisibility(View.GONE);
                        if (status != null) {
                            if (status) {
                                dialog.dismiss();
                                Toasty.success(requireContext(), "Query submitted", Toast.LENGTH_SHORT).show();
                            } else {
                                Toasty.error(requireContext(), "Something went wrong. Try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    etQuery.setError("Should be 20 characters long");
                    Toasty.error(requireContext(), "Query should be 20 characters long", Toast.LENGTH_SHORT).show();
                }
            });
        });
        dialog.show();
    }

    private void showError() {
        UiUtils.showApplicationToast("Error");
    }

    /**
     * Chains three delegate screens: the video-call history, then the full doctor list with
     * ActionForLinkedDoctor.APPOINTMENT, then booking. Choosing a doctor opens video slots with
     * that doctor's department, room, unit, hospital and consultation type. Choosing a clinic
     * starts booking through AppointmentDelegate. An expired token finishes the host activity.
     */
    private void showChatOptionsDialog() {
        XmppChatDelegate.getInstance("Telrerio", "5.3.6").openVideoCallHistory(activity, context -> {
            DoctorsDepartmentsDelegate.getInstance("Telrerio", "5.3.6").showAllDoctors(activity, ActionForLinkedDoctor.APPOINTMENT, new DoctorsDepartmentsCallback() {
                @Override
                public void onDoctorSelected(String departmentId, String doctorId, String doctorName, String departmentName, String feePreference, String roomNoPreference, String unit, String hospitalId, int consultationType, boolean useV2ApiForPartner) {
                    XmppChatDelegate.getInstance("Telrerio", "5.3.6").openVideoSlotsWithDoctor(doctorId, departmentId, roomNoPreference, unit, hospitalId, activity, consultationType, useV2ApiForPartner);
                }

                @Override
                public void initiateBookingForClinic(String departmentId, String doctorId, String doctorName, String departmentName, String roomNoPreference, String unit, String hospitalId) {
                    AppointmentDelegate.getInstance(DoctorsDepartmentsDelegate.APP_NAME, DoctorsDepartmentsDelegate.VERSION_CODE).initiateBookingForDoctor(getContext(), departmentId, doctorId, doctorName, departmentName, roomNoPreference, unit, hospitalId);
                }

                @Override
                public void onAuthTokenExpiry(String authToken) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        });
    }

    /**
     * Posts the stored phone_id as username to get_all_measurements and sorts the returned logs
     * newest first. defer makes the blocking postRequest run only at subscription, on the io
     * scheduler, and the result is delivered on the main thread.
     */
    private void getAllBodyVitals() {
        String url = Constants.URL + "telrerio/get_all_measurements";
        String phone = MyPrefs.getString(requireContext(), "phone_id", "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null response from postRequest makes Observable.just throw inside the defer supplier,
        // and that error reaches the empty onError. Any exception thrown by postRequest ends the
        // same way.
        Observable.defer(() ->
                Observable.just(
                        OkhttpClientManager.getInstance("Telrerio", "5.3.6").postRequest(url, jsonObject.toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering with the composite lets onDestroy stop delivery of a late
                        // response.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        BodyVitalResponse bodyVitalResponse = new Gson().fromJson(response, BodyVitalResponse.class);
                        if (bodyVitalResponse.getLogs() != null) {
                            // Keeps at most the first ten entries of the sorted list, which are
                            // the ten with the largest log times: 25 logs give 10 and 4 logs give
                            // 4. An empty list goes to showBodyVitalsList, and null logs do
                            // nothing.
                            if (bodyVitalResponse.getLogs().size() > 0) {
                                ArrayList<BodyVitalResponse.BodyVitalItem> list = bodyVitalResponse.getLogs();
                                list = sortArrayList(list);
                                ArrayList<BodyVitalResponse.BodyVitalItem> arrayList = new ArrayList<>();
                                for (BodyVitalResponse.BodyVitalItem item : list) {
                                    if (arrayList.size() == 10) {
                                        break;
                                    } else {
                                        arrayList.add(item);
                                    }
                                }
                            } else {
                                showBodyVitalsList();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns a sorted copy and leaves the response list unchanged. The comparator parses each
     * logTime as epoch milliseconds and sorts in descending order, so "5000" comes before "3000".
     * A null or non-numeric logTime throws NumberFormatException, which is caught and makes that
     * pair compare as equal.
     */
    private ArrayList<BodyVitalResponse.BodyVitalItem> sortArrayList(ArrayList<BodyVitalResponse.BodyVitalItem> list) {
        ArrayList<BodyVitalResponse.BodyVitalItem> sortedList = new ArrayList<>();
        for (BodyVitalResponse.BodyVitalItem item : list) {
            try {
                sortedList.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Collections.sort(sortedList, (bodyVitalItem, t1) -> {
            try {
                Date d1 = new Date(Long.parseLong(bodyVitalItem.getLogTime()));
                Date d2 = new Date(Long.parseLong(t1.getLogTime()));
                return d2.compareTo(d1);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return 0;
        });
        return sortedList;
    }

    private void showBodyVitalsList() {
    }

    /**
     * Opens the system picker over external images with request code 2, which onActivityResult
     * handles.
     */
    public void openGallery() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, 2);
    }

    /**
     * Inserts an empty MediaStore image row to get a target Uri and passes it as EXTRA_OUTPUT. The
     * camera writes the photo there, and request 1 reads the path back from capturedUri.
     */
    public void openCameraActivity() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        Random random = new Random();
        // nextInt(198989) gives a value from 0 to 198988; a draw of 42 produces the title "Image
        // File name42111".
        int nextInt = random.nextInt(198989);
        values.put(MediaStore.Images.Media.TITLE, "Image File name" + nextInt + "111");
        capturedUri = activity.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);
        startActivityForResult(intentCamera,
                1);
    }

    /**
     * Starts MaterialFilePicker with request code 3. The filter regex matches whole names ending
     * in .pdf or .doc and is case-sensitive: rx.pdf passes, while rx.PDF and rx.docx do not.
     */
    public void openDocumentPicker() {
        new MaterialFilePicker()
                .withSupportFragment(this)
                .withRequestCode(3)
                .withFilter(Pattern.compile(".*\\.(pdf|doc)$"))
                .withTitle("Select a document")
                .start();
    }

    /**
     * Shows the upload chooser and runs the matching action. On API 23 and up, each choice first
     * checks its permissions; if any is missing, it only requests them and does not start the
     * action here. Below API 23, permissions are granted at install time, so the action runs
     * directly. Cancel matches no branch and just closes the chooser.
     */
    public void showUploadOptionsDialog() {
        optionDialog = new AlertDialog.Builder(requireActivity()).
                setItems(options, (dialog, item) -> {
                    if (options[item].equals(getString(R.string.takePhoto))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int permissionCamera = requireActivity().getPackageManager().checkPermission(Manifest.permission.CAMERA,
                                    requireActivity().getPackageName());
                            int permissionExternalStorage = requireActivity().getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, requireActivity().getPackageName());

                            // Camera and write-storage must both be granted.
                            // checkPermissionsForMarshMallow asks only for whichever of them is
                            // missing, and the camera opens only in the case below where both are
                            // granted.
                            if (permissionCamera != PackageManager.PERMISSION_GRANTED || permissionExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                checkPermissionsForMarshMallow(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        CAMERA_PERMISSION);
                            }

                            if (permissionCamera == PackageManager.PERMISSION_GRANTED && permissionExternalStorage == PackageManager.PERMISSION_GRANTED) {
                                openCameraActivity();
                            }
                        } else {
                            openCameraActivity();
                        }
                    } else if (options[item].equals(getString(R.string.uploadFromGallery))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int permissionReadStorage = activity.getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    activity.getPackageName());

                            // The gallery needs read access; when it is missing, the request also
                            // includes CAMERA.
                            if (permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
                                checkPermissionsForMarshMallow(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                        GALLERY_PERMISSION);
                            } else {
                                openGallery();
                            }
                        } else {
                            openGallery();
                        }
                    } else if (options[item].equals(getString(R.string.uploadPdf))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int permissionReadStorage = activity.getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    activity.getPackageName());
                            int permissionWriteExternalStorage = activity.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    activity.getPackageName());

                            // Document picking needs both read and write storage; if either is
                            // missing, both are requested along with CAMERA.
                            if (permissionReadStorage == PackageManager.PERMISSION_GRANTED &&
                                    permissionWriteExternalStorage == PackageManager.PERMISSION_GRANTED) {
                                openDocumentPicker();
                            } else {
                                checkPermissionsForMarshMallow(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA}
                                        , PDF_PERMISSION);
                            }

                        } else {
                            openDocumentPicker();
                        }
                    }
                    // The chooser closes after any choice, including one that only requested
                    // permissions.
                    dialog.dismiss();
                }).setTitle("Upload Document").create();
        optionDialog.show();
    }

    /**
     * Shows the order form for orderType, which becomes the order_for field. With
     * setCancelable(false), only Cancel (which also forgets any picked file) or a successful order
     * closes it. Listeners are attached in the show listener, and uploadRx is rebound here so that
     * picker results update this dialog's label.
     */
    void showOrderDialog(String orderType) {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_order, null, false);
        String phone = MyPrefs.getString(activity, "PREF_MAIN_USER", "");
        Timber.d("showOrderDialog: --%s", orderType);
        RelativeLayout tvLayout = view.findViewById(R.id.tvUploadLayout);
        TextView addressValue = view.findViewById(R.id.addressValue);
        TextView pinCodeValue = view.findViewById(R.id.pincodeValue);
        TextView numberValue = view.findViewById(R.id.numberValue);
        AutoCompleteTextView stateValue = view.findViewById(R.id.stateValue);
        TextView cityValue = view.findViewById(R.id.cityValue);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvOrder = view.findViewById(R.id.tvOrder);
        uploadRx = view.findViewById(R.id.tvUpload);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);

        // The Cancel lambda reads the dialog field at click time, and the field is assigned just
        // below. It therefore closes this form unless another dialog has been assigned to the
        // field since.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            isFileSelected = false;
        });
        dialog = new AlertDialog.Builder(requireActivity()).setView(view).setCancelable(false).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setOnShowListener(dialog1 -> {
            numberValue.setText(phone);
            // TYPE_NULL blocks typing, so the state can only be chosen from the dropdown filled
            // from R.array.states.
            stateValue.setInputType(InputType.TYPE_NULL);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_dropdown_item_1line
                    , requireContext().getResources().getStringArray(R.array.states));
            stateValue.setAdapter(adapter);

            stateValue.setOnClickListener(v -> {
                stateValue.showDropDown();
            });
            uploadRx.setOnClickListener(view1 -> {
                showUploadOptionsDialog();
            });
            tvLayout.setOnClickListener(view12 -> {
                showUploadOptionsDialog();
            });

            tvOrder.setOnClickListener(view13 ->
            {
                // Every check runs before the decision, so each invalid field shakes and shows its
                // error in one pass; an empty address together with a pincode "12" that
                // isValidPinCode rejects flags both fields. The phone needs at least 10
                // characters, so 9 fails.
                boolean isValid = true;
                if (addressValue.getText().toString().isEmpty()) {
                    YoYo.with(Techniques.Shake).duration(700).playOn(addressValue);
                    addressValue.setError("Please enter address");
                    isValid = false;
                }

                if (pinCodeValue.getText().toString().isEmpty() || !HelperFunctions.isValidPinCode(pinCodeValue.getText().toString())) {
                    YoYo.with(Techniques.Shake).duration(700).playOn(pinCodeValue);
                    pinCodeValue.setError("Enter a valid pincode");
                    isValid = false;
                }

                if (stateValue.getText().toString().isEmpty()) {
                    YoYo.with(Techniques.Shake).duration(700).playOn(stateValue);
                    stateValue.setError("Please select a State");
                    isValid = false;
                } else {
                    stateValue.setError(null);
                }

                if (numberValue.getText().toString().isEmpty() || numberValue.getText().toString().length() < 10) {
                    YoYo.with(Techniques.Shake).duration(700).playOn(numberValue);
                    numberValue.setError("Enter a valid phone number");
                    isValid = false;
                }

                if (cityValue.getText().toString().isEmpty()) {
                    YoYo.with(Techniques.Shake).duration(700).playOn(cityValue);
                    cityValue.setError("Please enter a City");
                    isValid = false;
                }

                if (isValid) {
                    if (optionDialog != null && optionDialog.isShowing()) {
                        optionDialog.dismiss();
                    }
                    // FINAL_PATH can be null after a document pick without a path. An empty path
                    // gives an empty MIME type, and with isFileSelected false no document part is
                    // sent.
                    if (FINAL_PATH == null) {
                        FINAL_PATH = "";
                    }
                    File file = new File(FINAL_PATH);
                    String mimeType = getMimeType(file);
                    progressBar.setVisibility(View.VISIBLE);
                    // numberValue is passed for both the phone and number parameters; uploadReport
                    // sends the phone value as order_phone_number and as x-username.
                    uploadReport(orderType, numberValue.getText().toString(), isFileSelected, numberValue.getText().toString(),
                            addressValue.getText().toString(), pinCodeValue.getText().toString(), cityValue.getText().toString(), stateValue.getText().toString(), FINAL_PATH, mimeType, new OrderCallback() {
                                @Override
                                public void onOrderSuccess() {
                                    dialog.dismiss();
                                    showSuccessDialog();
                                }

                                @Override
                                public void onOrderFailed() {
                                    // The failure callback can arrive after the host is gone, so
                                    // views and dialogs are touched only while the activity is not
                                    // destroyed.
                                    if (!activity.isDestroyed()) {
                                        progressBar.setVisibility(View.GONE);
                                        HelperFunctions.displayDialog(activity, getString(R.string.error_something_went_wrong));
                                    }
                                }
                            });
                }
            });
        });
        dialog.show();
    }

    /**
     * Closes the chooser if it is still open and shows the thank-you dialog in place of the order
     * form, reusing the dialog field. Its texts come from getConfirmOrderDetails: on SUCCESS it
     * shows the server's confirmation and operating hours; on any other status it falls back to
     * string resources and logs the message.
     */
    void showSuccessDialog() {
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
        }

        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_thankyou, null, false);
        dialog = new AlertDialog.Builder(requireActivity()).setView(view).setCancelable(true).create();
        MaterialButton button = view.findViewById(R.id.tvClose);
        TextView appText = view.findViewById(R.id.app_bar);
        TextView operatingHours = view.findViewById(R.id.tv_operating_hours);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        dialog.setOnShowListener(dialog1 -> {
            button.setOnClickListener(view2 -> {
                dialog.dismiss();
            });

            progressBar.setVisibility(View.VISIBLE);

            homeFragmentViewModel.getConfirmOrderDetails().observe(getViewLifecycleOwner(), response -> {
                progressBar.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                if (response.getStatus() == Status.SUCCESS) {
                    appText.setText(response.getData().getData().getConfirmOrderText());
                    operatingHours.setText(response.getData().getData().getOperatingHoursText());
                } else {
                    appText.setText(R.string.order_request);
                    operatingHours.setText(R.string.operating_hours);
                    Timber.d("showSuccessDialog: %s", response.getMessage());
                }
            });
        });
        dialog.show();
    }


    /**
     * Disposing the composite stops the subscriptions added to it, which in this class are only
     * those from getAllBodyVitals, from delivering to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }

    }

    /**
     * Sends the order as a multipart form to order/ on a new thread using a blocking call.
     * username comes from phone_id, and the region header defaults to India when unset. Each call
     * runs exactly one OrderCallback method on the UI thread, except when an exception whose
     * message contains "Socket closed" ends it without any callback.
     */
    public void uploadReport(String orderType, String phone, boolean uploadedFile, String number, String address, String pinCode, String city, String state, String filePath, String mimeType, OrderCallback orderCallback) {

        // The auth token and username are read on the calling thread, before the worker thread
        // starts.
        String authToken = MyPrefs.getString(activity, "auth_token", "");
        String username = MyPrefs.getString(activity, "phone_id", "");
        Timber.d("uploadReport: ---Start");
        new Thread(() -> {

            MultipartBody requestBodyOneTest = null;
            // The document part is added only when a file was picked in this dialog. Without one,
            // the same fields are sent minus document.
            if (uploadedFile) {

                // The form file name is the last segment of the path, so /storage/Download/rx.pdf
                // is sent as rx.pdf; a path without any / is sent whole.
                File file1 = new File(filePath);

                RequestBody requestBody = RequestBody.create(file1, MediaType.parse(mimeType));
                requestBodyOneTest = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", username)
                        .addFormDataPart("document", filePath.substring(filePath.lastIndexOf("/") + 1),
                                requestBody)
                        .addFormDataPart("state", state)
                        .addFormDataPart("order_phone_number", phone)
                        .addFormDataPart("status", "requested")
                        .addFormDataPart("address", address)
                        .addFormDataPart("city", city)
                        .addFormDataPart("pincode", pinCode)
                        .addFormDataPart("order_for", orderType)
                        .build();

            } else {

                requestBodyOneTest = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", username)
                        .addFormDataPart("state", state)
                        .addFormDataPart("order_phone_number", phone)
                        .addFormDataPart("status", "requested")
                        .addFormDataPart("address", address)
                        .addFormDataPart("city", city)
                        .addFormDataPart("pincode", pinCode)
                        .addFormDataPart("order_for", orderType)
                        .build();
            }


            // When OkHttp sends the request, this Content-type header is replaced by the multipart
            // body's own content type, which carries the boundary.
            Request request = new Request.Builder()
                    .url(Constants.URL + "order/")
                    .post(requestBodyOneTest)
                    .addHeader("Content-type", "multipart/form-data")
                    .addHeader("x-appname", "Telrerio")
                    .addHeader("x-apptype", "android")
                    .addHeader("x-appversion", "5.3.6")
                    .addHeader("x-appversion_code", "65")
                    .addHeader("Authentication-Token", authToken)
                    .addHeader("x-region", MyPrefs.getString(MyApplication.getContext(), "PREF_MAIN_USER_REGION", "India"))
                    .addHeader("x-debug", String.valueOf(Constants.DEBUG_STATUS))
                    .addHeader("x-username", phone)
                    .addHeader("x-usertype", "PATIENT")
                    .build();

            try {
                // The call is stored in the field before it executes, on this worker thread.
                call = OkhttpClientManager.getClient().newCall(request);
                Response response = call.execute();
                // Success clears isFileSelected so a later order starts without the old document.
                // Reading the body for logging consumes it.
                if (response.isSuccessful()) {
                    isFileSelected = false;
                    Timber.d("uploadReport Body: ---%s", response.body().string());
                    Timber.d("uploadReport Code: ---%s", response.code());
                    activity.runOnUiThread(() -> orderCallback.onOrderSuccess());
                }
                if (!response.isSuccessful()) {
                    Timber.d("uploadReport Body: ---%s", response.body().string());
                    Timber.d("uploadReport Code: ---%s", response.code());
                    activity.runOnUiThread(orderCallback::onOrderFailed);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Timber.e(e, "run: ");
                // An exception whose message contains "Socket closed" produces no callback, which
                // leaves the progress bar showing. Any other exception, including one with a null
                // message, reports failure.
                if (e.getMessage() == null || !e.getMessage().contains("Socket closed")) {
                    activity.runOnUiThread(orderCallback::onOrderFailed);
                }
            }
        }).start();
    }

    /**
     * Fetches dynamic_order/ and sets the order card from the response. A result of exactly
     * "SUCCESS" shows the medicine and lab rows according to their flags, and any other result
     * hides the card. Exceptions while parsing or reading the data are caught and leave the views
     * as they were; network errors reach onError, which only prints them.
     */
    private void getDynamicButtons() {
        String url = Constants.URL + "order/dynamic_order/";
        Timber.d("getDynamicButtons: URL : %s", url);
        Observable.defer(() ->
                Observable.just(
                        OkhttpClientManager.getInstance("Telrerio", "5.3.6").
                                getRequest(url)
                )
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String response) {
                        try {
                            Timber.d("onNext: Dynmaic Module Response : - %s", response);
                            DynamicModuleResponse dynamicResponse = new Gson().fromJson(response, DynamicModuleResponse.class);
                            // When both flags are inactive, the card is hidden; with only lab
                            // booking active, the card shows with just the test row and no
                            // divider.
                            if ("SUCCESS".equals(dynamicResponse.getResult())) {
                                boolean isMedicineSectionVisible = false;
                                boolean isLabSectionVisible = false;
                                if (dynamicResponse.getData().isMedicineOrderActive()) {
                                    isMedicineSectionVisible = true;
                                }
                                if (dynamicResponse.getData().isBookLabtestActive()) {
                                    isLabSectionVisible = true;
                                }
                                if (isMedicineSectionVisible || isLabSectionVisible) {
                                    fragmentHomeBinding.medicineCard.setVisibility(View.VISIBLE);
                                } else {
                                    fragmentHomeBinding.medicineCard.setVisibility(View.GONE);
                                }
                                fragmentHomeBinding.view.setVisibility(isMedicineSectionVisible && isLabSectionVisible ? View.VISIBLE : View.GONE);
                                fragmentHomeBinding.linearLayoutMedicine.setVisibility(isMedicineSectionVisible ? View.VISIBLE : View.GONE);
                                fragmentHomeBinding.linearLayoutTest.setVisibility(isLabSectionVisible ? View.VISIBLE : View.GONE);
                            } else {
                                fragmentHomeBinding.medicineCard.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Click targets bound through the layout's data-binding variable, which is set in
     * onCreateView; each method takes the clicked view, as the binding expects.
     */
    public class HomeFragmentClickListener {

        public void onAddAppointmentClicked(View view) {
            launchAppointments();

        }

        /**
         * Passes the stored list from getAllActiveAppointment as an extra; before the first
         * response arrives, that list is empty.
         */
        public void onActiveAppointmentClicked(View view) {
            Intent intent = new Intent(activity, AllActiveAppointmentActivity.class);
            intent.putExtra("dataList", allActiveAppointment);
            startActivityForResult(intent, AllActiveAppointmentActivity.REQUEST_CODE);
        }

        public void videoCallClicked(View view) {
            showChatOptionsDialog();
        }

        public void onTreatmentsClicked(View view) {
            TreatmentModuleDelegate.getInstance("Telrerio", "5.3.6").startTreatmentModule(activity, "");
        }

        /**
         * The clicked view's tag, lowercased, becomes the order type; for example, a tag of
         * Medicine sends medicine as order_for. The view must carry a tag, or toString throws.
         */
        public void showMedicineDialog(View view) {
            String tag = view.getTag().toString().toLowerCase();
            showOrderDialog(tag);
        }

        public void uploadDocumentClicked(View view) {
            ReportDelegate.getInstance("Telrerio", "5.3.6").startReportModule(activity);
        }

        /**
         * Opens the user's appointment list. Its callbacks lead to a doctor list without
         * departments for new bookings, return to HomeActivity, or show a doctor profile.
         * CLEAR_TOP with SINGLE_TOP brings back an existing HomeActivity instead of stacking a new
         * one.
         */
        void launchAppointments() {

            AppointmentDelegate.getInstance("Telrerio", "5.3.6").showUserAppointmentsList(activity, new AppointmentsListCallback() {
                @Override
                public void showDepartmentListing() {
                    DoctorsDepartmentsDelegate.getInstance("Telrerio", "5.3.6").showDoctorsListWithoutDepartments(getContext(), new DoctorsDepartmentsCallback() {
                        @Override
                        public void onDoctorSelected(String doctorId, String doctorName, String specialty, String departmentId, String fee, String roomNoPreference, String unit, String hospitalId, int consultationType, boolean useV2ApiForPartner) {
                            AppointmentDelegate.getInstance("Telrerio", "5.3.6").initiateBookingForDoctor(getContext(), doctorId, doctorName, specialty, "", departmentId, fee, roomNoPreference);
                        }

                        @Override
                        public void initiateBookingForClinic(String departmentId, String doctorId, String doctorName, String departmentName, String feePreference, String roomNoPreference, String Unit) {
                            AppointmentDelegate.getInstance(DoctorsDepartmentsDelegate.APP_NAME, DoctorsDepartmentsDelegate.VERSION_CODE).initiateBookingForDoctor(getContext(), departmentId, doctorId, doctorName, departmentName, feePreference, roomNoPreference, Unit);
                        }

                        @Override
                        public void onAuthTokenExpiry(String authToken) {
                            activity.finish();
                        }
                    });
                }

                @Override
                public void startHomeActivity(Context context) {
                    Intent intent1 = new Intent(context, HomeActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent1);
                }

                @Override
                public void showDoctorProfile(String doctorId) {
                    DoctorsDepartmentsDelegate.getInstance("Telrerio", "5.3.6").showDoctorProfile(activity, doctorId);
                }


            }, true, true);
        }

    }

    /**
     * Result of uploadReport, invoked on the UI thread: success after a 2xx response, failure for
     * any other response or for exceptions other than a closed socket.
     */
    interface OrderCallback {
        void onOrderSuccess();

        void onOrderFailed();
    }
}
