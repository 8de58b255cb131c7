/*
 * Declares the data-binding class for activity_home, exposing the placeholder frame and a bindable
 * loading value. Setting loading is left abstract; the concrete class marks it dirty and updates
 * the views on the next binding pass. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout ID; those pick the
 * implementation, using DataBindingUtil's default component unless the caller passes one.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout placeholder;

  /**
   * Last value given to setLoading, null until set; the implementation applies it to a view's
   * visibility.
   */
  @Bindable
  protected Integer mLoading;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than touching views
   * at once.
   */
  public abstract void setLoading(@Nullable Integer loading);

  @Nullable
  public Integer getLoading() {
    // Returns the stored value, which may be null before any setLoading call.
    return mLoading;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component; the deprecated overload below lets callers
    // pass their own.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its data binding, honouring the attach flag
    // as given.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind helper returns the base type, so the result is cast to
    // this class.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
