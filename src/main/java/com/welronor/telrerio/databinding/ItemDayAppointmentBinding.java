/*
 * Binds the item_day_appointment layout, exposing its LinearLayout root and the tv_day and
 * tv_day_of_week TextViews. Callers either inflate a fresh item, optionally adding it to a parent,
 * or pass an existing root to bind. Both routes end in bind, which resolves the two views once in
 * a fixed order.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ItemDayAppointmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDay;

  public final TextView tvDayOfWeek;

  private ItemDayAppointmentBinding(LinearLayout rootView, TextView tvDay, TextView tvDayOfWeek) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvDayOfWeek = tvDayOfWeek;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDayAppointmentBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's own layout_ width, height and margin attributes are not turned
    // into layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ItemDayAppointmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_appointment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDayAppointmentBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week;
      TextView tvDayOfWeek = rootView.findViewById(id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      return new ItemDayAppointmentBinding((LinearLayout) rootView, tvDay, tvDayOfWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
