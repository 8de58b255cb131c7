/*
 * Keeps a progress bar's visibility in step with the progressBar LiveData of the bound
 * AddUserViewModel. Changes arrive as dirty bits: setViewModel sets one, a LiveData update sets
 * another through onFieldChange, and invalidateAll sets a third. executeBindings copies and clears
 * the bits under the object's lock. It then re-reads the LiveData from the current model,
 * registers it as observed field 0, and shows the bar only when its value is true.
 */
package com.welronor.telrerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welronor.telrerio.R;

public class AddUserFragmentBindingImpl extends AddUserFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root; slot 1,
        // absent from this map, holds the progress bar passed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.empty_list_container, 4);
        sViewsWithIds.put(R.id.empty_list_view, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.user_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddUserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddUserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the progressBar LiveData that
        // executeBindings registers as field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and progress bar are cleared before setRootTag records this binding on
        // the root. invalidateAll then schedules the first full bind.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because executeBindings recomputes everything when
                // any bit in 0x7 is set.
                mDirtyFlags = 0x4L;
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
        // Variable id 7 is the one setViewModel also passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (7 == variableId) {
            setViewModel((com.welronor.telrerio.socket_chat.screens.add.AddUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welronor.telrerio.socket_chat.screens.add.AddUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 marks the model as changed; the notify and rebind request that follow make
            // the next pass recompute visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId 0 is the LiveData slot filled by updateLiveDataRegistration(0, ...); any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressBar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressBar(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during the rest of this
        // method sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressBarViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressBar = null;
        boolean viewModelProgressBarGet = false;
        com.welronor.telrerio.socket_chat.screens.add.AddUserViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelProgressBarValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressBar
                    viewModelProgressBar = viewModel.getProgressBar();
                }
                // Runs even when the LiveData is null, so slot 0 follows whatever the current
                // model provides, including a swapped or cleared model.
                updateLiveDataRegistration(0, viewModelProgressBar);


                // A null model or LiveData leaves the value null, and safeUnbox then turns it into
                // false, hiding the bar.
                if (viewModelProgressBar != null) {
                    // read viewModel.progressBar.getValue()
                    viewModelProgressBarValue = viewModelProgressBar.getValue();
                }


                // read safeUnbox(viewModel.progressBar.getValue())
                viewModelProgressBarGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressBarGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.progressBar.getValue()) ? View.VISIBLE : View.GONE
                viewModelProgressBarViewVISIBLEViewGONE = ((viewModelProgressBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after setViewModel with a LiveData holding true, dirtyFlags is 0x2, and 0x2 &
        // 0x7 is nonzero. The value unboxes to true, so the bar becomes VISIBLE. A later change to
        // false sets flag 0, and the next pass sets GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelProgressBarViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.progressBar.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.progressBar.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
