/*
 * Shows one body vital's logged measurements as a line chart and a list, and lets the user add a
 * new measurement through a bottom sheet. onCreate wires the views, loads the units for the vital
 * named in the intent extra, and calls getAllBodyVitals, which posts the username, parses the
 * reply with Gson and hands it to inflateGraph for charting and listing. The floating button
 * inflates the sheet; the sheet's add button runs addMeasurement, which validates and converts the
 * input and calls uploadVital, which reloads all vitals on success. millisTime carries the chosen
 * instant between the date picker, the sheet and the upload, and network subscriptions are
 * collected in one CompositeDisposable that onDestroy disposes.
 */
package com.welronor.telrerio.body_vital.bodyVitals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.body_vital.BodyVitalDelegate;
import com.welronor.telrerio.body_vital.BodyVitalNetworkModel;
import com.welronor.telrerio.body_vital.BodyVitalResponse;
import com.welronor.telrerio.body_vital.Response;
import com.welronor.telrerio.body_vital.VitalsHelperFunctions;
import com.welronor.telrerio.chat.video.DefaultItemDecoration;
import com.welronor.telrerio.main.fontCustomViews.FontCache;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class BodyVitalsGraphActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "BodyVitalsGraphActivity";
    /**
     * Replaced by a new dialog on every inflateAddMeasurementDialog call; addMeasurement dismisses
     * it only after the input passes validation.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * tv_select_date and the three unit views belong to the bottom sheet and stay null until it is
     * first opened; tv_switch_off and tv_empty_body_vital come from the activity layout.
     */
    private TextView tv_select_date, tv_switch_off, tv_unit1, tv_unit2, tv_unit3, tv_empty_body_vital;
    private EditText et_parameter_value, et_secondary_parameter;
    private RelativeLayout rl_secondary_parameter;

    /**
     * dateOfBirth holds the last date picked in the sheet, formatted as two-digit day, two-digit
     * month and year separated by slashes; it starts null and is not cleared when the sheet is
     * reopened.
     */
    private String bodyVital, dateOfBirth, patientNo;
    /**
     * Epoch milliseconds sent as the measurement time; set to now in onCreate, on each sheet open
     * and after an upload succeeds or fails, and overwritten by the date picker.
     */
    private long millisTime;

    private BodyVitalResponse vitalResponse;
    /**
     * Index 0 is the primary unit sent with every upload; index 1, when present, is the
     * alternative unit offered in the sheet. inflateNewParameterDialog and uploadVital read index
     * 0 without a size check, so those paths need at least one unit.
     */
    private ArrayList<String> parameterUnitsList;
    /**
     * True means the typed value is already in the primary unit; false makes addMeasurement
     * convert it before upload.
     */
    private boolean firstUnitSelected = true;

    private LineChart lineChart;
    private FrameLayout frameProgress;
    private BodyVitalListAdapter mAdapter;

    private Activity mActivity;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_graph_measurements1);

        mActivity = this;
        // Read once here for uploads; getAllBodyVitals reads the same preference again for each
        // request.
        patientNo = MyPrefs.getString(this, "phone_id", "");
        // Compared later with the literals "Blood Pressure", "BMI" and "Temperature" and with the
        // blood_pressure string resource, so its exact text selects the input and chart branches.
        bodyVital = getIntent().getStringExtra("BODY_VITAL");

        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_16)));
        mAdapter = new BodyVitalListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        lineChart = findViewById(R.id.linechart);
        tv_switch_off = findViewById(R.id.tv_switch_off);
        FloatingActionButton mFloatingActionButton = findViewById(R.id.fab_add);
        mFloatingActionButton.setOnClickListener(this);
        frameProgress = (FrameLayout) findViewById(R.id.frame_progress);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(mToolbar);
        TextView mToolbarTitle = findViewById(R.id.toolbar_title);
        mToolbarTitle.setText("body vitals");

        findViewById(R.id.back_btn).setOnClickListener(v -> finish());

        parameterUnitsList = new ArrayList<>();
        // Replaces the empty list created on the previous line with the units the helper gives for
        // this vital.
        parameterUnitsList = VitalsHelperFunctions.getUnitsForVital(bodyVital);

        tv_empty_body_vital = findViewById(R.id.tv_empty_vital);
        // Default measurement time before any date is picked, followed by the first load of the
        // chart and list.
        millisTime = System.currentTimeMillis();
        getAllBodyVitals();
    }

    @Override
    public void onClick(View v) {
        // One listener serves the floating button and the sheet's views; the ids are tested in
        // separate ifs, and each view id matches at most one branch.
        if (v.getId() == R.id.tv_add_measurement) {
            addMeasurement();
        }
        if (v.getId() == R.id.fab_add) {
            inflateAddMeasurementDialog();
        }
        if (v.getId() == R.id.tv_date) {
            launchDatePicker();
        }
        if (v.getId() == R.id.tv_unit1) {
            firstUnitSelected = true;
            tv_unit1.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_rounded_secondary_color));
            tv_unit1.setTextColor(Color.WHITE);
            tv_unit2.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_rounded_light_grey));
            tv_unit2.setTextColor(Color.GRAY);
            // The value field's hint switches to the selected unit name so the user sees which
            // unit is being entered.
            et_parameter_value.setHint(parameterUnitsList.get(0));
        }
        // The size guard ignores the second unit's clicks when the vital has only one unit.
        if (parameterUnitsList.size() > 1 &&
                v.getId() == R.id.tv_unit2) {
            firstUnitSelected = false;
            tv_unit2.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_rounded_secondary_color));
            tv_unit2.setTextColor(Color.WHITE);
            tv_unit1.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_rounded_light_grey));
            tv_unit1.setTextColor(Color.GRAY);
            et_parameter_value.setHint(parameterUnitsList.get(1));
        }
    }

    void inflateAddMeasurementDialog() {
        // Every new sheet starts in the primary unit, whatever was chosen the last time.
        firstUnitSelected = true;
        float peekHeight;
        View bottomSheetView = getLayoutInflater().inflate(R.layout.dialog_add_measurements, null, false);
        bottomSheetDialog = new BottomSheetDialog(mActivity);
        bottomSheetDialog.setContentView(bottomSheetView);
        // Clears the background of the sheet's container so only the inflated layout's own
        // background shows; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackground(null);

        bottomSheetDialog.show();

        // The behavior is taken from the content view's parent, which exists only after
        // setContentView; show has already been called at this point.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
        // The peek height is a fixed 1400 pixels, cast to int for the behavior.
        peekHeight = 1400;
        mBehavior.setPeekHeight((int) peekHeight);
        et_parameter_value = bottomSheetView.findViewById(R.id.et_parameter_value);
        et_secondary_parameter = bottomSheetView.findViewById(R.id.et_diastolic_value);
        CardView addButton = bottomSheetView.findViewById(R.id.tv_add_measurement);

        tv_select_date = bottomSheetView.findViewById(R.id.tv_date);
        rl_secondary_parameter = bottomSheetView.findViewById(R.id.rl_secondary_parameter);

        tv_unit1 = bottomSheetView.findViewById(R.id.tv_unit1);
        tv_unit2 = bottomSheetView.findViewById(R.id.tv_unit2);
        tv_unit3 = bottomSheetView.findViewById(R.id.tv_unit3);

        // A single-unit vital hides the second unit button; inflateNewParameterDialog makes it
        // visible again when there are two or more units.
        if (parameterUnitsList.size() == 1) {
            tv_unit2.setVisibility(View.GONE);
        }

        addButton.setOnClickListener(this);
        tv_select_date.setOnClickListener(this);
        tv_unit1.setOnClickListener(this);
        tv_unit2.setOnClickListener(this);
        // The activity's label shows the primary unit name whenever the sheet is opened.
        if (parameterUnitsList.size() > 0) {
            tv_switch_off.setText(parameterUnitsList.get(0));
        }

        // Must run after the views above are found, because it writes hints, labels and visibility
        // into them.
        inflateNewParameterDialog();
    }

    /**
     * Reads the sheet's fields; each failed check sets an error on the field and leaves the sheet
     * open, while a passing input dismisses the sheet and sends one string to uploadVital.
     */
    void addMeasurement() {
        // The checks run in order: empty, then not a number, then zero, then the vital-specific
        // branch.
        if (et_parameter_value.getText().toString().trim().length() == 0) {
            et_parameter_value.setError("Measurement can't be empty");
        } else if (VitalsHelperFunctions.isNotNumber(et_parameter_value.getText().toString())) {
            et_parameter_value.setError("Measurement must be a number");
        } else if (Float.parseFloat(et_parameter_value.getText().toString()) == 0.0) {
            // Values such as 0 or 0.00 parse to zero and are rejected here, before any
            // vital-specific handling.
            et_parameter_value.setError("Measurement can't be 0");
        } else if (!bodyVital.equals("Blood Pressure") && !bodyVital.equals("BMI")) {
            bottomSheetDialog.dismiss();
            if (!firstUnitSelected) {
                // convert the value entered in the secondary unit back to the primary unit
                float multiplier = VitalsHelperFunctions.getUnitMultiplierForVital(bodyVital);
                String value = "";
                // A Temperature value typed in the second unit is converted with (x - 32) * 5 / 9,
                // e.g. 98.6 gives 37. Other vitals divide by the multiplier, e.g. 154 with a
                // multiplier of 2.2 gives 70.
                if (bodyVital.equals("Temperature")) {
                    value = String.valueOf((Float.parseFloat(et_parameter_value.getText().toString()) - 32) * 5 / 9);
                } else {
                    value = String.valueOf(Float.parseFloat(et_parameter_value.getText().toString()) / multiplier);
                }
                // Any exception raised while starting the upload is printed and swallowed, so the
                // sheet is already gone with no message shown.
                try {
                    uploadVital(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    uploadVital(et_parameter_value.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The second field is checked against the empty string without trimming, unlike the
            // first field, so whitespace alone passes this check.
            if (et_secondary_parameter.getText().toString().equals("")) {
                et_secondary_parameter.setError("Measurement can't be empty");
            } else if (VitalsHelperFunctions.isNotNumber(et_secondary_parameter.getText().toString())) {
                et_secondary_parameter.setError("Measurement must be a number");
            } else {
                String value = "";
                // BMI is computed here as weight divided by height squared, e.g. 70 kg and 1.75 m
                // give 70 / 3.0625, sent as "22.857143".
                if (bodyVital.equals("BMI")) {
                    float height = Float.parseFloat(et_parameter_value.getText().toString());
                    value = String.valueOf(Float.parseFloat(et_secondary_parameter.getText().toString()) / (height * height));
                } else {
                    String secondaryVal = et_secondary_parameter.getText().toString();
                    // Blood pressure is sent as "systolic/diastolic", e.g. "120/80", the same form
                    // inflateGraph splits on the slash.
                    value = et_parameter_value.getText().toString() + "/" + secondaryVal;
                }
                // The sheet closes only after both fields pass, so a bad second value keeps the
                // dialog open with its error.
                bottomSheetDialog.dismiss();
                try {
                    uploadVital(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void launchDatePicker() {
        DatePickerDialog datePickerDlg;
        // The first pick opens on today's date; later picks reopen on the previous choice by
        // splitting dateOfBirth into day, month and year and subtracting 1 from the month, because
        // the picker's months start at zero.
        if (TextUtils.isEmpty(dateOfBirth)) {
            datePickerDlg = new DatePickerDialog(this, (view, year, month, day) -> {
                dateOfBirth = String.format(Locale.getDefault(), "%02d/%02d/%d", day, month + 1, year);
                tv_select_date.setText(dateOfBirth);
                // millisTime is recomputed from the formatted string with mode 2 of the helper, so
                // the time of day sent is whatever that conversion assigns to the picked day.
                millisTime = HelperFunctions.convertDateStringTolong(dateOfBirth, 2);
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            String[] dobArr = dateOfBirth.split("/");
            datePickerDlg = new DatePickerDialog(this, (view, year, month, day) -> {
                dateOfBirth = String.format(Locale.getDefault(), "%02d/%02d/%d", day, month + 1, year);
                tv_select_date.setText(dateOfBirth);
                millisTime = HelperFunctions.convertDateStringTolong(dateOfBirth, 2);
            }, Integer.parseInt(dobArr[2]), Integer.parseInt(dobArr[1]) - 1, Integer.parseInt(dobArr[0]));
        }
        // Dates after the current moment cannot be selected.
        datePickerDlg.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDlg.show();
    }

    /**
     * Fills the freshly inflated sheet; for Blood Pressure and BMI the generic unit hint set first
     * is overwritten by the field-specific hints below.
     */
    void inflateNewParameterDialog() {
        et_parameter_value.setHint(parameterUnitsList.get(0));
        // Each opening starts from the current time and shows it in the date view using format 5
        // of the helper.
        millisTime = System.currentTimeMillis();
        tv_select_date.setText(HelperFunctions.convertLongToDate(millisTime, 5));
        tv_unit1.setText(parameterUnitsList.get(0));
        if (parameterUnitsList.size() > 1) {
            tv_unit2.setVisibility(View.VISIBLE);
            tv_unit2.setText(parameterUnitsList.get(1));
        }

        if (bodyVital.equals("Blood Pressure") || bodyVital.equals("BMI")) {
            rl_secondary_parameter.setVisibility(View.VISIBLE);

            if (bodyVital.equals("Blood Pressure")) {
                et_parameter_value.setHint("Systolic Pressure");
                et_secondary_parameter.setHint("Diastolic Pressure");
                // Both blood pressure fields are labelled with the same primary unit.
                tv_unit3.setText(parameterUnitsList.get(0));
            } else {
                et_parameter_value.setHint("Height");
                et_secondary_parameter.setHint("Weight");
                tv_unit3.setText("kg");
                // For BMI the labels become "m" and "kg" in place of the vital's units, matching
                // the height and weight the formula in addMeasurement expects.
                tv_unit1.setText("m");

            }
        }
    }

    /**
     * Builds the request body, shows the progress overlay and runs the upload off the main thread;
     * the observer is added to the shared disposables so it is cancelled in onDestroy.
     */
    void uploadVital(String value) {
        showLoading();
        JSONObject jsonObject = makeJsonObject(bodyVital, millisTime, parameterUnitsList.get(0), value);

        BodyVitalNetworkModel mBodyVitalNetworkModel = new BodyVitalNetworkModel();
        // defer delays the blocking upload call until subscription, so it runs on the io scheduler
        // instead of on the main thread where the chain is built.
        disposables.add(Observable.defer(() -> Observable.just(mBodyVitalNetworkModel.uploadBodyVital(jsonObject)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response>() {
                    @Override
                    public void onNext(Response value) {

                        hideLoading();
                        // A token-refresh result ends handling silently: the overlay is hidden,
                        // but no message appears and nothing is reloaded.
                        if (value.getResult().equals("auth_token_refresh_required")) {
                            return;
                        }
                        if (value.getResult().equals("SUCCESS")) {
                            Toasty.success(mActivity, "Vital log success").show();
                            // The next entry defaults to the current time, and the chart and list
                            // are reloaded so the new value appears.
                            millisTime = System.currentTimeMillis();
                            getAllBodyVitals();
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        HelperFunctions.displayDialog(mActivity, getString(R.string.error_something_went_wrong));
                        // On failure the time is reset as well, so a retry does not reuse the
                        // picked date.
                        millisTime = System.currentTimeMillis();

                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }

    /**
     * Takes the measurements of the current vital from vitalResponse and plots them with the list
     * index as the x value, so points are evenly spaced regardless of their log times.
     */
    void inflateGraph() {
        ArrayList<BodyVitalResponse.BodyVitalItem> measurementsForVital = VitalsHelperFunctions.getMeasurementsForBodyVital(vitalResponse, bodyVital);

        // The helper's return value is ignored, so the order that reaches the chart is whatever
        // order it leaves in the list.
        VitalsHelperFunctions.returnSortedValues(measurementsForVital);

        ArrayList<Entry> yVal = new ArrayList<Entry>();
        ArrayList<Entry> yVal1 = new ArrayList<Entry>();

        if (bodyVital.equals(getString(R.string.blood_pressure))) {
            // values are stored as "systolic/diastolic"
            for (int i = 0; i < measurementsForVital.size(); i++) {
                // Each value is split on "/", index 0 going to the systolic series and index 1 to
                // the diastolic one, e.g. "120/80" gives 120 and 80 at the same x.
                yVal.add(new Entry(i, Float.parseFloat(measurementsForVital.get(i).getValue().split("/")[0])));
                yVal1.add(new Entry(i, Float.parseFloat(measurementsForVital.get(i).getValue().split("/")[1])));
            }
        } else {
            for (int i = 0; i < measurementsForVital.size(); i++) {
                try {
                    // A value that does not parse is logged and skipped, leaving a gap in x, e.g.
                    // if item 1 fails the points are at 0 and 2.
                    yVal.add(new Entry(i, Float.parseFloat(measurementsForVital.get(i).getValue())));
                } catch (NumberFormatException ne) {
                    Log.e(TAG, "inflateGraph: ", ne);
                }

            }
        }


        // With no plottable points only the empty message is shown, and the adapter keeps whatever
        // list it held before.
        if (yVal.size() > 0) {
            VitalsHelperFunctions.returnSortedValues(measurementsForVital);
            // The adapter receives the same list object that was just charted, so the list and the
            // chart show the same measurements.
            mAdapter.setList(measurementsForVital);
            LineDataSet set1;
            if (bodyVital.equals(getString(R.string.blood_pressure))) {

                set1 = new LineDataSet(yVal, "systolic values");

                // Both series go into one LineData so the chart draws systolic and diastolic lines
                // together.
                LineData data = new LineData();
                data.addDataSet(set1);

                LineDataSet set2 = new LineDataSet(yVal1, "diastolicvalues");
                data.addDataSet(set2);
                lineChart.setData(data);

                set1.setColor(Color.WHITE);
                set1.setValueTextColor(Color.WHITE);
                set2.setColor(Color.WHITE);
                set2.setValueTextColor(Color.WHITE);
                lineChart.setData(data);
                setGraphParameters();
            } else {
                // Other vitals draw a single series, and the chart description repeats its label.
                set1 = new LineDataSet(yVal, bodyVital + " values");
                LineData data = new LineData();
                data.addDataSet(set1);
                Description description = new Description();
                description.setText(bodyVital + " values");
                lineChart.setDescription(description);
                lineChart.setExtraBottomOffset(10f);
                set1.setColor(Color.WHITE);
                set1.setValueTextColor(Color.WHITE);

                lineChart.setData(data);
                setGraphParameters();

            }
        } else {
            tv_empty_body_vital.setVisibility(View.VISIBLE);
        }
    }

    void showError() {
        HelperFunctions.displayDialog(mActivity, getString(R.string.error_something_went_wrong));
    }

    /**
     * Hides the empty message, shows the overlay and posts the stored username to the
     * get_all_measurements endpoint; the reply either fills the chart or shows the empty message.
     */
    void getAllBodyVitals() {
        tv_empty_body_vital.setVisibility(View.INVISIBLE);
        showLoading();
        String requestString = Constants.URL + "telrerio/get_all_measurements";
        String user_name = MyPrefs.getString(mActivity, "phone_id", "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", user_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The raw Observer adds its Disposable in onSubscribe so this request is also cancelled by
        // onDestroy.
        Observable.defer(() -> Observable.just(OkhttpClientManager.getInstance(BodyVitalDelegate.APP_NAME, BodyVitalDelegate.VERSION_CODE).postRequest(requestString, jsonObject.toString()))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String value) {

                hideLoading();
                // A token-refresh reply is compared as a whole string and ends handling before any
                // JSON parsing.
                if (value.equals(Constants.AUTH_TOKEN_REFRESH_REQUIRED)) {
                    return;
                }
                // If the parsed logs are null, the views are left as they are, with the overlay
                // hidden and the empty message still invisible.
                BodyVitalResponse vitalResponse1 = new Gson().fromJson(value, BodyVitalResponse.class);
                if (vitalResponse1.getLogs() != null) {
                    if (vitalResponse1.getLogs().size() > 0) {
                        // vitalResponse is replaced only when the reply has at least one log;
                        // inflateGraph then filters it for the current vital.
                        vitalResponse = vitalResponse1;
                        inflateGraph();
                    } else {
                        tv_empty_body_vital.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                HelperFunctions.displayDialog(mActivity, getString(R.string.error_something_went_wrong));
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Styles the chart after data is set: white text, a custom font, bottom x axis and no right
     * axis. The left axis is styled twice through yaxis and getAxisLeft, so its text size ends at
     * 11, not 14.
     */
    public void setGraphParameters() {
        Typeface typeface = FontCache.getTypeFace("PoppinsSemiBold.otf", mActivity);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(14f);
        xAxis.setTypeface(typeface);
        xAxis.setAxisLineColor(Color.WHITE);

        YAxis yaxis = lineChart.getAxisLeft();
        yaxis.setTextColor(Color.WHITE);
        yaxis.setTextSize(14f);
        yaxis.setTypeface(typeface);
        yaxis.setAxisLineColor(Color.WHITE);

        lineChart.getAxisLeft().setTextColor(Color.WHITE);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setAxisLineColor(Color.WHITE);
        lineChart.getAxisLeft().setTypeface(typeface);
        lineChart.getAxisLeft().setTextSize(11f);
        lineChart.getLegend().setTextColor(Color.WHITE);
        // A 200 ms vertical animation plays, and invalidate forces the chart to redraw with the
        // new data.
        lineChart.animateY(200);
        lineChart.invalidate();
    }

    /**
     * The unit field always carries the primary unit, which matches values converted back from the
     * second unit in addMeasurement. The instant is sent twice, as a date formatted with mode 4
     * and as raw milliseconds.
     */
    private JSONObject makeJsonObject(String bodyVital, long creation_time, String selectedParameterUnit, String parameter_value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", patientNo);
            jsonObject.put("parameter_name", bodyVital);
            jsonObject.put("parameter_value", parameter_value);
            jsonObject.put("creation_date", HelperFunctions.convertLongToDate(creation_time, 4));
            jsonObject.put("parameter_unit", selectedParameterUnit);
            jsonObject.put("appName", BodyVitalDelegate.APP_NAME);
            jsonObject.put("appVersion", "5.3.6");
            jsonObject.put("appversion_code", 65);
            jsonObject.put("creation_time", creation_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    void showLoading() {
        frameProgress.setVisibility(View.VISIBLE);
    }

    void hideLoading() {
        frameProgress.setVisibility(View.GONE);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending subscriptions, so their callbacks do not run against the views
        // of a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
