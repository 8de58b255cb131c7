/*
 * Shows medicine details in a RecyclerView, one inflated item_medicine_summary row per entry. The
 * owning screen hands over a list through setList, which replaces the backing list and redraws
 * every row. onBindViewHolder then passes each entry to its view holder, which fills six text
 * views and writes "--" wherever a field is null, empty, zero or otherwise marked as blank. The
 * last row gets a larger bottom margin, and every other row gets none.
 */
package com.welronor.telrerio.treatment.ui.TreatmentSummaryActivity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.treatment.data.TreatmentSummaryResponse;

import java.util.ArrayList;
import java.util.List;

public class MedicineListAdapter extends RecyclerView.Adapter<MedicineListAdapter.MedicineListViewHolder> {

    private static final String TAG = "MedicineListAdapter";

    /**
     * Starts empty, so getItemCount returns 0 before setList is called. setList stores the
     * caller's list itself, not a copy.
     */
    private List<TreatmentSummaryResponse.Data.Treatment.Fields_.MedicineDetail> mData = new ArrayList<>();

    @Override
    public MedicineListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MedicineListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_medicine_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(MedicineListViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: DATA: " + mData.get(position).toString());
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds. The
     * list must not be null, because getItemCount calls size on it.
     */
    void setList(List<TreatmentSummaryResponse.Data.Treatment.Fields_.MedicineDetail> mData) {
        this.mData = mData;
        this.notifyDataSetChanged();
    }

    class MedicineListViewHolder extends RecyclerView.ViewHolder {

        private TextViewBold tvMedicineName;
        private TextViewMedium tvFrequency, tvRegimen, tvDuration, tvDosage, tvRemarks;

        private MedicineListViewHolder(View view) {
            super(view);
            this.tvMedicineName = view.findViewById(R.id.tv_medicine_name);
            this.tvFrequency = view.findViewById(R.id.tv_frequency);
            this.tvRegimen = view.findViewById(R.id.tv_regimen);
            this.tvDuration = view.findViewById(R.id.tv_duration);
            this.tvDosage = view.findViewById(R.id.tv_dosage);
            this.tvRemarks = view.findViewById(R.id.tv_remarks);
        }

        void bind(TreatmentSummaryResponse.Data.Treatment.Fields_.MedicineDetail details) {

            // Rows are recycled, so the margin is set on both branches. Without the reset, a
            // holder that once showed the last row would keep the spacing_76 bottom margin when it
            // is reused for another position. With three items, only position 2 gets the margin.
            // The cast relies on RecyclerView.LayoutParams extending MarginLayoutParams.
            if (getAdapterPosition() == mData.size() - 1) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_76));
                itemView.setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                itemView.setLayoutParams(layoutParams);
            }

            if (details.getRegimen() != null)
                this.tvRegimen.setText(details.getRegimen());
            else
                this.tvRegimen.setText("--");

            // Duration may arrive as a String, Double or Integer, so each type is tested on its
            // own. A value of any other type leaves the text as it was from the holder's previous
            // binding. A Double 7.0 with a duration type of "weeks" shows "7 weeks", and intValue
            // truncates 7.5 to 7.
            if (details.getDur() != null && details.getDurType() != null) {
                if (details.getDur() instanceof String) {
                    if (((String) details.getDur()).isEmpty())
                        tvDuration.setText("--");
                    else
                        tvDuration.setText(details.getDur() + " " + details.getDurType());
                } else if (details.getDur() instanceof Double) {
                    // The Double unboxes and is compared with the float 0 widened to 0.0, so only
                    // an exact zero shows "--".
                    if ((Double) details.getDur() == 0f)
                        tvDuration.setText("--");
                    else
                        tvDuration.setText(((Double) details.getDur()).intValue() + " " + details.getDurType());
                } else if (details.getDur() instanceof Integer) {
                    if ((Integer) details.getDur() == 0)
                        tvDuration.setText("--");
                    else
                        tvDuration.setText(details.getDur() + " " + details.getDurType());
                }
            } else
                this.tvDuration.setText("--");

            if (details.getDose() != null)
                this.tvDosage.setText(details.getDose());
            else
                this.tvDosage.setText("--");

            // Name and intake type are joined with a space. If either one is null, the whole name
            // shows "--".
            if (details.getMedicineName() != null && details.getIntakeType() != null)
                this.tvMedicineName.setText(details.getMedicineName() + " " + details.getIntakeType());
            else
                this.tvMedicineName.setText("--");

            if (details.getRemarks() != null) {
                // The placeholder "Please Select" is treated like an empty remark and shown as
                // "--".
                if ("Please Select".equals(details.getRemarks()) || details.getRemarks().isEmpty())
                    this.tvRemarks.setText("--");
                else
                    this.tvRemarks.setText(details.getRemarks());
            } else
                this.tvRemarks.setText("--");

            if (details.getOther() != null) {
                // Frequency comes from the other field. A value that contains a hyphen anywhere
                // shows "--", and so does an empty value.
                if (details.getOther().isEmpty() || details.getOther().contains("-"))
                    this.tvFrequency.setText("--");
                else
                    this.tvFrequency.setText(details.getOther());
            } else
                this.tvFrequency.setText("--");

        }
    }
}
