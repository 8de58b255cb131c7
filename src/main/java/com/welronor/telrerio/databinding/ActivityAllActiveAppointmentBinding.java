package com.welronor.telrerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
}
