/*
 * Implements the user list row binding by keeping dirty bits for its variables, recomputing the
 * unread-message badge when the user changes, and routing clicks on the card to the view model.
 * Setting a variable marks a bit and requests a rebind; executeBindings later takes and clears the
 * bits under the lock and updates only the views those bits affect. The user is also observed, so
 * a property change on it marks the same bit as setUser.
 */
package com.welronor.telrerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.generated.callback.OnClickListener;

public class UserListItemLayoutBindingImpl extends UserListItemLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps child view ids to their slots in the bindings array; for example, user_name lands in
     * slot 3 and is passed up as userName. Slots 0 and 1, the card and the unread-count text, have
     * no id entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_profile_pic, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.last_message_time, 4);
        sViewsWithIds.put(R.id.user_age_and_gender, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Bits: 0x1 user, 0x2 viewModel, 0x4 full invalidate; 0x8 and 0x10 only record, within one
     * executeBindings run, which branch of the zero-count test was taken. The constructor's
     * invalidateAll replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the user is observed, through
        // updateRegistration slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.github.abdularis.civ.AvatarImageView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.unreadMessages.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Sets only 0x4, so the first pass refreshes the badge and attaches the click listener
        // even before any variable is set; with no user, the badge reads "0" and is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6: user, 7: viewModel
        if (6 == variableId) {
            setUser((com.welronor.telrerio.socket_chat.model.User) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.welronor.telrerio.socket_chat.screens.user_list.UserListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.welronor.telrerio.socket_chat.model.User User) {
        // Registering slot 0 moves the observer to the new user, so later changes on it reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welronor.telrerio.socket_chat.screens.user_list.UserListViewModel ViewModel) {
        // Only 0x2 is set, and executeBindings never tests it, so a new view model changes no
        // view; it takes effect at the next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.welronor.telrerio.socket_chat.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.welronor.telrerio.socket_chat.model.User User, int fieldId) {
        // 0: any property of the user changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property-specific field ids are ignored here, so only the any-property notification
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means setter calls arriving during this run set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welronor.telrerio.socket_chat.model.User user = mUser;
        com.welronor.telrerio.socket_chat.screens.user_list.UserListViewModel viewModel = mViewModel;
        java.lang.String userUnReadMessagesCountString = null;
        int userUnReadMessagesCountZeroViewGoneViewVisible = 0;
        boolean userUnReadMessagesCountZero = false;
        int userUnReadMessagesCount = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null user leaves the count at 0, so the badge is hidden.
                if (user != null) {
                    // read user.getUnReadMessagesCount()
                    userUnReadMessagesCount = user.getUnReadMessagesCount();
                }


                // read user.getUnReadMessagesCount() == 0
                userUnReadMessagesCountZero = (userUnReadMessagesCount) == (0);
                // Example: a count of 3 gives the text "3" and VISIBLE; a count of 0 gives "0" and
                // GONE.
                userUnReadMessagesCountString = "" + userUnReadMessagesCount;
            if((dirtyFlags & 0x5L) != 0) {
                if(userUnReadMessagesCountZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // hide the badge when there are no unread messages
                userUnReadMessagesCountZeroViewGoneViewVisible = userUnReadMessagesCountZero ? View.GONE : View.VISIBLE;

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadMessages, userUnReadMessagesCountString);
                this.unreadMessages.setVisibility(userUnReadMessagesCountZeroViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation, since mCallback6 is created once and reads the
            // current variables when clicked.
            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.welronor.telrerio.socket_chat.model.User user = mUser;
        com.welronor.telrerio.socket_chat.screens.user_list.UserListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, clicks are ignored; with one set, onListItemClick receives the
        // current user, which may be null.
        if (viewModelJavaLangObjectNull) {



            viewModel.onListItemClick(user);
        }
    }
}
