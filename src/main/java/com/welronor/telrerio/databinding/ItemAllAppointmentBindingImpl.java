/*
 * Concrete appointment-item binding. It maps eleven ID-mapped views plus the root into a
 * twelve-slot array and hands them to the parent constructor in the parent's parameter order,
 * which differs from slot order. Pending work is a dirty-flag word guarded by synchronized(this).
 * invalidateAll sets the word and requests a rebind, and executeBindings only resets it to zero.
 */
package com.welronor.telrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;

public class ItemAllAppointmentBindingImpl extends ItemAllAppointmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root. For example, btn is slot 10, so the
        // constructor passes bindings[10] as the parent's first view argument.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.dates_layout, 2);
        sViewsWithIds.put(R.id.dateparent, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_month_year, 5);
        sViewsWithIds.put(R.id.tv_doctor_name, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.cancelbtn, 8);
        sViewsWithIds.put(R.id.reschedule_btn, 9);
        sViewsWithIds.put(R.id.btn, 10);
        sViewsWithIds.put(R.id.helpertext, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAllAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus eleven ID-mapped views in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemAllAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewRegular) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewBold) bindings[4]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewSemibold) bindings[6]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewRegular) bindings[5]
            , (com.welronor.telrerio.main.fontCustomViews.TextViewSemibold) bindings[7]
            );
        // The root is cast to ConstraintLayout and its tag cleared before setRootTag ties it to
        // this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start is assigned after the parent constructor returns; invalidateAll in the
     * constructor then overwrites it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
