/*
 * Binds the home screen's views to a HomeContainerFragment.HomeClickListener. The public
 * constructor maps the inflated view tree into a 15-slot array, passes the typed views to the
 * superclass, and builds four click callbacks with source IDs 1 to 4. Dirty flags, read and
 * written under the object's lock, decide what executeBindings redoes, and only the full-bind flag
 * attaches the callbacks to the views. Each click comes back through _internalCallbackOnClick,
 * which reads the current listener at that moment and forwards the click to one of the listener's
 * four methods.
 */
package com.welronor.telrerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welronor.telrerio.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.welronor.telrerio.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout IDs of views that have no binding expressions to their slots in the
        // bindings array, slots 5 to 14. Slots 0 to 4 hold the root and the four clickable views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer, 5);
        sViewsWithIds.put(R.id.rl, 6);
        sViewsWithIds.put(R.id.img_hamburger, 7);
        sViewsWithIds.put(R.id.textViewProfile, 8);
        sViewsWithIds.put(R.id.relativeLayout8, 9);
        sViewsWithIds.put(R.id.bannerViewPager, 10);
        sViewsWithIds.put(R.id.covid_btn, 11);
        sViewsWithIds.put(R.id.missing_govt_id_banner, 12);
        sViewsWithIds.put(R.id.error_icon, 13);
        sViewsWithIds.put(R.id.placeholderFragment, 14);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback carries the source ID that _internalCallbackOnClick switches on: mCallback2
     * has 1, mCallback3 has 2, mCallback4 has 3 and mCallback5 has 4.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, one slot for each index from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags that marked these views while mapBindings ran.
        this.fabSymp.setTag(null);
        this.fabb.setTag(null);
        this.itemFeed.setTag(null);
        this.itemHome.setTag(null);
        this.main.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds the same
        // instance.
        setRootTag(root);
        // Per executeBindings, ID 1 goes to itemHome, 2 to itemFeed, 3 to fabSymp and 4 to fabb.
        mCallback5 = new com.welronor.telrerio.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.welronor.telrerio.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.welronor.telrerio.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.welronor.telrerio.generated.callback.OnClickListener(this, 1);
        // This must come after the callbacks are created, because the rebind it schedules attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced by the
                // full-bind flag 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag counts as pending, including a listener change (0x1) that
            // executeBindings will not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 1 is the click listener. Any other ID returns false, which tells the caller
        // the value was not applied.
        if (1 == variableId) {
            setClickListener((com.welronor.telrerio.main.ui.homefragment.HomeContainerFragment.HomeClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.welronor.telrerio.main.ui.homefragment.HomeContainerFragment.HomeClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Flag 0x1 marks the change, but executeBindings acts only on 0x2. The new listener
            // still takes effect because the callbacks read mClickListener at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during binding
        // sets fresh flags and requests its own rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welronor.telrerio.main.ui.homefragment.HomeContainerFragment.HomeClickListener clickListener = mClickListener;
        // This runs only on the first bind or after invalidateAll. Setting a listener before the
        // first bind gives flags 0x3, which still passes. A later setClickListener alone gives 0x1
        // and skips the block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fabSymp.setOnClickListener(mCallback4);
            this.fabb.setOnClickListener(mCallback5);
            this.itemFeed.setOnClickListener(mCallback3);
            this.itemHome.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.welronor.telrerio.main.ui.homefragment.HomeContainerFragment.HomeClickListener clickListener = mClickListener;



        // For example, a tap on fabb arrives through mCallback5 with sourceId 4 and calls
        // onChatBotOpened. If no listener is set, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // clickListener.onHomeClicked()
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onHomeClicked();
                }
                break;
            }
            case 2: {
                // clickListener.onFeedClicked()
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onFeedClicked();
                }
                break;
            }
            case 3: {
                // clickListener.onSympOpen()
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onSympOpen();
                }
                break;
            }
            case 4: {
                // clickListener.onChatBotOpened()
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onChatBotOpened();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
