/*
 * Lists twenty measurement names. A tap swaps a fragment into R.id.placeholder and records the
 * swap on the back stack. The first fifteen names open a new ShowAllMeasurementData that receives
 * the name through the shared bundle. The last five names save the name in MyPrefs under
 * "parameter" and show the single MeasurementSubParameters instance, which reads it back from
 * there. onStop disposes the subscription if one is held.
 */
package com.welronor.telrerio.body_vital;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import io.reactivex.disposables.Disposable;

public class MeasurementParameters extends AppCompatActivity {


    ListView listView;


    ParameterFragment parameterFragment;
    MeasurementSubParameters parameterSubFragment;

    int Position;

    Disposable disposable;

    /**
     * The same Bundle object is handed to every ShowAllMeasurementData created here. Each tap
     * overwrites its "parameter" key.
     */
    Bundle bundle;
    Bundle sub_fragment_bundle;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurement_parameters);

        bundle = new Bundle();
        sub_fragment_bundle = new Bundle();

        // The order is significant: indexes 0 to 14 are single parameters and 15 to 19 are panels.
        // For example, index 14 "Respiratory Rate" opens the data screen, while index 15 "Blood
        // Cell count" opens the sub list.
        String[] general_measurements = new String[]{"Height", "Weight", "BMI", "Blood Pressure", "Heart Rate",
                "Blood Glucose", "Blood Glucose (Fasting)", "Hba1c", "Haemoglobin", "LDL Cholesterol", "HDL Cholesterol", "Total Cholesterol",
                "Triglycerides", "Temperature", "Respiratory Rate", "Blood Cell count", "Renal Panel", "Liver Panel", "Serum Electrolytes",
                "Vitamin Panel"};



        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
         toolbar.setTitle("Measurements");
         setSupportActionBar(toolbar);

        // The up arrow's clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        HelperFunctions.changeToolbarTitle(toolbar, "opensanssemibold.ttf");

        listView =(ListView) findViewById(R.id.parameters_list);

        getSupportFragmentManager();


        parameterFragment = new ParameterFragment();
        // A single instance is reused for every panel. It picks its list from MyPrefs each time
        // its view is created, not from arguments.
        parameterSubFragment = new MeasurementSubParameters(); //to display the submodules of the measurements


        ArrayAdapter arrayAdapter= new ArrayAdapter(MeasurementParameters.this,android.R.layout.simple_list_item_1, general_measurements);
        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int selectedItemPosition, long id) {
                // The first 15 names are single parameters; the last five are panels of sub-parameters.
                Fragment fragment = parameterSubFragment;
                if (selectedItemPosition < 15) {
                    bundle.putString("parameter", general_measurements[selectedItemPosition]);
                    fragment = new ShowAllMeasurementData();
                    fragment.setArguments(bundle);
                } else {
                    MyPrefs.putString(MeasurementParameters.this, "parameter", general_measurements[selectedItemPosition]);
                }
                // Adding to the back stack lets the back button return to the parameter list.
                getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, fragment).addToBackStack(null).commit();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (disposable!=null){
            disposable.dispose();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // onBackPressed first pops a fragment from the back stack and only finishes the activity
        // when the stack is empty.
        if (item.getItemId()== android.R.id.home){

            onBackPressed();

        }
        return true;
    }

}
