/*
 * Wraps the activity_video_call_history layout. The inflate overloads expand the layout and pass
 * its root to bind. bind looks up each required child by id and either fails fast, naming the
 * missing id, or keeps every view in a final field. The app_bar child is wrapped in its own
 * AppBarBinding, so callers reach its views through that nested object. Once built, the object
 * holds nothing but these references, and getRoot returns the RelativeLayout that bind received.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ActivityVideoCallHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; this is the same view that was passed to bind, cast to
   * RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView cardNewVideocall;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ProgressBar loadMoreProgressbar;

  @NonNull
  public final FrameLayout placeholderCalendar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextViewSemibold textView19;

  @NonNull
  public final TextViewSemibold tvEmpty;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; this constructor
   * checks none of its arguments.
   */
  private ActivityVideoCallHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull CardView cardNewVideocall,
      @NonNull ImageView imageView4, @NonNull ProgressBar loadMoreProgressbar,
      @NonNull FrameLayout placeholderCalendar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextViewSemibold textView19, @NonNull TextViewSemibold tvEmpty) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardNewVideocall = cardNewVideocall;
    this.imageView4 = imageView4;
    this.loadMoreProgressbar = loadMoreProgressbar;
    this.placeholderCalendar = placeholderCalendar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textView19 = textView19;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so the inflater can create layout
   * parameters from it without attaching the view; attaching happens below only on request. If
   * attachToParent is true, parent must not be null, or addView throws.
   */
  @NonNull
  public static ActivityVideoCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the id
    // being looked up. One throw site then reports whichever missing view comes first in this
    // order.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is wrapped before the remaining lookups run, so a failure inside
      // AppBarBinding.bind comes before any later id here is checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.card_new_videocall;
      CardView cardNewVideocall = rootView.findViewById(id);
      if (cardNewVideocall == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.load_more_progressbar;
      ProgressBar loadMoreProgressbar = rootView.findViewById(id);
      if (loadMoreProgressbar == null) {
        break missingId;
      }

      id = R.id.placeholder_calendar;
      FrameLayout placeholderCalendar = rootView.findViewById(id);
      if (placeholderCalendar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextViewSemibold textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextViewSemibold tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this throws ClassCastException instead of the
      // missing-view error below.
      return new ActivityVideoCallHistoryBinding((RelativeLayout) rootView, binding_appBar,
          cardNewVideocall, imageView4, loadMoreProgressbar, placeholderCalendar, progressBar,
          recyclerView, swipeRefresh, textView19, tvEmpty);
    }
    // Turns the numeric id into its resource name, so a missing tv_empty gives a message ending in
    // id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
