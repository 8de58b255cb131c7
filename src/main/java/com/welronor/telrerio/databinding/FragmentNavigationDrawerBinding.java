/*
 * Declares typed fields for the fragment_navigation_drawer layout on top of the data binding
 * library's ViewDataBinding, leaving the binding work to a concrete subclass. The static inflate
 * and bind methods pass the layout ID to ViewDataBinding's inflateInternal or bind, which produce
 * the binding for that layout. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.abdularis.civ.AvatarImageView;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;

public abstract class FragmentNavigationDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView recyclerViewNavigation;

  @NonNull
  public final TextViewRegular tvDob;

  @NonNull
  public final TextViewBold tvName;

  /**
   * Protected, so instances come from a subclass. The subclass forwards the binding component, the
   * root and its count of observed local fields to ViewDataBinding before the five views are
   * stored.
   */
  protected FragmentNavigationDrawerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarImageView avatar, RelativeLayout header,
      RecyclerView recyclerViewNavigation, TextViewRegular tvDob, TextViewBold tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.header = header;
    this.recyclerViewNavigation = recyclerViewNavigation;
    this.tvDob = tvDob;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells the library which binding to build; root and attachToRoot are passed
    // through to inflation unchanged.
    return ViewDataBinding.<FragmentNavigationDrawerBinding>inflateInternal(inflater, R.layout.fragment_navigation_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the new root stands alone.
    return ViewDataBinding.<FragmentNavigationDrawerBinding>inflateInternal(inflater, R.layout.fragment_navigation_drawer, null, false, component);
  }

  public static FragmentNavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's protected bind(component, view, layoutId) returns a general ViewDataBinding,
    // hence the cast; view is expected to be the root of a fragment_navigation_drawer tree.
    return (FragmentNavigationDrawerBinding)bind(component, view, R.layout.fragment_navigation_drawer);
  }
}
