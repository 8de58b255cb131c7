/*
 * Gives typed access to the four text views of the item_upcoming_activity layout, whose root is a
 * CardView. Both inflate overloads build the view tree and pass it to bind. Bind is the only path
 * that calls the private constructor, so every instance holds four non-null views that were found
 * under its root.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ItemUpcomingActivityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewMedium activityContent;

  @NonNull
  public final TextViewRegular activityDate;

  @NonNull
  public final TextViewSemibold activityName;

  @NonNull
  public final TextViewSemibold activityTime;

  private ItemUpcomingActivityBinding(@NonNull CardView rootView,
      @NonNull TextViewMedium activityContent, @NonNull TextViewRegular activityDate,
      @NonNull TextViewSemibold activityName, @NonNull TextViewSemibold activityTime) {
    this.rootView = rootView;
    this.activityContent = activityContent;
    this.activityDate = activityDate;
    this.activityName = activityName;
    this.activityTime = activityTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container,
   * and the caller must add getRoot() to a view group.
   */
  @NonNull
  public static ItemUpcomingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_upcoming_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpcomingActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if activity_date and activity_time
    // are both absent, the break leaves id at activity_date and only that name reaches the
    // exception.
    missingId: {
      id = R.id.activity_content;
      TextViewMedium activityContent = rootView.findViewById(id);
      if (activityContent == null) {
        break missingId;
      }

      id = R.id.activity_date;
      TextViewRegular activityDate = rootView.findViewById(id);
      if (activityDate == null) {
        break missingId;
      }

      id = R.id.activity_name;
      TextViewSemibold activityName = rootView.findViewById(id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.activity_time;
      TextViewSemibold activityTime = rootView.findViewById(id);
      if (activityTime == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException here.
      return new ItemUpcomingActivityBinding((CardView) rootView, activityContent, activityDate,
          activityName, activityTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
