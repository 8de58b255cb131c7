/*
 * Base binding class for the consent layout: seven view fields, each set once in the constructor,
 * with a subclass supplying the views. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_consent. The overloads without
 * a component pass DataBindingUtil's default component.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;

public abstract class FragmentConsentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView terms;

  @NonNull
  public final LinearLayout termslayout;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvConfirm;

  protected FragmentConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ProgressBar loadingView, ScrollView scrollview, TextView terms,
      LinearLayout termslayout, TextView textView22, TextView tvConfirm) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // FragmentConsentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.loadingView = loadingView;
    this.scrollview = scrollview;
    this.terms = terms;
    this.termslayout = termslayout;
    this.textView22 = textView22;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null only when it is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentBinding>inflateInternal(inflater, R.layout.fragment_consent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as passing null and false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentBinding>inflateInternal(inflater, R.layout.fragment_consent, null, false, component);
  }

  @NonNull
  public static FragmentConsentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_consent and casts the binding found for it to
    // this type.
    return (FragmentConsentBinding)bind(component, view, R.layout.fragment_consent);
  }
}
