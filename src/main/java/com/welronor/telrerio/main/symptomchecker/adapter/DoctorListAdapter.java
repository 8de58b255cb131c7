/*
 * Lists doctors as cards, each with a round initial badge, name, specialization, hospital and
 * city, a details link and an action button. The isVideo flag, fixed at construction, switches the
 * layout: when true the fee line is shown and the button reads "Link". Tapping the details link
 * opens DoctorProfileActivity with the doctor's number. The button hands the doctor to the
 * OnBookClickListener from the caller, so what it does is decided outside this adapter.
 */
package com.welronor.telrerio.main.symptomchecker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.welronor.telrerio.R;
import com.welronor.telrerio.doctor_department.doctorProfileActivity.DoctorProfileActivity;
import com.welronor.telrerio.main.fontCustomViews.FontCache;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.ArrayList;

public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.MyViewHolder> {

    private static final String TAG = "DoctorListAdapter";
    /**
     * Callback for the action button; it receives the bound DoctorItemSymptom rather than its
     * position.
     */
    public interface OnBookClickListener {
        void onClick(DoctorItemSymptom doctor);
    }

    private LayoutInflater mLayoutInflater;
    private Activity mActivity;
    private ArrayList<DoctorItemSymptom> arrayListDoctors;
    private RecyclerView mRecyclerView;
    private OnBookClickListener listener;

    private boolean isVideo;

    private Typeface regular, semiBold, bold;

    public DoctorListAdapter(final Activity currentActivity,
                             ArrayList<DoctorItemSymptom> arrayListDoctors,
                             final RecyclerView recyclerView,
                             OnBookClickListener listener,
                             boolean isVideo) {
        this.arrayListDoctors = arrayListDoctors;
        mActivity = currentActivity;
        mLayoutInflater = (LayoutInflater) currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRecyclerView = recyclerView;
        this.listener = listener;

        this.isVideo = isVideo;
        // Typefaces are looked up once here, and every bind reuses them instead of loading them
        // per row.
        regular = FontCache.getTypeFace("PoppinsRegular.otf", mActivity);
        semiBold = FontCache.getTypeFace("PoppinsSemiBold.otf", mActivity);
        bold = FontCache.getTypeFace("PoppinsLight.otf", mActivity);
    }

    @Override
    public DoctorListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_local_doctor, parent, false);
        return new DoctorListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return arrayListDoctors.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_doctor_name;
        TextView tv_doctor_specialization;
        TextView tv_hospital;
        TextView tv_city;
        TextView tv_more_info;
        TextView rl_link_with_doctor, tv_fees;

        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_more_info = itemView.findViewById(R.id.tv_more_info);
            tv_doctor_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_doctor_specialization = (TextView) itemView.findViewById(R.id.tv_specialization);
            tv_hospital = (TextView) itemView.findViewById(R.id.tv_hospital);
            tv_city = itemView.findViewById(R.id.tv_city);
            tv_fees = itemView.findViewById(R.id.tv_fees);

            rl_link_with_doctor = itemView.findViewById(R.id.rl_link_with_doctor);

            // This setup is done once per holder because isVideo cannot change after construction.
            // When isVideo is false, the layout's own fee visibility and button text are left as
            // they are.
            if (isVideo){
                tv_fees.setVisibility(View.VISIBLE);
                rl_link_with_doctor.setText("Link");
            }

            imageView = itemView.findViewById(R.id.img_doctor);
        }

        /**
         * Reads the doctor at index on each bind and sets every name, specialization, hospital and
         * city field, so a recycled holder shows no text left over from the previous doctor in
         * those fields.
         */
        void bind(final int index){
            DoctorItemSymptom doctor = arrayListDoctors.get(index);

            // The badge shows the first character of the name on a fixed blue circle, so a name
            // starting with K shows "K". An empty name makes substring throw, so names must be
            // non-empty.
            TextDrawable drawable2 = TextDrawable.builder()
                    .buildRound(arrayListDoctors.get(index).getDoctorName().substring(0, 1), Color.parseColor("#3f5ed9"));
            imageView.setImageDrawable(drawable2);

            tv_doctor_name.setTypeface(semiBold);
            tv_doctor_specialization.setTypeface(regular);

            if (isVideo){
                Log.d(TAG, "bind: FEES : "+doctor.getFees());
                // A fee counts as free when it is empty or starts with "0": "0", "0.00" and even
                // "050" all show "Consultation Fees: Free". A fee of "500" shows "Consultation
                // Fees: 500₹", or "500BD" when HelperFunctions.isBahrain() is true. getFees must
                // not return null, because isEmpty is called on it directly.
                if (doctor.getFees().isEmpty() || doctor.getFees().startsWith("0")){
                    tv_fees.setText("Consultation Fees: Free");
                } else {
                    tv_fees.setText("Consultation Fees: "+doctor.getFees()+(HelperFunctions.isBahrain()? "BD" : "₹"));
                }
            }


            tv_doctor_name.setText("Dr. "+arrayListDoctors.get(index).getDoctorName());
            tv_doctor_specialization.setText(arrayListDoctors.get(index).getDoctorSpecialization());
            tv_hospital.setText(arrayListDoctors.get(index).getHospitalName());
            tv_city.setText(arrayListDoctors.get(index).getCity());

            // Each lambda captures index at bind time but reads the list only when tapped, so it
            // acts on whichever doctor is at that index at tap time.
            tv_more_info.setOnClickListener(view -> {
                Intent intent = new Intent(mActivity, DoctorProfileActivity.class);
                intent.putExtra("DOCTOR_NO", arrayListDoctors.get(index).getDoctorNumber());
                mActivity.startActivity(intent);
            });

            rl_link_with_doctor.setOnClickListener(view -> listener.onClick(arrayListDoctors.get(index)));

        }
    }
}
