/*
 * Declares the data-binding base type for the item_recent_logged_vital layout: four typed views
 * plus static inflate and bind entry points. Each entry point routes through ViewDataBinding with
 * a binding component. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads accept one explicitly. The
 * library builds the concrete instance from the layout id, and each entry point returns it as this
 * abstract type.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewLight;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public abstract class ItemRecentLoggedVitalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextViewLight textViewDateTime;

  @NonNull
  public final TextViewRegular textViewParameter;

  @NonNull
  public final TextViewSemibold textViewParameterValue;

  /**
   * Protected, so instances come only from subclasses. _localFieldCount goes to ViewDataBinding as
   * the number of observable fields the subclass tracks.
   */
  protected ItemRecentLoggedVitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView5, TextViewLight textViewDateTime, TextViewRegular textViewParameter,
      TextViewSemibold textViewParameterValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.textViewDateTime = textViewDateTime;
    this.textViewParameter = textViewParameter;
    this.textViewParameterValue = textViewParameterValue;
  }

  @NonNull
  public static ItemRecentLoggedVitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentLoggedVitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike a plain view binding, attachToParent is passed straight to the library inflate, so
    // attaching happens during inflation itself.
    return ViewDataBinding.<ItemRecentLoggedVitalBinding>inflateInternal(inflater, R.layout.item_recent_logged_vital, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRecentLoggedVitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentLoggedVitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the root is returned unattached.
    return ViewDataBinding.<ItemRecentLoggedVitalBinding>inflateInternal(inflater, R.layout.item_recent_logged_vital, null, false, component);
  }

  public static ItemRecentLoggedVitalBinding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentLoggedVitalBinding bind(@NonNull View view, @Nullable Object component) {
    // The library helper is keyed by the layout id, and its result is cast back to this type.
    return (ItemRecentLoggedVitalBinding)bind(component, view, R.layout.item_recent_logged_vital);
  }
}
