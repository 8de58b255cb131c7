/*
 * Inflates or wraps the activity_current_treatments layout and exposes its LinearLayout root, an
 * included app bar binding, a ViewPager, a FrameLayout and a TabLayout. bind finds the children by
 * id and wraps the included view with AppBarBinding.bind. The first missing id ends the process
 * with an exception naming it. mainLayout is the root itself, so it and getRoot hold the same
 * object.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welronor.telrerio.R;

/**
 * ViewBinding for R.layout.activity_current_treatments
 */
public final class ActivityCurrentTreatmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Same object as rootView, assigned in bind by a cast.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityCurrentTreatmentsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LinearLayout mainLayout, @NonNull ViewPager pager,
      @NonNull FrameLayout placeholder, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mainLayout = mainLayout;
    this.pager = pager;
    this.placeholder = placeholder;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentTreatmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentTreatmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below so that bind gets the layout's own root. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_current_treatments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentTreatmentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Any required view missing inside the included layout fails here, before pager, placeholder
      // and tab_layout are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // No lookup or null check: the root is reused, and a root of another type throws
      // ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityCurrentTreatmentsBinding((LinearLayout) rootView, binding_appBar,
          mainLayout, pager, placeholder, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
