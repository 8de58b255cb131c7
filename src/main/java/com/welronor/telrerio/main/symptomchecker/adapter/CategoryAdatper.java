/*
 * Shows one row per Category, and each row holds a nested RecyclerView of that category's
 * sub-categories laid out by a flexbox manager. Binding a row builds a new SubAdapter for the
 * category's sub-category list. Each SubAdapter gets the listener and ChipGroup this adapter was
 * given, so every nested list reports taps to the same listener and shares one chip area. Each
 * SubAdapter built is also kept in subAdapters, which callers reach through getSubAdapters.
 */
package com.welronor.telrerio.main.symptomchecker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.chip.ChipGroup;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.symptomchecker.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdatper extends RecyclerView.Adapter<CategoryAdatper.MyViewHolder> {
    private Context context;
    private List<Category> categoryList;
    /**
     * Holds the category index passed to the constructor, which replaces the -1 start value, and
     * is read back through getCategoryPosition.
     */
    private int clickedPosition = -1;
    private int subClickedPosition = -1;
    ChipGroup chipGroup;
    SubAdapter.OnSymptomClickListener symptomClickListener;

    private Filter childAdapterFilter;

    public ArrayList<SubAdapter> getSubAdapters() {
        return subAdapters;
    }

    /**
     * Gets one entry per bind, so a row that is recycled and bound again adds another adapter for
     * the same category; its size counts binds, not categories.
     */
    private ArrayList<SubAdapter> subAdapters;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mName;
        public RecyclerView mSubRecyclerView;
        public LinearLayout row;

        public MyViewHolder(View view) {
            super(view);
            mName = (TextView) view.findViewById(R.id.mName);
            mSubRecyclerView = (RecyclerView) view.findViewById(R.id.mSubRecyclerView);
            row = (LinearLayout) view.findViewById(R.id.mainlayout);
        }
    }


    public CategoryAdatper(Context context, List<Category> categoryList, int categoryPosition, SubAdapter.OnSymptomClickListener symptomClickListener, ChipGroup chipGroup) {
        this.categoryList = categoryList;
        this.context = context;
        this.clickedPosition = categoryPosition;
        this.symptomClickListener = symptomClickListener;
        this.chipGroup = chipGroup;

        subAdapters = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.catrgory_main_symptom, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.mName.setText(categoryList.get(position).getName());
        // A new layout manager is made per bind because one LayoutManager cannot be attached to
        // two RecyclerViews. ROW with CENTER places items left to right and centres each line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        // The SubAdapter keeps this category's own sub-category list object as its shown list, so
        // filtering inside it rewrites that list in place.
        SubAdapter subAdapter = new SubAdapter(context, categoryList.get(position).getSubCategoryList(), symptomClickListener, chipGroup);
        holder.mSubRecyclerView.setLayoutManager(flexboxLayoutManager);
        holder.mSubRecyclerView.setAdapter(subAdapter);
        subAdapters.add(subAdapter);

    }

    Filter getChildFilter() {
        return childAdapterFilter;
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }


    public int getCategoryPosition() {
        return clickedPosition;
    }

    public int getSubCategoryPosition() {
        return subClickedPosition;
    }
}
