/*
 * Binds the my-appointments screen layout to typed fields. `inflate` builds the view tree from
 * `R.layout.activity_my_appointments` and hands its root to `bind`. `bind` looks up each required
 * child by id and throws if any is absent. Callers use `getRoot` for the whole tree and the public
 * fields to reach the add button, placeholder frame, list, swipe-refresh container and
 * empty-message text. Every field is set once in the private constructor, so a built binding never
 * holds a null view.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welronor.telrerio.R;

public final class ActivityMyAppointmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddAppointment;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvEmptyMsg;

  private ActivityMyAppointmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddAppointment, @NonNull FrameLayout placeholder,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.btnAddAppointment = btnAddAppointment;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.swipe = swipe;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so `parent` must be non-null whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_my_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAppointmentsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets `id` before searching, so breaking out of this block leaves `id` naming the
    // first missing view in lookup order. For example, if `btn_add_appointment` is found but
    // `placeholder` is not, the message names `placeholder` and the later views are never
    // searched.
    missingId: {
      id = R.id.btn_add_appointment;
      MaterialButton btnAddAppointment = rootView.findViewById(id);
      if (btnAddAppointment == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = rootView.findViewById(id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout's root to be a
      // `RelativeLayout`.
      return new ActivityMyAppointmentsBinding((RelativeLayout) rootView, btnAddAppointment,
          placeholder, recyclerView, swipe, tvEmptyMsg);
    }
    // Resolves the numeric id to its full `package:id/name` string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
