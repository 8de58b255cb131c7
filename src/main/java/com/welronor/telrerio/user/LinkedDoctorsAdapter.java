/*
 * RecyclerView adapter that shows linked doctors, one row each, with name, UHID and an unlink
 * button. The constructor string decides whether that button appears. Rows report unlink taps to a
 * single listener together with the row's current adapter position. Callers push a new list
 * through setData, which redraws every row.
 */
package com.welronor.telrerio.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.user.model.DataUser;

import java.util.ArrayList;
import java.util.List;

public class LinkedDoctorsAdapter extends RecyclerView.Adapter<LinkedDoctorsAdapter.ItemViewHolder> {

    private List<DataUser.LinkedDoctorItem> mData = new ArrayList<>();
    /**
     * Mode string: "show" hides the unlink button on every row, and any other value shows it.
     */
    private String TAG;

    public LinkedDoctorsAdapter(String TAG) {
        this.TAG = TAG;
    }

    interface OnClickListener{
        void onUnlinkDoctor(DataUser.LinkedDoctorItem item,int pos);
    }
    private OnClickListener mListener;

    void setOnClickListener(OnClickListener listener){
        mListener = listener;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_linked_doctor,parent,false));
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here. A full notifyDataSetChanged redraws all rows.
     */
    void setData(List<DataUser.LinkedDoctorItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{

        private TextView mDoctorName,mUHID;
        private ImageButton mUnlinkBtn;

        public ItemViewHolder(View itemView) {
            super(itemView);

            mDoctorName = itemView.findViewById(R.id.linked_doctor_name);
            mUHID = itemView.findViewById(R.id.linked_doctor_uhid);
            mUnlinkBtn = itemView.findViewById(R.id.unlink_doctor_btn);

        }

        void bind(DataUser.LinkedDoctorItem item){

            mDoctorName.setText("Dr. "+item.getDoctorName());

            // Treats null, "" and the literal text "null" alike. For example, a UHID of "null"
            // shows "UHID: N/A" rather than "UHID: null".
            if(item.getUhid() == null || item.getUhid().isEmpty() || item.getUhid().equals("null")){
                mUHID.setText("UHID: N/A");
            }else{
                mUHID.setText("UHID: "+item.getUhid());
            }


            if(TAG.equals("show")){
                mUnlinkBtn.setVisibility(View.GONE);
            }else{
                mUnlinkBtn.setVisibility(View.VISIBLE);
            }
            // getAdapterPosition is read at tap time, not bind time, so the position stays correct
            // after rows above it move.
            mUnlinkBtn.setOnClickListener(v -> mListener.onUnlinkDoctor(item,getAdapterPosition()));
        }
    }
}
