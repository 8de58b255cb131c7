/*
 * Binds the upcoming-items layout, a LinearLayout, to a toolbar, an empty-state layout, two
 * RecyclerViews and a "show all" text view. inflate creates the tree from
 * R.layout.activity_upcoming and passes its root to bind. bind requires all five children and
 * throws at the first one that is missing. Here the app bar is found directly as a Toolbar rather
 * than wrapped in a nested binding.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ActivityUpcomingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final RecyclerView rvUpcoming;

  @NonNull
  public final TextViewSemibold showAll;

  /**
   * Private; only bind creates instances, and only once all five views have been found.
   */
  private ActivityUpcomingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appBar,
                                  @NonNull LinearLayout emptyLayout, @NonNull RecyclerView rvDates,
                                  @NonNull RecyclerView rvUpcoming,
                                  @NonNull TextViewSemibold showAll) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyLayout = emptyLayout;
    this.rvDates = rvDates;
    this.rvUpcoming = rvUpcoming;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without the inflater attaching it; the attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcomingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup so that a break reports the right view. The order is
    // app_bar, empty_layout, rv_dates, rv_upcoming, show_all, and the first miss wins.
    missingId: {
      id = R.id.app_bar;
      Toolbar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // rv_dates and rv_upcoming are separate lists with their own ids, and both must be present.
      id = R.id.rv_dates;
      RecyclerView rvDates = rootView.findViewById(id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.rv_upcoming;
      RecyclerView rvUpcoming = rootView.findViewById(id);
      if (rvUpcoming == null) {
        break missingId;
      }

      id = R.id.show_all;
      TextViewSemibold showAll = rootView.findViewById(id);
      if (showAll == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityUpcomingBinding((LinearLayout) rootView, appBar, emptyLayout, rvDates,
          rvUpcoming, showAll);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
