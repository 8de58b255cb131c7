/*
 * Binds a list of DoctorItem rows into one of two row layouts, chosen once by the constructor
 * flag. A shared Holder gathers the same views from either binding. The action button passes the
 * row's doctor straight to mCallback.onDoctorSelected, along with the panel flag. "More info"
 * opens DoctorProfileActivity with the Video extra set. setList swaps the whole list and redraws
 * every row.
 */
package com.welronor.telrerio.doctor_department.all_doctors;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.ItemAllDoctorBinding;
import com.welronor.telrerio.databinding.ItemPanelDoctorBinding;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.doctor_department.department_list.DoctorItem;
import com.welronor.telrerio.doctor_department.doctorProfileActivity.DoctorProfileActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the video-consult doctor pickers: item_panel_doctor for the panel, item_all_doctor
 * otherwise. The action button hands the doctor to DoctorsDepartmentsDelegate.mCallback.
 */
class DoctorItemsAdapter extends RecyclerView.Adapter<DoctorItemsAdapter.Holder> {

    /**
     * Chooses the row layout and is also passed as the last argument of onDoctorSelected.
     */
    private final boolean fromPanel;
    /**
     * Text shown on every row's action button, chosen by the hosting screen.
     */
    private final String actionLabel;
    private List<DoctorItem> items = new ArrayList<>();

    DoctorItemsAdapter(boolean fromPanel, String actionLabel) {
        this.fromPanel = fromPanel;
        this.actionLabel = actionLabel;
    }

    /**
     * Keeps the given list itself and makes no diff, so notifyDataSetChanged redraws all rows.
     */
    void setList(List<DoctorItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (fromPanel) {
            ItemPanelDoctorBinding b = ItemPanelDoctorBinding.inflate(inflater, parent, false);
            // Only the panel layout has a brief-intro view. The other layout passes null for it,
            // which onBindViewHolder checks.
            return new Holder(b.getRoot(), b.imgDoctor, b.tvName, b.tvSpecialization, b.tvHospital, b.tvClinicValue, b.tvCity,
                    b.tvFeesValue, b.tvFollowFeesValue, b.tvMoreInfo, b.rlLinkWithDoctor, b.briefIntro);
        }
        ItemAllDoctorBinding b = ItemAllDoctorBinding.inflate(inflater, parent, false);
        return new Holder(b.getRoot(), b.imgDoctor, b.tvName, b.tvSpecialization, b.tvHospital, b.tvClinicValue, b.tvCity,
                b.tvFeesValue, b.tvFollowFeesValue, b.tvMoreInfo, b.rlLinkWithDoctor, null);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DoctorItem doctor = items.get(position);
        holder.name.setText("Dr. " + doctor.getDoctorName());
        holder.specialization.setText(doctor.getDoctorSpecialization());
        holder.hospital.setText(doctor.getHospitalName());
        // Multi-clinic doctors show "Multiple clinics" instead of their hospital name.
        holder.clinic.setText(doctor.isMultiClinic() ? "Multiple clinics" : doctor.getHospitalName());
        holder.city.setText(doctor.getCity());
        holder.fees.setText(String.valueOf(doctor.getFees()));
        holder.followFees.setText(String.valueOf(doctor.getRecurringFee()));
        // Only panel rows have an intro view to fill.
        if (holder.briefIntro != null) holder.briefIntro.setText(doctor.getBriefIntro());
        Glide.with(holder.image).load(doctor.getDisplayPic()).placeholder(R.drawable.ic_placeholder5).into(holder.image);
        holder.action.setText(actionLabel);
        // The third argument is always "" here. A null follow-up duration becomes 0; any other
        // value is parsed as an integer, so "7" gives 7, and text that isn't a number throws
        // NumberFormatException on click.
        holder.action.setOnClickListener(v -> DoctorsDepartmentsDelegate.mCallback.onDoctorSelected(
                doctor.getDoctorName(), doctor.getDoctorNumber(), "", doctor.getHospitalName(),
                doctor.getTelrerioId(), doctor.getDoctorSpecialization(), String.valueOf(doctor.getFees()),
                String.valueOf(doctor.getRecurringFee()),
                doctor.getFollowUpDuration() == null ? 0 : Integer.parseInt(doctor.getFollowUpDuration()),
                fromPanel));
        // Opens the profile keyed by doctor number and hospital name, with the "Video" extra set
        // to true.
        holder.moreInfo.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), DoctorProfileActivity.class);
            intent.putExtra("DOCTOR_NO", doctor.getDoctorNumber());
            intent.putExtra("HOSPITAL_NAME", doctor.getHospitalName());
            intent.putExtra("Video", true);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the same set of views from either row layout, so binding doesn't depend on which
     * layout was inflated. briefIntro is null for the non-panel layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name, specialization, hospital, clinic, city, fees, followFees, moreInfo, action, briefIntro;

        Holder(View root, ImageView image, TextView name, TextView specialization, TextView hospital, TextView clinic, TextView city,
               TextView fees, TextView followFees, TextView moreInfo, TextView action, TextView briefIntro) {
            super(root);
            this.image = image;
            this.name = name;
            this.specialization = specialization;
            this.hospital = hospital;
            this.clinic = clinic;
            this.city = city;
            this.fees = fees;
            this.followFees = followFees;
            this.moreInfo = moreInfo;
            this.action = action;
            this.briefIntro = briefIntro;
        }
    }
}
