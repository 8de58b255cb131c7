/*
 * Wraps the upcoming-date layout in a holder with typed references to its root and two text views.
 * Both inflate overloads create the view tree and pass it to bind, which looks up each required
 * child and fails fast if one is absent.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class UpcomingDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout datesLayout;

  @NonNull
  public final TextViewBold upcomingDate;

  @NonNull
  public final TextViewSemibold upcomingMonthAndYear;

  private UpcomingDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout datesLayout, @NonNull TextViewBold upcomingDate,
      @NonNull TextViewSemibold upcomingMonthAndYear) {
    this.rootView = rootView;
    this.datesLayout = datesLayout;
    this.upcomingDate = upcomingDate;
    this.upcomingMonthAndYear = upcomingMonthAndYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false lets it build layout params from the parent while
    // attachment happens below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.upcoming_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingDateLayoutBinding bind(@NonNull View rootView) {
    // The root doubles as datesLayout, so both fields hold one view; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout datesLayout = (LinearLayout) rootView;

    // id always holds the id last tried, so breaking out of the block reports exactly the missing
    // child: a null upcoming_month_and_year lookup puts that resource name in the exception.
    int id;
    missingId: {
      id = R.id.upcoming_date;
      TextViewBold upcomingDate = rootView.findViewById(id);
      if (upcomingDate == null) {
        break missingId;
      }

      id = R.id.upcoming_month_and_year;
      TextViewSemibold upcomingMonthAndYear = rootView.findViewById(id);
      if (upcomingMonthAndYear == null) {
        break missingId;
      }

      return new UpcomingDateLayoutBinding((LinearLayout) rootView, datesLayout, upcomingDate,
          upcomingMonthAndYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
