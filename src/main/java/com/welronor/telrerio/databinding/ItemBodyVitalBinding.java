/*
 * Declares the data-binding API for item_body_vital and exposes its one TextViewRegular as
 * tvBodyVital, while a concrete subclass supplies the binding logic. Every inflate overload passes
 * the layout id to ViewDataBinding.inflateInternal, and every bind overload goes to
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;

public abstract class ItemBodyVitalBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular tvBodyVital;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of locally observed
   * fields; the subclass passes 0.
   */
  protected ItemBodyVitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular tvBodyVital) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBodyVital = tvBodyVital;
  }

  @NonNull
  public static ItemBodyVitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBodyVitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_body_vital and returns the binding attached to it,
    // typed through the explicit generic argument.
    return ViewDataBinding.<ItemBodyVitalBinding>inflateInternal(inflater, R.layout.item_body_vital, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBodyVitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBodyVitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the view is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<ItemBodyVitalBinding>inflateInternal(inflater, R.layout.item_body_vital, null, false, component);
  }

  public static ItemBodyVitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBodyVitalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind confirm which layout the view came from; the cast assumes that view
    // was inflated from item_body_vital.
    return (ItemBodyVitalBinding)bind(component, view, R.layout.item_body_vital);
  }
}
