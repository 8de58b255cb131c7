/*
 * Binds the item_investigations layout, a LinearLayout root with an ImageView and TextViews under
 * the ids date, investig_date and investig_name. Callers obtain it from inflate or by calling bind
 * on an existing root. Either way every field is set once and stays non-null.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ItemInvestigationsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView date;

  public final ImageView imageView12;

  public final TextView investigDate;

  public final TextView investigName;

  private ItemInvestigationsBinding(LinearLayout rootView, TextView date, ImageView imageView12,
      TextView investigDate, TextView investigName) {
    this.rootView = rootView;
    this.date = date;
    this.imageView12 = imageView12;
    this.investigDate = investigDate;
    this.investigName = investigName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemInvestigationsBinding inflate(LayoutInflater inflater) {
    // Returns an unattached item whose root layout_ attributes are not applied, since there is no
    // parent to create layout params from.
    return inflate(inflater, null, false);
  }

  public static ItemInvestigationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_investigations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemInvestigationsBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // date and investig_date are separate ids, resolved independently, and both must exist.
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.investig_date;
      TextView investigDate = rootView.findViewById(id);
      if (investigDate == null) {
        break missingId;
      }

      id = R.id.investig_name;
      TextView investigName = rootView.findViewById(id);
      if (investigName == null) {
        break missingId;
      }

      // Every lookup succeeded, so the private constructor receives four non-null children; the
      // root cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemInvestigationsBinding((LinearLayout) rootView, date, imageView12, investigDate,
          investigName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
