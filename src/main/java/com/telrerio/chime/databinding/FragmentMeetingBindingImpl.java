/*
 * Concrete binding for the meeting layout that connects view ids to the parent class's fields. A
 * static table maps each view id to a slot index, and mapBindings walks the inflated tree and
 * fills a 27-slot array. Slot 0 holds the root ConstraintLayout, and the private constructor
 * passes the other slots to the superclass in its parameter order. The layout declares no
 * variables or observable fields, so updating only sets and clears mDirtyFlags. That flag is read
 * and written under the instance's lock.
 */
package com.telrerio.chime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrerio.chime.R;

public class FragmentMeetingBindingImpl extends FragmentMeetingBinding {

    /**
     * Null because the layout contains no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 to 26 are unique per id and 0 is left for the root; for example
        // R.id.video_surface goes to slot 13, which the constructor passes as the videoSurface
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.video_call_header, 2);
        sViewsWithIds.put(R.id.docmicbtn, 3);
        sViewsWithIds.put(R.id.docvideobtn, 4);
        sViewsWithIds.put(R.id.mainVideoFram, 5);
        sViewsWithIds.put(R.id.video_surface_main, 6);
        sViewsWithIds.put(R.id.message_main, 7);
        sViewsWithIds.put(R.id.poor_connection__frame_main, 8);
        sViewsWithIds.put(R.id.poor_connection_text, 9);
        sViewsWithIds.put(R.id.on_tile_button_main, 10);
        sViewsWithIds.put(R.id.attendee_name_main, 11);
        sViewsWithIds.put(R.id.videoFram, 12);
        sViewsWithIds.put(R.id.video_surface, 13);
        sViewsWithIds.put(R.id.poor_connection_frame, 14);
        sViewsWithIds.put(R.id.poor_connection, 15);
        sViewsWithIds.put(R.id.on_tile_button, 16);
        sViewsWithIds.put(R.id.attendee_name, 17);
        sViewsWithIds.put(R.id.bottomview, 18);
        sViewsWithIds.put(R.id.buttonMute, 19);
        sViewsWithIds.put(R.id.buttonLeave, 20);
        sViewsWithIds.put(R.id.buttonSpeaker, 21);
        sViewsWithIds.put(R.id.divider, 22);
        sViewsWithIds.put(R.id.header_content, 23);
        sViewsWithIds.put(R.id.speed_title, 24);
        sViewsWithIds.put(R.id.quality_value, 25);
        sViewsWithIds.put(R.id.speed_value, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length, covering slot 0 plus indexes 1 to 26 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked; each cast must match the real view type in the
        // layout, e.g. bindings[17] must be a TextView because it becomes attendeeName, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView) bindings[13]
            , (com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView) bindings[6]
            );
        // Slot 0 is the layout root, kept here since no public field refers to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty right away so one binding pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only accessed under this lock, keeping reads and writes consistent
        // between threads.
        synchronized(this) {
                // One bit suffices since there are no variables; any nonzero value means a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is not stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observable fields no change can request a rebind, so this always reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view property is set from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
