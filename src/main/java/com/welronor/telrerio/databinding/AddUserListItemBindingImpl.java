/*
 * Concrete binding for the doctor list row: it stores the click listener and doctor item, records
 * which of them changed in a bit mask, and on the library's rebind pass copies the doctor's name
 * and specialization into the two text views. Setters set a bit and request a rebind.
 * executeBindings takes and clears the mask under a lock, then updates only the views whose inputs
 * changed. A single click callback wired to the card root forwards each click, with the current
 * item, to whatever listener is set at click time.
 */
package com.welronor.telrerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welronor.telrerio.R;

public class AddUserListItemBindingImpl extends AddUserListItemBinding implements com.welronor.telrerio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only user_profile_pic is found by id, into slot 3; the other slots are filled from the
        // layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_profile_pic, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AddUserListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into an array indexed 0 to 3, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddUserListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the age/gender text, slot 1 the name text and slot 3 the avatar; the zero
        // means no observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.github.abdularis.civ.AvatarImageView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags drops the binding markers once the views are captured; setRootTag then
        // ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.userAgeAndGender.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welronor.telrerio.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to wire the click callback and set both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything: executeBindings treats it as dirtying both the texts
                // (mask 0x6) and the click wiring (mask 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 6 are the same ids the setters pass to notifyPropertyChanged; any other id
        // leaves both fields untouched and returns false.
        if (1 == variableId) {
            setClickListener((com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorListAdapter.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setUser((com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorLinkResponse.DoctorLinkedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorListAdapter.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 updates no view in executeBindings, because the listener is read only when a
            // click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorLinkResponse.DoctorLinkedItem User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass rewrites both texts but skips the
            // click wiring, since 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask together under the lock means a setter running during this
        // pass sets its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorListAdapter.OnClickListener clickListener = mClickListener;
        com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorLinkResponse.DoctorLinkedItem user = mUser;
        java.lang.String userDoctorName = null;
        java.lang.String userSpecialization = null;
        java.lang.String userDoctorName1 = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null user skips both getters, so userSpecialization and userDoctorName stay
                // null.
                if (user != null) {
                    // read user.doctorName
                    userDoctorName = user.getDoctorName();
                    // read user.specialization
                    userSpecialization = user.getSpecialization();
                }


                // read ("Dr. ") + (user.doctorName)
                userDoctorName1 = ("Dr. ") + (userDoctorName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only an invalidateAll pass attaches the callback; it is the same object each time,
            // so later passes need not repeat it.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAgeAndGender, userSpecialization);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userDoctorName1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorListAdapter.OnClickListener clickListener = mClickListener;
        // user
        com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorLinkResponse.DoctorLinkedItem user = mUser;
        boolean clickListenerActionClickedInvokedFallbackDoctorLinkedItemForClickListenerNotNull = false;



        // The item may be null and is passed on as it is; with no listener set the click is
        // dropped.
        clickListenerActionClickedInvokedFallbackDoctorLinkedItemForClickListenerNotNull = (clickListener) != (null);
        if (clickListenerActionClickedInvokedFallbackDoctorLinkedItemForClickListenerNotNull) {




            clickListener.onActionClicked(user);
        }
    }
    /**
     * Starts with every bit set (-1) until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
