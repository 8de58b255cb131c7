/*
 * Declares the data-binding holder for the user-list layout: two TextViews, a RecyclerView and a
 * nullable ChatMainViewModel variable. Every inflate and bind overload funnels into the
 * ViewDataBinding helpers with this layout's resource ID. A concrete subclass fills the fields and
 * implements setMainViewModel. The overloads without a component argument supply DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.socket_chat.ChatMainViewModel;

public abstract class FragmentUserListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final RecyclerView userList;

  /**
   * Read by getMainViewModel; it stays null until a subclass's setMainViewModel stores a value.
   */
  @Bindable
  @Nullable
  protected ChatMainViewModel mMainViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments are stored as
   * given, so a subclass must supply them in this order: emptyView, noInternetView, userList.
   */
  protected FragmentUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, TextView noInternetView, RecyclerView userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.noInternetView = noInternetView;
    this.userList = userList;
  }

  public abstract void setMainViewModel(@Nullable ChatMainViewModel mainViewModel);

  @Nullable
  public ChatMainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, null, false, component);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The static helper receives this layout's ID and its result is cast to this type, so the view
    // passed in must come from fragment_user_list.
    return (FragmentUserListBinding)bind(component, view, R.layout.fragment_user_list);
  }
}
