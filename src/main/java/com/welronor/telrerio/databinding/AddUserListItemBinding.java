/*
 * Declares the data-binding contract for the add_user_list_item layout: three view references, a
 * click listener and a doctor item as bindable variables, and static factories that inflate or
 * bind that layout. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking siblings. Those siblings hand
 * the layout id to the data-binding library, which returns the concrete subclass that actually
 * stores the variables and updates the views.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.abdularis.civ.AvatarImageView;
import com.welronor.telrerio.R;
import com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorLinkResponse;
import com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorListAdapter;

public abstract class AddUserListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView userAgeAndGender;

  @NonNull
  public final TextView userName;

  @NonNull
  public final AvatarImageView userProfilePic;

  /**
   * Backing field for getClickListener; the subclass's setClickListener assigns it, and until then
   * the getter returns null.
   */
  @Bindable
  protected DoctorListAdapter.OnClickListener mClickListener;

  /**
   * Holds the doctor item last passed to setUser; the subclass reads it both when refreshing the
   * two texts and when forwarding a click.
   */
  @Bindable
  protected DoctorLinkResponse.DoctorLinkedItem mUser;

  /**
   * The subclass supplies the three views from slots of the layout's binding array; the local
   * field count goes straight to the library.
   */
  protected AddUserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userAgeAndGender, TextView userName, AvatarImageView userProfilePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAgeAndGender = userAgeAndGender;
    this.userName = userName;
    this.userProfilePic = userProfilePic;
  }

  /**
   * Abstract so the implementation can mark the listener dirty and schedule a rebind as well as
   * storing it.
   */
  public abstract void setClickListener(@Nullable DoctorListAdapter.OnClickListener clickListener);

  @Nullable
  public DoctorListAdapter.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setUser(@Nullable DoctorLinkResponse.DoctorLinkedItem user);

  @Nullable
  public DoctorLinkResponse.DoctorLinkedItem getUser() {
    return mUser;
  }

  @NonNull
  public static AddUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates add_user_list_item into root and returns its binding; attachToRoot is
    // forwarded unchanged.
    return ViewDataBinding.<AddUserListItemBinding>inflateInternal(inflater, R.layout.add_user_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AddUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent, so the view is not attached and gets no layout params from
    // a parent.
    return ViewDataBinding.<AddUserListItemBinding>inflateInternal(inflater, R.layout.add_user_list_item, null, false, component);
  }

  public static AddUserListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddUserListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against add_user_list_item and casts the library's result to this type.
    return (AddUserListItemBinding)bind(component, view, R.layout.add_user_list_item);
  }
}
