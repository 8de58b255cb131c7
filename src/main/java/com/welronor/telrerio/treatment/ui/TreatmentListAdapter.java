/*
 * Shows past treatments from a TreatmentListResponse list in the item_past_treatment layout,
 * filling each row with the treatment name and a formatted start date. The adapter keeps the
 * Activity, its layout inflater, two typefaces from FontCache and the RecyclerView passed in. It
 * reads rows straight from the caller's ArrayList, so changes to that list show only after the
 * caller notifies the adapter.
 */
package com.welronor.telrerio.treatment.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.FontCache;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.treatment.data.TreatmentListResponse;

import java.util.ArrayList;

public class TreatmentListAdapter extends RecyclerView.Adapter<TreatmentListAdapter.MyViewHolder> {


    Activity mContext;
    LayoutInflater mInflater;

    ArrayList<TreatmentListResponse.TreatmentListDataItem> arrayListTreatments;
    RecyclerView mRecyclerview;
    Typeface regular , semibold;


    public TreatmentListAdapter(Activity mContext,
                                ArrayList<TreatmentListResponse.TreatmentListDataItem> arrayListTreatmentss, RecyclerView mRecyclerview) {
        this.mContext = mContext;
        this.arrayListTreatments=arrayListTreatmentss;
        // The inflater is taken from the Activity's system services once and reused for every row.
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.regular = FontCache.getTypeFace("PoppinsRegular.otf", mContext);
        this.semibold = FontCache.getTypeFace("PoppinsSemiBold.otf", mContext);
        this.mRecyclerview = mRecyclerview;
    }






    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = mInflater.inflate(R.layout.item_past_treatment, parent, false);
        // Each row view gets its own MyOnClickListener when it is created, and recycled rows keep
        // it.
        v.setOnClickListener(new MyOnClickListener());
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.tv_name.setText(arrayListTreatments.get(position).getFields().getName());
            // The start date string is parsed through HelperFunctions with argument 1 and
            // reformatted with argument 5, the same pair the newer list adapter uses.
            holder.tv_start_date.setText(HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(arrayListTreatments.get(position).getFields().getStartDate(),1),5));

    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so a null list passed to the constructor fails here on
        // the first layout.
        return arrayListTreatments.size();
    }

    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_start_date,tv_doctor_name,tv_edit,tv_delete;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Each widget is looked up once per holder, not on every bind.
            tv_name = itemView.findViewById(R.id.tv_treat_name);
            tv_start_date = itemView.findViewById(R.id.tv_start_date);
            tv_doctor_name=itemView.findViewById(R.id.tv_doctor);
            tv_edit=itemView.findViewById(R.id.tv_edit);
            tv_delete=itemView.findViewById(R.id.tv_delete);
        }


    }

}
