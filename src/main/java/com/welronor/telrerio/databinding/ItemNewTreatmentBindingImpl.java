/*
 * Concrete data binding for item_new_treatment. mapBindings walks the inflated tree once and fills
 * a nine-slot array: slot 0 holds the root CardView and slots 1 to 8 hold the views listed in
 * sViewsWithIds. The constructor passes those slots to the superclass fields. There are no
 * variables and no observed fields, so the only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears without writing to any view.
 */
package com.welronor.telrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;

public class ItemNewTreatmentBindingImpl extends ItemNewTreatmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // indexes read in the private constructor; for example, img_delete is slot 8 and ends up
        // as imgDelete.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_treat_name, 1);
        sViewsWithIds.put(R.id.textView3, 2);
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.tv_start_date, 4);
        sViewsWithIds.put(R.id.textViewDoctorName, 5);
        sViewsWithIds.put(R.id.tv_view_adherence, 6);
        sViewsWithIds.put(R.id.tv_view_summary, 7);
        sViewsWithIds.put(R.id.img_delete, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemNewTreatmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root in slot 0 plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemNewTreatmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewMedium) bindings[2]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewMedium) bindings[3]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewMedium) bindings[5]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewMedium) bindings[4]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewBold) bindings[1]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewSemibold) bindings[6]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewSemibold) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Drops the layout tag that was used to locate the root during mapping, so the card keeps
        // no leftover tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock on this binding guards mDirtyFlags, which executeBindings clears under
                // the same lock.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the scheduled rebind later runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones value the field holds
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
