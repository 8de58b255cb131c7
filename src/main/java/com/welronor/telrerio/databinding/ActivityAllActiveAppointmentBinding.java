package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welronor.telrerio.R;

/**
 * Base type for activity_all_active_appointment. The layout has no variables; the subclass fills
 * the view fields from its bindings array.
 */
public abstract class ActivityAllActiveAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final AppBarBinding toolbar;

  protected ActivityAllActiveAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, SwipeRefreshLayout swipe, AppBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAllActiveAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllActiveAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllActiveAppointmentBinding>inflateInternal(inflater, R.layout.activity_all_active_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllActiveAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllActiveAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllActiveAppointmentBinding>inflateInternal(inflater, R.layout.activity_all_active_appointment, null, false, component);
  }

  @NonNull
  public static ActivityAllActiveAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllActiveAppointmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAllActiveAppointmentBinding)bind(component, view, R.layout.activity_all_active_appointment);
  }
}
