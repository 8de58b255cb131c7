/*
 * Holds the rows to show and binds each to an add_user_list_item layout through data binding,
 * giving every row its doctor and the shared listener. The activity replaces the whole list
 * through setList after each load or search, which redraws every row.
 */
package com.welronor.telrerio.doctor_department.linked_doctor_list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.databinding.AddUserListItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of linked doctors (add_user_list_item); a tap on a row goes to the listener's
 * onActionClicked through the row's binding.
 */
public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.ViewHolder> {

    /**
     * Implemented by the hosting screen, which receives either the tapped row's doctor or its
     * phone number and hospital name.
     */
    public interface OnClickListener {
        void onActionClicked(DoctorLinkResponse.DoctorLinkedItem item);

        void onMoreInfoClicked(String phoneNo, String hospitalName);
    }

    private final OnClickListener listener;
    private List<DoctorLinkResponse.DoctorLinkedItem> items = new ArrayList<>();

    public DoctorListAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<DoctorLinkResponse.DoctorLinkedItem> items) {
        // Keeps the given list itself, not a copy. A caller that changes that list afterwards has
        // to call this again so the rows are redrawn.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AddUserListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setUser(items.get(position));
        holder.binding.setClickListener(listener);
        // Applies the new values at once, so a recycled row never shows the previous doctor for a
        // frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AddUserListItemBinding binding;

        ViewHolder(AddUserListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
