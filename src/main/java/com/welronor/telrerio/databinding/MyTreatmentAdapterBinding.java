/*
 * Binds the two views of the my_treatment_adapter layout, a date label and a group arrow image
 * inside a LinearLayout root. inflate builds the tree and passes its root to bind. bind finds both
 * views by id and throws, naming the first one missing, if either is absent.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class MyTreatmentAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView groupArrow;

  private MyTreatmentAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView groupArrow) {
    this.rootView = rootView;
    this.date = date;
    this.groupArrow = groupArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTreatmentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTreatmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this layout's own root; when attachToParent is true the
    // root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_treatment_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTreatmentAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // date is checked before group_arrow, so if both are missing the message names date.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.group_arrow;
      ImageView groupArrow = rootView.findViewById(id);
      if (groupArrow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // here.
      return new MyTreatmentAdapterBinding((LinearLayout) rootView, date, groupArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
