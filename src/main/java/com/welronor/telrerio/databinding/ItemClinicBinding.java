/*
 * Binds the item_clinic card: a MaterialCardView root with an image and five text views, for the
 * clinic name, days, a timings label, timings and one named textView67. inflate builds the tree
 * detached, attaches it by hand when asked, and passes it to bind. bind finds the six children in
 * a fixed order and stops with a NullPointerException naming the first missing id. Only when all
 * six are found does it cast the root.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.welronor.telrerio.R;

/**
 * All view references are final and set once in the constructor, so one binding always refers to
 * the children of the root it was built from.
 */
public final class ItemClinicBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView64;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvLabelTimings;

  @NonNull
  public final TextView tvTimings;

  private ItemClinicBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView64,
      @NonNull TextView textView67, @NonNull TextView tvClinicName, @NonNull TextView tvDays,
      @NonNull TextView tvLabelTimings, @NonNull TextView tvTimings) {
    this.rootView = rootView;
    this.imageView64 = imageView64;
    this.textView67 = textView67;
    this.tvClinicName = tvClinicName;
    this.tvDays = tvDays;
    this.tvLabelTimings = tvLabelTimings;
    this.tvTimings = tvTimings;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClinicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with parent only borrows its layout params; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress; if tv_days is absent, the message names tv_days,
    // and tv_label_timings and tv_timings are never searched.
    int id;
    missingId: {
      id = R.id.imageView64;
      ImageView imageView64 = rootView.findViewById(id);
      if (imageView64 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = rootView.findViewById(id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.tv_clinic_name;
      TextView tvClinicName = rootView.findViewById(id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_label_timings;
      TextView tvLabelTimings = rootView.findViewById(id);
      if (tvLabelTimings == null) {
        break missingId;
      }

      id = R.id.tv_timings;
      TextView tvTimings = rootView.findViewById(id);
      if (tvTimings == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException after all six
      // lookups succeeded.
      return new ItemClinicBinding((MaterialCardView) rootView, imageView64, textView67,
          tvClinicName, tvDays, tvLabelTimings, tvTimings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
