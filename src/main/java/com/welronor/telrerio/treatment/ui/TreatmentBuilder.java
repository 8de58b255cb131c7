/*
 * Runs a screen that builds or edits a medicine treatment: a treatment name, an optional doctor
 * name and number, and up to ten medicine rows. The main form is row 0, and addNewItem inflates
 * further rows tagged "child:N" into mMainLayout. The per-row arrays start_date, OthersIndex,
 * MoreSelectIndex and date_dialog are indexed by that row number. Each row offers server-backed
 * medicine suggestions, a Daily or interval ("other") regimen with a start date, morning,
 * afternoon and evening times or a "more" frequency, a dose, a duration and remarks. Done
 * validates every row, serializes the rows into a JSON array, writes it through MyPrefs and hands
 * it in a Bundle to a YourTreatment fragment. In edit mode, inflateData and addNewItem(index)
 * first fill the rows from JSON passed in the intent.
 */
package com.welronor.telrerio.treatment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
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
import com.welronor.telrerio.utils.ToastUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity acts as the default time and date listener for pickers that onResume finds by tag.
 * Each picker it creates itself gets a lambda listener instead, so callbacks normally go through
 * the fields time_event and otherDateRow, which say which row and slot the open picker belongs to.
 */
public class TreatmentBuilder extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener,
        DatePickerDialog.OnDateSetListener {
    /**
     * Position last tapped in an interval ("other") dialog, shared by the main and per-row
     * dialogs. Because it is static it outlives the activity, so onCreate resets it to 0. A dialog
     * reads it to uncheck the radio button of the previous pick.
     */
    public static int selectedIndex;
    /**
     * Position last tapped in a "more" dialog. Unlike selectedIndex, onCreate does not reset it.
     * The item click handler uses it directly as a child index of the list to uncheck the previous
     * radio button.
     */
    public static int moreSelectedIndex;
    /**
     * Suggestion results are written here in response order. A suggestion's place in the full,
     * unfiltered list therefore matches its str_med_intakes and medicine_id entries. A response
     * can fill at most 1000 entries.
     */
    private final String[] str_med = new String[1000];
    /**
     * Dosage text for the suggestion at the same position in str_med. A picked suggestion copies
     * it into mIntake.
     */
    final String[] str_med_intakes = new String[1000];
    /**
     * Server id for the suggestion at the same position in str_med. A picked suggestion copies it
     * into the hidden mMedID field, which Done sends as medicine_id.
     */
    final String[] medicine_id = new String[1000];
    public String[] Others_Time;
    /**
     * Built by the Done handler and passed as the fragment arguments in moveToYourTreatment, so it
     * must be set before that method runs.
     */
    Bundle mBundle;
    /**
     * Taken from the intent extra. onCreate turns null into an empty string, so the Bundle always
     * carries a non-null value.
     */
    String treatmentType = "";
    Toolbar toolbar;
    /**
     * Labels for the "more" frequencies. MoreSelectIndex holds a position in this list, and Done
     * writes the label itself as the regimen, for example "4 times a day". Each label is longer
     * than six characters, which is how inflateData tells it apart from slot regimens such as
     * "M-A-E-".
     */
    ArrayList<String> mMoreList;
    ArrayList<String> mlistquant1;
    /**
     * Start date text for each row: index 0 for the main form and 1 to 9 for added rows. A new row
     * gets today's date, and the Daily picker or callDate overwrite it. Done sends it and passes
     * it to LongtermDur for "forever" rows.
     */
    String[] start_date;
    /**
     * For each row, the chosen position in mMoreList. Rows where nothing is tapped keep the int
     * default 0, the first label.
     */
    public int[] MoreSelectIndex;
    CardView proceedCard;
    DatePickerDialog datePickerDialog;
    /**
     * Milliseconds for today's date as derived from start_date[0] at creation. Daily pickers
     * reject any picked date that converts to a smaller value.
     */
    Long onlyDateMillis;
    /**
     * Last interval position picked in either "other" dialog. Done sends it once in the Bundle as
     * other_index, whichever row set it.
     */
    int other_select_index;
    /**
     * Row whose start_date entry the next callDate picker writes. Both "other" dialogs set it just
     * before calling callDate.
     */
    int otherDateRow;
    Activity mActivity;
    private ArrayList<String> mlist;
    private LinearLayout mMainLayout;
    private AutoCompleteTextView mSearch;
    private ArrayAdapter<String> adapter;
    private EditText mName;
    private EditText mDoctorName;
    private EditText mDoctorNumber, mMedID;
    private EditText mAmountPerDose, mDuration, mIntake;
    private CheckBox mMorning, mAfter, mEvening, mMore, check_for_ever, DailyCheckbox, OtherCheckBox;
    Spinner spinner_ed_day_moth_week, remarks;
    private TextView tv_evening, tv_after_noon, tv_mornig;
    CardView RegimenCard;
    private CardView cardAmount, cardDuration, cardRemarks, cardTreatment, cardamount1, cardremarks1;
    private FloatingActionButton mAddmore;
    private ProgressBar mProgress;
    private Dialog dialog1;
    /**
     * Highest row tag handed out so far. It is 0 when only the main form exists, and addNewItem
     * stops offering new rows at 9, matching the ten-slot arrays. Deleting rows may lower it, as
     * described at the delete handler.
     */
    int medicine_count = 0;
    /**
     * Remark spinner position read from edit data: 1 to 4 match remarkList, and 0 keeps "Please
     * Select".
     */
    private int EditRemarks = 0;
    private boolean editTreatment = false;
    /**
     * Slot that the next time picker callback fills and that a cancel unchecks. Each caller sets
     * it just before callTimer, so only one time picker can be tracked at a time.
     */
    private TIME_EVENT time_event;
    /**
     * Subscription of the most recent suggestion request. Each new request overwrites it, and
     * onStop disposes whatever it holds.
     */
    Disposable disposable;
    /**
     * Edit payload from the intent. inflateData replaces its medicine_details string with a parsed
     * array so that addNewItem can read each row with getJSONArray.
     */
    JSONObject editTreatmentJson = new JSONObject();
    public static TimePickerDialog tpd;
    /**
     * For each index, whether callDate has already opened a start-date picker. It is indexed by
     * medicine_count rather than by the row being edited. Unchecking the main "more" box clears
     * the flag at the current medicine_count.
     */
    public boolean[] date_dialog;
    Dialog dialog2;

    /**
     * Returns the number of days from the start date to two calendar months later, used as the
     * duration of a "forever" row. For example, a start on the 1st of a 31-day month followed by a
     * 30-day month gives 61. Because Calendar clamps the day of month, a start on the 31st ends on
     * the 30th when the target month is short.
     */
    private int LongtermDur(String Start_date) {
        Calendar begda = Calendar.getInstance();
        Calendar endda = Calendar.getInstance();
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date1 = f.parse(Start_date);
            if (date1 != null) {
                begda.setTime(date1);
                endda.setTime(date1);
            }
        } catch (ParseException e) {
            // If the text cannot be parsed, both calendars keep the current instant. The end is
            // then moved to midnight, so the result is the two-month span minus the hours already
            // gone today, rounded.
            e.printStackTrace();
        }
        endda.set(Calendar.HOUR_OF_DAY, 0);
        endda.set(Calendar.MINUTE, 0);
        endda.set(Calendar.SECOND, 0);
        // The end moves to midnight plus 924 ms, while a parsed start is exactly midnight. The
        // difference is therefore whole days, give or take a daylight saving hour, plus under one
        // second, and rounding to whole days below drops that remainder.
        endda.set(Calendar.MILLISECOND, 924);
        // Adding MONTH keeps the day of month where possible. With the yyyy-MM-dd pattern, a start
        // written as year-3-5 without zero padding still parses through SimpleDateFormat's lenient
        // number reading.
        endda.add(Calendar.MONTH, 2);
        long beginDate = begda.getTimeInMillis();
        long endDate = endda.getTimeInMillis();
        long diff = endDate - beginDate;
        // Rounding to the nearest day absorbs a daylight saving hour, before abs turns the result
        // into a positive count.
        diff = Math.abs(Math.round(diff / (1000.0 * 60 * 60 * 24)));
        return (int) diff;
    }
    /**
     * Names the time slot that a callTimer picker is serving, so that its set and cancel callbacks
     * touch the matching label and checkbox.
     */
    public enum TIME_EVENT {
        MORNING,
        EVENING,
        AFTER_NOON,
        OTHER
    }

    /**
     * Fills the two option lists. The order of mlist matters: getOtherIndex maps saved text back
     * to these positions, and the "other" dialogs pick the duration unit from them (0 and 1 are
     * days, 2 and 3 are weeks, 4 and above are months). It must run before inflateData, which
     * looks up mMoreList.
     */
    public void populateOthersMoreList() {
        mMoreList = new ArrayList<String>();
        mlistquant1 = new ArrayList<String>();
        mMoreList.add("4 times a day");
        mlistquant1.add("1");
        mMoreList.add("5 times a day");
        mlistquant1.add("1");
        mlist = new ArrayList<String>();
        mlist.add("Alternate day/Once in two days");
        mlist.add("Once in 3 days");
        mlist.add("Once a week");
        mlist.add("Once a fortnight");
        mlist.add("Once a month");
        mlist.add("Once in 2 months");
        mlist.add("Once in 3 months");
        mlist.add("Once in 6 months");
        mlist.add("Once a year");
    }

    /**
     * Reads the edit flags, sizes the per-row arrays, binds the main-form views, fills row 0 from
     * edit data, and only then attaches listeners. Because of that order, the setChecked and
     * setText calls in inflateData do not open pickers, dialogs or suggestion requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treatment_builder);
        mActivity = TreatmentBuilder.this;
        // Extras are optional. Without them the screen starts blank in create mode.
        if (getIntent().getExtras() != null) {
            editTreatment = getIntent().getExtras().getBoolean("edit");
            System.out.println(editTreatment);
            if (editTreatment) {
                try {
                    String editData = getIntent().getStringExtra("editTreatmentJson");
                    // A missing JSON extra becomes an empty string, which fails to parse. The
                    // catch then keeps editTreatmentJson as the empty object, and inflateData
                    // stops at its first getString.
                    if (editData == null) {
                        editData = "";
                    }
                    editTreatmentJson = new JSONObject(editData);
                    Log.e("TreatmentBuilder", editTreatmentJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            treatmentType = getIntent().getStringExtra("treatmentType");
        }
        if(treatmentType==null)
        {
            treatmentType ="";
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Ten slots cover row 0 plus the nine rows that addNewItem can add before it hides the add
        // button.
        Others_Time = new String[10];
        MoreSelectIndex = new int[10];
        start_date = new String[10];
        date_dialog = new boolean[10];
        for (int a = 0; a < 10; a++) {
            date_dialog[a] = false;
        }
        // Row 0 starts with today's date. onlyDateMillis is derived from that same string, so date
        // checks compare like with like.
        start_date[0] = HelperFunctions.convertLongToDate(System.currentTimeMillis(), 4);
        onlyDateMillis = HelperFunctions.convertDateStringTolong(start_date[0], 1);
        // OthersIndex is declared further down but has to exist here, before inflateData writes
        // OthersIndex[0].
        OthersIndex = new int[10];
        // Resets the static selection so a previous activity instance cannot leave a stale radio
        // position.
        selectedIndex = 0;

        mSearch = findViewById(R.id.inputSearch);
        // The dropdown appears from three characters on, matching the length check in the search
        // watcher below.
        mSearch.setThreshold(3);
        mAddmore = findViewById(R.id.add_more);
        TextView mDone = findViewById(R.id.treat_done);
        mAmountPerDose = findViewById(R.id.amt_per_dose);
        mMedID = findViewById(R.id.medicine_id);
        mDuration = findViewById(R.id.dur_treat);
        mIntake = findViewById(R.id.ed_mg);
        mName = findViewById(R.id.tret_name);
        mName.requestFocus();
        mDoctorName = findViewById(R.id.Doctor_name);
        mDoctorNumber = findViewById(R.id.Doctor_number);
        mMainLayout = findViewById(R.id.treatment_layout);
        tv_evening = findViewById(R.id.tv_evening);
        tv_after_noon = findViewById(R.id.tv_after_noon);
        tv_mornig = findViewById(R.id.tv_mornig);
        mMorning = findViewById(R.id.morning);
        mAfter = findViewById(R.id.after_noon);
        mEvening = findViewById(R.id.evening);
        mMore = findViewById(R.id.more_checkbox);
        check_for_ever = findViewById(R.id.chk_forever);
        spinner_ed_day_moth_week = findViewById(R.id.spinner_ed_day_moth_week);
        remarks = findViewById(R.id.remarks);
        DailyCheckbox = findViewById(R.id.daily);
        OtherCheckBox = findViewById(R.id.other_main);
        cardTreatment = findViewById(R.id.dayTimes);
        RegimenCard = findViewById(R.id.DosingRegimen);
        cardAmount = findViewById(R.id.amountCard);
        mProgress = findViewById(R.id.medicine_search);
        cardDuration = findViewById(R.id.durationCard);
        cardRemarks = findViewById(R.id.remarksCard);
        proceedCard = findViewById(R.id.cardview_proceed);
        toolbar = findViewById(R.id.app_bar);
        TextView tv_amount = findViewById(R.id.tv_label_amount);
        TextView tv_treatment_duration = findViewById(R.id.tv_label_treatment_duration);
        TextView tv_remark = findViewById(R.id.tv_label_remarks);
        TextView dosage_regimen = findViewById(R.id.tv_dosage_regimen);
        TextView routine = findViewById(R.id.tv_routine);
        Typeface robotoTypeface = Typeface.createFromAsset(TreatmentBuilder.this.getAssets(), "robotoMedium.ttf");
        dosage_regimen.setTypeface(robotoTypeface);
        routine.setTypeface(robotoTypeface);
        tv_amount.setTypeface(robotoTypeface);
        tv_treatment_duration.setTypeface(robotoTypeface);
        tv_remark.setTypeface(robotoTypeface);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Create Treatment");
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Must run before inflateData, which uses mMoreList, and before the dialogs that adapt
        // mlist.
        populateOthersMoreList();
        // Runs before the listeners and spinner adapters below are attached. Remark and unit
        // selections from the edit data are therefore applied either through EditRemarks, picked
        // up by GetRemarkSelection later, or directly on the spinner.
        if (editTreatment)
            inflateData();
        mAmountPerDose.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                cardDuration.setVisibility(View.VISIBLE);
            }
        });

        // The units are multiplied into days by Done: 1 for days, 7 for weeks, 30 for months.
        List<String> durationList = new ArrayList<>();
        durationList.add("days");
        durationList.add("weeks");
        durationList.add("months");
        // Position 0 is a placeholder. If it stays selected, Done sends "Please Select" as the
        // remark, and positions 1 to 4 are the ones that EditRemarks and GetRemarkSelection use.
        List<String> remarkList = new ArrayList<>();
        remarkList.add("Please Select");
        remarkList.add("Before Meal");
        remarkList.add("After Meal");
        remarkList.add("With Meal");
        remarkList.add("On an Empty Stomach");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, durationList);
        ArrayAdapter<String> remarkAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, remarkList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        remarkAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        remarks.setAdapter(remarkAdapter);
        spinner_ed_day_moth_week.setAdapter(dataAdapter);
        spinner_ed_day_moth_week.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        remarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Called after the remark adapter is set and after inflateData has set EditRemarks, so the
        // edit value lands on a populated spinner.
        GetRemarkSelection(EditRemarks, remarks);
        // Daily and Other are exclusive: checking one disables the other. Checking Daily opens a
        // start-date picker for row 0. A cancelled picker unchecks both boxes, and unchecking
        // Daily clears the three slot boxes, whose listeners then empty their time labels.
        DailyCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cardTreatment.setVisibility(View.VISIBLE);
                Calendar now = Calendar.getInstance();
                int month = now.get(Calendar.MONTH); // Note: zero based!
                int day = now.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = DatePickerDialog.newInstance(TreatmentBuilder.this, now.get(Calendar.YEAR), month, day);
                datePickerDialog.setCancelable(true);
                datePickerDialog.setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) -> {
                    // The month is zero-based in the picker, so one is added, and nothing is
                    // zero-padded: month index 2 and day 5 give the year followed by "-3-5".
                    String dateDesc = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    long dateMilis = HelperFunctions.convertDateStringTolong(dateDesc, 1);
                    // A date earlier than today undoes the Daily choice and keeps the previous
                    // start_date[0].
                    if (dateMilis < onlyDateMillis) {
                        Toast toast = Toasty.error(TreatmentBuilder.this, "Date has already passed");
                        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                        toast.show();
                        DailyCheckbox.setChecked(false);
                    } else {
                        start_date[0] = dateDesc;
                    }
                    datePickerDialog.dismiss();
                    mMore.setEnabled(true);
                });
                datePickerDialog.setOnCancelListener(dialog -> {
                    datePickerDialog.dismiss();
                    DailyCheckbox.setChecked(false);
                    OtherCheckBox.setChecked(false);
                });
                // onResume looks this tag up and, if the picker still exists, replaces its
                // listener with the activity's own onDateSet.
                datePickerDialog.show(getSupportFragmentManager(), "DatepickerDialog");
                mMorning.setEnabled(true);
                mEvening.setEnabled(true);
                OtherCheckBox.setEnabled(false);
                mAfter.setEnabled(true);
            } else {
                OtherCheckBox.setEnabled(true);
                mMorning.setChecked(false);
                mAfter.setChecked(false);
                mEvening.setChecked(false);
            }
        });

        // Opens the interval dialog for row 0. The dialog's Done then asks for a start date
        // through callDate, and its cancel button unchecks this box again.
        OtherCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cardTreatment.setVisibility(View.VISIBLE);
                showOtherDialog();
                mMorning.setEnabled(true);
                mEvening.setEnabled(true);
                mAfter.setEnabled(true);
                DailyCheckbox.setEnabled(false);
            } else {
                DailyCheckbox.setEnabled(true);
                mMorning.setChecked(false);
                mEvening.setChecked(false);
                mAfter.setChecked(false);
            }
        });

        // Tapping a shown time reopens the picker at the slot's default hour (8, 14 or 20) so the
        // time can be changed.
        tv_evening.setOnClickListener(view -> {
            time_event = TIME_EVENT.EVENING;
            callTimer(20, tv_mornig, tv_after_noon, tv_evening, mMorning, mAfter, mEvening);
        });
        tv_after_noon.setOnClickListener(view -> {
            time_event = TIME_EVENT.AFTER_NOON;
            callTimer(14, tv_mornig, tv_after_noon, tv_evening, mMorning, mAfter, mEvening);
        });
        tv_mornig.setOnClickListener(view -> {
            time_event = TIME_EVENT.MORNING;
            callTimer(8, tv_mornig, tv_after_noon, tv_evening, mMorning, mAfter, mEvening);
        });
        // Checking a slot with no time yet opens the picker. Any other change, including a check
        // while a time is already shown, clears the label, and a cancelled picker unchecks the box
        // again.
        mMorning.setOnCheckedChangeListener((compoundButton, b) -> {
            cardAmount.setVisibility(View.VISIBLE);
            if (b && tv_mornig.getText().toString().equals("")) {
                time_event = TIME_EVENT.MORNING;
                callTimer(8, tv_mornig, tv_after_noon, tv_evening, mMorning, mAfter, mEvening);
            } else {
                tv_mornig.setText("");
            }
        });
        // A "forever" treatment needs no entered duration. Done derives it from LongtermDur, so
        // the duration field and unit spinner are locked while checked.
        check_for_ever.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mDuration.setEnabled(false);
                cardRemarks.setVisibility(View.VISIBLE);
                spinner_ed_day_moth_week.setEnabled(false);
            } else {
                mDuration.setEnabled(true);
                spinner_ed_day_moth_week.setEnabled(true);
            }
        });
        mEvening.setOnCheckedChangeListener((compoundButton, b) -> {
            cardAmount.setVisibility(View.VISIBLE);
            if (b && tv_evening.getText().toString().equals("")) {
                time_event = TIME_EVENT.EVENING;
                callTimer(20, tv_mornig, tv_after_noon, tv_evening, mMorning, mAfter, mEvening);
            } else {
                tv_evening.setText("");
            }
        });
        mAfter.setOnCheckedChangeListener((compoundButton, b) -> {
            cardAmount.setVisibility(View.VISIBLE);
            if (b && tv_after_noon.getText().toString().equals("")) {
                time_event = TIME_EVENT.AFTER_NOON;
                callTimer(14, tv_mornig, tv_after_noon, tv_evening, mMorning, mAfter, mEvening);
            } else {
                tv_after_noon.setText("");
            }
        });
        // A "more" frequency replaces individual slots, so the slot boxes are cleared (which
        // empties their labels) and locked. Unchecking unlocks them and clears the date_dialog
        // flag at medicine_count.
        mMore.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                showMoreDialog();
                mMorning.setChecked(false);
                mAfter.setChecked(false);
                mEvening.setChecked(false);
                mMorning.setEnabled(false);
                mEvening.setEnabled(false);
                mAfter.setEnabled(false);
            } else {
                mMorning.setEnabled(true);
                mEvening.setEnabled(true);
                mAfter.setEnabled(true);
                date_dialog[medicine_count] = false;
            }
        });

        // Validates the header fields, then walks the rows in layout order. The first failing row
        // stops the walk with an error, and nothing is submitted unless the last row is reached
        // and passes.
        mDone.setOnClickListener(view -> {
            JSONArray medicineArray = new JSONArray();
            int count = mMainLayout.getChildCount();
            boolean isallright = false, isvalidName = false, isdrNazme, isDrNo;
            String DrNo = "";
            String Treatment_name = mName.getText().toString();
            // The name must be non-blank and must not end with '_'. For example, "Course_" is
            // rejected, while "Course_1" passes.
            if (mName.getText().toString().trim().length() == 0) {
                mName.setError("Please Enter Treatment Name");
                ToastUtils.showToastOnTop(TreatmentBuilder.this, "Enter Treatment Name");
                isvalidName = false;
            } else {
                if (mName.getText().toString().trim().charAt(mName.getText().toString().trim().length() - 1) != '_') {
                    isvalidName = true;
                } else {
                    mName.setError("Treatment name can't end with '_");
                    ToastUtils.showToastOnTop(TreatmentBuilder.this, "Treatment name can't end with '_'");
                    isvalidName = false;
                }
            }

            // The doctor fields are optional only as a pair. A blank number with a name fails, a
            // number must be exactly ten digits and then needs a name, and both blank passes.
            isDrNo = mDoctorNumber.getText().toString().trim().length() != 0;
            isdrNazme = mDoctorName.getText().toString().trim().length() != 0;

            if (!isDrNo) {
                if (isdrNazme) {
                    mDoctorNumber.setError("Please Enter Doctor number");
                    isDrNo = false;
                }
            } else {
                // A malformed number forces both doctor flags to false, so the pair check below
                // stays quiet and this error is the only doctor error shown.
                if (mDoctorNumber.getText().toString().trim().length() != 10 || !mDoctorNumber.getText().toString().trim().matches("[0-9]+")) {
                    mDoctorNumber.setError("Please Enter 10-digit numeric value");
                    ToastUtils.showToastOnTop(TreatmentBuilder.this, "Please Enter 10-digit numeric value");
                    isvalidName = false;
                    isDrNo = false;
                    isdrNazme = false;
                } else {
                    isDrNo = true;
                    DrNo = mDoctorNumber.getText().toString();
                    if (mDoctorName.getText().toString().trim().length() == 0) {
                        mDoctorName.setError("Please Enter Doctor name");
                        ToastUtils.showToastOnTop(TreatmentBuilder.this, "Please Enter Doctor name");
                        isdrNazme = false;
                    } else {
                        isdrNazme = true;
                    }
                }
            }
            // Unequal flags mean exactly one doctor field is usable. For example, a name with a
            // blank number leaves isdrNazme true and isDrNo false.
            if (isdrNazme != isDrNo) {
                ToastUtils.showToastOnTop(TreatmentBuilder.this, "Please Enter Doctor info");
                isvalidName = false;
            }
            // Each child of mMainLayout is one medicine row. Its row number (0 for the main form,
            // else from its "child:N" tag) indexes start_date, OthersIndex and MoreSelectIndex.
            for (int a = 0; a < count; a++) {
                JSONObject object = new JSONObject();
                View child_view = mMainLayout.getChildAt(a);
                // Child 0 is the main form, and every later child carries a "child:N" tag set by
                // addNewItem. N can differ from the child position once rows have been deleted.
                int row = a == 0 ? 0 : Integer.parseInt(((String) child_view.getTag()).split(":")[1]);
                CheckBox morning_c = child_view.findViewById(R.id.morning);
                CheckBox after_n_c = child_view.findViewById(R.id.after_noon);
                CheckBox evening_c = child_view.findViewById(R.id.evening);
                CheckBox more_c = child_view.findViewById(R.id.more_checkbox);
                TextView tv_ev = child_view.findViewById(R.id.tv_evening);
                TextView tv_mg = child_view.findViewById(R.id.tv_after_noon);
                TextView tv_mm = child_view.findViewById(R.id.tv_mornig);
                CheckBox chk_forever = child_view.findViewById(R.id.chk_forever);
                Spinner spin_c = child_view.findViewById(R.id.spinner_ed_day_moth_week);
                Spinner spin_Remarks = child_view.findViewById(R.id.remarks);
                String spinner_text = (String) spin_c.getSelectedItem();
                EditText medicine_intake = child_view.findViewById(R.id.ed_mg);
                String Remarks = (String) spin_Remarks.getSelectedItem();
                EditText MedID = child_view.findViewById(R.id.medicine_id);
                CheckBox daily_c = child_view.findViewById(R.id.daily);
                CheckBox other_c = child_view.findViewById(R.id.other_main);
                AutoCompleteTextView Med_search = child_view.findViewById(R.id.inputSearch);
                EditText amount_p_d = child_view.findViewById(R.id.amt_per_dose);
                EditText treat_dur = child_view.findViewById(R.id.dur_treat);
                // Reset for every row, so a row that breaks out leaves isallright false for the
                // final check.
                isallright = false;
                cardamount1 = child_view.findViewById(R.id.amountCard);
                cardremarks1 = child_view.findViewById(R.id.remarksCard);
                // Requires at least three characters, the same threshold the suggestion search
                // uses.
                if (Med_search.getText().toString().length() < 3) {
                    Med_search.setError("Enter valid medicine name");
                    child_view.requestFocus();
                    break;
                }
                // At least one slot or the "more" frequency must be chosen. Times are not checked,
                // so a slot whose picker was never set sends an empty time.
                if (!morning_c.isChecked() && !after_n_c.isChecked() && !evening_c.isChecked() && !more_c.isChecked()) {
                    ToastUtils.showToastOnTop(TreatmentBuilder.this, "Select dosing regimen");
                    child_view.requestFocus();
                    break;
                }
                if (amount_p_d.getText().toString().length() == 0) {
                    amount_p_d.setError("Enter Dose");
                    child_view.requestFocus();
                    break;
                }
                if (treat_dur.getText().toString().length() == 0 && !chk_forever.isChecked()) {
                    treat_dur.setError("Enter Duration");
                    child_view.requestFocus();
                    break;
                }
                // Daily or an interval must be chosen, because start_date and "other" depend on
                // it.
                if (!daily_c.isChecked() && !other_c.isChecked()) {
                    ToastUtils.showToastOnTop(TreatmentBuilder.this, "Please Select Regimen");
                    break;
                }
                try {
                    object.put("medicine_name", ((EditText) child_view.findViewById(R.id.inputSearch)).getText().toString());
                    String durr = "";
                    boolean for_ever_dur = false;
                    // "Forever" rows send a computed day count with forever set to true instead of
                    // the typed duration.
                    if (chk_forever.isChecked()) {
                        int ltd = LongtermDur(start_date[row]);
                        System.out.println(ltd);
                        durr = String.valueOf(ltd);
                        for_ever_dur = true;
                    } else {
                        // Converts the typed amount to days. For example, 3 with "weeks" becomes
                        // "21" and 2 with "months" becomes "60".
                        int multi = 1;
                        String duration = ((EditText) child_view.findViewById(R.id.dur_treat)).getText().toString();
                        if ((spinner_text.equals("weeks"))) {
                            multi = 7;
                        } else if (spinner_text.equals("months")) {
                            multi = 30;
                        }
                        duration = String.valueOf(Integer.parseInt(duration) * multi);
                        durr = duration;
                    }
                    object.put("forever", for_ever_dur);
                    object.put("dur", durr);
                    object.put("remarks", Remarks);
                    // dur is always sent in days, so on reload dur_type "Days" selects the days
                    // unit and shows the stored day count, for example 21 rather than 3 weeks.
                    object.put("dur_type", "Days");
                    String dose = ((EditText) child_view.findViewById(R.id.amt_per_dose)).getText().toString();
                    object.put("dose", dose);
                    String regimen = "";
                    // A "more" row stores the frequency label. Otherwise the chosen slots are
                    // concatenated in fixed order, for example morning and evening give "M-E-",
                    // with at most six characters.
                    if (((CheckBox) child_view.findViewById(R.id.more_checkbox)).isChecked()) {
                        regimen += mMoreList.get(MoreSelectIndex[row]);
                    } else {
                        if (((CheckBox) child_view.findViewById(R.id.morning)).isChecked()) {
                            regimen += "M-";
                        }
                        if (((CheckBox) child_view.findViewById(R.id.after_noon)).isChecked()) {
                            regimen += "A-";
                        }
                        if (((CheckBox) child_view.findViewById(R.id.evening)).isChecked()) {
                            regimen += "E-";
                        }
                    }
                    // An empty "other" marks a Daily row, and inflateData and addNewItem use
                    // exactly that to choose Daily on reload.
                    String other = "";
                    if (((CheckBox) child_view.findViewById(R.id.other_main)).isChecked())
                        other = mlist.get(OthersIndex[row]);
                    object.put("regimen", regimen);
                    object.put("other", other);
                    // The times are the label texts set by callTimer, in "HH:mm" form, or empty
                    // for an unused slot.
                    object.put("e", tv_ev.getText().toString());
                    object.put("a", tv_mg.getText().toString());
                    object.put("m", tv_mm.getText().toString());
                    // Treatment and doctor fields are repeated in every medicine object. DrNo is
                    // filled only after the number passed the ten-digit check.
                    object.put("name", Treatment_name);
                    object.put("doctor_name", mDoctorName.getText().toString());
                    object.put("doctor_number", DrNo);
                    object.put("intake_type", medicine_intake.getText().toString());
                    object.put("start_date", start_date[row]);
                    object.put("medicine_id", MedID.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The object is appended even if a put failed, in which case it may lack later
                // keys.
                medicineArray.put(object);
                // Reaching the last row means no earlier row broke out, so the header result
                // decides the whole submission.
                if (a == count - 1) {
                    isallright = isvalidName;
                }
            }
            if (isallright) {
                // The Bundle itself carries empty doctor fields, and the per-medicine objects
                // carry the real values. start_date here is row 0's date only.
                mBundle = new Bundle();
                mBundle.putString("flag", "treatment");
                mBundle.putString("treatmentType", treatmentType);
                mBundle.putString("medicine", medicineArray.toString());
                mBundle.putString("name", Treatment_name);
                mBundle.putString("doctor_name", "");
                mBundle.putString("doctor_number", "");
                mBundle.putString("start_date", start_date[0]);
                mBundle.putInt("other_index", other_select_index);
                // Keyed by the treatment name, so saving again under the same name writes over the
                // earlier entry.
                MyPrefs.putString(getApplicationContext(), Treatment_name, medicineArray.toString());
                if (editTreatment)
                    mBundle.putBoolean("is_edit", true);
                moveToYourTreatment();
            }
        });
        // -1 asks addNewItem for a blank row rather than one filled from edit data.
        mAddmore.setOnClickListener(view -> addNewItem(-1));
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the regimen card on any change. Each change that leaves more than two
                // characters sends a new request, and responses arriving later replace the adapter
                // again.
                RegimenCard.setVisibility(View.VISIBLE);
                // The query is cut at the first '-' because suggestions display as "name-
                // formulation". Picking one writes back only the name, without the "-  formulation"
                // part, which fires this watcher again with the bare name.
                if (mSearch.getText().toString().length() > 2) {
                    final String url = Constants.URL + "telrerio/get_medicine_suggestions";
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("username", MyPrefs.getString(getApplicationContext(), "phone_id",""));
                        jsonObject.put("device_id", MyPrefs.getString(getApplicationContext(), "pref_pin",""));
                        jsonObject.put("query", mSearch.getText().toString().split("-")[0]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mProgress.setVisibility(View.VISIBLE);
                    // defer runs the request only on subscription. subscribeOn puts that
                    // synchronous postRequest call on an io thread, and observeOn returns onNext
                    // to the main thread so the views can be updated.
                    Observable.defer(() -> {
                        String response = OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME,
                                TreatmentModuleDelegate.VERSION_CODE).postRequest(url, jsonObject.toString());
                        return Observable.just(response);
                    }).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Anything other than "SUCCESS", an empty list or a parse error
                                // just hides the spinner and leaves the previous adapter in place.
                                if (jsonObject.get("result").equals("SUCCESS")) {
                                    int length = 0;
                                    if (jsonObject.getJSONArray("list_medicines").length() > 0) {
                                        length = jsonObject.getJSONArray("list_medicines").length();
                                        for (int index = 0; index < length; index++) {
                                            JSONObject jsonobject = (JSONObject) jsonObject.getJSONArray("list_medicines").get(index);
                                            // Entries read "name-  formulation", with a dash and
                                            // two spaces, which the click handler below strips
                                            // again.
                                            str_med[index] = jsonobject.getString("medicine_name") + "-  " + jsonobject.getString("formulation_type");
                                            str_med_intakes[index] = jsonobject.getString("dosage_info");
                                            medicine_id[index] = jsonobject.getString("id");
                                        }
                                        // Trimming to this response's length keeps leftover
                                        // entries from a longer earlier response out of the
                                        // dropdown.
                                        List<String> medicineList = Arrays.asList(str_med).subList(0, length);
                                        ArrayList<String> list_dosage = new ArrayList<>(medicineList);
                                        mProgress.setVisibility(View.GONE);
                                        adapter = new ArrayAdapter<>(mActivity, R.layout.row_medican_name_view, list_dosage);
                                        mSearch.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        // The picked item's place in the full list indexes the
                                        // parallel intake and id arrays filled above.
                                        mSearch.setOnItemClickListener((adapterView, v, i, id) -> {
                                            String str1 = adapterView.getItemAtPosition(i).toString();
                                            // indexOf returns the first equal entry, so two
                                            // identical suggestion texts both map to the first
                                            // one's intake and id.
                                            final int pos = list_dosage.indexOf(str1);
                                            // For example, "Ibuprofen-  Tablet" is cut at its last
                                            // "-  " to "Ibuprofen". A name that itself contains "-
                                            // " keeps everything before the final separator.
                                            final String[] str_med1 = {str1.substring(0, str1.lastIndexOf("-  "))};
                                            mSearch.setText(str_med1[0]);
                                            mIntake.setText(str_med_intakes[pos]);
                                            // Once a suggestion fills the intake, the field stops
                                            // taking focus, so the server value is kept.
                                            mIntake.setFocusable(false);
                                            mMedID.setText(medicine_id[pos]);
                                        });
                                    } else {
                                        mProgress.setVisibility(View.GONE);
                                    }
                                } else {
                                    mProgress.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                mProgress.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only hides the spinner, and the field keeps any
                            // earlier suggestions.
                            mProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }
            }
        });
        mDuration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardRemarks.setVisibility(View.VISIBLE);
                proceedCard.setVisibility(View.VISIBLE);
                if (medicine_count < 9)
                    mAddmore.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Replaces the placeholder with a YourTreatment fragment that receives mBundle, and records
     * the step on the back stack so back returns to this form.
     */
    public void moveToYourTreatment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment yourTreatment = new YourTreatment();
        yourTreatment.setArguments(mBundle);
        fragmentTransaction.replace(R.id.placeholder, yourTreatment).addToBackStack("TreatmentBuilder");
        fragmentTransaction.commit();
    }

    /**
     * Logs the back stack. When it holds exactly two entries, it starts CurrentTreatments with
     * CLEAR_TOP before the normal back handling, then restores this screen's toolbar title.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        System.out.println(fm.getBackStackEntryCount());
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            FragmentManager.BackStackEntry backStackEntry = fm.getBackStackEntryAt(i);
            System.out.println(backStackEntry.getName());
            System.out.println(backStackEntry.getId());
        }
        if (fm.getBackStackEntryCount() == 2) {
            Intent i = new Intent(TreatmentBuilder.this, CurrentTreatments.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        super.onBackPressed();
        toolbar.setTitle("Create Treatment");
        setSupportActionBar(toolbar);
    }

    /**
     * Maps 1 to 4 to the same spinner positions and leaves 0, or any other value, at the default
     * "Please Select".
     */
    private void GetRemarkSelection(int ind, Spinner spinner_remark) {
        if (ind > 0) {
            switch (ind) {
                case 1:
                    spinner_remark.setSelection(1);
                    break;
                case 2:
                    spinner_remark.setSelection(2);
                    break;
                case 3:
                    spinner_remark.setSelection(3);
                    break;
                case 4:
                    spinner_remark.setSelection(4);
                    break;
            }
        }
    }

    /**
     * Reverses mlist: returns the position of a saved interval text, or -1 when the text matches
     * none of the nine entries.
     */
    public int getOtherIndex(String other) {
        int Index = -1;
        switch (other) {
            case "Alternate day/Once in two days":
                Index = 0;
                break;
            case "Once in 3 days":
                Index = 1;
                break;
            case "Once a week":
                Index = 2;
                break;
            case "Once a fortnight":
                Index = 3;
                break;
            case "Once a year":
                Index = 8;
                break;
            case "Once a month":
                Index = 4;
                break;
            case "Once in 2 months":
                Index = 5;
                break;
            case "Once in 3 months":
                Index = 6;
                break;
            case "Once in 6 months":
                Index = 7;
                break;
        }
        return Index;
    }

    /**
     * Fills row 0 from editTreatmentJson, then adds one row per further medicine. The first
     * missing key or parse error jumps to the catch, so fields after it stay at their defaults.
     */
    private void inflateData() {
        try {
            if (check_for_ever.isChecked()) {
                mDuration.setEnabled(false);
            }
            cardAmount.setVisibility(View.VISIBLE);
            cardRemarks.setVisibility(View.VISIBLE);
            cardTreatment.setVisibility(View.VISIBLE);
            // These cards are assigned only inside the Done loop, so on the call from onCreate
            // they are still null and this step does nothing.
            if (cardamount1 != null && cardremarks1 != null) {
                cardamount1.setVisibility(View.VISIBLE);
                cardremarks1.setVisibility(View.VISIBLE);
            }
            MyPrefs.putString(getApplicationContext(), "delete_treatment_name", editTreatmentJson.getString("treatment_name"));
            mName.setText(editTreatmentJson.getString("treatment_name"));
            // medicine_details arrives as a JSON string with escaped quotes. They are unescaped,
            // the text is parsed, and the array is stored back so addNewItem can read it with
            // getJSONArray.
            String medicineDetails = editTreatmentJson.getString("medicine_details").replace("\\\"", "\"");
            editTreatmentJson.put("medicine_details", new JSONArray(medicineDetails));
            int count = editTreatmentJson.getJSONArray("medicine_details").length();
            JSONObject medicineData = editTreatmentJson.getJSONArray("medicine_details").getJSONObject(0);
            mSearch.setText(medicineData.getString("medicine_name"));
            String remark = medicineData.getString("remarks");
            if (remark.equalsIgnoreCase("Before Meal"))
                EditRemarks = 1;
            if (remark.equalsIgnoreCase("After Meal"))
                EditRemarks = 2;
            if (remark.equalsIgnoreCase("With Meal"))
                EditRemarks = 3;
            if (remark.equalsIgnoreCase("On an Empty Stomach"))
                EditRemarks = 4;
            // With listeners not yet attached, these setChecked calls only set state and do not
            // open the date picker or the interval dialog.
            if (medicineData.getString("other").isEmpty()) {
                DailyCheckbox.setChecked(true);
                OtherCheckBox.setChecked(false);
                OtherCheckBox.setEnabled(false);
            } else {
                // An unknown interval text yields -1 here.
                OthersIndex[0] = getOtherIndex(medicineData.getString("other"));
                DailyCheckbox.setChecked(false);
                DailyCheckbox.setEnabled(false);
                OtherCheckBox.setChecked(true);
            }
            // getString also returns boolean values as text, so any value other than "false"
            // restores the "forever" state.
            if (!medicineData.getString("forever").equals("false"))
                check_for_ever.setChecked(true);
            if (!medicineData.getString("e").isEmpty()) {
                mEvening.setChecked(true);
                tv_evening.setVisibility(View.VISIBLE);
                tv_evening.setText(medicineData.getString("e"));
            }
            if (!medicineData.getString("a").isEmpty()) {
                mAfter.setChecked(true);
                tv_after_noon.setVisibility(View.VISIBLE);
                tv_after_noon.setText(medicineData.getString("a"));

            }
            if (!medicineData.getString("m").isEmpty()) {
                mMorning.setChecked(true);
                tv_mornig.setVisibility(View.VISIBLE);
                tv_mornig.setText(medicineData.getString("m"));
            }
            if (medicineData.getString("dur_type").equalsIgnoreCase("days"))
                spinner_ed_day_moth_week.setSelection(0);
            if (medicineData.getString("dur_type").equalsIgnoreCase("week") || medicineData.getString("dur_type").equalsIgnoreCase("weeks"))
                spinner_ed_day_moth_week.setSelection(1);
            if (medicineData.getString("dur_type").equalsIgnoreCase("month") || medicineData.getString("dur_type").equalsIgnoreCase("months"))
                spinner_ed_day_moth_week.setSelection(2);
            // Slot regimens are at most six characters ("M-A-E-"), so anything longer is taken as
            // a "more" label. An unknown label falls back to position 0.
            if (medicineData.getString("regimen").length() > 6) {
                MoreSelectIndex[0] = Math.max(0, mMoreList.indexOf(medicineData.getString("regimen")));
                mMore.setChecked(true);
            }
            mDuration.setText(medicineData.getString("dur"));
            mAmountPerDose.setText(medicineData.getString("dose"));
            mIntake.setText(medicineData.getString("intake_type"));
            start_date[0] = medicineData.getString("start_date");
            mMedID.setText(medicineData.getString("medicine_id"));
            // Each call raises medicine_count by one from 0, so the new row's tag number equals
            // the array index a that it reads from medicine_details.
            for (int a = 1; a < count; a++) {
                addNewItem(a);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each row, the chosen position in mlist. Rows where nothing is tapped keep 0, the first
     * interval.
     */
    public int[] OthersIndex;

    /**
     * Interval dialog for an added row: a pick updates OthersIndex[index] and locks that row's
     * unit spinner to match. Done asks for that row's start date. Cancel unchecks the given Other
     * box and re-enables the four other boxes passed in.
     */
    public void showOtherDialog(Spinner spiner, CheckBox o_c, CheckBox m_c, CheckBox a_c, CheckBox e_c, CheckBox al_c, int index) {
        dialog1 = new Dialog(this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.other_dosing_layout, null, false);
        dialog1.setContentView(v);
        dialog1.setCancelable(true);
        ListView lv = dialog1.findViewById(R.id.other_list);
        OtherAdapter adapter = new OtherAdapter(this, mlist);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            // The previous pick is found by its adapter position minus the first visible position,
            // and is skipped when that row has scrolled out of view.
            View prev = parent.getChildAt(selectedIndex - parent.getFirstVisiblePosition());
            if (prev != null) {
                RadioButton rb = prev.findViewById(R.id.radio_b);
                rb.setChecked(false);
            }

            setSelectedIndex(position);
            other_select_index = selectedIndex;
            OthersIndex[index] = other_select_index;
            spiner.setEnabled(false);
            spiner.setFocusable(false);
            // The interval decides the duration unit. For example, "Once a fortnight" at position
            // 3 selects weeks and "Once a month" at position 4 selects months.
            if (other_select_index >= 4)
                spiner.setSelection(2);
            else if (other_select_index == 2 || other_select_index == 3)
                spiner.setSelection(1);
            else
                spiner.setSelection(0);

            RadioButton rb1 = view1.findViewById(R.id.radio_b);
            rb1.setChecked(true);
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Objects.requireNonNull(dialog1.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog1.show();
        dialog1.getWindow().setAttributes(layoutParams);
        dialog1.findViewById(R.id.cancel_dialog).setOnClickListener(v1 -> {
            dialog1.dismiss();
            o_c.setChecked(false);
            m_c.setEnabled(true);
            a_c.setEnabled(true);
            e_c.setEnabled(true);
            al_c.setEnabled(true);
        });
        // Points callDate at this row before opening the date picker, since callDate captures
        // otherDateRow when it runs.
        dialog1.findViewById(R.id.done_dialog).setOnClickListener(v1 -> {
            otherDateRow = index;
            callDate();
            dialog1.dismiss();
        });
    }

    /**
     * Row 0 version: a null box tells the cancel handler to uncheck mMore.
     */
    public void showMoreDialog() {
        showMoreDialog(null, 0);
    }

    /**
     * Frequency dialog for a row. It cannot be dismissed by tapping outside, so it closes only
     * through done or cancel. A tap records the position in MoreSelectIndex[index]. Cancel
     * unchecks the "more" box, whose listener re-enables the slots, while done keeps whatever
     * position is recorded.
     */
    public void showMoreDialog(CheckBox more_c, int index) {
        dialog2 = new Dialog(this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setCancelable(false);
        dialog2.setContentView(R.layout.other_dosing_layout1);
        OtherAdapter adapter1 = new OtherAdapter(this, mMoreList);
        ListView lv1 = (ListView) dialog2.findViewById(R.id.other_list);
        lv1.setAdapter(adapter1);
        lv1.setOnItemClickListener((parent, view1, position, id) -> {
            // Uses the static position directly as a child index with no scroll offset, then marks
            // the tapped row.
            RadioButton rb1 = (RadioButton) parent.getChildAt(moreSelectedIndex).findViewById(R.id.radio_b);
            rb1.setChecked(false);
            setMoreIndex(position);
            MoreSelectIndex[index] = moreSelectedIndex;
            RadioButton rb2 = (RadioButton) view1.findViewById(R.id.radio_b);
            rb2.setChecked(true);
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Objects.requireNonNull(dialog2.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog2.show();
        dialog2.getWindow().setAttributes(layoutParams);
        dialog2.findViewById(R.id.done_dialog).setOnClickListener(v1 -> dialog2.dismiss());
        dialog2.findViewById(R.id.cancel_dialog).setOnClickListener(v1 -> {

            if (more_c == null) {
                mMore.setChecked(false);
            } else {
                more_c.setChecked(false);
            }
            dialog2.dismiss();
        });
    }

    /**
     * Interval dialog for row 0, not cancelable from outside. It updates OthersIndex[0] and the
     * main unit spinner, and on done asks for row 0's start date.
     */
    public void showOtherDialog() {
        dialog1 = new Dialog(this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.other_dosing_layout, null, false);
        dialog1.setContentView(v);
        dialog1.setCancelable(false);
        ListView lv = dialog1.findViewById(R.id.other_list);
        OtherAdapter adapter = new OtherAdapter(this, mlist);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            View prev = parent.getChildAt(selectedIndex - parent.getFirstVisiblePosition());
            if (prev != null) {
                RadioButton rb = (RadioButton) prev.findViewById(R.id.radio_b);
                rb.setChecked(false);
            }
            setSelectedIndex(position);
            other_select_index = selectedIndex;
            OthersIndex[0] = other_select_index;
            spinner_ed_day_moth_week.setEnabled(false);
            spinner_ed_day_moth_week.setFocusable(false);
            if (other_select_index >= 4)
                spinner_ed_day_moth_week.setSelection(2);
            else if (other_select_index == 2 || other_select_index == 3) {
                spinner_ed_day_moth_week.setSelection(1);
            } else
                spinner_ed_day_moth_week.setSelection(0);

            RadioButton rb1 = (RadioButton) view1.findViewById(R.id.radio_b);
            rb1.setChecked(true);
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Objects.requireNonNull(dialog1.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog1.show();
        dialog1.getWindow().setAttributes(layoutParams);
        dialog1.findViewById(R.id.cancel_dialog).setOnClickListener(v1 -> {
            dialog1.dismiss();
            // Undoes the Other choice: the slots and Daily are re-enabled, and unchecking the box
            // runs its listener, which clears the slot boxes.
            mMorning.setEnabled(true);
            mEvening.setEnabled(true);
            mAfter.setEnabled(true);
            DailyCheckbox.setEnabled(true);
            OtherCheckBox.setChecked(false);
        });
        dialog1.findViewById(R.id.done_dialog).setOnClickListener(v1 -> {
            otherDateRow = 0;
            callDate();
            dialog1.dismiss();
        });
    }

    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
    }

    public void setMoreIndex(int ind) {
        moreSelectedIndex = ind;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pickers recreated by the fragment manager lose their lambda listeners, so the activity
        // is attached as listener to any picker found under these exact tags.
        TimePickerDialog tpd = (TimePickerDialog) getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        if (tpd != null) tpd.setOnTimeSetListener(this);
        DatePickerDialog dpd = (DatePickerDialog) getSupportFragmentManager().findFragmentByTag("DatepickerDialog");
        if (dpd != null) dpd.setOnDateSetListener(this);
        toolbar.setTitle("Create Treatment");
        setSupportActionBar(toolbar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        HelperFunctions.logMessage("You picked the following date: " + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
        view.dismiss();
    }


    /**
     * Opens one start-date picker for the row in otherDateRow. The date_dialog flag at
     * medicine_count stops a second picker from opening while it is set. The picker is shown under
     * "DatePickerDialog", which differs in case from the tag onResume looks up, so onResume does
     * not replace its lambda.
     */
    private void callDate() {

        if (date_dialog[medicine_count]) {
            return;
        }
        date_dialog[medicine_count] = true;
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH); // Note: zero based!
        int day = now.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = DatePickerDialog.newInstance(TreatmentBuilder.this, year, month, day);
        // The row is captured now, so a later dialog that changes otherDateRow cannot redirect
        // this picker's result.
        final int row = otherDateRow;
        dpd.setOnDateSetListener((dialog, year1, monthOfYear, dayOfMonth) -> {
            HelperFunctions.logMessage("called from dpd -> " + monthOfYear);
            start_date[row] = year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            dialog.dismiss();
        });
        dpd.show(getSupportFragmentManager(), "DatePickerDialog");
    }

    /**
     * Opens a time picker starting at the given hour. Set writes the time into the label chosen by
     * time_event and reveals the amount card, and cancel unchecks the matching slot box. The three
     * label and three checkbox parameters let the same code serve the main form and every added
     * row.
     */
    private void callTimer(int hour, TextView m_t, TextView ag_t, TextView ev_t, CheckBox mc, CheckBox ag_c, CheckBox ev_c) {
        tpd = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(
                TreatmentBuilder.this,
                hour,
                0,
                false
        );
        tpd.setThemeDark(false);
        tpd.vibrate(true);
        // The picker closes when the activity pauses instead of being restored later.
        tpd.dismissOnPause(true);
        tpd.setAccentColor(Color.parseColor("#2196F3"));
        tpd.setTitle("TimePicker");
        tpd.setOnCancelListener(dialog -> {
            Log.d("TimePicker", "Dialog was cancelled");
            if (time_event == TIME_EVENT.MORNING) {
                mc.setChecked(false);
            }
            if (time_event == TIME_EVENT.EVENING) {
                ev_c.setChecked(false);
            }
            if (time_event == TIME_EVENT.AFTER_NOON) {
                ag_c.setChecked(false);
            }
        });
        tpd.setOnTimeSetListener((dialog, hourOfDay, minute, second) -> {
            // Hour and minute are zero-padded to "HH:mm". For example, hour 9 and minute 5 give
            // "09:05", and hour 14 and minute 30 give "14:30".
            String time_m = (hourOfDay < 10) ? ("0" + hourOfDay) : ("" + hourOfDay);
            String time_s = (minute < 10) ? ("0" + minute) : (minute + "");
            if (time_event == TIME_EVENT.MORNING) {
                m_t.setVisibility(View.VISIBLE);
                m_t.setText(time_m + ":" + time_s);
            }
            if (time_event == TIME_EVENT.EVENING) {
                ev_t.setVisibility(View.VISIBLE);
                ev_t.setText(time_m + ":" + time_s);
            }
            if (time_event == TIME_EVENT.AFTER_NOON) {
                ag_t.setVisibility(View.VISIBLE);
                ag_t.setText(time_m + ":" + time_s);
            }
            if (tpd != null) {
                cardAmount.setVisibility(View.VISIBLE);
                tpd.dismiss();
            }
        });
        tpd.show(getSupportFragmentManager(), "Timepickerdialog");
    }

    /**
     * Appends a medicine row. With ind = -1 the row starts blank, and otherwise it is filled from
     * medicine_details[ind] before its listeners exist. The row gets the next tag number, today's
     * start date and its own suggestion arrays, then wires the same controls as the main form
     * against its own views and row index.
     */
    private void addNewItem(int ind) {
        medicine_count += 1;
        // The ninth added row fills the last of the ten array slots, so the add button is hidden.
        if (medicine_count == 9)
            mAddmore.setVisibility(View.GONE);
        // Written at the new tag's index. In edit mode, start_date[ind] below overwrites it, and
        // ind equals that index during inflateData.
        start_date[medicine_count] = HelperFunctions.convertLongToDate(System.currentTimeMillis(), 4);
        final View new_view = LayoutInflater.from(this).inflate(R.layout.treatment_layout_advanced, null, false);
        // Done, the Daily and Other handlers, the "more" handler and delete all read the row
        // number back from this tag.
        new_view.setTag("child:" + medicine_count);
        ImageView del = new_view.findViewById(R.id.delete);
        del.setVisibility(View.VISIBLE);
        AutoCompleteTextView Med_search = new_view.findViewById(R.id.inputSearch);
        Med_search.requestFocus();
        ProgressBar progress_searc = new_view.findViewById(R.id.medicine_search);
        EditText dose = new_view.findViewById(R.id.amt_per_dose);
        EditText duration = new_view.findViewById(R.id.dur_treat);
        CheckBox morning_c = new_view.findViewById(R.id.morning);
        final CheckBox more_c = new_view.findViewById(R.id.more_checkbox);
        CheckBox after_noon_c = new_view.findViewById(R.id.after_noon);
        CheckBox evening_c = new_view.findViewById(R.id.evening);
        final TextView tv_evening = new_view.findViewById(R.id.tv_evening);
        final TextView tv_after_n = new_view.findViewById(R.id.tv_after_noon);
        final TextView tv_morning = new_view.findViewById(R.id.tv_mornig);
        final CheckBox chk_forever = new_view.findViewById(R.id.chk_forever);
        Spinner purpose = new_view.findViewById(R.id.spinner_ed_day_moth_week);
        final Spinner remark = new_view.findViewById(R.id.remarks);
        final EditText intake = new_view.findViewById(R.id.ed_mg);
        final EditText medId = new_view.findViewById(R.id.medicine_id);
        final CheckBox daily = new_view.findViewById(R.id.daily);
        final CheckBox Others_main = new_view.findViewById(R.id.other_main);
        final CardView daycard = new_view.findViewById(R.id.dayTimes);
        final CardView card_amountCard = new_view.findViewById(R.id.amountCard);
        final CardView card_durationCard = new_view.findViewById(R.id.durationCard);
        final CardView card_remarksdCard = new_view.findViewById(R.id.remarksCard);
        // These local arrays shadow the fields, so each row keeps its own suggestion list and the
        // lookups in its click handler cannot mix with another row's results.
        String[] str_med = new String[1000];
        final String[] str_med_intakes = new String[1000];
        final String[] medicine_id = new String[1000];
        int remark_index = 0;
        // Edit data is applied before any listener below is attached, so these setChecked and
        // setText calls start no picker, dialog or search.
        if (ind != -1) {
            daycard.setVisibility(View.VISIBLE);
            if (chk_forever.isChecked()) {
                duration.setEnabled(false);
            }
            try {
                JSONObject medData = editTreatmentJson.getJSONArray("medicine_details").getJSONObject(ind);
                start_date[ind] = medData.getString("start_date");
                Med_search.setText(medData.getString("medicine_name"));
                if (medData.getString("other").isEmpty()) {
                    daily.setChecked(true);
                    Others_main.setChecked(false);
                    Others_main.setEnabled(false);
                } else {
                    OthersIndex[ind] = getOtherIndex(medData.getString("other"));
                    daily.setChecked(false);
                    daily.setEnabled(false);
                    Others_main.setChecked(true);
                }
                if (!medData.getString("forever").equals("false"))
                    chk_forever.setChecked(true);
                if (!medData.getString("e").isEmpty()) {
                    evening_c.setChecked(true);
                    tv_evening.setVisibility(View.VISIBLE);
                    tv_evening.setText(medData.getString("e"));

                }
                if (!medData.getString("a").isEmpty()) {
                    after_noon_c.setChecked(true);
                    tv_after_n.setVisibility(View.VISIBLE);
                    tv_after_n.setText(medData.getString("a"));
                }
                if (!medData.getString("m").isEmpty()) {
                    morning_c.setChecked(true);
                    tv_morning.setVisibility(View.VISIBLE);
                    tv_morning.setText(medData.getString("m"));
                }
                if (medData.getString("regimen").length() > 6) {
                    MoreSelectIndex[ind] = Math.max(0, mMoreList.indexOf(medData.getString("regimen")));
                    more_c.setChecked(true);
                }
                String str_remarks = medData.getString("remarks");
                if (str_remarks.equalsIgnoreCase("Before Meal"))
                    remark_index = 1;
                if (str_remarks.equalsIgnoreCase("After Meal"))
                    remark_index = 2;
                if (str_remarks.equalsIgnoreCase("With Meal"))
                    remark_index = 3;
                if (str_remarks.equalsIgnoreCase("On an Empty Stomach"))
                    remark_index = 4;
                if (medData.getString("dur_type").equalsIgnoreCase("days"))
                    purpose.setSelection(0);
                if (medData.getString("dur_type").equalsIgnoreCase("week") || medData.getString("dur_type").equalsIgnoreCase("weeks"))
                    purpose.setSelection(1);
                if (medData.getString("dur_type").equalsIgnoreCase("month") || medData.getString("dur_type").equalsIgnoreCase("months"))
                    purpose.setSelection(2);
                duration.setText(medData.getString("dur"));
                dose.setText(medData.getString("dose"));
                intake.setText(medData.getString("intake_type"));
                medId.setText(medData.getString("medicine_id"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same as the main Daily box, but the picked date goes to this row's start_date entry, and
        // unchecking also clears the "more" box.
        daily.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                daycard.setVisibility(View.VISIBLE);
                Calendar now = Calendar.getInstance();
                int month = now.get(Calendar.MONTH); // Note: zero based!
                int day = now.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = DatePickerDialog.newInstance(TreatmentBuilder.this, now.get(Calendar.YEAR), month, day);
                datePickerDialog.setCancelable(true);
                datePickerDialog.setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) -> {
                    String dateDesc = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    long dateMilis = HelperFunctions.convertDateStringTolong(dateDesc, 1);
                    if (dateMilis < onlyDateMillis) {
                        ToastUtils.showToastOnTop(TreatmentBuilder.this, "Date has already passed");
                        daily.setChecked(false);
                    } else {
                        daycard.setVisibility(View.VISIBLE);
                        // The row number comes from the tag when the date is picked, so it always
                        // matches this view.
                        start_date[Integer.parseInt(((String) new_view.getTag()).split(":")[1])] = dateDesc;
                    }
                    datePickerDialog.dismiss();
                    more_c.setEnabled(true);

                });
                datePickerDialog.setOnCancelListener(dialog -> {
                    datePickerDialog.dismiss();
                    daily.setChecked(false);
                    Others_main.setChecked(false);
                });
                datePickerDialog.show(getSupportFragmentManager(), "Date Picker");
                morning_c.setEnabled(true);
                evening_c.setEnabled(true);
                Others_main.setEnabled(false);
                after_noon_c.setEnabled(true);
            } else {
                Others_main.setEnabled(true);
                morning_c.setChecked(false);
                after_noon_c.setChecked(false);
                evening_c.setChecked(false);
                more_c.setChecked(false);
            }
        });
        Others_main.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Passes the row number so the dialog writes OthersIndex and otherDateRow for this
                // row.
                int an = Integer.parseInt(((String) new_view.getTag()).split(":")[1]);
                showOtherDialog(purpose, Others_main, morning_c, daily, evening_c, after_noon_c, an);
                morning_c.setEnabled(true);
                evening_c.setEnabled(true);
                after_noon_c.setEnabled(true);
                daily.setEnabled(false);
                daycard.setVisibility(View.VISIBLE);
            } else {
                daily.setEnabled(true);
                morning_c.setChecked(false);
                evening_c.setChecked(false);
                after_noon_c.setChecked(false);
            }
        });
        final CheckBox morning_cc = morning_c, after_noon_cc = after_noon_c, evening_cc = evening_c;
        more_c.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                // The row number indexes MoreSelectIndex for this row's frequency dialog.
                int other_ind = Integer.parseInt(((String) new_view.getTag()).split(":")[1]);
                showMoreDialog(more_c, other_ind);
                morning_cc.setChecked(false);
                after_noon_cc.setChecked(false);
                evening_cc.setChecked(false);
                morning_cc.setEnabled(false);
                evening_cc.setEnabled(false);
                after_noon_cc.setEnabled(false);
            } else {
                morning_cc.setEnabled(true);
                evening_cc.setEnabled(true);
                after_noon_cc.setEnabled(true);
            }
        });

        dose.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the main form, an emptied dose does not reveal the duration card.
                if (s.toString().length() > 0) {
                    card_durationCard.setVisibility(View.VISIBLE);
                }
            }
        });
        List<String> durationList = new ArrayList<>();
        durationList.add("days");
        durationList.add("weeks");
        durationList.add("months");
        ArrayList<String> remarkList = new ArrayList<>();
        remarkList.add("Please Select");
        remarkList.add("Before Meal");
        remarkList.add("After Meal");
        remarkList.add("With Meal");
        remarkList.add("On an Empty Stomach");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, durationList);
        ArrayAdapter<String> remarkAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, remarkList);
        remarkAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        remark.setAdapter(remarkAdapter);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        purpose.setAdapter(dataAdapter);
        purpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        remark.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Runs after the adapter is set so the remark loaded from edit data can be selected.
        GetRemarkSelection(remark_index, remark);
        final TextView morning_Time = tv_morning, after_noon_time = tv_after_n;
        tv_evening.setOnClickListener(v -> {
            time_event = TIME_EVENT.EVENING;
            callTimer(20, morning_Time, after_noon_time, tv_evening, morning_c, after_noon_c, evening_c);
        });
        tv_after_n.setOnClickListener(v -> {
            time_event = TIME_EVENT.AFTER_NOON;
            callTimer(14, morning_Time, after_noon_time, tv_evening, morning_c, after_noon_c, evening_c);
        });
        tv_morning.setOnClickListener(v -> {
            time_event = TIME_EVENT.MORNING;
            callTimer(8, morning_Time, after_noon_time, tv_evening, morning_c, after_noon_c, evening_c);
        });
        // A fresh check with no time opens the picker and reveals the amount card. Any other
        // change clears the morning label.
        morning_c.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b && morning_Time.getText().toString().equals("")) {
                time_event = TIME_EVENT.MORNING;
                callTimer(8, morning_Time, after_noon_time, tv_evening, morning_c, after_noon_c, evening_c);
                card_amountCard.setVisibility(View.VISIBLE);
            } else {
                morning_Time.setText("");
            }
        });
        final EditText duration1 = duration;
        final CardView remarksCard = card_remarksdCard;
        // Same locking as the main "forever" box, applied to this row's duration field and unit
        // spinner.
        chk_forever.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                duration1.setEnabled(false);
                purpose.setEnabled(false);
                remarksCard.setVisibility(View.VISIBLE);
            } else {
                duration1.setEnabled(true);
                purpose.setEnabled(true);
            }
        });
        final TextView am_time = tv_after_n, ev_time = tv_evening;
        evening_c.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b && ev_time.getText().toString().equals("")) {
                time_event = TIME_EVENT.EVENING;
                callTimer(20, morning_Time, am_time, ev_time, morning_cc, after_noon_cc, evening_cc);
                card_amountCard.setVisibility(View.VISIBLE);
            } else {
                ev_time.setText("");
            }
        });
        after_noon_c.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b && am_time.getText().toString().equals("")) {
                time_event = TIME_EVENT.AFTER_NOON;
                callTimer(14, morning_Time, am_time, ev_time, morning_cc, after_noon_cc, evening_cc);
                card_amountCard.setVisibility(View.VISIBLE);
            } else {
                am_time.setText("");
            }
        });
        // Reveals this row's remarks card. The submit card and add button are driven only by the
        // main form's duration field.
        duration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                remarksCard.setVisibility(View.VISIBLE);
            }
        });

        // Removes the view; the count drops only for the highest-numbered row, so tags stay
        // unique. The row's array entries keep their values.
        del.setOnClickListener(view -> {
            mMainLayout.removeView(new_view);
            // For example, with rows 1 to 3, deleting row 2 leaves medicine_count at 3, so the
            // next row is tagged 4. Deleting row 3 instead drops it to 2, and the next row reuses
            // tag 3.
            if (new_view.getTag().equals("child:" + medicine_count))
                medicine_count -= 1;
        });
        new_view.findViewById(R.id.inputSearch);
        // The row is appended below the existing ones, so layout order and tag order can differ
        // after deletions.
        mMainLayout.addView(new_view);
        Med_search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same request-and-suggest flow as the main search field, but results go to this row's
            // local arrays, progress bar, intake and id fields.
            public void afterTextChanged(Editable s) {
                if (Med_search.getText().toString().length() > 2) {
                    final String url = Constants.URL + "telrerio/get_medicine_suggestions";
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("username", MyPrefs.getString(getApplicationContext(), "phone_id",""));
                        jsonObject.put("device_id", MyPrefs.getString(getApplicationContext(), "pref_pin",""));
                        jsonObject.put("query", Med_search.getText().toString().split("-")[0]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    progress_searc.setVisibility(View.VISIBLE);
                    Observable.defer(() -> {
                        String response = OkhttpClientManager.getInstance("Telrerio", "5.3.6")
                                .postRequest(url, jsonObject.toString());
                        return Observable.just(response);
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.get("result").equals("SUCCESS")) {
                                    int length = 0;
                                    if (jsonObject.getJSONArray("list_medicines").length() > 0) {
                                        length = jsonObject.getJSONArray("list_medicines").length();
                                        for (int index = 0; index < length; index++) {
                                            JSONObject jsonobject = (JSONObject) jsonObject.getJSONArray("list_medicines").get(index);
                                            str_med[index] = jsonobject.getString("medicine_name") + "-  " + jsonobject.getString("formulation_type");
                                            str_med_intakes[index] = jsonobject.getString("dosage_info");
                                            medicine_id[index] = jsonobject.getString("id");
                                        }
                                        List<String> medicineList = Arrays.asList(str_med).subList(0, length);
                                        ArrayList<String> list_dosage = new ArrayList<>(medicineList);
                                        progress_searc.setVisibility(View.GONE);
                                        // The adapter is created with the application context
                                        // rather than the activity.
                                        ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApplication.getContext(), R.layout.row_medican_name_view, list_dosage);
                                        Med_search.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();

                                        // Wakes any thread waiting on this view's monitor. The
                                        // main thread holds the lock only for this call.
                                        synchronized (Med_search) {
                                            Med_search.notify();
                                        }
                                        Med_search.setOnItemClickListener((adapterView, v, i, id) -> {
                                            String str1 = adapterView.getItemAtPosition(i).toString();
                                            final int pos = list_dosage.indexOf(str1);
                                            final String[] str_med1 = {str1.substring(0, str1.lastIndexOf("-  "))};
                                            Med_search.setText(str_med1[0]);
                                            intake.setText(str_med_intakes[pos]);
                                            intake.setFocusable(false);
                                            medId.setText(medicine_id[pos]);
                                        });
                                    } else {
                                        progress_searc.setVisibility(View.GONE);
                                    }
                                } else {
                                    progress_searc.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                progress_searc.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            progress_searc.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                        }

                    });
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen. Every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
