/*
 * Shows a doctor's clinics as cards in a RecyclerView. Each card shows the clinic name, its
 * working days joined into one line and its timings converted by HelperFunctions. A card with no
 * working days is greyed and made unclickable; otherwise a tap passes the clinic id to the
 * listener the owning activity sets. The listener must be set before any card is tapped.
 */
package com.welronor.telrerio.doctor_department.Clinics;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.ArrayList;
import java.util.List;

public class ClinicsAdapter extends RecyclerView.Adapter<ClinicsAdapter.MyViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before the first setList call.
     */
    private List<ClinicItem> mData = new ArrayList<>();
    private ClinicsAdapter.OnClickListener mListener;

    void setOnClickListener(ClinicsAdapter.OnClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clinic, parent, false);
        return new ClinicsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ClinicItem item = mData.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row because the whole data
     * set is replaced.
     */
    void setList(List<ClinicItem> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_clinic_name, tv_working_days, tv_clinic_timings;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_clinic_name = itemView.findViewById(R.id.tv_clinic_name);
            tv_working_days = itemView.findViewById(R.id.tv_days);
            tv_clinic_timings = itemView.findViewById(R.id.tv_timings);
        }

        void bind(ClinicItem item) {
            tv_clinic_name.setText(item.getClinic_name());
            // setOnClickListener makes the view clickable, so the setClickable(false) call in the
            // else branch must come after this line to leave unavailable cards inert.
            itemView.setOnClickListener(v -> mListener.onClinicSelected(item.getId()));
            // Both branches set text, colour and clickability, so a recycled holder never keeps
            // the state of the row it showed before.
            if (item.getArray_working_days() != null && item.getArray_working_days().length > 0) {
                // Joins the days with " , ", for example {"Mon","Tue","Wed"} gives "Mon , Tue ,
                // Wed".
                StringBuilder result = new StringBuilder(item.getArray_working_days()[0]);
                for (int i = 1; i < item.getArray_working_days().length; i++) {
                    result.append(" , ").append(item.getArray_working_days()[i]);
                }
                tv_working_days.setText(result.toString());
                // The root of item_clinic must be a MaterialCardView, or this cast throws.
                MaterialCardView card = (MaterialCardView)itemView;
                card.setCardBackgroundColor(Color.WHITE);
                itemView.setClickable(true);
            } else {
                MaterialCardView card = (MaterialCardView)itemView;
                card.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.alpha_0_6));
                itemView.setClickable(false);
                tv_working_days.setText("Not Available");
            }

            String timings = item.getTimings();
            if (timings != null) {
                // Expects timings as start and end split at the first hyphen; "09:00-17:00" sends
                // "09:00" and "17:00" through convert24Hourto12Hour and rejoins them with "-".
                int pos = timings.indexOf("-");
                String response = HelperFunctions.convert24Hourto12Hour(timings.substring(0, pos)) + "-" + HelperFunctions.convert24Hourto12Hour(timings.substring(pos + 1));
                tv_clinic_timings.setText(response);
            } else {
                tv_clinic_timings.setText("Not Available");
            }
        }

    }

    interface OnClickListener {
        void onClinicSelected(String clinicId);
    }


}
