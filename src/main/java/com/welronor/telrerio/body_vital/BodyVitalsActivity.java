/*
 * Shows a fixed list of fifteen body vital names in a RecyclerView and opens
 * BodyVitalsGraphActivity for the tapped name. The patient number and name from this activity's
 * own intent are passed on to that screen. The nested CustomListAdapter holds the names and passes
 * each row tap back through its OnClickListener. onRestart sends the user to the host app's
 * HomeActivity when BodyVitalDelegate's static fields are null.
 */
package com.welronor.telrerio.body_vital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.body_vital.bodyVitals.BodyVitalsGraphActivity;
import com.welronor.telrerio.chat.video.DefaultItemDecoration;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Measurements of the body vitals for the user
 * */
public class BodyVitalsActivity extends AppCompatActivity{

    private String patientNo;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vital_list);
        mActivity = this;
        Toolbar toolbar = (Toolbar)findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        TextView mTitle = (TextView)findViewById(R.id.toolbar_title);
        mTitle.setText("body vitals");

        ImageView backBtn = (ImageView)findViewById(R.id.back_btn);
        backBtn.setOnClickListener((v)->{
            finish();
        });

        // The click listener reads this field only when a row is tapped, so it sends whatever
        // value the field holds at that moment.
        patientNo = getIntent().getStringExtra("PATIENT_NO");
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.listview_body_vitals);

        // The order of this array sets the row order. The localized text of the tapped row is the
        // value sent as BODY_VITAL.
        String[] bodyVitals = {
                getString(R.string.height),
                getString(R.string.weight),
                getString(R.string.BMI),
                getString(R.string.blood_pressure),
                getString(R.string.heart_rate),
                getString(R.string.blood_glucose),
                getString(R.string.blood_glucose_fasting),
                getString(R.string.hb1ac),
                getString(R.string.haemoglobin),
                getString(R.string.ldl_cholesterol),
                getString(R.string.hdl_cholesterol),
                getString(R.string.total_cholesterol),
                getString(R.string.triglycerides),
                getString(R.string.termperature),
                getString(R.string.respiratory_rate),
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The list is set once and never grows, so the RecyclerView can skip re-measuring itself
        // when the items change.
        recyclerView.setHasFixedSize(true);

        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_16)));

        CustomListAdapter customListAdapter = new CustomListAdapter();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(customListAdapter);
        // Arrays.asList returns a fixed-size list backed by the array, and the adapter keeps that
        // list as it is.
        customListAdapter.setList(Arrays.asList(bodyVitals));
        // The listener is set after the adapter, which works because rows only call it when
        // tapped.
        customListAdapter.setOnClickListener(bodyVital->{
            Intent intent = new Intent(mActivity, BodyVitalsGraphActivity.class);
            intent.putExtra("PATIENT_NO",patientNo);
            // The patient name is forwarded straight from the incoming intent and is null if the
            // caller did not supply it.
            intent.putExtra("PATIENT_NAME",getIntent().getStringExtra("PATIENT_NAME"));
            intent.putExtra("BODY_VITAL",bodyVital);
            startActivity(intent);
        });

        patientNo = getIntent().getStringExtra("PATIENT_NO");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The method returns true for every item, so any menu selection counts as handled here.
        if (item.getItemId() == android.R.id.home) {

            this.finish();

        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        // Static fields start as null in a new process, for example when the system recreates the
        // app without going through getInstance. In that case the flow restarts from the host
        // app's home screen.
        if(BodyVitalDelegate.VERSION_CODE == null || BodyVitalDelegate.APP_NAME==null){
            try {
                String packageName = MyPrefs.getString(this,Constants.PACKAGE,"");

                // The class name is built from the stored package name. For example, "com.example"
                // gives "com.example.HomeActivity".
                Class<?> HomeActivity = Class.forName(packageName + ".HomeActivity");
                Intent i =  new Intent(this, HomeActivity);

                // NEW_TASK together with CLEAR_TASK replaces the whole current task, so this
                // screen is not left underneath the home screen.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);

            } catch (ClassNotFoundException e) {
                System.exit(0);
                e.printStackTrace();
            }
        }
        super.onRestart();
    }

    /**
     * Custom list adapter class for the body vital module
     * */
    private static class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.CustomViewHolder>{

        interface OnClickListener{
            void onRootClick(String this_body_vital);
        }

        private OnClickListener mListener;
        /**
         * Starts empty, so getItemCount returns 0 until setList is called.
         */
        private List<String> mData = new ArrayList<>();

        /**
         * Setter method for the onClickListener for the interface
         */
        void setOnClickListener(OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_body_vital_1, parent, false));
        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, int position) {
            holder.mText.setText(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Setter method for setting the list of body vitals
         */
        void setList(List<String> data) {
            // Keeps the caller's list without copying it. notifyDataSetChanged then rebinds every
            // row.
            mData = data;
            notifyDataSetChanged();
        }

        /**
         * View holder for each item
         */
        class CustomViewHolder extends RecyclerView.ViewHolder {

            private TextView mText;

            CustomViewHolder(View view) {
                super(view);
                mText = view.findViewById(R.id.text_view);
                // The position is looked up when the row is tapped, so a recycled holder sends its
                // current row's name. mListener must be set before the first tap.
                view.setOnClickListener(v -> mListener.onRootClick(mData.get(getAdapterPosition())));
            }
        }
    }
}
