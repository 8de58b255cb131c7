/*
 * Gives typed access to the arrow image and the two text views of the layout_active_appointment
 * layout under a CardView root. The inflate overloads build the tree and delegate to bind, the
 * single place instances are made. Bind checks each required id and throws if one is absent.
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
import com.welronor.telrerio.main.fontCustomViews.TextViewLight;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class LayoutActiveAppointmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextViewLight dateTime;

  @NonNull
  public final TextViewSemibold name;

  private LayoutActiveAppointmentBinding(@NonNull CardView rootView, @NonNull ImageView arrow,
      @NonNull TextViewLight dateTime, @NonNull TextViewSemibold name) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dateTime = dateTime;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is detached and has no parent-derived layout params.
   */
  @NonNull
  public static LayoutActiveAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching is then done only by the addView
    // below, when asked.
    View root = inflater.inflate(R.layout.layout_active_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveAppointmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is arrow, date_time, name; the first null lookup breaks out with id holding that id,
    // so with date_time and name both absent the message names date_time.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextViewLight dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewSemibold name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a CardView.
      return new LayoutActiveAppointmentBinding((CardView) rootView, arrow, dateTime, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
