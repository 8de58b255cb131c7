/*
 * Implements the activity_home binding by tracking pending work in a long of dirty flags.
 * setLoading stores the value, sets bit 0x1, notifies observers and requests a rebind.
 * invalidateAll sets bit 0x2 to force a full pass. executeBindings reads and clears the flags
 * under the object's lock and, if either bit is set, uses the loading value as the progress bar's
 * visibility.
 */
package com.welronor.telrerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * No included layouts are bound here, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array; only placeholder has an entry, at slot 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.placeholder, 2);
    }
    /**
     * Root LinearLayout, held at slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Progress bar at slot 1, the view whose visibility follows loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    /**
     * Starts with every bit set, so the object counts as pending until the first binding pass
     * clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, progress bar and placeholder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate this view while mapping bindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        // Schedules the first pass; with loading still null, safeUnbox gives 0, which is
        // View.VISIBLE, so the progress bar starts out shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending loading bit is replaced; the 0x3 mask in
                // executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a binding pass is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the identifier for loading, the same one setLoading passes to
        // notifyPropertyChanged; any other ID returns false.
        if (2 == variableId) {
            setLoading((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(@Nullable java.lang.Integer Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Set under the lock so it cannot be lost if executeBindings is clearing the flags at
            // the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Requests a pass instead of updating the view here, so several changes before the pass
        // are applied once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setLoading that runs during this pass
        // sets bits for the next pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer loading = mLoading;
        int loadingViewGONEViewVISIBLE = 0;

        // 0x3 covers both the loading bit and the full-refresh bit, so either one reapplies the
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {
                // The Integer is used directly as a visibility code: View.GONE (8) hides the bar,
                // View.VISIBLE (0) shows it, and null unboxes to 0, so it shows.
                loadingViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(loadingViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/
}
