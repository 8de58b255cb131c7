/*
 * Wraps the visit item layout: a MaterialCardView root with an image, date, time, doctor name and
 * two rating views. The inflate overloads create the tree and pass it to bind, which resolves six
 * children one after another and stops at the first missing one with a NullPointerException naming
 * its resource id. The returned holder keeps the views only and sets no content.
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
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class VisitItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardVisits;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextViewSemibold tvDoctorName;

  @NonNull
  public final ImageView tvRating;

  @NonNull
  public final TextViewMedium tvRatingText;

  @NonNull
  public final TextView tvTime;

  private VisitItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardVisits, @NonNull ImageView imageView52,
      @NonNull TextView tvDate, @NonNull TextViewSemibold tvDoctorName,
      @NonNull ImageView tvRating, @NonNull TextViewMedium tvRatingText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardVisits = cardVisits;
    this.imageView52 = imageView52;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvRating = tvRating;
    this.tvRatingText = tvRatingText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no container layout params, for callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the card itself, which bind needs;
    // attaching happens only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.visit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitItemBinding bind(@NonNull View rootView) {
    // cardVisits is the root cast up front, so cardVisits and getRoot return one view, and a root
    // that is not a card throws ClassCastException before any lookup.
    MaterialCardView cardVisits = (MaterialCardView) rootView;

    // Each step stores the id it is about to look up, so if tv_rating is missing, the message
    // carries that resource name and the later tv_rating_text and tv_time lookups never run.
    int id;
    missingId: {
      id = R.id.imageView52;
      ImageView imageView52 = rootView.findViewById(id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextViewSemibold tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      ImageView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_text;
      TextViewMedium tvRatingText = rootView.findViewById(id);
      if (tvRatingText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new VisitItemBinding((MaterialCardView) rootView, cardVisits, imageView52, tvDate,
          tvDoctorName, tvRating, tvRatingText, tvTime);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
