/*
 * Gives typed access to a RelativeLayout-rooted layout with four text views and a separator view.
 * Both inflate overloads pass the new tree to bind. bind looks each child up once by id and fails
 * on the first absent one. It constructs the binding only when all five are present, so callers
 * can use every field without null checks.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class UpcomingActivityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewRegular activityContent;

  @NonNull
  public final TextViewRegular activityDate;

  @NonNull
  public final TextViewSemibold activityName;

  @NonNull
  public final TextView activityTime;

  /**
   * Kept as a plain View, so only View methods such as visibility are available on it without a
   * further cast.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private: only bind creates instances, after confirming each argument is non-null.
   */
  private UpcomingActivityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewRegular activityContent, @NonNull TextViewRegular activityDate,
      @NonNull TextViewSemibold activityName, @NonNull TextView activityTime,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.activityContent = activityContent;
    this.activityDate = activityDate;
    this.activityName = activityName;
    this.activityTime = activityTime;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the inflated view itself; attaching is
    // done below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.upcoming_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingActivityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming it, so only the first absent view is
    // reported; if activity_date and view_separator were both absent, the message names
    // activity_date.
    missingId: {
      id = R.id.activity_content;
      TextViewRegular activityContent = (TextViewRegular) rootView.findViewById(id);
      if (activityContent == null) {
        break missingId;
      }

      id = R.id.activity_date;
      TextViewRegular activityDate = (TextViewRegular) rootView.findViewById(id);
      if (activityDate == null) {
        break missingId;
      }

      id = R.id.activity_name;
      TextViewSemibold activityName = (TextViewSemibold) rootView.findViewById(id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.activity_time;
      TextView activityTime = (TextView) rootView.findViewById(id);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // No cast is applied here, so a view of any class with this id passes; only its absence
      // fails.
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens after all lookups, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new UpcomingActivityItemBinding((RelativeLayout) rootView, activityContent,
          activityDate, activityName, activityTime, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
