/*
 * Binds the reports-list layout to typed fields, including two nested bindings for included
 * sub-layouts: the app bar and the no-internet layout. `inflate` builds
 * `R.layout.activity_reports_list` and then calls `bind`. `bind` finds each child by id and wraps
 * the two included roots with `AppBarBinding.bind` and `NoInternetLayoutBinding.bind`. It builds
 * the binding only after all eight lookups succeed; a failed lookup throws a
 * `NullPointerException` naming the first missing id.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welronor.telrerio.R;

public final class ActivityReportsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding wrapping the included app-bar view rather than the view itself; that layout's
   * inner views are reached through it.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView imageReportMessage1;

  /**
   * Likewise holds a binding over the included no-internet view, not the raw view.
   */
  @NonNull
  public final NoInternetLayoutBinding noInternetLayout;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvEmptyMsg;

  private ActivityReportsListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull FloatingActionButton fabAdd, @NonNull ImageView imageReportMessage1,
      @NonNull NoInternetLayoutBinding noInternetLayout, @NonNull FrameLayout placeholder,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fabAdd = fabAdd;
    this.imageReportMessage1 = imageReportMessage1;
    this.noInternetLayout = noInternetLayout;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; `parent` must be non-null when
    // `attachToParent` is true, since it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_reports_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // `id` is set before each search, so the order here decides the message. For example, if
    // `fab_add` is found but `image_report_message1` is missing, the message names
    // `image_report_message1` and nothing after it is looked up.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs only once `app_bar` was found. Anything it throws propagates from
      // here, before `fab_add` is searched.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.fab_add;
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.image_report_message1;
      ImageView imageReportMessage1 = rootView.findViewById(id);
      if (imageReportMessage1 == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      View noInternetLayout = rootView.findViewById(id);
      if (noInternetLayout == null) {
        break missingId;
      }
      // Follows the same pattern for the included no-internet layout: it is found by its include
      // id, then wrapped.
      NoInternetLayoutBinding binding_noInternetLayout = NoInternetLayoutBinding.bind(noInternetLayout);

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

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = rootView.findViewById(id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = rootView.findViewById(id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast requires the layout root to be a
      // `RelativeLayout`.
      return new ActivityReportsListBinding((RelativeLayout) rootView, binding_appBar, fabAdd,
          imageReportMessage1, binding_noInternetLayout, placeholder, recyclerView, shimmer,
          tvEmptyMsg);
    }
    // Converts the id of the first missing view into its `package:id/name` form.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
