/*
 * Declares the data-binding holder for a user list row: five typed view references plus two
 * bindable variables, a User and a UserListViewModel. The setters are abstract, so a concrete
 * subclass decides how setting a variable marks views for refresh, while the getters just return
 * the last stored values. Every inflate and bind overload ends in ViewDataBinding's layout-based
 * inflation or binding for user_list_item_layout, using DataBindingUtil's default component unless
 * one is passed.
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
import com.welronor.telrerio.socket_chat.model.User;
import com.welronor.telrerio.socket_chat.screens.user_list.UserListViewModel;

public abstract class UserListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView lastMessageTime;

  @NonNull
  public final TextView unreadMessages;

  @NonNull
  public final TextView userAgeAndGender;

  @NonNull
  public final TextView userName;

  @NonNull
  public final AvatarImageView userProfilePic;

  /**
   * Holds the row's user for the subclass to read when refreshing views or handling clicks.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected UserListViewModel mViewModel;

  protected UserListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lastMessageTime, TextView unreadMessages, TextView userAgeAndGender,
      TextView userName, AvatarImageView userProfilePic) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // view arguments arrive already located by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.lastMessageTime = lastMessageTime;
    this.unreadMessages = unreadMessages;
    this.userAgeAndGender = userAgeAndGender;
    this.userName = userName;
    this.userProfilePic = userProfilePic;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setViewModel(@Nullable UserListViewModel viewModel);

  @Nullable
  public UserListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which makes this the overload to prefer over the
    // deprecated one that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserListItemLayoutBinding>inflateInternal(inflater, R.layout.user_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserListItemLayoutBinding>inflateInternal(inflater, R.layout.user_list_item_layout, null, false, component);
  }

  @NonNull
  public static UserListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which concrete binding to build for the view, and the
    // cast narrows its result to this type.
    return (UserListItemLayoutBinding)bind(component, view, R.layout.user_list_item_layout);
  }
}
