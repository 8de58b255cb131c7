/*
 * Shows recently logged body vitals, one row per item, with its name, formatted log time, and
 * value with unit. Rows are inflated through data binding, using an inflater taken from the
 * Activity at construction. The constructor keeps the given list by reference, and the adapter has
 * no method to replace it. Each bind reads the item at its position and normalises the log time to
 * milliseconds before formatting.
 */
package com.welronor.telrerio.main.ui.homefragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.ItemRecentLoggedVitalBinding;
import com.welronor.telrerio.main.model.model.BodyVitalResponse;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.ArrayList;

public class BodyVitalsRecentHomeAdapter extends RecyclerView.Adapter<BodyVitalsRecentHomeAdapter.BodyVitalsRecentHomeViewholder> {

    Activity activity;
    LayoutInflater layoutInflater;
    /**
     * Must not be null, since getItemCount calls size on it every time.
     */
    ArrayList<BodyVitalResponse.BodyVitalItem> bodyVitalItems;

    public BodyVitalsRecentHomeAdapter(Activity activity, ArrayList<BodyVitalResponse.BodyVitalItem> bodyVitalItems) {
        layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.bodyVitalItems = bodyVitalItems;
    }

    @NonNull
    @Override
    public BodyVitalsRecentHomeAdapter.BodyVitalsRecentHomeViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecentLoggedVitalBinding itemRecentLoggedVitalBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_recent_logged_vital, parent, false);
        return new BodyVitalsRecentHomeViewholder(itemRecentLoggedVitalBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BodyVitalsRecentHomeAdapter.BodyVitalsRecentHomeViewholder holder, int position) {
        holder.bodyVitalBinding.textViewParameter.setText(bodyVitalItems.get(position).getName());
        String logTime = bodyVitalItems.get(position).getLogTime();
        // Log time in seconds is converted to milliseconds
        if(logTime.length()==10){
            // Ten digits get three zeros appended, giving thirteen. A string of any other length
            // passes through unchanged and is treated as milliseconds already.
            logTime = logTime + "000";
        }
        // Long.parseLong throws NumberFormatException if the log time is not all digits. A null
        // log time fails earlier, at length().
        holder.bodyVitalBinding.textViewDateTime.setText(HelperFunctions.convertLongToDate(Long.parseLong(logTime),5));
        // Value and unit are joined with " , ", so a value of 72 with unit bpm shows as "72 ,
        // bpm".
        holder.bodyVitalBinding.textViewParameterValue.setText(bodyVitalItems.get(position).getValue()
                +" , "+bodyVitalItems.get(position).getUnit());
    }

    @Override
    public int getItemCount() {
        return bodyVitalItems.size();
    }

    class BodyVitalsRecentHomeViewholder extends RecyclerView.ViewHolder {

        ItemRecentLoggedVitalBinding bodyVitalBinding;

        public BodyVitalsRecentHomeViewholder(ItemRecentLoggedVitalBinding itemRecentLoggedVitalBinding) {
            super(itemRecentLoggedVitalBinding.getRoot());
            bodyVitalBinding = itemRecentLoggedVitalBinding;
        }
    }
}
