/*
 * Keeps messageView's text equal to the message property of a bound Message on a MaterialCardView
 * layout. Construction resolves seven views into an array and passes five of them to the parent,
 * with the doc layout wrapped in its own binding. It then clears the view tags and invalidates
 * everything so the first pass binds. Changes arrive through setSendMessage or through
 * onFieldChange from the observed Message; both mark bits in mDirtyFlags under the object's lock,
 * and executeBindings consumes the bits and writes the text.
 */
package com.welronor.telrerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;

public class SendMessageLayoutBindingImpl extends SendMessageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Array slots 3 to 6 come from these ids; slot 0 is the MaterialCardView root, slot 1 the
        // ConstraintLayout and slot 2 messageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doc_layout, 3);
        sViewsWithIds.put(R.id.message_doc, 4);
        sViewsWithIds.put(R.id.download_btn, 5);
        sViewsWithIds.put(R.id.message_time, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * mboundView0 and mboundView1 are kept only so their tags can be cleared; no binding writes to
     * them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public SendMessageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, one slot per view listed in the table or found
        // by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SendMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes messageView, the only view executeBindings writes; the doc binding is
        // null when slot 3 is empty.
        super(bindingComponent, root, 1
            , (bindings[3] != null) ? com.welronor.telrerio.databinding.LayoutSendAttachmentDocBinding.bind((View) bindings[3]) : null
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Placed after all assignments because the rebind it requests reads messageView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, overwriting the initial all-ones value during construction.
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
        // Any other variable id is ignored and reported as not set by returning false.
        if (5 == variableId) {
            setSendMessage((com.welronor.telrerio.socket_chat.model.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSendMessage(@Nullable com.welronor.telrerio.socket_chat.model.Message SendMessage) {
        // Registers this Message as the observed object in local slot 0, replacing the previous
        // one, so its change events come back through onFieldChange.
        updateRegistration(0, SendMessage);
        this.mSendMessage = SendMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the variable changed before the rebind is
        // scheduled.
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
        // Bit 0 is for a whole-object change and bit 1 for a change to the message property (field
        // id 4); returning true asks for a rebind.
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
        // Taking and zeroing the flags together under the lock keeps a change made during this
        // pass from being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sendMessageMessage = null;
        com.welronor.telrerio.socket_chat.model.Message sendMessage = mSendMessage;

        // Example: a property change sets 0x2; 0x2 & 0x7 = 0x2, so the text is read again and
        // rewritten.
        if ((dirtyFlags & 0x7L) != 0) {



                if (sendMessage != null) {
                    // read sendMessage.message
                    sendMessageMessage = sendMessage.getMessage();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null Message gives a null text, which clears messageView.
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
