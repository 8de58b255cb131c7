/*
 * Connects the chat screen's views to three variables: a Message being composed, a User and a
 * ChatViewModel. Each setter stores its variable, sets a bit in mDirtyFlags and asks for a rebind.
 * The Message and User are also observed, so their property changes reach onFieldChange and set
 * bits the same way. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. Typing in editText is copied back into the Message, and the two click
 * callbacks reach the view model through _internalCallbackOnClick, reading the current fields at
 * click time.
 */
package com.welronor.telrerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.welronor.telrerio.R;

public class FragmentChatBindingImpl extends FragmentChatBinding implements com.welronor.telrerio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an ID but no binding expression to their slots in the bindings
        // array. Slot 0 is the root and slots 1 to 4 are the views with expressions, so the array
        // needs the 12 entries passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_internet_view, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.message_list, 7);
        sViewsWithIds.put(R.id.upload_progress_layout, 8);
        sViewsWithIds.put(R.id.upload_message, 9);
        sViewsWithIds.put(R.id.upload_progress, 10);
        sViewsWithIds.put(R.id.send_msg_layout, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Inverse binding for editText: each user edit copies the new string into the current Message.
     * If no Message is set, the typed text is not stored anywhere.
     */
    private InverseBindingListener editTextChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sendMessage.message
            //         is sendMessage.setMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // sendMessage
            com.welronor.telrerio.socket_chat.model.Message sendMessage = mSendMessage;
            // sendMessage != null
            boolean sendMessageJavaLangObjectNull = false;



            sendMessageJavaLangObjectNull = (sendMessage) != (null);
            if (sendMessageJavaLangObjectNull) {


                sendMessage.setMessage(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bits: 0x1 is the Message set or wholly changed, 0x2 the User set or wholly changed, 0x4 the
     * view model set, 0x8 the Message's property 4 changed, and 0x10 a full rebind. The field
     * starts at -1 with every bit set, until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds sendMessage and slot 1 holds
        // user, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            );
        // Clears the tags that mapping used to locate these views.
        this.attachFileBtn.setTag(null);
        this.disableView.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.welronor.telrerio.generated.callback.OnClickListener(this, 1);
        mCallback1 = new com.welronor.telrerio.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x10.
                mDirtyFlags = 0x10L;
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
        // Ids 5, 6 and 7 select sendMessage, user and viewModel. Any other id returns false to
        // tell the caller the variable is not part of this layout.
        if (5 == variableId) {
            setSendMessage((com.welronor.telrerio.socket_chat.model.Message) variable);
        }
        else if (6 == variableId) {
            setUser((com.welronor.telrerio.socket_chat.model.User) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.welronor.telrerio.socket_chat.screens.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSendMessage(@Nullable com.welronor.telrerio.socket_chat.model.Message SendMessage) {
        // Moves the slot 0 observer from the old Message to the new one, so later property changes
        // reach onFieldChange.
        updateRegistration(0, SendMessage);
        this.mSendMessage = SendMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setUser(@Nullable com.welronor.telrerio.socket_chat.model.User User) {
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.welronor.telrerio.socket_chat.screens.chat.ChatViewModel ViewModel) {
        // The view model is not observed, and no mask in executeBindings includes 0x4, so setting
        // it changes no view; clicks read mViewModel when they happen.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSendMessage((com.welronor.telrerio.socket_chat.model.Message) object, fieldId);
            case 1 :
                return onChangeUser((com.welronor.telrerio.socket_chat.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSendMessage(com.welronor.telrerio.socket_chat.model.Message SendMessage, int fieldId) {
        // fieldId 0 means the whole object changed and sets the same bit as replacing it. fieldId
        // 4 sets 0x8, which is part of the mask for the editText text. Any other Message property
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(com.welronor.telrerio.socket_chat.model.User User, int fieldId) {
        // Only a whole-object change of the User sets 0x2; a notification for any single property
        // returns false and leaves the visibility as it is.
        if (fieldId == 0) {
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
        // Copying and clearing under the lock means a change made while the views are updating
        // sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welronor.telrerio.socket_chat.model.Message sendMessage = mSendMessage;
        com.welronor.telrerio.socket_chat.model.User user = mUser;
        java.lang.String sendMessageMessage = null;
        int userChatActiveViewVISIBLEViewGONE = 0;
        com.welronor.telrerio.socket_chat.screens.chat.ChatViewModel viewModel = mViewModel;
        int userChatActiveViewGONEViewVISIBLE = 0;
        boolean userChatActive = false;

        // 0x19 is 0x1 | 0x8 | 0x10: a new Message, its property 4 changing, or a full rebind. A
        // null Message leaves the text null.
        if ((dirtyFlags & 0x19L) != 0) {



                if (sendMessage != null) {
                    // read sendMessage.message
                    sendMessageMessage = sendMessage.getMessage();
                }
        }
        // 0x12 is 0x2 | 0x10. A null User counts as inactive, which hides the input controls and
        // shows disableView.
        if ((dirtyFlags & 0x12L) != 0) {



                if (user != null) {
                    // read user.chatActive
                    userChatActive = user.isChatActive();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(userChatActive) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // Example: chatActive true makes the attach button, the edit box and the send button
            // VISIBLE and disableView GONE; false swaps each value.
            userChatActiveViewVISIBLEViewGONE = ((userChatActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            userChatActiveViewGONEViewVISIBLE = ((userChatActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.attachFileBtn.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextChangedListener);
            this.sendBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.attachFileBtn.setVisibility(userChatActiveViewVISIBLEViewGONE);
            this.disableView.setVisibility(userChatActiveViewGONEViewVISIBLE);
            this.editText.setVisibility(userChatActiveViewVISIBLEViewGONE);
            this.sendBtn.setVisibility(userChatActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, sendMessageMessage);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. With a null view model, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.welronor.telrerio.socket_chat.screens.chat.ChatViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickFileUpload();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // user
                com.welronor.telrerio.socket_chat.model.User user = mUser;
                // sendMessage
                com.welronor.telrerio.socket_chat.model.Message sendMessage = mSendMessage;
                // viewModel
                com.welronor.telrerio.socket_chat.screens.chat.ChatViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the current Message and User to the view model; either may be null.
                    viewModel.onSendMessage(sendMessage, user);
                }
                break;
            }
        }
    }
}
