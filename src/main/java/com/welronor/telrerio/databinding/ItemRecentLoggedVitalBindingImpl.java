/*
 * Concrete binding for the item_recent_logged_vital layout. The constructor maps the layout's
 * views into an array by id, passes four of them up as typed fields and keeps the root. It
 * observes no fields, so its dirty-flag cycle is minimal. invalidateAll sets one bit and requests
 * a rebind, executeBindings only clears the flags, and hasPendingBindings reports whether any bit
 * is still set.
 */
package com.welronor.telrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewLight;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public class ItemRecentLoggedVitalBindingImpl extends ItemRecentLoggedVitalBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is left
     * for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewParameterValue, 1);
        sViewsWithIds.put(R.id.textViewParameter, 2);
        sViewsWithIds.put(R.id.textViewDateTime, 3);
        sViewsWithIds.put(R.id.imageView5, 4);
    }
    /**
     * The layout's root, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemRecentLoggedVitalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root in slot 0 plus the four id'd views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecentLoggedVitalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices match the id table: slot 4 is imageView5 and slot 1 is
        // textViewParameterValue. The 0 passed first means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextViewLight) bindings[3]
            , (TextViewRegular) bindings[2]
            , (TextViewSemibold) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout, because there are no variables or fields
                // to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still outstanding; the flags are read under the same
            // lock that writes them.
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
        // With no observed fields, no change notification ever makes the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed to the views; clearing the flags is all that marks the pending rebind
        // as done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, but this initializer runs right after the super call. The constructor's
     * invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
