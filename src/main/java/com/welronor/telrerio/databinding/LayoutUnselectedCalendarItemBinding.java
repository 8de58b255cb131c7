/*
 * Binds layout_unselected_calendar_item, a CardView root with TextViews at tv_date and tv_day.
 * Inflating the view through inflate and wrapping an existing one with bind both end in the same
 * checked lookups. It mirrors LayoutSelectedCalendarItemBinding field for field, on a separate
 * layout.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class LayoutUnselectedCalendarItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  private LayoutUnselectedCalendarItemBinding(@NonNull CardView rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnselectedCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and its layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnselectedCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unselected_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnselectedCalendarItemBinding bind(@NonNull View rootView) {
    // This is left holding the last id tried, so a break reports that id. With tv_date present and
    // tv_day absent, the message names tv_day.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      return new LayoutUnselectedCalendarItemBinding((CardView) rootView, tvDate, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
