/*
 * Binds the three views of the fragment_my_treatment layout, a FrameLayout container, a TextView
 * and an ExpandableListView, under a RelativeLayout root. inflate creates the tree, attaches it if
 * requested and delegates to bind. bind is the only path to the private constructor and checks the
 * views in the order they are declared.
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

public final class FragmentMyTreatmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout calendarView;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final ExpandableListView durationExpandableListview;

  private FragmentMyTreatmentBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentMyTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; the root is added to it below when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTreatmentBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.calendar_view;
      // The view carrying calendar_view must be a FrameLayout or a subclass, or this assignment
      // throws ClassCastException.
      FrameLayout calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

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

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new FragmentMyTreatmentBinding((RelativeLayout) rootView, calendarView, doctorName,
          durationExpandableListview);
    }
    // If both doctorName and the list are absent, only doctorName's ID is named, because the
    // search stops at its break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
