/*
 * Data-binding base for the add_user_fragment layout. It holds final references to the layout's
 * views and the AddUserViewModel variable, and the concrete subclass implements setViewModel and
 * the rebinding. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.add_user_fragment. They use DataBindingUtil's default component unless a component
 * is passed in.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.welronor.telrerio.R;
import com.welronor.telrerio.socket_chat.screens.add.AddUserViewModel;

public abstract class AddUserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CardView emptyListContainer;

  @NonNull
  public final AppCompatImageView emptyListView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView userList;

  @Bindable
  protected AddUserViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields it tracks for change callbacks.
   * The views arrive already resolved from the root.
   */
  protected AddUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, CardView emptyListContainer, AppCompatImageView emptyListView,
      ProgressBar progressBar, TextInputLayout searchView, SwipeRefreshLayout swipeRefreshLayout,
      RecyclerView userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.emptyListContainer = emptyListContainer;
    this.emptyListView = emptyListView;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userList = userList;
  }

  /**
   * A null model is accepted; the subclass below stores it, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable AddUserViewModel viewModel);

  @Nullable
  public AddUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates add_user_fragment under root, attaching only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<AddUserFragmentBinding>inflateInternal(inflater, R.layout.add_user_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddUserFragmentBinding>inflateInternal(inflater, R.layout.add_user_fragment, null, false, component);
  }

  public static AddUserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddUserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (AddUserFragmentBinding)bind(component, view, R.layout.add_user_fragment);
  }
}
