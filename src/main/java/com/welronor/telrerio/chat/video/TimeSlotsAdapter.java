/*
 * Shows time slot strings in a RecyclerView as tappable 12-hour start times. updateList swaps in
 * the caller's list and redraws every row. Each row's bind reformats the slot for display and
 * hands the full, unformatted slot string to the click listener.
 */
package com.welronor.telrerio.chat.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotsAdapter extends RecyclerView.Adapter<TimeSlotsAdapter.MyViewHolder> {

    public interface OnCardClickListener {
        void onCardClick(String timeslot);
    }

    /**
     * Read when a row is clicked, not when it is bound, so a listener set after binding is still
     * the one called.
     */
    private OnCardClickListener mListener;
    public void setOnCardClickListener(OnCardClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Starts empty so getItemCount returns 0 before the first updateList call.
     */
    private List<String> mTimeSlotsList = new ArrayList<>();

    public TimeSlotsAdapter() {}

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row inflates R.layout.time_slot without attaching it; RecyclerView adds the view
        // itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.time_slot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeSlotsAdapter.MyViewHolder holder, int position) {
        holder.bind(mTimeSlotsList.get(position));
    }

    @Override
    public int getItemCount() {
        return mTimeSlotsList.size();
    }

    /**
     * Keeps a reference to the given list rather than a copy, so later changes to that list show
     * up on the next bind. notifyDataSetChanged rebinds every row because no per-item diff is
     * made.
     */
    public void updateList(ArrayList<String> timeslots) {
        this.mTimeSlotsList = timeslots;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTimeSlot;

        MyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so bind can reuse the view on recycling.
            tvTimeSlot = itemView.findViewById(R.id.tv_time_slot);
        }

        /**
         * For "0930-1000" the part before the first '-' is "0930", which becomes "09:30" before
         * the 12-hour conversion. The start part needs at least four characters, or charAt throws
         * StringIndexOutOfBoundsException.
         */
        void bind(final String timeSlot) {
            //getting start time from the time slot.
            String s = timeSlot.split("-")[0];

            //converting it to format HH:MM.
            s = s.charAt(0) + "" + s.charAt(1) + ":" + s.charAt(2) + s.charAt(3);

            //setting time slot on textview.
            tvTimeSlot.setText(HelperFunctions.
                    convert24Hourto12Hour(s));

            //setting click listener.
            tvTimeSlot.setOnClickListener(view -> mListener.onCardClick(timeSlot));

        }
    }
}
