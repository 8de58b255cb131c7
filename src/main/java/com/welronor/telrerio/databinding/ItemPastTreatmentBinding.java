/*
 * Holds typed references to the views with ids in the item_past_treatment layout, whose root is a
 * LinearLayout, so a past-treatment row can be read and updated without repeated lookups. Both
 * inflate overloads inflate the layout detached and then pass its root to bind. bind finds all
 * sixteen child views in a fixed order and hands them to the private constructor. The constructor
 * is called only from bind, so every public field is non-null once an instance exists. If any id
 * is absent, bind throws with that id's resource name instead of returning a partial binding.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ItemPastTreatmentBinding implements ViewBinding {
  /**
   * The view that getRoot returns. bind casts the given view to LinearLayout only after every
   * lookup succeeds, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; view5 and view7
   * are typed the same way.
   */
  @NonNull
  public final View centreDivider;

  @NonNull
  public final TextView doctorTvDesc;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTreatName;

  @NonNull
  public final View view5;

  @NonNull
  public final View view7;

  /**
   * Only stores the references; every null check has already happened in bind before this runs.
   */
  private ItemPastTreatmentBinding(@NonNull LinearLayout rootView, @NonNull View centreDivider,
      @NonNull TextView doctorTvDesc, @NonNull ImageView imageView2, @NonNull ImageView imageView35,
      @NonNull ImageView imageView36, @NonNull ImageView imageView37, @NonNull ImageView imageView52,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView14, @NonNull TextView tvDelete,
      @NonNull TextView tvDoctor, @NonNull TextView tvEdit, @NonNull TextView tvStartDate,
      @NonNull TextView tvTreatName, @NonNull View view5, @NonNull View view7) {
    this.rootView = rootView;
    this.centreDivider = centreDivider;
    this.doctorTvDesc = doctorTvDesc;
    this.imageView2 = imageView2;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.imageView37 = imageView37;
    this.imageView52 = imageView52;
    this.relativeLayout = relativeLayout;
    this.textView14 = textView14;
    this.tvDelete = tvDelete;
    this.tvDoctor = tvDoctor;
    this.tvEdit = tvEdit;
    this.tvStartDate = tvStartDate;
    this.tvTreatName = tvTreatName;
    this.view5 = view5;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is still used to build
    // matching LayoutParams, and the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_past_treatment, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the views are looked up in the same tree that was just
    // added.
    return bind(root);
  }

  @NonNull
  public static ItemPastTreatmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Falling off the end of this block is impossible, since it ends in a return. A break skips
    // that return and reaches the throw with id still holding the failing constant. For example,
    // if tv_edit is absent, the eleven lookups before it succeed and the error names tv_edit.
    missingId: {
      id = R.id.centre_divider;
      View centreDivider = rootView.findViewById(id);
      if (centreDivider == null) {
        break missingId;
      }

      id = R.id.doctor_tv_desc;
      TextView doctorTvDesc = rootView.findViewById(id);
      if (doctorTvDesc == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = rootView.findViewById(id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = rootView.findViewById(id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = rootView.findViewById(id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = rootView.findViewById(id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = rootView.findViewById(id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_treat_name;
      TextView tvTreatName = rootView.findViewById(id);
      if (tvTreatName == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      return new ItemPastTreatmentBinding((LinearLayout) rootView, centreDivider, doctorTvDesc,
          imageView2, imageView35, imageView36, imageView37, imageView52, relativeLayout, textView14,
          tvDelete, tvDoctor, tvEdit, tvStartDate, tvTreatName, view5, view7);
    }
    // getResourceName yields a full name of the form package:id/entry, which makes the message
    // point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the missing name in the message, so the failure
    // surfaces at bind time rather than on first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
