/*
 * Binds the item_report card layout: a CardView root with a delete control, an icon and three text
 * views of the app's custom font classes. inflate inflates the layout detached, optionally adds it
 * to the parent, then calls bind. bind looks up the five ids in a fixed order and constructs the
 * binding only if all are present; otherwise it throws naming the first missing one. Each instance
 * thus holds non-null references into the tree returned by getRoot.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ItemReportBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to CardView once every lookup has succeeded.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the app's TextViewMedium, so the view under delete_report must be of that class or
   * the lookup fails with ClassCastException.
   */
  @NonNull
  public final TextViewMedium deleteReport;

  @NonNull
  public final TextViewRegular investingDate;

  @NonNull
  public final ImageView investingIcon;

  @NonNull
  public final TextViewSemibold investingName;

  @NonNull
  public final TextViewRegular investingType;

  /**
   * Reachable only from bind, which guarantees that no argument is null.
   */
  private ItemReportBinding(@NonNull CardView rootView, @NonNull TextViewMedium deleteReport,
      @NonNull TextViewRegular investingDate, @NonNull ImageView investingIcon,
      @NonNull TextViewSemibold investingName, @NonNull TextViewRegular investingType) {
    this.rootView = rootView;
    this.deleteReport = deleteReport;
    this.investingDate = investingDate;
    this.investingIcon = investingIcon;
    this.investingName = investingName;
    this.investingType = investingType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card itself; the parent, if any, only supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break carries the failing id to the throw. For example, if investing_icon is absent, the
    // two lookups before it pass, and the error names investing_icon.
    missingId: {
      id = R.id.delete_report;
      TextViewMedium deleteReport = rootView.findViewById(id);
      if (deleteReport == null) {
        break missingId;
      }

      id = R.id.investing_date;
      TextViewRegular investingDate = rootView.findViewById(id);
      if (investingDate == null) {
        break missingId;
      }

      id = R.id.investing_icon;
      ImageView investingIcon = rootView.findViewById(id);
      if (investingIcon == null) {
        break missingId;
      }

      id = R.id.investing_name;
      TextViewSemibold investingName = rootView.findViewById(id);
      if (investingName == null) {
        break missingId;
      }

      id = R.id.investing_type;
      TextViewRegular investingType = rootView.findViewById(id);
      if (investingType == null) {
        break missingId;
      }

      return new ItemReportBinding((CardView) rootView, deleteReport, investingDate, investingIcon,
          investingName, investingType);
    }
    // Converts the numeric id to a readable package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
