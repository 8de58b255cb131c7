/*
 * Shows a review of a treatment's medicines, which arrive as a JSON string in the fragment
 * arguments, and on confirmation posts the treatment to the server and turns each medicine into
 * dated reminder tasks in the local task store. The confirm button routes by treatment type: a
 * "general" treatment goes straight to storetreatment, while a "care" treatment first collects the
 * patient's phone number, requests an OTP for it and checks the code the user types against the
 * one the server returned. storetreatment leads to createTreatment and then postTreatmentWithRx,
 * which runs the HTTP call on an io thread. On SUCCESS, OfflineTreatmentCreater writes the tasks
 * through insetInDB, sets an alarm for the nearest due task and replaces this screen with
 * MyTreatmentsParent. The steps share state through fields: the argument bundle, treatmentType,
 * the static target_phone, is_edit, addNotification and max_days.
 */
package com.welronor.telrerio.treatment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;
import com.welronor.telrerio.treatment.data.service.TaskAlarm;
import com.welronor.telrerio.treatment.data.service.TaskButlerService;
import com.welronor.telrerio.treatment.data.service.WakefulIntentService;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects the argument keys "is_edit", "treatmentType", "name", "medicine", "doctor_name",
 * "start_date" and "other_index", and must be hosted by a TreatmentBuilder activity, because
 * onCreateView casts the activity to set the title.
 */
public class YourTreatment extends Fragment {

    private FloatingActionButton Edit_Treatment;
    private ListView mListview;
    public TextView mNext;
    /**
     * Holds the row object from the last list click; it is replaced on every click.
     */
    JSONObject selectedMedicine;
    EditText mphoneno;
    /**
     * Medicine array parsed from the "medicine" argument; it feeds the review list and the
     * max_days scan.
     */
    JSONArray jsonArray = null;
    protected TasksDataSource data_source;
    /**
     * Static, so the value is shared by every instance of this fragment and outlives any one of
     * them.
     */
    public static int selectedIndex;
    /**
     * Longest "dur" value over all medicines, starting at 1. Durations "5", "10" and "3" give 10,
     * and an all-zero list leaves it at 1. It is handed to the next screen and saved in prefs.
     */
    int max_days = 1;
    /**
     * Overwritten with each medicine's "remarks" inside insetInDB, so after that call it holds the
     * last medicine's remarks.
     */
    String remarks = "";
    /**
     * Static number the treatment is filed under. onCreateView resets it to the user's own phone
     * id, and the care flow replaces it with the patient's number before the OTP request.
     */
    static String target_phone;
    /**
     * otp holds the code returned by the send_otp response. The OTP dialog compares the typed
     * value with it.
     */
    String treatmentType = "", otp;
    LinearLayout mOtherlayout;
    Bundle mBundel;
    Dialog dialog1;
    EditText phone;
    Timer timerTaskCreateTreatment;
    Timer timerTaskOfflineCreation;
    boolean is_edit;
    /**
     * Decides the notification field of each Task built in addTask: true gives 0 and false gives
     * -1. The OTP success path clears it, and so does the "No" answer in notificationDialog.
     */
    boolean addNotification = true;
    private boolean doctorDialog = false;
    /**
     * Number of care treatments already created, kept in prefs under "careTreatmentCount". It is
     * compared with the plan limit before the phone dialog opens.
     */
    private int careCount = 0;
    /**
     * While false, onPostExecute moves on to MyTreatmentsParent.
     */
    boolean openPharmacyScreen = false;
    TextView tv_doctor_desc, tv_doctor_name;
    ImageView img_doctor;

    /**
     * onActivityResult checks for this same value, so changing it here changes which picker result
     * is accepted.
     */
    static final int PICK_CONTACT_REQUEST = 1;  // The request code
    /**
     * Last number read from the contact picker, already cut to at most 10 digits.
     */
    private String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.review_treatment, container, false);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Refreshes the plan name from prefs, defaulting to "FREE". The care-treatment limit
        // checks in the confirm handler depend on it.
        Constants.USER_PACK = MyPrefs.getString(getActivity(), "USER_PACK", "FREE");
        int backStackEntryCount = fm.getBackStackEntryCount();

        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            String name = fm.getBackStackEntryAt(i).getName();
        }

        // Takes the static lock of WakefulIntentService before any task or alarm work is started
        // from this screen.
        WakefulIntentService.acquireStaticLock(getActivity());

        mBundel = this.getArguments();
        // is_edit picks the edit_treatment endpoint in postTreatment and makes a successful post
        // delete the old tasks with the same name first.
        is_edit = mBundel.getBoolean("is_edit", false);
        treatmentType = mBundel.getString("treatmentType");
        ((TreatmentBuilder) getActivity()).getSupportActionBar().setTitle("Review treatment for " + mBundel.getString("name"));

        data_source = TasksDataSource.getInstance(getActivity());

        // Until the care flow overwrites it, a treatment is sent and stored against the user's own
        // phone id.
        target_phone = MyPrefs.getString(getActivity(), "phone_id", "");


        mNext = (TextView) view.findViewById(R.id.confirm_treatment);

        mphoneno = (EditText) view.findViewById(R.id.enter_phone);


        Edit_Treatment = (FloatingActionButton) view.findViewById(R.id.edit_treatment);

        mOtherlayout = (LinearLayout) view.findViewById(R.id.other_patient);


        mListview = (ListView) view.findViewById(R.id.review_list);

        try {
            jsonArray = new JSONArray(mBundel.getString("medicine"));
            Log.d("YourTreatment/TrtDetail", jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Finds the longest duration. For "dur" values "7" and "14", max_days ends at 14. A
        // medicine whose entry is missing is skipped through the JSONException catch.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject medicine = jsonArray.getJSONObject(i);

                int duration = Integer.parseInt(medicine.getString("dur"));
                if (duration > max_days)
                    max_days = duration;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The adapter is built from the parsed array, so list positions match the array indices.
        ReviewTreatmentAdapter adapter = new ReviewTreatmentAdapter(getActivity(), jsonArray);

        mListview.setAdapter(adapter);


        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItemAtPosition returns the adapter's JSONObject for that row.
                selectedMedicine = (JSONObject) parent.getItemAtPosition(position);

            }
        });

        tv_doctor_desc = (TextView) view.findViewById(R.id.tv_doctor_name_desc);
        tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
        img_doctor  = (ImageView) view.findViewById(R.id.img_doctor);
        // A blank or whitespace-only doctor name hides the doctor's name, description and image
        // instead of showing empty views.
        if(mBundel.getString("doctor_name").trim().length() < 1){
            tv_doctor_name.setVisibility(View.GONE);
            tv_doctor_desc.setVisibility(View.GONE);
            img_doctor.setVisibility(View.GONE);
        }
        else{
            tv_doctor_name.setText( mBundel.getString("doctor_name"));

        }

        Edit_Treatment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the previous screen in the back stack, where the treatment can be
                // edited, without saving anything here.
                getActivity().onBackPressed();

            }
        });


        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A known type skips the "for you?" question. "general" saves at once, and "care"
                // must first pass the plan limit and the phone and OTP steps.
                if (treatmentType != null) {
                    if (treatmentType.equals("general"))
                        storetreatment();
                    if (treatmentType.equals("care")) {

                        System.out.println(Constants.USER_PACK);
                        careCount = MyPrefs.getInt(getActivity(), "careTreatmentCount", 0);

                        // The FREE plan allows one care treatment and other plans effectively
                        // unlimited ones. With careCount 1 on FREE, 1 < 1 fails and the tap does
                        // nothing, with no message.
                        int careLimit = Constants.USER_PACK.equals("FREE") ? 1 : 999999999;
                        if (careCount < careLimit)
                            mobiledialog();
                    }
                }

                // When no type came in the arguments, the user's answer sets treatmentType before
                // continuing, so later steps such as onPostExecute see a non-null type.
                if (treatmentType == null || treatmentType.equals("")) {


                    //asking whether the treatment is for the user or for someone in their care.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Is this treatment for you?")
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        // "Yes" marks the treatment as the user's own and saves it
                                        // with target_phone still equal to the user's phone id.
                                        public void onClick(DialogInterface dialog, int which) {

                                            treatmentType = "general";
                                            storetreatment();
                                        }
                                    })
                            .setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        // "No" takes the same care path as a "care" argument,
                                        // including the plan-limit check read fresh from prefs.
                                        public void onClick(DialogInterface dialog, int which) {

                                            treatmentType = "care";

                                            careCount = MyPrefs.getInt(getActivity(), "careTreatmentCount", 0);

                                            int careLimit = Constants.USER_PACK.equals("FREE") ? 1 : 999999999;
                                            if (careCount < careLimit)
                                                mobiledialog();
                                        }
                                    }).show();
                }


            }
        });

        return view;
    }

    /**
     * "Yes" leaves addNotification as it is, and "No" clears it so tasks created later carry the
     * -1 notification value.
     */
    private void notificationDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Get notifications for this treatment?")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                addNotification = false;
                            }
                        }).show();
    }


    /**
     * Removes every local task whose name equals the treatment name, then its history entry and
     * its stored side effects. A successful edit calls it before new tasks are inserted, so the
     * old reminders do not stay alongside the new ones.
     */
    public void deleteTreatment(String name) {
        // This local reference shadows the field of the same name, but both come from the same
        // getInstance call.
        TasksDataSource data_source = TasksDataSource.getInstance(getActivity());

        List<Task> allTasks = data_source.getAllTasks();
        for (Task task : allTasks) {
            if (task.getName().equals(name)) {
                data_source.deleteTask(task);
            }
        }
        HelperFunctions.deleteTreatmentFromHistory(getActivity(), name);
        data_source.deleteAllSideEffectsOfTreatment(name);
    }

    /**
     * Uses the is_edit field, which postTreatment also reads to choose between the create and edit
     * endpoints.
     */
    public void storetreatment() {
        createTreatment(is_edit);
    }


    private void pickContact() {
        // Create an intent to "pick" a contact, as defined by the content provider URI
        Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        // Limiting the picker to phone-number rows makes the returned URI point at a single
        // number, so onActivityResult can read the NUMBER column directly.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, PICK_CONTACT_REQUEST );
    }
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Check which request it is that we're responding to
        if (reqCode == PICK_CONTACT_REQUEST ) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                // Get the URI that points to the selected contact
                Uri contactUri = data.getData();

                // Only the number column is requested, since nothing else from the contact is
                // used.
                String[] projection = { ContactsContract.CommonDataKinds.Phone.NUMBER };

                Cursor cursor = getActivity().getContentResolver().query(contactUri, projection, null, null, null);
                // A missing or empty cursor ends the handler without changing the phone field. The
                // cursor is still closed when one was returned.
                if (cursor == null || !cursor.moveToFirst()) {
                    if (cursor != null)
                        cursor.close();
                    return;
                }

                // Retrieve the phone number from the NUMBER column
                int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String phone = cursor.getString(column);
                cursor.close();

                // Keep only the last 10 digits
                String s = phone.replaceAll("[^0-9]", "");
                // For "+1 (555) 123-4567", the digits are "15551234567" (11 long), and keeping the
                // last 10 gives "5551234567". Shorter numbers pass through unchanged.
                String fPhone = s.length() > 10 ? s.substring(s.length() - 10) : s;
                System.out.println("Phone number is : " + fPhone);

                // Writes into the EditText of the phone dialog, so mobiledialog must have run
                // before the picker was opened.
                this.phone.setText(fPhone);
                this.phoneNumber = fPhone;
            }
        }
    }

    /**
     * Asks for the patient's number, typed or picked from contacts. Only a 10-character entry is
     * accepted and sent to sendOtp. A shorter entry shows an error, and a longer one matches
     * neither branch, so no OTP is requested.
     */
    public void mobiledialog() {

        View view = getActivity().getLayoutInflater().inflate(R.layout.mobile_number, null, false);
        Button contactListButton = (Button) view.findViewById(R.id.ContactListButton);
        contactListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickContact();
            }
        });
        // Kept in a field so the picker result in onActivityResult can fill the same box.
        phone = (EditText) view.findViewById(R.id.enter_phone);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Please add number of the patient ")
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (phone.getText().toString().length() == 10) {
                            dialog.dismiss();
                            dialog.cancel();
                            // Changing the static target here makes the later post send this
                            // number and makes onPostExecute save it under the treatment name.
                            target_phone = phone.getText().toString();
                            sendOtp(target_phone);
                        } else if (phone.getText().toString().length() >= 0 && phone.getText().toString().length() < 10) {
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("Enter valid phone number")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();
                        }

                    }
                })
                .setView(view)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Shows a non-cancelable dialog for the OTP. Only a match with the server's code goes on to
     * save the treatment; cancel simply closes the dialog.
     */
    public void showotpdialog() {
        dialog1 = new Dialog(getActivity());

        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.enter_otp);
        dialog1.setCancelable(false);

        final EditText otp = (EditText) dialog1.findViewById(R.id.otp);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        // The width change is applied after show() so that it takes effect on the window the
        // dialog is now using, stretching it to the full screen width.
        lp.copyFrom(dialog1.getWindow().getAttributes());
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        dialog1.show();
        dialog1.getWindow().setAttributes(lp);

        dialog1.findViewById(R.id.cancel_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        dialog1.findViewById(R.id.save_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Compares the typed text with the code taken from the send_otp response.
                if (otp.getText().toString().equals(YourTreatment.this.otp)) {
                    // The care count is raised and saved before storetreatment runs, so it counts
                    // toward the plan limit from this point on.
                    careCount++;
                    MyPrefs.putInt(getActivity(), "careTreatmentCount", careCount);

                    // Care tasks are created with the -1 notification value on this device.
                    addNotification = false;

                    storetreatment();
                    dialog1.dismiss();

                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Enter valid otp.")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }

            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Switches the action bar back to its custom view without a title when this screen is
        // destroyed, after the title was set in onCreateView.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
        }

    }


    public void setSelectedIndex(int selectedIndex) {
        YourTreatment.selectedIndex = selectedIndex;
    }

    /**
     * Posts the phone number to the send_otp endpoint. Observable.defer delays the blocking
     * request until subscription, and subscribeOn moves it to an io thread. Results arrive on the
     * main thread, where a matching result string stores the OTP and opens the entry dialog.
     */
    public void sendOtp(String Phone) {
        JSONObject json = new JSONObject();
        final String URL = Constants.URL + "telrerio/send_otp";
        try {
            json.put("phone_number", Phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() throws Exception {
                return Observable.just(OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME, TreatmentModuleDelegate.VERSION_CODE).postRequest(URL, json.toString()));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String responseBody) {

                        try {
                            JSONObject response = new JSONObject(responseBody);
                            // Only this exact result text counts as success. Any other result,
                            // malformed JSON or a network error shows the generic error toast, and
                            // only while the fragment is still attached.
                            if (response.get("result").equals("OTP has been sent to the phone")) {
                                otp = response.getString("OTP");
                                showotpdialog();
                            } else if (getActivity() != null && isAdded()) {
                                Toasty.error(getActivity(), getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e1) {
                            if (getActivity() != null && isAdded())
                                Toasty.error(getActivity(), getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        if (getActivity() != null && isAdded())
                            Toasty.error(getActivity(), getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Builds every reminder task for the treatment. For each medicine, it steps from day 0 to
     * "dur" in jumps taken from getOtherIncrement. For "dur" 7 with a two-day step, that gives
     * days 0, 2, 4 and 6. Each chosen day gets one task per filled time slot, or per regimen time
     * when all slots are empty. addTask writes each task to the database at once, and the list is
     * then used to pick the nearest alarm.
     */
    private void insetInDB() {
        ArrayList<Task> taskArrayList = new ArrayList<>();
        try {
            JSONArray medArray = new JSONArray(mBundel.getString("medicine"));

            Log.d("YourTreatment/MedDetail", medArray.toString());

            for (int i = 0; i < medArray.length(); i++) {
                JSONObject medObj = medArray.getJSONObject(i);
                String medName = medObj.getString("medicine_name");
                int duration = Integer.parseInt(medObj.getString("dur"));
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                // The step size for this medicine, in days, taken from its "other" label.
                int increase = getOtherIncrement(medObj.getString("other"));

                for (int x = 0; x < duration; x += increase) {
                    Calendar medicineDueCal = Calendar.getInstance();
                    // Each day rebuilds the calendar from start_date at midnight and then adds x
                    // days. getTime changes the calendar's hour and minute, so starting over each
                    // day keeps one day's times from carrying into the next.
                    medicineDueCal.setTime(fmt.parse(medObj.getString("start_date")));
                    medicineDueCal.set(Calendar.HOUR_OF_DAY, 0);
                    medicineDueCal.set(Calendar.MINUTE, 0);
                    medicineDueCal.set(Calendar.SECOND, 0);
                    medicineDueCal.set(Calendar.MILLISECOND,924);
                    medicineDueCal.add(Calendar.DAY_OF_YEAR, x);

                    System.out.println(medicineDueCal.getTime().toString());

                    String morning = medObj.getString("a");
                    String evening = medObj.getString("e");
                    String night = medObj.getString("m");
                    String dose = medObj.getString("dose");
                    String intake = medObj.getString("intake_type");
                    remarks = medObj.getString("remarks");


                    System.out.println(medObj.getString("forever"));

                    // Singular intake type for a dose of exactly one
                    try {
                        // A dose of "1" or "1.0" parses to 1, and the last letter of the intake is
                        // dropped, so "tablets" becomes "tablet". A dose such as "1/2" fails to
                        // parse and leaves the intake unchanged.
                        float medicineDose = Float.parseFloat(dose);
                        if (medicineDose == 1) {
                            intake = intake.substring(0, intake.length() - 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The dose text stored on each task, for example "2 tablets".
                    String value = dose + " " + intake;

                    // With no explicit times in "a", "e" and "m", the regimen table supplies them.
                    // "4 times a day" adds four tasks and "5 times a day" adds five, and any other
                    // regimen adds none for that day.
                    if ( (night == null || night.equals("")) && (morning == null || morning.equals("")) && (evening == null || evening.equals(""))) {

                        String regimen = medObj.getString("regimen");

                        if(regimen.equals("4 times a day")){

                            long reminderTime = getTime(medicineDueCal, Constants.FourTimesADay[0], i);
                            taskArrayList.add(addTask(mBundel.getString("name"), medObj.getString("medicine_name"), reminderTime, value, remarks));

                            reminderTime = getTime(medicineDueCal, Constants.FourTimesADay[1], i);
                            taskArrayList.add(addTask(mBundel.getString("name"), medObj.getString("medicine_name"), reminderTime, value, remarks));

                            reminderTime = getTime(medicineDueCal, Constants.FourTimesADay[2], i);
                            taskArrayList.add(addTask(mBundel.getString("name"), medObj.getString("medicine_name"), reminderTime, value, remarks));

                            reminderTime = getTime(medicineDueCal, Constants.FourTimesADay[3], i);
                            taskArrayList.add(addTask(mBundel.getString("name"), medObj.getString("medicine_name"), reminderTime, value, remarks));

                        }
                        else if(regimen.equals("5 times a day")){

                            long reminderTime = getTime(medicineDueCal, Constants.FiveTimesADay[0], i);
                            taskArrayList.add(addTask(mBundel.getString("name"), medObj.getString("medicine_name"), reminderTime, value, remarks));

                            reminderTime = getTime(medicineDueCal, Constants.FiveTimesADay[1], i);
                            taskArrayList.add(addTask(mBundel.getString("name"), medObj.getString("medicine_name"), reminderTime, value, remarks));

                            reminderTime = getTime(medicineDueCal, Constants.FiveTimesADay[2], i);
                            taskArrayList.add(addTask(mBundel.getString("name"), medObj.getString("medicine_name"), reminderTime, value, remarks));

                            reminderTime = getTime(medicineDueCal, Constants.FiveTimesADay[3], i);
                            taskArrayList.add(addTask(mBundel.getString("name"), medObj.getString("medicine_name"), reminderTime, value, remarks));

                            reminderTime = getTime(medicineDueCal, Constants.FiveTimesADay[4], i);
                            taskArrayList.add(addTask(mBundel.getString("name"), medObj.getString("medicine_name"), reminderTime, value, remarks));

                        }

                    }



                    // Each non-empty time slot of the form "HH:mm" adds one task on this day. With
                    // "a" set to "08:00" and "m" to "21:00", a medicine on days 0, 2, 4 and 6 gets
                    // 8 tasks.
                    if (morning.length() > 0) {
                        long reminderTime = getTime(medicineDueCal, morning, i);
                        taskArrayList.add(addTask(mBundel.getString("name"), medObj.getString("medicine_name"), reminderTime, value, remarks));

                    }

                    if (night.length() > 0) {
                        long reminderTime = getTime(medicineDueCal, night, i);
                        taskArrayList.add(addTask(mBundel.getString("name"), medObj.getString("medicine_name"), reminderTime, value, remarks));

                    }
                    if (evening.length() > 0) {
                        long reminderTime = getTime(medicineDueCal, evening, i);
                        taskArrayList.add(addTask(mBundel.getString("name"), medObj.getString("medicine_name"), reminderTime, value, remarks));

                    }

                }

            }

            // Find the earliest upcoming task to set the alarm for
            Task closestTask = null;
            // Keeps the earliest due time found so far. The first future task sets it, and each
            // later future task replaces it only if it is due sooner.
            Long cTime = 0l;
            SimpleDateFormat timeFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            for (Task t : taskArrayList) {
                Date ct = new Date(t.getDateDue());
                String coolTime = timeFormatter.format(ct);


                // Past-due tasks and tasks without a due date are never chosen. If tasks fall at
                // 08:00 today (already past), 21:00 today and 08:00 tomorrow, the 21:00 task is
                // chosen.
                if (closestTask == null && t.hasDateDue() && !t.isPastDue()) {
                    cTime = t.getDateDue();
                    Date rt = new Date(cTime);
                    String realTime = timeFormatter.format(rt);

                    closestTask = t;
                } else if (cTime > t.getDateDue() && t.hasDateDue() && !t.isPastDue()) {
                    cTime = t.getDateDue();
                    Date rt = new Date(cTime);
                    String realTime = timeFormatter.format(rt);

                    closestTask = t;
                }
            }
            // Only one alarm is set here, for the nearest task, and a task whose repeat type is -1
            // gets none. TaskButlerService is started in every case that reaches it.
            if (closestTask != null && closestTask.getRepeatType() != -1) {


                TaskAlarm alarm = new TaskAlarm();
                alarm.setAlarm(getActivity(), closestTask);

                String firstDue;
                SimpleDateFormat firstDueSdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                Date ftd = new Date(closestTask.getDateDue());
                firstDue = firstDueSdf.format(ftd);
                System.out.println("Time-Damn::Time of alarm --> " + firstDue);
            }
            getActivity().startService(new Intent(getActivity(), TaskButlerService.class));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return;

    }

    /**
     * Turns a frequency label into the number of days between dose days. For example, "Once a
     * week" gives 7, so a 30-day course is dosed on days 0, 7, 14, 21 and 28. The four- and
     * five-times-a-day labels and any label not listed give 1.
     */
    public int getOtherIncrement(String other) {


        if (other.equals("Four times a day"))
            return 1;
        if (other.equals("Five times a day" +
                ""))
            return 1;
        if (other.equals("Alternate day/Once in two days"))
            return 2;
        if (other.equals("Once in 3 days"))
            return 3;
        if (other.equals("Once a week"))
            return 7;
        if (other.equals("Once a fortnight"))
            return 14;
        if (other.equals("Once a month"))
            return 30;
        if (other.equals("Once in 2 months"))
            return 60;
        if (other.equals("Once in 3 months"))
            return 90;
        if (other.equals("Once in 6 months"))
            return 180;
        if (other.equals("Once a year"))
            return 365;

        return 1;

    }

    /**
     * Splits "HH:mm" and sets that hour and minute, with milliseconds at 0, on the given calendar,
     * then returns its time in milliseconds. "21:30" on a given day gives that day at 21:30:00.
     * The caller's calendar is changed in place, and input that does not parse returns 0.
     */
    private long getTime(Calendar medicineDueCal, String time, int increment) {
        try {

            List<String> timeList = new ArrayList<String>(Arrays.asList(time.split(":")));
            medicineDueCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeList.get(0)));
            medicineDueCal.set(Calendar.MINUTE, Integer.parseInt(timeList.get(1)));

            medicineDueCal.set(Calendar.MILLISECOND,0);
            String firstDue;
            SimpleDateFormat firstDueSdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Date ftd = new Date(medicineDueCal.getTimeInMillis());
            firstDue = firstDueSdf.format(ftd);

            return medicineDueCal.getTimeInMillis();

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Builds one Task that uses dueTs for both of the date fields passed with it and the current
     * time as the created time. The notification value comes from addNotification. It assigns the
     * next id from the "tasks" table, saves the task at once and returns it for the alarm search.
     */
    private Task addTask(String treatmentName, String medName, long dueTs, String dose, String remarks) {


        SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");
        Date ed = new Date(dueTs);
        String firstDueString = fmt.format(ed);
        // The repeat value is always 1, so the zero check below never changes it.
        int repeat = Integer.parseInt("1");
        if (repeat == 0)
            repeat = 1;
        int treatmentNotification = -1;
        if (addNotification)
            treatmentNotification = 0;


        long dues = Calendar.getInstance().getTimeInMillis();

        Task task = new Task(1, treatmentName, false,
                2, 87434, true,
                true, false,
                treatmentNotification, repeat,
                dueTs, dues,
                dueTs,
                dose, medName,
                true, remarks, HelperFunctions.convertLongToDatetime(dueTs));


        task.setID(data_source.getNextID("tasks"));
        data_source.addTask(task);
        long currentTS = System.currentTimeMillis();


        return task;

    }


    /**
     * Builds the request body from the fragment arguments. patient_id is always the user's own
     * phone id, and target_phone_number is the patient's number for care treatments. The doctor
     * fields and "signs" are sent empty.
     */
    private void createTreatment(boolean edit) {


        final String URL = Constants.URL;

        JSONObject json = new JSONObject();
        try {
            json.put("request_from", "patient");
            json.put("doctor_number", "");
            json.put("doctor_name", "");
            json.put("name", mBundel.getString("name"));
            json.put("medication", mBundel.getString("medicine"));
            json.put("start_date", mBundel.getString("start_date"));
            json.put("target_phone_number", target_phone);
            json.put("patient_id", MyPrefs.getString(getActivity(), "phone_id", ""));
            json.put("signs", "");
            Log.d("YourTreat-Create", "Send Json To server : " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        postTreatmentWithRx(json);

    }


    /**
     * Runs postTreatment on an io thread when subscribed and handles the reply on the main thread.
     * Only a "SUCCESS" result saves the treatment id and starts the local task creation. "FAILURE"
     * shows the server's error_reason, and anything else shows the generic error.
     */
    void postTreatmentWithRx(final JSONObject jsonObject) {

        Disposable dC = Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() throws Exception {

                return Observable.just(postTreatment(jsonObject));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String responseObj) {


                        JSONObject response = null;
                        try {
                            response = new JSONObject(responseObj);


                            if (response.getString("result").equals("SUCCESS")) {

                                String treatmentId = response.getString("treatment_id");


                                //saving the treatment id locally, keyed by treatment name and start date.
                                try {
                                    // Adds this treatment's id to a JSON map in prefs, keyed by
                                    // name, "__" and the converted start date. On the first save
                                    // the stored string is empty, so the constructor throws and
                                    // the catch starts a new map with this one entry.
                                    JSONObject nameTreatmentId = new JSONObject(MyPrefs.getString(getActivity(), "TREATMENT_MAPPER_STRING", ""));
                                    nameTreatmentId.put(mBundel.getString("name") + "__" + HelperFunctions.convertDateStringTolong(mBundel.getString("start_date"), 1), treatmentId);
                                    MyPrefs.putString(MyApplication.getContext(), "TREATMENT_MAPPER_STRING", nameTreatmentId.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();

                                    JSONObject nameTreatmentId = new JSONObject();
                                    nameTreatmentId.put(mBundel.getString("name") + "__" + HelperFunctions.convertDateStringTolong(mBundel.getString("start_date"), 1), treatmentId);
                                    MyPrefs.putString(MyApplication.getContext(), "TREATMENT_MAPPER_STRING", nameTreatmentId.toString());
                                }
                                // The old local tasks are removed only after the server accepts
                                // the edit, just before the new ones are inserted.
                                if (is_edit) {
                                    deleteTreatment(mBundel.getString("name"));
                                }
                                // Task creation and the move to the next screen happen only after
                                // a successful post.
                                new OfflineTreatmentCreater(null,null).execute("");
                            } else if (response.getString("result").equals("FAILURE")) {
                                if (getActivity() != null && isAdded())
                                    new AlertDialog.Builder(getActivity())
                                            .setMessage(response.getString("error_reason"))
                                            .create().show();
                            } else {
                                if (getActivity() != null && isAdded())
                                    Toasty.error(getActivity(),getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            if (getActivity() != null && isAdded())
                                Toasty.error(getActivity(),getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (getActivity() != null && isAdded()) {
                            Toasty.error(getActivity(),getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Makes the blocking POST on the calling thread. The path is "telrerio/edit_treatment" when
     * is_edit is set and "telrerio/treatment" otherwise, both under Constants.URL.
     */
    String postTreatment(JSONObject json) throws IOException {


        final String URL = Constants.URL;

        String tempURL= Constants.URL +"telrerio";

        if (is_edit) {
            tempURL+="/edit_treatment";
        } else {
            tempURL+="/treatment";
        }

        return OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME, TreatmentModuleDelegate.VERSION_CODE).postRequest(tempURL, json.toString());
    }


    /**
     * Shows a progress dialog while insetInDB writes the tasks in the background, then saves the
     * treatment details to prefs and opens MyTreatmentsParent with them. doInBackground always
     * returns null, so the result passed to onPostExecute carries nothing.
     */
    public class OfflineTreatmentCreater extends AsyncTask<String, Integer,JSONObject> {
        ProgressDialog dialog;

        public OfflineTreatmentCreater(String first, String second) {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(getActivity(), "", "Syncing offline treatments. Please wait...", true);
            dialog.show();

            // Give up waiting after 15 seconds
            timerTaskCreateTreatment = new Timer();
            // Timeout of 15000 ms, which is 15 seconds. The TimerTask runs on the timer's own
            // thread, so the toast is posted to the UI thread. The timer cancels itself after the
            // first run.
            timerTaskCreateTreatment.schedule(new TimerTask() {
                @Override
                public void run() {

                    // The check means the timeout acts only when onPostExecute has not already
                    // closed the dialog.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                HelperFunctions.displayToast(MyApplication.getContext(), getString(R.string.error_something_went_wrong));
                            }
                        });
                    }

                    timerTaskCreateTreatment.cancel();
                }
            }, 15000);

        }

        @Override
        protected JSONObject doInBackground(String... strings) {

            // Runs the whole task build and alarm setup off the main thread.
            insetInDB();

            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);

            if(dialog!=null && dialog.isShowing())
                dialog.dismiss();

            // getInt returns 0 when "other_index" is missing from the arguments.
            int increment = mBundel.getInt("other_index");
            Bundle b = new Bundle();
            b.putString("medicine", mBundel.getString("medicine"));
            b.putString("start_date", mBundel.getString("start_date"));
            b.putString("treatment_name", mBundel.getString("name"));
            b.putInt("max_days", max_days);
            b.putInt("other_index", increment);
            b.putBoolean("doctor_dialog", doctorDialog);
            // treatmentType is non-null here because both confirm paths set it before saving.
            if (treatmentType.equals("care")) {
                b.putBoolean("care_treatment", true);
                // The doses are logged on the other phone, so the pager shows its online calendar.
                b.putString("treatment_clicked", mBundel.getString("name"));
                b.putString("target_phone", target_phone);
                b.putString("medicine_details", mBundel.getString("medicine"));
            }

            MyPrefs.putString(getActivity(), "medicine", mBundel.getString("medicine"));
            MyPrefs.putString(getActivity(), "start_date", mBundel.getString("start_date"));
            MyPrefs.putString(getActivity(), "treatment_name", mBundel.getString("name"));
            MyPrefs.putInt(getActivity(), "max_days", max_days);
            MyPrefs.putInt(getActivity(), "other_index", increment);
            // Saves the number this treatment is filed under, keyed by the treatment name plus
            // ":number".
            MyPrefs.putString(getActivity(), mBundel.getString("name") + ":number", target_phone);




            // Replaces this fragment in the placeholder and pushes the change onto the back stack
            // under "YourTreatment".
            if (!openPharmacyScreen) {
                Fragment TreatmentMain = new MyTreatmentsParent();
                TreatmentMain.setArguments(b);

                FragmentManager fm = getFragmentManager();
                FragmentTransaction trans = fm.beginTransaction();
                trans.replace(R.id.placeholder, TreatmentMain, "MyTreatmentParent");
                trans.addToBackStack("YourTreatment");
                trans.commit();
            }


        }
    }


    @Override
    public void onPause() {
        super.onPause();

        if(timerTaskOfflineCreation!=null)
            timerTaskCreateTreatment.cancel();


            // Cancelling here keeps the pending 15-second timeout from touching the dialog or the
            // activity after the fragment has paused.
            if(timerTaskCreateTreatment != null)
                timerTaskCreateTreatment.cancel();

    }



}
