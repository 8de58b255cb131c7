/*
 * Hosts the current-treatments screen: a toolbar and a single fragment slot, R.id.placeholder,
 * that starts with the offline treatment list. Launch extras can stack a MyTreatmentsParent
 * fragment over the list. This happens either for an added investigation, or from a notification
 * for a named treatment and task after the back stack is cleared. Back handling looks up fragments
 * by tag and resets the toolbar title when leaving the detail, FAQ, contact or profile fragments.
 * onResume refreshes the list whenever it is the fragment on show.
 */
package com.welronor.telrerio.treatment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;

public class CurrentTreatments extends AppCompatActivity {


    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // When the side-effects fragment is shown with exactly three back stack entries, one extra
        // entry is popped first. popBackStack is asynchronous, so the checks below still see the
        // fragments as they were before this pop.
        if (fm.findFragmentByTag("SideEffects") != null && HelperFunctions.DisplayedFragment.equals("SideEffects") && fm.getBackStackEntryCount() == 3) {
            fm.popBackStack();
        }
        if (fm.findFragmentByTag("SideEffects") != null && fm.findFragmentByTag("SideEffects").isVisible()) {
            System.out.println("Coming here");
        }
        // For each of these tagged fragments, the default back pops it and the toolbar title is
        // then set back to the list's title.
        if (fm.findFragmentByTag("FAQ") != null && fm.findFragmentByTag("FAQ").isVisible()) {
            super.onBackPressed();
            toolbar = (Toolbar) findViewById(R.id.app_bar);
            toolbar.setTitle("Current Treatments");
            setSupportActionBar(toolbar);
        } else
        if (fm.findFragmentByTag("ContactUs") != null && fm.findFragmentByTag("ContactUs").isVisible()) {
            super.onBackPressed();
            toolbar = (Toolbar) findViewById(R.id.app_bar);
            toolbar.setTitle("Current Treatments");
            setSupportActionBar(toolbar);
        } else
        if (fm.findFragmentByTag("UserProfile") != null && fm.findFragmentByTag("UserProfile").isVisible()) {
            super.onBackPressed();
            toolbar = (Toolbar) findViewById(R.id.app_bar);
            toolbar.setTitle("Current Treatments");
            setSupportActionBar(toolbar);
        } else
        if (fm.findFragmentByTag("MyTreatmentParent") != null && fm.findFragmentByTag("MyTreatmentParent").isVisible()) {
            super.onBackPressed();
            toolbar = (Toolbar) findViewById(R.id.app_bar);
            toolbar.setTitle("Current Treatments");
            setSupportActionBar(toolbar);
        }
        else {
            // Any exception from the default back handling is printed rather than propagated.
            try {
                super.onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not end onCreate, so the layout and fragments below are still set up
        // before the activity closes.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        }
        setContentView(R.layout.activity_current_treatments);

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);

        TextView mTitle=(TextView) findViewById(R.id.toolbar_title);
        mTitle.setText("Current Treatments");

        ImageView mBack=(ImageView) findViewById(R.id.back_btn);
        mBack.setOnClickListener(v -> {
            finish();
        });

        // The offline list goes in first, so a fragment opened below for an investigation or a
        // notification tap replaces it and Back returns to it.
        // A recreated screen keeps its restored fragments and back stack.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, new MyCurrentTreatmentListOffline()).commit();
        // Only on a fresh start, this stacks an untagged MyTreatmentsParent with the investigation
        // flag over the list. Because it has no tag, onBackPressed handles it in the default
        // branch.
        if (savedInstanceState == null && getIntent().getStringExtra("investigation_added") != null && getIntent().getStringExtra("investigation_added").equals("investigation_added")){
            Bundle bundle=new Bundle();
            bundle.putString("investigation_added","investigation_added");
            FragmentManager mFragmentManager=getSupportFragmentManager();
            Fragment mFragment = new MyTreatmentsParent();
            mFragment.setArguments(bundle);
            mFragmentManager.beginTransaction().replace(R.id.placeholder, mFragment).addToBackStack(null).commit();
        }

        // Not guarded by savedInstanceState, so a recreated activity with the same intent clears
        // its back stack and opens the treatment again.
        openTreatmentFromNotification();



    }

    /**
     * Has no effect if called before onCreate has set toolbar.
     */
    public void setmTitle(String mTitle){
        if(toolbar!=null)
            toolbar.setTitle(mTitle);
    }


    @Override
    public void onResume() {
        super.onResume();
        // findFragmentById returns the fragment now in the slot, so the list is refreshed only
        // when it is the one on show.
        Fragment mFragment=getSupportFragmentManager().findFragmentById(R.id.placeholder);
        if(mFragment!=null && mFragment instanceof MyCurrentTreatmentListOffline){
            ((MyCurrentTreatmentListOffline) mFragment).refreshTreatments();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // false is returned even for home, after back has already been handled.
        return false;
    }



    private void openTreatmentFromNotification(){
        Intent mIntent=getIntent();
        String treatmentName=mIntent.getStringExtra("treatment_name");
        // This is 0 when the extra is absent.
        int taskId=mIntent.getIntExtra("TaskId",0);

        Bundle bundle=new Bundle();
        if(treatmentName!=null){
            // MyTreatment shows the treatment named in this preference.
            MyPrefs.putString(this, "treatment_name", treatmentName);
            bundle.putString("treatment_name",treatmentName);
            bundle.putInt("TaskId",taskId);
            bundle.putBoolean("Notification Click",true);
            Fragment mFragment=new MyTreatmentsParent();
            mFragment.setArguments(bundle);
            FragmentManager mFragmentManager=getSupportFragmentManager();
            // Pops every back stack entry, including an investigation fragment added in onCreate,
            // so only the list remains under the treatment.
            mFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Tagged MyTreatmentParent so that onBackPressed resets the title when leaving it.
            mFragmentManager.beginTransaction().replace(R.id.placeholder,mFragment,"MyTreatmentParent").addToBackStack(null).commit();

        }

    }
}
