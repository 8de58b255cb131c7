/*
 * Shows a list of video-call appointments in a RecyclerView, each row with the user name and the
 * formatted time slot and date. setList replaces the backing list and redraws every row.
 * onBindViewHolder hands each item to the holder's bind, which fills the text, flags the item as
 * past or not by comparing the current clock with the slot start, and forwards row taps to the
 * listener. setOnClickListener must be called before rows are tapped, since the click handler
 * calls the listener directly.
 */
package com.welronor.telrerio.main.ui.homefragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.video.VideoCallHistoryItem;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActiveAppointmentAdapter extends RecyclerView.Adapter<ActiveAppointmentAdapter.ActiveAppointmentViewHolder> {
    private static final String TAG = "ActiveAppointmentAdapte";
    /**
     * Starts empty, so getItemCount returns 0 and no rows show until setList is called.
     */
    private List<VideoCallHistoryItem> mData=new ArrayList<>();
    private OnClickListener mListener;

    interface OnClickListener{
        void onRootClick(VideoCallHistoryItem item);
    }

    void setOnClickListener(OnClickListener listener){
        mListener = listener;
    }
    @NonNull
    @Override
    public ActiveAppointmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActiveAppointmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_active_appointment,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveAppointmentViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    void setList(List<VideoCallHistoryItem> list){
        // The caller's list is kept by reference rather than copied, and notifyDataSetChanged
        // redraws all rows, not only the changed ones.
        mData=list;
        notifyDataSetChanged();
    }

    class ActiveAppointmentViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private TextView mDateTime;

        ActiveAppointmentViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mDateTime = itemView.findViewById(R.id.date_time);
        }

        /**
         * Besides filling the two text views, this writes the past flag back into the item itself,
         * so the flag reflects the clock at the most recent bind of that row.
         */
        void bind(VideoCallHistoryItem item){
            mName.setText(item.getUserName());
            mDateTime.setText(String.format(Locale.getDefault(),"%s %s", HelperFunctions.convert24Hourto12Hour(item.getTimeSlot()), HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(item.getCallDate(),1),5)));
            // The start time is the part of the time slot before "-". For "0930-1000", fromTime is
            // "0930", which is rebuilt below as "09:30" and joined to the call date before
            // parsing. fromTime needs at least two characters, or substring throws.
            String [] times = item.getTimeSlot().split("-");
            String fromTime = times[0];
            long aptTimeInLong = HelperFunctions.convertDateStringTolong(item.getCallDate()+" "+fromTime.substring(0,2)+":"+fromTime.substring(2),7);
            Log.i(TAG, "bind: app date - "+(HelperFunctions.convertDateStringTolong(item.getCallDate(),1) - (1 * 60 * 60 * 1000)));
            Log.i(TAG, "bind: current date - "+System.currentTimeMillis());
            Log.i(TAG, "bind: if value - "+(HelperFunctions.convertDateStringTolong(item.getCallDate(),1) - (1 * 60 * 60 * 1000) >= System.currentTimeMillis()));
            // The appointment counts as past from one hour before its start time
            if(System.currentTimeMillis()>(aptTimeInLong - (1 * 60 * 60 * 1000))){
                item.setPast(true);
            }
            else {
                item.setPast(false);
            }
            // The tap passes on the same item object whose past flag was just set.
            itemView.setOnClickListener(v -> mListener.onRootClick(item));
        }
    }
}
