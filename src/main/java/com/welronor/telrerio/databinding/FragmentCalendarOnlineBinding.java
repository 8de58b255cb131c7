/*
 * Gives typed access to the three views of the fragment_calendar_online layout: a FrameLayout
 * under calendar_view, a TextView under doctorName and an ExpandableListView. inflate inflates the
 * layout and delegates to bind. bind looks up the ids in that order and either returns a binding
 * over a RelativeLayout root or throws a NullPointerException naming the first id not found.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class FragmentCalendarOnlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout calendarView;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final ExpandableListView durationExpandableListview;

  /**
   * Reached only from bind, once all three lookups returned non-null.
   */
  private FragmentCalendarOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout calendarView, @NonNull TextView doctorName,
      @NonNull ExpandableListView durationExpandableListview) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.doctorName = doctorName;
    this.durationExpandableListview = durationExpandableListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_calendar_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarOnlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.calendar_view;
      FrameLayout calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // This layout uses the id doctorName, not doctor_name, so it resolves to a different R.id
      // constant than the one used in FragmentAppointmentReviewBinding.
      id = R.id.doctorName;
      TextView doctorName = rootView.findViewById(id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.duration_expandable_listview;
      ExpandableListView durationExpandableListview = rootView.findViewById(id);
      if (durationExpandableListview == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentCalendarOnlineBinding((RelativeLayout) rootView, calendarView, doctorName,
          durationExpandableListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view by its resource name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
