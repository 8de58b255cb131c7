/*
 * RecyclerView adapter that shows a list of time-range strings as tappable slots. setList swaps in
 * the caller's list and redraws. Each row shows only the start of its range in 12-hour form, and a
 * tap hands the full original string to the registered listener.
 */
package com.welronor.telrerio.appointment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotsAdapter extends RecyclerView.Adapter<TimeSlotsAdapter.MyViewHolder> {

    private List<String> mData = new ArrayList<>();

    private OnClickListener mListener;

    public void setOnClickListener(OnClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_slot, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String time = mData.get(position);
        holder.bind(time);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setList(List<String> data) {
        // The caller's list is held by reference, so changing it later without calling setList
        // again leaves the rows out of date.
        mData = data;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView timeSlotView;

        MyViewHolder(View itemView) {
            super(itemView);
            timeSlotView = itemView.findViewById(R.id.tv_time_slot);
        }

        void bind(String time) {
            // Only the text before the first hyphen is shown; for example "14:30-15:00" becomes
            // "14:30" before the 12-hour conversion.
            String split = time.split("-")[0];
            String timeSlot = HelperFunctions.convert24Hourto12Hour(split);
            timeSlotView.setText(timeSlot.toUpperCase());
            // The listener gets the whole range string, not the trimmed start, and
            // setOnClickListener has to run before the first tap.
            timeSlotView.setOnClickListener(view -> mListener.onRootClick(time));
        }
    }

    public interface OnClickListener {
        void onRootClick(String time);
    }

}
