/*
 * Binds the views of the mytreatment_details_list_item layout, a LinearLayout row with an info
 * container and text views for medicine name, status and time. inflate creates the tree and passes
 * its root to bind. bind finds the child views by id and exposes the root a second time as
 * mytreatemntListItemLinearLayout. It throws, naming the first missing id, when a lookup fails.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class MytreatmentDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoMed;

  @NonNull
  public final TextView medicineName;

  /**
   * Always the same object as rootView, since bind assigns it from the root instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout mytreatemntListItemLinearLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  private MytreatmentDetailsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoMed, @NonNull TextView medicineName,
      @NonNull LinearLayout mytreatemntListItemLinearLayout, @NonNull TextView status,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.infoMed = infoMed;
    this.medicineName = medicineName;
    this.mytreatemntListItemLinearLayout = mytreatemntListItemLinearLayout;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MytreatmentDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MytreatmentDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets this layout's own root; with attachToParent true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mytreatment_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MytreatmentDetailsListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups stop at the first null, leaving id at that view, so if status and time are both
    // missing status is reported.
    missingId: {
      id = R.id.info_med;
      LinearLayout infoMed = rootView.findViewById(id);
      if (infoMed == null) {
        break missingId;
      }

      id = R.id.medicine_name;
      TextView medicineName = rootView.findViewById(id);
      if (medicineName == null) {
        break missingId;
      }

      // Taken from the root itself, so there is no lookup and no null check; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mytreatemntListItemLinearLayout = (LinearLayout) rootView;

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is passed twice, once for getRoot and once for mytreatemntListItemLinearLayout.
      return new MytreatmentDetailsListItemBinding((LinearLayout) rootView, infoMed, medicineName,
          mytreatemntListItemLinearLayout, status, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
