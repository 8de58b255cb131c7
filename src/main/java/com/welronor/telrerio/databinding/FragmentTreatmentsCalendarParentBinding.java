/*
 * Binds the calendar-parent layout, whose LinearLayout root also serves as mainLayout, and a
 * ViewPager found by ID. inflate creates the view detached, adds it to the parent only on request,
 * and hands it to bind.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welronor.telrerio.R;

public final class FragmentTreatmentsCalendarParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ViewPager pager1;

  private FragmentTreatmentsCalendarParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull ViewPager pager1) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.pager1 = pager1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentsCalendarParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentsCalendarParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_treatments_calendar_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentsCalendarParentBinding bind(@NonNull View rootView) {
    // mainLayout is the root itself rather than a looked-up child, so getRoot and mainLayout
    // return the same object. The cast throws ClassCastException if the root is not a
    // LinearLayout.
    LinearLayout mainLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.pager1;
      ViewPager pager1 = rootView.findViewById(id);
      // pager1 is the only view looked up, so this null check is the sole way to reach the
      // exception below, whose message carries the resource name of pager1.
      if (pager1 == null) {
        break missingId;
      }

      return new FragmentTreatmentsCalendarParentBinding((LinearLayout) rootView, mainLayout,
          pager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
