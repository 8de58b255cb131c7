/*
 * Binds a card layout to a Message so that messageView shows the Message's text. The text is
 * rewritten whenever the Message is replaced or reports a change to its message property. The
 * constructor maps seven views into an array, passes them to the parent class, clears their
 * binding tags and calls invalidateAll so the first pass runs. setSendMessage and
 * onChangeSendMessage set bits in mDirtyFlags under the object's lock, requestRebind schedules
 * executeBindings, and executeBindings takes and clears those bits before writing the text.
 */
package com.welronor.telrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;

public class ReceiveMessageLayoutBindingImpl extends ReceiveMessageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression land in slots 3 to 6 of the bindings
        // array; slots 0 to 2 are the root, its ConstraintLayout child and messageView, found
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doc_layout, 3);
        sViewsWithIds.put(R.id.message_doc, 4);
        sViewsWithIds.put(R.id.download_btn, 5);
        sViewsWithIds.put(R.id.message_time, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ReceiveMessageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the count of observed objects, here only the Message in local slot 0; an empty slot
     * 3 yields a null doc binding.
     */
    private ReceiveMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (bindings[3] != null) ? com.welronor.telrerio.databinding.LayoutReceiveAttachmentDocBinding.bind((View) bindings[3]) : null
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tags used to locate views are cleared once the array is built, so they do not stay
        // on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because the rebind it requests reads
        // messageView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 2 alone; since executeBindings tests all of
                // 0x7, that still forces a full rewrite.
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
        if (5 == variableId) {
            setSendMessage((com.welronor.telrerio.socket_chat.model.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSendMessage(@Nullable com.welronor.telrerio.socket_chat.model.Message SendMessage) {
        // Moves observation to the new Message in local slot 0, so its property changes reach
        // onFieldChange.
        updateRegistration(0, SendMessage);
        this.mSendMessage = SendMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSendMessage((com.welronor.telrerio.socket_chat.model.Message) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSendMessage(com.welronor.telrerio.socket_chat.model.Message SendMessage, int fieldId) {
        // Field id 0 marks the Message itself dirty (bit 0) and id 4 is the message property (bit
        // 1); other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change made during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sendMessageMessage = null;
        com.welronor.telrerio.socket_chat.model.Message sendMessage = mSendMessage;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no Message the text is set to null. Example: after setSendMessage(m) the
                // flags are 0x1, 0x1 & 0x7 is non-zero, and messageView receives m.getMessage().
                if (sendMessage != null) {
                    // read sendMessage.message
                    sendMessageMessage = sendMessage.getMessage();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, sendMessageMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sendMessage
        flag 1 (0x2L): sendMessage.message
        flag 2 (0x4L): null
    flag mapping end*/
}
