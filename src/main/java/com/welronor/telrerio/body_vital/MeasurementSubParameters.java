/*
 * A fragment that reads a panel name from MyPrefs under "parameter", written by
 * MeasurementParameters, and lists that panel's sub-measurements. Tapping one stores the tapped
 * name in a fresh bundle, then replaces R.id.placeholder with ShowAllMeasurementData built from
 * that bundle, recording the step on the back stack. If the stored name matches no branch, no
 * adapter is set and the list stays empty.
 */
package com.welronor.telrerio.body_vital;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.MyPrefs;

public class MeasurementSubParameters extends Fragment {

    /**
     * Holds the current panel's items. passBundleArguments indexes it by the tapped row position.
     */
    String[] measurement_array;

    Bundle mBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_sub_parameters, viewGroup, false);

        // Defaults to an empty string when nothing is stored, which matches no branch below.
        String mainParameter = MyPrefs.getString(getActivity(),"parameter","");
        ListView listView = view.findViewById(R.id.listView);

        if (mainParameter.equals("Blood Cell count")){
            measurement_array = new String[]{"WBCs", "Platelets", "RBCs"};
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1,measurement_array);
            listView.setAdapter(arrayAdapter);
        }else if (mainParameter.equals("Liver Panel")) {
            measurement_array = new String[]{"Bilirubin", "SGOT", "SGPT", "Alkaline Phosphate"};
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1,measurement_array);
            listView.setAdapter(arrayAdapter);
        }else if (mainParameter.equals("Serum Electrolytes")){
            measurement_array = new String[]{"Sodium", "Potassium", "Calcium", "Chloride", "Phosphorus"};
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1,measurement_array);
            listView.setAdapter(arrayAdapter);
        }else if (mainParameter.equals("Vitamin Pane")){
            measurement_array = new String[]{"Vitamin D3", "Vitamin B12"};
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1,measurement_array);
            listView.setAdapter(arrayAdapter);
        }else if (mainParameter.equals("Renal Panel")) {
            measurement_array = new String[]{"Blood Urea Nitrogen", "Serum Creatinine", "Serum Uric Acid"};
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1,measurement_array);
            listView.setAdapter(arrayAdapter);
        }else if (mainParameter.equals("Vitamin Panel")){
            measurement_array = new String[]{"Vitamin D3", "Vitamin B12"};
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1,measurement_array);
            listView.setAdapter(arrayAdapter);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Must run before the replace, so that mBundle holds the tapped name. For example,
                // tapping row 1 under "Liver Panel" stores "SGOT".
                passBundleArguments(i);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The fragment manager creates ShowAllMeasurementData itself and gives it mBundle
                // as its arguments.
                fragmentTransaction.replace(R.id.placeholder, ShowAllMeasurementData.class, mBundle);
                fragmentTransaction.addToBackStack("Measurement Sub Parameters");
                fragmentTransaction.commit();
            }
        });



        return view;
    }

    private void passBundleArguments(int position) {
        // A new Bundle on each tap means the arguments of a data screen already on the back stack
        // are not changed.
        mBundle = new Bundle();
        mBundle.putString("parameter", measurement_array[position]);
    }

    @Override
    public void onResume() {
        // Replaces mBundle with this fragment's own arguments. MeasurementParameters never sets
        // arguments on the instance it shows, so this value is null there until the next tap
        // refills mBundle.
        mBundle = getArguments();

        super.onResume();
    }

}
