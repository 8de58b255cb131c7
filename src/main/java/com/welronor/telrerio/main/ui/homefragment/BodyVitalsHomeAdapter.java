/*
 * Lists body-vital names from a fixed string array and opens a graph screen for the tapped one.
 * Rows are inflated through data binding, using an inflater taken from the Activity passed in. The
 * same Activity is handed to BodyVitalDelegate when a row is clicked, so it must stay valid for as
 * long as the adapter is in use.
 */
package com.welronor.telrerio.main.ui.homefragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.body_vital.BodyVitalDelegate;
import com.welronor.telrerio.databinding.ItemBodyVitalBinding;

public class BodyVitalsHomeAdapter extends RecyclerView.Adapter<BodyVitalsHomeAdapter.BodyVitalsHomeViewholder> {

    Activity activity;
    LayoutInflater layoutInflater;
    String[] array;
    String patientNo;

    public BodyVitalsHomeAdapter(Activity activity, String[] array) {
        this.array = array;
        this.activity = activity;
        // The inflater is fetched once from the Activity's system service and reused for every
        // row.
        layoutInflater = (LayoutInflater) this.activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.patientNo = patientNo;
    }

    @NonNull
    @Override
    public BodyVitalsHomeAdapter.BodyVitalsHomeViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBodyVitalBinding bodyVitalBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_body_vital, parent, false);
        return new BodyVitalsHomeViewholder(bodyVitalBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BodyVitalsHomeAdapter.BodyVitalsHomeViewholder holder, int position) {
        holder.bodyVitalBinding.tvBodyVital.setText(array[position]);
        // A new listener is set on each bind, replacing the one left from the view's previous row
        // when holders are recycled.
        holder.bodyVitalBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. The name passed to the graph
                // screen is the same array entry shown as the row's text.
                BodyVitalDelegate.getInstance("Telrerio", "5.3.6").startGraphActivity(activity,array[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed by the length of the array given to the constructor.
        return array.length;
    }

    public class BodyVitalsHomeViewholder extends RecyclerView.ViewHolder {

        ItemBodyVitalBinding bodyVitalBinding;

        public BodyVitalsHomeViewholder(ItemBodyVitalBinding itemBodyVitalBinding) {
            super(itemBodyVitalBinding.getRoot());
            bodyVitalBinding = itemBodyVitalBinding;
        }
    }
}
