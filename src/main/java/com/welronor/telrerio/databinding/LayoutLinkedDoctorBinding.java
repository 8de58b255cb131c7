/*
 * Gives typed access to two TextViews and an ImageButton in the layout_linked_doctor layout, whose
 * root is a RelativeLayout, so getRoot returns that type. Inflation always goes through bind,
 * which requires all three ids to resolve under the root and builds the binding only then.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class LayoutLinkedDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView linkedDoctorName;

  @NonNull
  public final TextView linkedDoctorUhid;

  @NonNull
  public final ImageButton unlinkDoctorBtn;

  private LayoutLinkedDoctorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView linkedDoctorName, @NonNull TextView linkedDoctorUhid,
      @NonNull ImageButton unlinkDoctorBtn) {
    this.rootView = rootView;
    this.linkedDoctorName = linkedDoctorName;
    this.linkedDoctorUhid = linkedDoctorUhid;
    this.unlinkDoctorBtn = unlinkDoctorBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and leaves the root detached for the caller to add.
   */
  @NonNull
  public static LayoutLinkedDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkedDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; the addView below does it when attachToParent is
    // true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_linked_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkedDoctorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run linked_doctor_name, linked_doctor_uhid, then unlink_doctor_btn; the first miss
    // breaks out with id set to it, so with the last two both missing only linked_doctor_uhid is
    // reported.
    missingId: {
      id = R.id.linked_doctor_name;
      TextView linkedDoctorName = rootView.findViewById(id);
      if (linkedDoctorName == null) {
        break missingId;
      }

      id = R.id.linked_doctor_uhid;
      TextView linkedDoctorUhid = rootView.findViewById(id);
      if (linkedDoctorUhid == null) {
        break missingId;
      }

      id = R.id.unlink_doctor_btn;
      ImageButton unlinkDoctorBtn = rootView.findViewById(id);
      if (unlinkDoctorBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutLinkedDoctorBinding((RelativeLayout) rootView, linkedDoctorName,
          linkedDoctorUhid, unlinkDoctorBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
