/*
 * Shows a category's sub-categories as toggleable tags, keeps a matching removable Chip for each
 * one, and filters the shown tags by name. Two lists drive it. arrayListAll is the caller's list
 * and is what the RecyclerView shows. arrayListReal is a full copy taken at construction, which
 * filtering searches and which maps any item back to its chip. Tapping a tag flips its selected
 * flag and reports it, with its chip, to OnSymptomClickListener. Deselecting a tag or closing its
 * chip removes the chip from the shared ChipGroup and drops the item from
 * SymptomCheckActivity.tempSelectedList.
 */
package com.welronor.telrerio.main.symptomchecker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.symptomchecker.SymptomCheckActivity;
import com.welronor.telrerio.main.symptomchecker.model.SubCategory;

import java.util.ArrayList;
import java.util.List;

public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> implements Filterable {

    private static final String TAG = "SubAdapter";
    /**
     * The shown list is the list object passed to the constructor, so filtering clears and refills
     * the caller's own list.
     */
    List<SubCategory> arrayListAll = new ArrayList<>();
    /**
     * Unfiltered copy taken once in the constructor. Its order matches chipArrayList, which is why
     * arrayListReal.indexOf(item) gives an item's chip index.
     */
    List<SubCategory> arrayListReal;
    Context context;
    OnSymptomClickListener symptomClickListener;
    ChipGroup chipGroup;

    /**
     * Holds one chip per sub-category, built eagerly. This class only removes chips from
     * chipGroup; it never adds them.
     */
    ArrayList<Chip> chipArrayList;

    public SubAdapter(Context context, List<SubCategory> arrayListAll, OnSymptomClickListener symptomClickListener, ChipGroup chipGroup) {
        this.context = context;
        this.arrayListAll = arrayListAll;
        arrayListReal = new ArrayList<>(arrayListAll);
        this.symptomClickListener = symptomClickListener;
        this.chipGroup = chipGroup;

        chipArrayList = new ArrayList<>();
        // Chips are built while arrayListAll is still unfiltered, so chip i belongs to item i of
        // arrayListReal.
        generateChipList();
    }

    public interface OnSymptomClickListener {
        void onClick(int index, SubCategory subCategory, boolean isSelected, Chip addedChip);

    }

    void generateChipList() {
        for (int i = 0; i < arrayListAll.size(); i++) {
            generateChip(arrayListAll.get(i).getSubName(), i);
        }
    }

    /**
     * index is the item's position in the unfiltered list. The close handler looks it up in
     * arrayListReal, which keeps that order even while the shown list is filtered.
     */
    private void generateChip(String name, int index) {
        final Chip chip = new Chip(context);
        // Converts 10dp to pixels for the screen density and truncates to an int, giving 20 px at
        // density 2.0.
        int paddingDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics()
        );
        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        chip.setText(name);
        chip.setChipBackgroundColorResource(R.color.colorSymptom);
        chip.setTextColor(Color.WHITE);
        chip.setCloseIconResource(android.R.drawable.ic_delete);
        chip.setCloseIconEnabled(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing a chip undoes a selection: it removes the chip, clears the item's flag,
                // and drops the item from the activity's static list when that list exists. It
                // then rebinds everything so the tag is drawn unselected. The click listener is
                // not told.
                chipGroup.removeView(chip);
                arrayListReal.get(index).setSelected(false);

                if (SymptomCheckActivity.tempSelectedList != null)
                    SymptomCheckActivity.tempSelectedList.remove(arrayListReal.get(index));

                notifyDataSetChanged();
            }
        });
        chipArrayList.add(chip);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position indexes the shown, possibly filtered list, while the chip is found by the
        // item's place in arrayListReal. With a filter that shows only the third sub-category,
        // position 0 maps to chip 2.
        final SubCategory item = arrayListAll.get(position);
        holder.title.setText(arrayListAll.get(position).getSubName());
        holder.title.setBackgroundResource(item.isSelected() ? R.drawable.item_symptom_selected : R.drawable.test);
        holder.title.setTextColor(item.isSelected() ? Color.WHITE : context.getResources().getColor(R.color.colorSymptom));


        // Toggles the flag and redraws only this holder, without notifying the adapter. On
        // deselect the item leaves tempSelectedList and its chip leaves chipGroup; on select
        // nothing is added here. In both cases the listener gets the position, the item, the new
        // state and the chip, so any adding on selection is left to it.
        holder.linearLayout.setOnClickListener(view -> {
            item.setSelected(!item.isSelected());
            holder.title.setBackgroundResource(item.isSelected() ? R.drawable.item_symptom_selected : R.drawable.test);
            holder.title.setTextColor(item.isSelected() ? Color.WHITE : context.getResources().getColor(R.color.colorSymptom));

            if (!item.isSelected()){
                if (SymptomCheckActivity.tempSelectedList != null)
                    SymptomCheckActivity.tempSelectedList.remove(item);
                chipGroup.removeView(chipArrayList.get(arrayListReal.indexOf(item)));
            }

            symptomClickListener.onClick(position, arrayListAll.get(position), item.isSelected(), chipArrayList.get(arrayListReal.indexOf(item)));

        });

    }

    @Override
    public int getItemCount() {
        return arrayListAll.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String sequence = constraint.toString();

                Log.d(TAG, "performFiltering: -----------" + sequence);

                List<SubCategory> newList;
                if (sequence.isEmpty()) {
                    Log.d(TAG, "performFiltering: --------empty");

                    newList = arrayListReal;
                } else {
                    newList = new ArrayList<>();
                    Log.d(TAG, "performFiltering: List not empty");

                    for (SubCategory subCategory : arrayListReal) {
                        Log.d(TAG, "performFiltering: ----Symptm Name: " + subCategory.getSubName().toLowerCase());

                        if (subCategory.getSubName().toLowerCase().contains(sequence.toLowerCase())) {
                            Log.d(TAG, "performFiltering------contains: " + sequence.toLowerCase());
                            newList.add(subCategory);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = newList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                Log.d(TAG, "publishResults: ----------");

                // This also works when results hold arrayListReal itself, because that list is a
                // separate object from arrayListAll. The full rebind then redraws every tag.
                arrayListAll.clear();
                arrayListAll.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Asks for confirmation before resetting; Yes recreates the hosting Activity, so context must
     * be an Activity or the cast throws. Because the dialog is not cancelable, only its two
     * buttons dismiss it.
     */
    void showRemoveAllDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        //Setting message manually
        builder.setMessage("Removing primary symptom will reset the list.");

        builder.setCancelable(false);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).recreate();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();

        alert.show();

    }

    /**
     * Uses the same matching as getFilter, but treats a null constraint as empty and lowercases
     * and trims the pattern, so " Head " matches like "head". It always publishes a new list.
     */
    private Filter symptomFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<SubCategory> filteredList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(arrayListReal);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (SubCategory subCategory : arrayListReal) {
                    if (subCategory.getSubName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(subCategory);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            arrayListAll.clear();
            arrayListAll.addAll((List<SubCategory>) results.values);
            notifyDataSetChanged();
        }
    };

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.nilu);
            linearLayout = itemView.findViewById(R.id.linearMain);
        }
    }
}
