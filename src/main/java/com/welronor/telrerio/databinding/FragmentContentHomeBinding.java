/*
 * Base binding class for the home content layout: it holds a list, a shimmer placeholder, an
 * empty-state label and a refresh label, each set once in the constructor by a subclass. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_content_home. The forms without a component use DataBindingUtil's default
 * component.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public abstract class FragmentContentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextViewMedium tvEmpty;

  @NonNull
  public final TextViewSemibold tvRefresh;

  protected FragmentContentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ShimmerFrameLayout shimmer, TextViewMedium tvEmpty,
      TextViewSemibold tvRefresh) {
    // _localFieldCount is how many observable fields the subclass watches;
    // FragmentContentHomeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.tvEmpty = tvEmpty;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static FragmentContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentHomeBinding>inflateInternal(inflater, R.layout.fragment_content_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root with attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContentHomeBinding>inflateInternal(inflater, R.layout.fragment_content_home, null, false, component);
  }

  @NonNull
  public static FragmentContentHomeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_content_home and casts the binding found for
    // it to this type.
    return (FragmentContentHomeBinding)bind(component, view, R.layout.fragment_content_home);
  }
}
