/*
 * Hosts a single-page ViewPager whose page MyTreatmentViewpagerAdapter picks from this fragment's
 * arguments, and acts on those arguments. The title comes from "treatment_name", set on the action
 * bar under TreatmentBuilder or through setmTitle under CurrentTreatments. A "Notification Click"
 * argument marks the task named by "TaskId" as completed and no longer ongoing in the database.
 * The arguments bundle must be present, since it is read without a null check.
 */
package com.welronor.telrerio.treatment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.TreatmentHelperFunctions;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

public class MyTreatmentsParent extends Fragment {
    ViewPager pager;
    MyTreatmentViewpagerAdapter adapter;
    TabLayout tablayout ;
    ArrayAdapter<String> spinnerAdapter ;
    Bundle bundle;

    /**
     * Defaults to false and changes only when the "care_treatment" argument is present.
     */
    private  boolean careTreatment = false ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_treatments_calendar_parent, container, false);
        // The first entry, "Please Select", is the same text ReviewTreatmentAdapter treats as no
        // remark.
        final String items[] = {"Please Select" , "Nausea or vomiting" , "Constipation" , "Diarrhea/ Loose motions" , "Drowsiness" ,
                "General pain (overall/body)" , "Site-specific pain" , "Skin reactions - Rashes/Redness" , "Itching" , "Dry mouth" , "Internal bleeding"};

        spinnerAdapter = new ArrayAdapter<String>(getActivity(),
               android.R.layout.simple_spinner_item, items);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pager = (ViewPager) view.findViewById(R.id.pager1);
        bundle = getArguments();
        // One tab, so the adapter is asked only for position 0; the same arguments decide which
        // page appears there.
        adapter = new MyTreatmentViewpagerAdapter(
                getChildFragmentManager(), 1 , getArguments());
        pager.setAdapter(adapter);
        if (bundle.containsKey("care_treatment")) {
            careTreatment = bundle.getBoolean("care_treatment");
        }

       if (getActivity() instanceof TreatmentBuilder ) {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(bundle.getString("treatment_name"));
       }
        if (getActivity() instanceof CurrentTreatments ) {
            ((CurrentTreatments) getActivity()).setmTitle(bundle.getString("treatment_name"));
        }
        // getBoolean returns false when the key is missing, so ordinary opens skip this block.
        if (bundle.getBoolean("Notification Click")) {
            int taskId = bundle.getInt("TaskId");

            TasksDataSource tasksDataSource = TasksDataSource.getInstance(getContext());
            final Task task = TreatmentHelperFunctions.getTask(getContext(), taskId);
            // Both flags change before updateTask writes the task back.
            task.setIsOngoing(false);
            task.setIsCompleted(true);
            tasksDataSource.updateTask(task);
        }
        if (bundle.getString("investigation_added") != null) {

            // Reached only when the argument holds exactly "investigation_added"; the title then
            // comes from the "treatment_investigation" preference.
            if (bundle.getString("investigation_added").equals("investigation_added")) {
                ((CurrentTreatments)getActivity()).setmTitle(MyPrefs.getString(getActivity() , "treatment_investigation" ,"")) ;
                pager.setCurrentItem(3);
            }
        }


        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_treatments);


    }


}
