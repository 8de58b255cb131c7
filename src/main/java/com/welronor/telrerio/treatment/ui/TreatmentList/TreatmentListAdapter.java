/*
 * Binds treatment rows to the item_treatment_list layout and reports taps back through one
 * OnClickListener that the activity sets. The activity replaces the whole list through setList,
 * which redraws every row. Each ViewHolder looks up its widgets once and rebinds text and click
 * handlers for whichever row it is showing.
 */
package com.welronor.telrerio.treatment.ui.TreatmentList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.treatment.data.respons.TreatmentListRespons;

import java.util.ArrayList;
import java.util.List;

/**
 * TreatmentListAdapter is used to display each item of
 * list of treatments.
 */
public class TreatmentListAdapter extends RecyclerView.Adapter<TreatmentListAdapter.TreatmentsListViewHolder> {

    /**
     * Starts empty so getItemCount is zero before the first setList. After that it is whatever
     * list object setList received.
     */
    private List<TreatmentListRespons.Data> mData = new ArrayList<>();
    private OnClickListener mListener;

    /**
     * Must be called before any row is tapped, since the click handlers call mListener without a
     * check.
     */
    void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public TreatmentsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TreatmentsListViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_treatment_list, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(TreatmentsListViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    void setList(List<TreatmentListRespons.Data> list) {
        mData = list;
        // There is no per-item change information, so this redraws all visible rows. That is
        // needed because the list reference itself is swapped.
        notifyDataSetChanged();
    }

    interface OnClickListener {
        void onRootClick(TreatmentListRespons.Data data);

        void onDeleteClick(String pk);
    }

    class TreatmentsListViewHolder extends RecyclerView.ViewHolder {

        private TextViewBold mTreatmentName;
        private TextViewRegular mDate;
        private TextViewSemibold mDoctorName;
        private CardView mViewSummaryButton;
        private ImageView mDeleteButton;

        TreatmentsListViewHolder(View itemView) {
            super(itemView);

            mTreatmentName = itemView.findViewById(R.id.tv_treat_name);
            mDate = itemView.findViewById(R.id.tv_start_date);
            mDoctorName = itemView.findViewById(R.id.tv_doctor_name);
            mViewSummaryButton = itemView.findViewById(R.id.view_summary_card_btn);
            mDeleteButton = itemView.findViewById(R.id.treatment_delete_btn);
        }

        void bind(TreatmentListRespons.Data data) {
            mTreatmentName.setText(data.getFields().getName());
            mDoctorName.setText("Dr. " + data.getFields().getDoctor_name());

            // Parses dosage_details with HelperFunctions using argument 1, then formats it with
            // argument 5. This is the same parse the activity sorts by, so the shown dates follow
            // the sort order.
            String date = HelperFunctions.convertLongToDate(
                    HelperFunctions.convertDateStringTolong(data.getFields().getDosage_details(), 1),
                    5
            );
            mDate.setText(date);

            // Listeners are set again on every bind because holders are recycled. Each lambda
            // captures this row's data, so a reused holder reports its current row.
            mViewSummaryButton.setOnClickListener(view -> mListener.onRootClick(data));

            // Tapping anywhere on the row acts like the summary button.
            itemView.setOnClickListener(view -> mListener.onRootClick(data));

            // Only the pk leaves the adapter. The row stays on screen until the activity reloads
            // the list.
            mDeleteButton.setOnClickListener(view -> mListener.onDeleteClick(data.getPk()));
        }

    }

}
