/*
 * Shows every stored reading of one health parameter, chosen by the "parameter" argument, and lets
 * the user log a new one. onCreateView maps that name to a database query, a header label, a list
 * of units and a conversion divisor, then loads the readings into arrayList and binds them to a
 * RecyclerView through the inner adapter. The "log parameter" control opens a dialog that
 * validates input, joins blood pressure into "systolic/diastolic" or computes BMI, and hands the
 * string to storeData. storeData converts the value to the first unit, posts it to the server and,
 * on SUCCESS, writes it locally and rebuilds the view. The adapter's removeItem posts a delete
 * keyed by username and creation time and drops the local row only when the server answers
 * SUCCESS; both requests run on an io scheduler and report back on the main thread.
 */
package com.welronor.telrerio.body_vital;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.body_vital.database.ParameterTask;
import com.welronor.telrerio.body_vital.database.TasksDataSource;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment state is spread across fields that onCreateView and the click handlers share, so the
 * order in which they are filled matters: the switch in onCreateView sets the unit list,
 * multiplier and parameter name before any dialog can read them.
 */
public class ShowAllMeasurementData extends Fragment {
    RecyclerView parameter_data;
    Bundle bundle;
    /**
     * Readings for the current parameter, filled by the matching switch case; the adapter reads
     * this list directly, so removals show once the adapter is notified.
     */
    ArrayList<ParameterTask> arrayList;
    TextView parameter_name;
    RecyclerviewAdapter adapter;
    Spinner spinner ;
    /**
     * Holds only the subscription of the delete request, so onStop can dispose it.
     */
    Disposable disposable;
    /**
     * Set each time the log dialog opens; storeData and the Save handler read the most recent
     * dialog's fields through these references.
     */
    EditText measurement;
    ArrayList<Integer> selections,positions;
    TasksDataSource db;
    TextView empty_msg,back_to_trends,log_parameter;
    ImageView empty_msg_img;
    ArrayList<String> parameter_units;
    /**
     * Timestamp sent and stored with a new reading: reset to the current time when the dialog
     * opens and replaced by local midnight of the picked day when a date is chosen.
     */
    long millis = System.currentTimeMillis();
    /**
     * Captured once when the fragment is created, so the date picker always opens on that day
     * rather than on a day picked earlier.
     */
    Calendar cal = Calendar.getInstance();
    Paint p = new Paint();
    /**
     * Divisor that turns a value entered in the second unit into the first unit; it stays 1 for
     * parameters with a single unit.
     */
    float parameter_multiplier=1;
    /**
     * Parameter name used as the hint, the server's parameter_name and the local key for new
     * readings.
     */
    String parameter_string="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments carry the "parameter" key that every later step switches on; the bundle is
        // read once here and kept for the handlers and the adapter.
        bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.showalldatafragment,container,false);

        parameter_name = (TextView) view.findViewById(R.id.parameter_name);
        selections = new ArrayList<Integer>();
        positions = new ArrayList<Integer>();
        db = TasksDataSource.getInstance(getActivity());
        empty_msg =(TextView) view.findViewById(R.id.no_msg);
        empty_msg_img =(ImageView) view.findViewById(R.id.img_no_msg);
        back_to_trends = (TextView)view.findViewById(R.id.tv_back);
        log_parameter = (TextView)view.findViewById(R.id.tv_log_parameter);
        // A new list on each call, so when the fragment is detached and reattached after a save
        // the switch refills the units instead of appending them twice.
        parameter_units = new ArrayList<String>();
        back_to_trends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back control delegates to the activity, which pops this fragment or closes the
                // screen.
                getActivity().onBackPressed();
            }
        });
        log_parameter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting here keeps a date picked in an earlier, cancelled dialog from leaking
                // into this one.
                millis = System.currentTimeMillis();
                // Inflated with no parent because the AlertDialog supplies its own container when
                // setView is called.
                final View dialogView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.log_new_parameter_dialog, null, false);
                measurement = (EditText) dialogView.findViewById(R.id.bp_count);
                spinner = (Spinner) dialogView.findViewById(R.id.unit);
                Spinner systolic_spinner = (Spinner)  dialogView.findViewById(R.id.spinner_systolic);
                final TextView date_of_measurement =(TextView)  dialogView.findViewById(R.id.bp_date);
                final ImageView imageView= (ImageView)dialogView.findViewById(R.id.image_measurement);
                // The date label starts at today, matching the freshly reset millis.
                date_of_measurement.setText(getDateinString(System.currentTimeMillis()));
                final EditText systolic = (EditText) dialogView.findViewById(R.id.systolic_pressure);
                final ImageView systolic_img =(ImageView ) dialogView.findViewById(R.id.systolic_img);
                date_of_measurement.setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick(View dview) {
                        final DatePickerDialog datepicker = new DatePickerDialog(getActivity(),R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                // DatePicker months are zero-based, hence month+1; day and month
                                // have no leading zeros, which the dd-MM-yyyy parser in getTime
                                // still accepts.
                                String date = String.valueOf(dayOfMonth)+"-"+String.valueOf(month+1)+"-"+String.valueOf(year);
                                date_of_measurement.setText(date);
                                date_of_measurement.setTextColor(Color.BLACK);
                                try {
                                    // getTime returns 0 instead of throwing when parsing fails, so
                                    // a bad string would set the timestamp to the epoch rather
                                    // than reach this catch.
                                    millis = getTime(date);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));

                        // Blocks choosing a day after today.
                        datepicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                        datepicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Cancelling leaves millis and the label unchanged.
                                dialog.dismiss();
                            }
                        });
                        datepicker.show();
                    }
                });
                // Default hint is the parameter name; the blood pressure and BMI branch below
                // replaces it.
                measurement.setHint(parameter_string);
                // Blood pressure and BMI need a second input, so its field, image and a one-entry
                // unit spinner are shown; every other parameter uses only the first field.
                if(bundle!=null){
                    if(bundle.getString("parameter").equals("Blood Pressure")||bundle.getString("parameter").equals("BMI")){
                        systolic.setVisibility(View.VISIBLE);
                        systolic_spinner.setVisibility(View.VISIBLE);
                        ArrayList<String> list= new ArrayList<>();
                        systolic_img.setVisibility(View.VISIBLE);
                        if(bundle.getString("parameter").equals("Blood Pressure")) {
                            // The first field is the systolic value and the second the diastolic
                            // one, which is the order the Save handler joins them in.
                            measurement.setHint("Systolic Presure");
                            systolic.setHint("Diastolic Pressure");
                            list.add("mm Hg");
                        }
                        else {
                            measurement.setHint("Height");
                            systolic.setHint("Weight");
                            list.add("kg");
                        }
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_item, list);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        systolic_spinner.setAdapter(arrayAdapter);
                    }
                }
                imageView.setImageResource(R.drawable.scaleheight);

                // The unit spinner lists the units chosen by the switch in onCreateView, so
                // position 0 is always the unit that is stored and sent.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_item, parameter_units);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(arrayAdapter);

                // The positive button gets no listener here because AlertDialog would close on any
                // click; the real handler is attached after show so the dialog stays open while
                // input is invalid.
                final AlertDialog builder = new AlertDialog.Builder(getActivity())
                        .setTitle("Add New Measurement")
                        .setView(dialogView)
                        .setPositiveButton("Save", null) //Set to null. We override the onclick
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                builder.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(final DialogInterface dialog) {

                        // getButton only returns the button once the dialog is shown, which is why
                        // this runs inside onShow.
                        Button b = builder.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                    String m="";
                                // Checks run in order and stop at the first failure: empty text,
                                // then a non-numeric value; each failure sets an error and keeps
                                // the dialog open.
                                if(measurement.getText().toString().equals("")){
                                    measurement.setError("Measurement can't be empty");

                                }
                                else if(VitalsHelperFunctions.isNotNumber(measurement.getText().toString())){
                                    measurement.setError("Measurement must be a number");
                                }
                                else{
                                    // For blood pressure and BMI the second field passes the same
                                    // two checks, and only when both fields pass is anything
                                    // stored or the dialog closed.
                                    if(bundle.getString("parameter").equals("Blood Pressure")||bundle.getString("parameter").equals("BMI")){
                                        if(systolic.getText().toString().equals("")){
                                            systolic.setError("Measurement can't be empty");
                                        }
                                        else if(VitalsHelperFunctions.isNotNumber(systolic.getText().toString())){
                                            systolic.setError("Measurement must be a number");
                                        }
                                        else{
                                            // BMI is weight over height squared, with the first
                                            // field as height and the second as weight. For
                                            // example, height 1.75 and weight 70 give 70 / 3.0625
                                            // = 22.857143, stored as that string.
                                            if(bundle.getString("parameter").equals("BMI")){
                                               float nbmi = Float.parseFloat(measurement.getText().toString());
                                               float height = nbmi * nbmi;
                                               float weight = Float.parseFloat(systolic.getText().toString());
                                               float bmi = weight/height;
                                               m=String.valueOf(bmi);
                                            }
                                            else{
                                                // Joined as "systolic/diastolic", for example
                                                // "120/80"; the adapter later splits on the slash to
                                                // show both parts.
                                                String systollic = systolic.getText().toString();
                                                m=measurement.getText().toString()+"/"+systollic;
                                            }
                                           storeData(m);
                                            dialog.dismiss();
                                        }
                                    }
                                    else {
                                        // Single-value parameters pass the raw text on, and
                                        // storeData converts it if the second unit was selected.
                                        storeData(measurement.getText().toString());
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });
                    }
                });
                 builder.show();
            }
        });
        // RecyclerView that lists the stored readings.
        parameter_data = (RecyclerView) view.findViewById(R.id.list_parameter_data);
        if(bundle!=null) {
            // Each case loads the readings for its name and fixes the label, the unit list and the
            // multiplier. The first unit is the one stored and sent; a second unit, where present,
            // is an entry unit that storeData divides by parameter_multiplier.
            switch (bundle.getString("parameter")) {
                case "Blood Pressure":
                    arrayList = db.getParameter(getActivity(), "Blood Pressure");
                    parameter_string="Blood Pressure";
                    parameter_units.add("mm Hg");
                    parameter_multiplier = 1;
                    parameter_name.setText("Blood Pressure (mm Hg)");
                    break;
                case "Weight":
                    arrayList = db.getParameter(getActivity(), "Weight");
                    parameter_units.add("kg");
                    parameter_units.add("lbs");
                    // Second unit is lbs. For example, 154 lbs / 2.2 = 70 kg is stored.
                    parameter_multiplier = Float.parseFloat("2.2");
                    parameter_string="Weight";
                    parameter_name.setText("Weight (kg)");

                    break;
                case "Height":
                    arrayList = db.getParameter(getActivity(), "Height");
                    parameter_name.setText("Height (inches)");
                    parameter_string="Height";
                    parameter_units.add("inches");
                    parameter_units.add("cms");
                    // Second unit is cms. For example, 177.8 cms / 2.54 = 70 inches is stored.
                    parameter_multiplier = Float.parseFloat("2.54");

                    break;
                case "Temperature":
                    arrayList = db.getParameter(getActivity(), "Temperature");
                    parameter_string = "Temperature";
                    parameter_units.add("Celcius");
                    // Fahrenheit entries are converted by a formula in storeData, so this case
                    // sets no multiplier.
                    parameter_units.add("Fahrenheit");

                    parameter_name.setText("Temperature (°C)");
                    break;
                case "Heart Rate":
                    arrayList = db.getParameter(getActivity(), "Heart Rate");
                    parameter_string = "Heart Rate";
                    parameter_units.add("bpm");
                    parameter_multiplier = 1;

                    parameter_name.setText("Heart Rate (bpm)");
                    break;
                case "Respiratory Rate":
                    arrayList = db.getParameter(getActivity(), "Respiratory Rate");
                    parameter_string = "Respiratory Rate";
                    parameter_units.add("breaths/min");
                    parameter_multiplier = 1;

                    parameter_name.setText("Respiratory Rate");
                    break;
                case "BMI":
                    arrayList = db.getParameter(getActivity(), "BMI");
                    parameter_string = "BMI";
                    // Only one unit, so storeData never converts a BMI value.
                    parameter_units.add("metre");
                    parameter_multiplier = 1;

                    parameter_name.setText("BMI");
                    break;
                case "Hba1c":
                    arrayList = db.getParameter(getActivity(), "Hba1c");
                    parameter_string = "Hba1c";
                    parameter_units.add("%");
                    parameter_multiplier = 1;

                    parameter_name.setText("Hb1ac (%)");
                    break;

                case "WBCs":
                    arrayList = db.getParameter(getActivity(), "WBCs");
                    parameter_string = "WBCs";
                    parameter_units.add("10^9/L");
                    parameter_multiplier = 1;
                    parameter_name.setText("WBCs (10^9/L)");
                    break;
                case "Platelets":
                    parameter_string = "Platelets";
                    parameter_units.add("10^9/L");
                    parameter_multiplier = 1;

                    arrayList = db.getParameter(getActivity(), "Platelets");
                    parameter_name.setText("Platelets (10^9/L)");
                    break;
                case "RBCs":
                    arrayList = db.getParameter(getActivity(), "RBCs");
                    parameter_string = "RBCs";
                    parameter_units.add("10^12/L");
                    parameter_multiplier = 1;
                    parameter_name.setText("RBCs (10^12/L)");
                    break;
                case "Haemoglobin":
                    parameter_string = "Haemoglobin";
                    parameter_units.add("g/L");
                    parameter_units.add("g/dL");
                    // Second unit is g/dL and the first is g/L. For example, 14 g/dL / 0.1 is
                    // about 140 g/L stored.
                    parameter_multiplier = Float.parseFloat("0.1");

                    arrayList = db.getParameter(getActivity(), "Haemoglobin");
                    parameter_name.setText("Haemoglobin (g/dL)");
                    break;
                case "Calcium":

                    arrayList = db.getParameter(getActivity(), "Calcium");
                    parameter_string = "Calcium";
                    parameter_units.add("mEq/L");
                    parameter_multiplier = 1;

                    parameter_name.setText("Calcium (mEq/L)");
                    break;
                case "Sodium":
                    arrayList = db.getParameter(getActivity(), "Sodium");
                    parameter_string = "Sodium";
                    parameter_units.add("mEq/L");
                    parameter_multiplier = 1;

                    parameter_name.setText("Sodium (mEq/L)");
                    break;
                case "Potassium":
                    arrayList = db.getParameter(getActivity(), "Potassium");
                    parameter_string = "Potassium";
                    parameter_units.add("mEq/L");
                    parameter_multiplier = 1;

                    parameter_name.setText("Potassium (mEq/L)");
                    break;
                case "Chloride":
                    parameter_string = "Chloride";
                    parameter_units.add("mEq/L");
                    parameter_multiplier = 1;

                    arrayList = db.getParameter(getActivity(), "Chloride");
                    parameter_name.setText("Chloride(mEq/L)");
                    break;
                case "Bilirubin":
                    parameter_string = "Bilirubin";
                    parameter_units.add("Units/L");
                    parameter_multiplier = 1;

                    arrayList = db.getParameter(getActivity(), "Bilirubin");
                    parameter_name.setText("Bilirubin (Units/L)");
                    break;
                case "Alkaline Phosphate":
                    parameter_string = "Alkaline Phosphate";
                    parameter_units.add("Units/L");
                    parameter_multiplier = 1;

                    arrayList = db.getParameter(getActivity(), "Alkaline Phosphate");
                    parameter_name.setText("Alkaline Phosphate (Units/L)");
                    break;
                case "Serum Creatinine":

                    arrayList = db.getParameter(getActivity(), "Serum Creatinine");
                    parameter_string = "Serum Creatinine";
                    parameter_units.add("mg/dl");
                    parameter_multiplier = 1;

                    parameter_name.setText("Serum Creatinine (mg/dl)");
                    break;
                case "Triglycerides":
                    arrayList = db.getParameter(getActivity(), "Triglycerides");
                    parameter_string = "Triglycerides";
                    parameter_units.add("mmol/L");
                    parameter_units.add("mg/dL");
                    // Second unit is mg/dL. For example, 885.7 mg/dL / 88.57 = 10 mmol/L is stored.
                    // The cholesterol cases below use 38.67 and the glucose cases use 18.
                    parameter_multiplier = Float.parseFloat("88.57");

                    parameter_name.setText("Triglycerides (mmol/L)");
                    break;
                case "Total Cholesterol":
                    parameter_string = "Total Cholesterol";
                    parameter_units.add("mmol/L");
                    parameter_units.add("mg/dL");
                    // For example, 193.35 mg/dL / 38.67 = 5 mmol/L is stored.
                    parameter_multiplier = Float.parseFloat("38.67");

                    arrayList = db.getParameter(getActivity(), "Total Cholesterol");
                    parameter_name.setText("Total Cholesterol (mmol/L)");
                    break;
                case "SGPT":
                    parameter_string = "SGPT";
                    parameter_units.add("Units/L");
                    parameter_multiplier = 1;

                    arrayList = db.getParameter(getActivity(), "SGPT");
                    parameter_name.setText("SGPT (Units/L)");
                    break;
                case "SGOT":
                    parameter_string = "SGOT";
                    parameter_units.add("Units/L");
                    parameter_multiplier = 1;

                    arrayList = db.getParameter(getActivity(), "SGOT");
                    parameter_name.setText("SGOT (Units/L)");
                    break;
                case "HDL Cholesterol":
                    parameter_string = "HDL Cholesterol";
                    parameter_units.add("mmol/L");
                    parameter_units.add("mg/dL");
                    parameter_multiplier = Float.parseFloat("38.67");

                    arrayList = db.getParameter(getActivity(), "HDL Cholesterol");
                    parameter_name.setText("HDL Cholesterol (mmol/L)");
                    break;
                case "Blood Glucose":
                    arrayList = db.getParameter(getActivity(), "Blood Glucose");
                    parameter_string = "Blood Glucose";
                    parameter_units.add("mmol/L");
                    parameter_units.add("mg/dL");
                    // For example, 90 mg/dL / 18 = 5 mmol/L is stored.
                    parameter_multiplier = Float.parseFloat("18");

                    parameter_name.setText("Blood Glucose (mmol/L)");
                    break;
                case "Blood Glucose (Fasting)":
                    arrayList = db.getParameter(getActivity(), "Blood Glucose (Fasting)");
                    parameter_string = "Blood Glucose (Fasting)";
                    parameter_units.add("mmol/L");
                    parameter_units.add("mg/dL");
                    parameter_multiplier = Float.parseFloat("18");

                    parameter_name.setText("Blood Glucose (Fasting) (mmol/L)");
                    break;
                case "Serum Uric Acid":
                    arrayList = db.getParameter(getActivity(), "Serum Uric Acid");
                    parameter_string = "Serum Uric Acid";
                    parameter_units.add("mg/dl");
                    parameter_multiplier = 1;

                    parameter_name.setText("Serum Uric Acid (mg/dl)");
                    break;
                case "Blood Urea Nitrogen":
                    arrayList = db.getParameter(getActivity(), "Blood Urea Nitrogen");
                    parameter_string = "Blood Urea Nitrogen";
                    parameter_units.add("mg/dl");
                    parameter_multiplier = 1;

                    parameter_name.setText("Blood Urea Nitrogen (mg/dl)");
                    break;
                case "LDL Cholesterol":
                    arrayList = db.getParameter(getActivity(), "LDL Cholesterol");
                    parameter_string = "LDL Cholesterol";
                    parameter_units.add("mmol/L");
                    parameter_units.add("mg/dL");
                    parameter_multiplier = Float.parseFloat("38.67");

                    parameter_name.setText("LDL Cholesterol (mmol/L)");
                    break;
                case "Phosphorus":
                    arrayList = db.getParameter(getActivity(), "Phosphorus");
                    parameter_string = "Phosphorus";
                    parameter_units.add("mEq/L");
                    parameter_multiplier = 1;

                    parameter_name.setText("Phosphorus (mEq/L)");
                    break;
                case "Vitamin D3":

                    arrayList = db.getParameter(getActivity(), "Vitamin D3");
                    parameter_string = "Vitamin D3";
                    parameter_units.add("ng/ml");
                    parameter_multiplier = 1;

                    parameter_name.setText("Vitamin D3 (ng/ml)");
                    break;
                case "Vitamin B12":
                    arrayList = db.getParameter(getActivity(), "Vitamin B12");
                    parameter_string = "Vitamin B12";
                    parameter_units.add("pg/ml");
                    parameter_multiplier = 1;

                    parameter_name.setText("Vitamin B12 (pg/ml)");
                    break;
            }
        }

        // arrayList is only assigned by a matching case, so this needs a bundle whose parameter is
        // one of the names above; an empty result shows the no-data message and image.
        if(arrayList.size()==0){
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg_img.setVisibility(View.VISIBLE);
        }
        // The adapter reads arrayList through the enclosing fragment rather than taking a copy.
        adapter = new RecyclerviewAdapter(getActivity(),R.layout.parameter_data_item);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        parameter_data.setAdapter(adapter);
        // The list's size does not depend on its contents, so the RecyclerView can skip relayout
        // on item changes.
        parameter_data.setHasFixedSize(true);
        parameter_data.setLayoutManager(layoutManager);

        initswipe();
        return view;
    }
    /**
     * Formats a millisecond timestamp as day-month-year in the device's default time zone.
     */
    private String dateToString(long date) {
        Date dateFormat = new Date(date);
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        return formatter.format(dateFormat);
    }
    /**
     * Binds arrayList to rows of measurement and date, and owns the server-backed delete of a row.
     */
    private class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.MyViewHolder> {
        Context contex;
        int Resource;
        public RecyclerviewAdapter(Context contex, int Resource) {
            this.contex = contex;
            this.Resource = Resource;

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            View mView = layoutInflater.inflate(R.layout.parameter_data_item, parent, false);
            MyViewHolder mViewHolder = new MyViewHolder(mView);

            return mViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // Every parameter except blood pressure shows its stored string as it is.
            if(!bundle.getString("parameter").equals("Blood Pressure")) {
                holder.measurement.setText(String.valueOf(arrayList.get(position).getMeasurement()));
                holder.date .setText(dateToString(arrayList.get(position).getDate()));
            }
            else if(bundle.getString("parameter").equals("Blood Pressure")){
                    holder.measurement.setTextSize(15);
                    // Stored blood pressure strings are "systolic/diastolic". For example,
                    // "120/80" is shown as "120 (Systolic)80 (Diastolic)", in a smaller text size
                    // so both parts fit.
                    holder.measurement.setText(arrayList.get(position).getMeasurement().split("/")[0]+" (Systolic)"+arrayList.get(position).getMeasurement().split("/")[1]+" (Diastolic)");
                    holder.date .setText(dateToString(arrayList.get(position).getDate()));
            }


        }
        /**
         * Caches the two text views of a row so binding does not look them up again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            android.widget.TextView  measurement,date;

            public MyViewHolder(View itemView) {
                super(itemView);
                measurement = itemView.findViewById(R.id.item_parameter_name);

                date = itemView.findViewById(R.id.item_paramter_date);



            }
        }

        /**
         * Deletes the reading at pos on the server first and locally only on SUCCESS. The local
         * row is removed by its database id, while the server request names it by username and
         * creation time, the same millis storeData sent when it was logged.
         */
        public  void removeItem(final int pos) {
            final int id = arrayList.get(pos).getId();
            final String URL=Constants.URL+"delete_measurement_log";
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("username",MyPrefs.getString(getActivity(),"phone_id", ""));
                jsonObject.put("creation_time",arrayList.get(pos).getDate());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final ProgressDialog progressDialog = ProgressDialog.show(getActivity(),"","Deleting Parameter. Please Wait..",true);
            // defer postpones the blocking post until subscription; subscribeOn runs it on the io
            // scheduler and observeOn delivers the response on the main thread so the views can be
            // changed.
            Observable.defer(new Callable<ObservableSource<String>>() {
                @Override
                public ObservableSource<String> call() throws Exception {
                    OkhttpClientManager okhttpClientManager = OkhttpClientManager.getInstance(BodyVitalDelegate.APP_NAME, BodyVitalDelegate.VERSION_CODE);
                    return Observable.just(okhttpClientManager.postRequest(URL,jsonObject.toString()));
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new
                            Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Kept so onStop can stop delivery if the fragment stops
                                    // mid-request.
                                    disposable = d;
                                }

                                @Override
                                public void onNext(String response) {
                                    try{

                                        JSONObject object = new JSONObject(response);
                                        // Any other result leaves the list and the database as
                                        // they are.
                                        if(object.getString("result").equals("SUCCESS")){
                                            // The local row goes first, then the in-memory entry,
                                            // and the adapter is told to redraw; an emptied list
                                            // brings back the no-data message.
                                            db.deleteParameter(id);
                                            arrayList.remove(pos);

                                            adapter.notifyDataSetChanged();

                                            if(arrayList.size()==0){
                                                empty_msg.setVisibility(View.VISIBLE);
                                                empty_msg_img.setVisibility(View.VISIBLE);
                                            }
                                            progressDialog.dismiss();
                                        }
                                        else{
                                            // Shows the server's error_reason when present, else a
                                            // fallback message; nothing is removed.
                                            HelperFunctions.displayDialog(getActivity(),object.optString("error_reason","Could not delete parameter. Please try again."));
                                            progressDialog.dismiss();
                                        }
                                    }
                                    catch (JSONException e){
                                        // A response that is not JSON or has no result field ends
                                        // here and leaves the list unchanged.
                                        HelperFunctions.displayDialog(getActivity(),"Could not delete parameter. Please try again.");
                                        progressDialog.dismiss();
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Reached when the post itself throws inside defer.
                                    HelperFunctions.displayDialog(getActivity(),"Could not delete parameter. Please try again.");
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onComplete() {
                                }
                            });
        }
    }

    public void initswipe(){
    }

    /**
     * Converts the entered value to the first unit when the second unit is selected, posts it with
     * the timestamp in millis, and on SUCCESS saves it locally and rebuilds the view. It must run
     * after the log dialog has set spinner.
     */
    public void storeData(final String bp_measurement){
        JSONObject jsonObject = new JSONObject();
        final String URL=Constants.URL+"telrerio/add_measurements";
        String value = "";
        // Position 1 is the second unit in parameter_units; position 0 passes the text through
        // unchanged.
        if(spinner.getSelectedItemPosition()==1){
            if(parameter_string.equals("Temperature")){
                // Fahrenheit to Celsius. For example, (98.6 - 32) * 5 / 9 = 37.
                value = String.valueOf((Float.valueOf(bp_measurement)-32)*5/9);
            }
            else{
                // The value is divided, not multiplied, because the multiplier counts second units
                // per first unit; for example, 154 lbs / 2.2 gives 70.0.
                value = String.valueOf(Float.valueOf(bp_measurement)/parameter_multiplier);
            }
        }
        else{
            value = bp_measurement;
        }
        // The unit sent is always the first one, since value is already expressed in it.
        final JSONObject finalJsonObject = makeJsonObject(parameter_string,millis,parameter_units.get(0),value);
        // A final copy so the anonymous observer can reach the converted value.
        final String finalBp_measurement = value;
        final ProgressDialog dialog = ProgressDialog.show(getActivity(),null,"Logging Parameter",true);
        // Same deferred post pattern as the delete: network on the io scheduler, response handled
        // on the main thread.
        Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                OkhttpClientManager okhttpClientManager = OkhttpClientManager.getInstance(BodyVitalDelegate.APP_NAME, BodyVitalDelegate.VERSION_CODE);
                return Observable.just(okhttpClientManager.postRequest(URL, finalJsonObject.toString()));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        try{

                            JSONObject object = new JSONObject(response);
                            // Nothing is written locally unless the server reports SUCCESS.
                            if(object.getString("result").equals("SUCCESS")){
                                // Stored with the same millis, first unit and converted value that
                                // were sent, so the local row matches the server's and can later
                                // be deleted by its creation time.
                                TasksDataSource.addParameter(db,parameter_string, millis, parameter_units.get(0),finalBp_measurement);
                                dialog.dismiss();
                                ShowAllMeasurementData fragment2 = new ShowAllMeasurementData();
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                // Detaching and reattaching the same instance runs onCreateView
                                // again. That reloads arrayList from the database, so the new
                                // entry appears. Since fragment 1.3 both in one transaction do
                                // nothing, so the detach goes first on its own.
                                getFragmentManager().beginTransaction().detach(ShowAllMeasurementData.this).commitNowAllowingStateLoss();
                                fragmentTransaction.attach(ShowAllMeasurementData.this);
                                fragmentTransaction.commitAllowingStateLoss();

                            }
                            else{
                                // Shows the server's error_reason when present; nothing is stored
                                // and the dialog is closed.
                                HelperFunctions.displayDialog(getActivity(),object.optString("error_reason","Could not log parameter. Please try again."));
                                dialog.dismiss();
                            }
                        }
                        catch (Exception e){
                            // Catches malformed responses and any failure while saving or
                            // rebuilding, and shows a generic message.
                            HelperFunctions.displayDialog(getActivity(),"Could not log parameter. Please try again.");
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        HelperFunctions.displayDialog(getActivity(),"Could not log parameter. Please try again.");
                        dialog.dismiss();

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Builds the add-measurement body: the user id from prefs under "phone_id", name, value, unit,
     * and the timestamp both as a dd-MM-yyyy string and as raw millis.
     */
    private JSONObject makeJsonObject(String parameterName,long dateCreated,String unit,String measurement){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username",MyPrefs.getString(getActivity(),"phone_id", ""));
            jsonObject.put("parameter_name",parameterName);
            jsonObject.put("parameter_value",measurement);
            jsonObject.put("creation_date",getDateinString(dateCreated));
            jsonObject.put("parameter_unit",unit);
            jsonObject.put("creation_time",dateCreated);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Same day-month-year format that getTime parses, so a label written here parses back to local
     * midnight of that day.
     */
    private String getDateinString(long date) {
        Date dateFormat = new Date(date);
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        return formatter.format(dateFormat);
    }
    /**
     * Parses a dd-MM-yyyy string to epoch millis at local midnight; a string that does not parse
     * yields 0.
     */
    private long getTime(String date){
        long time=0;

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date ddate = dateFormat.parse(date);
            time = ddate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * Disposing the delete subscription stops its callbacks from touching views after the fragment
     * has stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(disposable!=null)
            disposable.dispose();
    }
}
