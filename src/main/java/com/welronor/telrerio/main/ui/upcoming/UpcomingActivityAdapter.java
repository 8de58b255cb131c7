/*
 * Binds a list of HealthActivity items into upcoming_activity_item rows. Each row shows the item's
 * name, a time and a date both taken from getTimeMillis, and a label chosen by the activity type.
 * The constructor sorts the list it receives in place, by HealthActivity's natural order, so a
 * caller that needs its own list left in order must pass a copy.
 */
package com.welronor.telrerio.main.ui.upcoming;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.model.model.ActivityType;
import com.welronor.telrerio.main.model.model.HealthActivity;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import es.dmoral.toasty.Toasty;

import java.util.Collections;
import java.util.List;

public class UpcomingActivityAdapter extends RecyclerView.Adapter<UpcomingActivityAdapter.UpcomingViewHolder> {

    private List<HealthActivity> healthActivityList;
    private Context context;


    public UpcomingActivityAdapter(Context context, List<HealthActivity> healthActivityList) {
        this.context = context;
        this.healthActivityList = healthActivityList;
        // Sorts in place, which needs HealthActivity to be Comparable and reorders the caller's
        // list.
        Collections.sort(healthActivityList);
        Log.d("test", healthActivityList.toString());
    }

    @NonNull
    @Override
    public UpcomingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.upcoming_activity_item, parent, false);
        return new UpcomingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingViewHolder holder, int position) {

        if (healthActivityList.size() > 0) {
            holder.activityContent.setText(healthActivityList.get(position).getName());
            // Time and date come from getTimeMillis with formats 15 and 5, not from the text set
            // through setTime.
            holder.activityTime.setText(HelperFunctions.convertLongToDate(healthActivityList.get(position).getTimeMillis(), 15));
            holder.activityDate.setText(HelperFunctions.convertLongToDate(healthActivityList.get(position).getTimeMillis(), 5));

            ActivityType activityType = healthActivityList.get(position).getType();

            // Only TREATMENT and APPOINTMENT set a label here.
            if (activityType == ActivityType.TREATMENT)
                holder.activityName.setText("Pill Reminder");

            else if (activityType == ActivityType.APPOINTMENT)
                holder.activityName.setText("Appointment");

        } else {
            Toasty.info(context, "No activities for this day").show();
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the list, so row positions index it directly.
        return healthActivityList.size();
    }

    /**
     * Looks up the four text views once per row, so binding does not search the view tree again.
     */
    class UpcomingViewHolder extends RecyclerView.ViewHolder {

        TextView activityName;
        TextView activityTime;
        TextView activityContent;
        TextView activityDate;

        public UpcomingViewHolder(View itemView) {
            super(itemView);

            activityName = itemView.findViewById(R.id.activity_name);
            activityTime = itemView.findViewById(R.id.activity_time);
            activityContent = itemView.findViewById(R.id.activity_content);
            activityDate = itemView.findViewById(R.id.activity_date);
        }
    }
}
