/*
 * Binds a list of report items to RecyclerView rows and forwards row taps and delete taps to one
 * OnClickListener supplied by the host. setList replaces the whole backing list and redraws every
 * row. The nested holder fills in the title, the type and the formatted creation date, and decides
 * for each item whether the delete button shows.
 */
package com.welronor.telrerio.report.ui.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.report.data.Responses.ReportListResponse;

import java.util.ArrayList;
import java.util.List;

public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.MyViewHolder> {
    private List<ReportListResponse.ReportItem> mArrayList = new ArrayList<>();
    private OnClickListener mListener;

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(mArrayList.get(position));
        // The RecyclerView will not return this holder to its pool, so it is never rebound to
        // another position.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public void setList(List<ReportListResponse.ReportItem> list) {
        // The list is stored by reference, so later changes made by the caller only show after
        // another setList or notify call.
        this.mArrayList = list;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_date;
        private TextView tv_type;
        private TextView deleteReportBtn;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.investing_name);
            tv_date = (TextView) itemView.findViewById(R.id.investing_date);
            tv_type = (TextView) itemView.findViewById(R.id.investing_type);
            deleteReportBtn = itemView.findViewById(R.id.delete_report);
        }

        void bind(ReportListResponse.ReportItem item) {
            tv_name.setText(item.getTitle());
            tv_type.setText(item.getUploadType());
            tv_date.setText(item.getCreationTime());
            // Replaces the raw time set just above: HelperFunctions parses the creation date
            // string and re-formats it, using the mode numbers passed here.
            tv_date.setText(HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(item.getCreationDate(), 1), 5));
            // setOnClickListener must be called before the user taps a row or the delete button.
            itemView.setOnClickListener(v -> {
                mListener.onClick(item);
            });

            // Delete only appears for items uploaded by "patient" whose upload type is "report" in
            // any letter case. The else branch clears both visibility and listener so nothing
            // carries over from an item bound earlier.
            if ("patient".equals(item.getUploadedBy())
                    && item.getUploadType().equalsIgnoreCase("report")) {
                deleteReportBtn.setVisibility(View.VISIBLE);
                deleteReportBtn.setOnClickListener(v -> {
                    mListener.onDeleteClick(item);
                });
            } else {
                deleteReportBtn.setVisibility(View.GONE);
                deleteReportBtn.setOnClickListener(null);
            }
        }
    }

    /**
     * Both callbacks receive the bound item itself, so the host can act on it without looking up
     * positions.
     */
    public interface OnClickListener {
        void onClick(ReportListResponse.ReportItem page);

        void onDeleteClick(ReportListResponse.ReportItem page);
    }

}
