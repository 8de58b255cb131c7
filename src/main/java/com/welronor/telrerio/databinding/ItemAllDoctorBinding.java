/*
 * Holds typed references to a doctor-list item: a CardView root with two ImageViews and twelve
 * TextViews. inflate creates the view detached, attaches it through addView only on request, and
 * passes it to bind. bind fetches each child by ID in declaration order and builds the holder only
 * if all fourteen are found. Otherwise it throws an exception with the resource name of the first
 * view that is missing.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ItemAllDoctorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDoctor;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView rlLinkWithDoctor;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvClinicTitle;

  @NonNull
  public final TextView tvClinicValue;

  @NonNull
  public final TextView tvFeesTitle;

  @NonNull
  public final TextView tvFeesValue;

  @NonNull
  public final TextView tvFollowFeesTitle;

  @NonNull
  public final TextView tvFollowFeesValue;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpecialization;

  private ItemAllDoctorBinding(@NonNull CardView rootView, @NonNull ImageView imgDoctor,
      @NonNull ImageView ivLocation, @NonNull TextView rlLinkWithDoctor, @NonNull TextView tvCity,
      @NonNull TextView tvClinicTitle, @NonNull TextView tvClinicValue,
      @NonNull TextView tvFeesTitle, @NonNull TextView tvFeesValue,
      @NonNull TextView tvFollowFeesTitle, @NonNull TextView tvFollowFeesValue,
      @NonNull TextView tvHospital, @NonNull TextView tvMoreInfo, @NonNull TextView tvName,
      @NonNull TextView tvSpecialization) {
    this.rootView = rootView;
    this.imgDoctor = imgDoctor;
    this.ivLocation = ivLocation;
    this.rlLinkWithDoctor = rlLinkWithDoctor;
    this.tvCity = tvCity;
    this.tvClinicTitle = tvClinicTitle;
    this.tvClinicValue = tvClinicValue;
    this.tvFeesTitle = tvFeesTitle;
    this.tvFeesValue = tvFeesValue;
    this.tvFollowFeesTitle = tvFollowFeesTitle;
    this.tvFollowFeesValue = tvFollowFeesValue;
    this.tvHospital = tvHospital;
    this.tvMoreInfo = tvMoreInfo;
    this.tvName = tvName;
    this.tvSpecialization = tvSpecialization;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the item's own CardView, which bind casts; with
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_all_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllDoctorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next ID in id before its lookup, so a break leaves id at exactly the
    // view not found. For example, a layout lacking tv_fees_value passes the first seven lookups
    // and exits with id equal to R.id.tv_fees_value.
    missingId: {
      id = R.id.img_doctor;
      ImageView imgDoctor = rootView.findViewById(id);
      if (imgDoctor == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rl_link_with_doctor;
      TextView rlLinkWithDoctor = rootView.findViewById(id);
      if (rlLinkWithDoctor == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_clinic_title;
      TextView tvClinicTitle = rootView.findViewById(id);
      if (tvClinicTitle == null) {
        break missingId;
      }

      id = R.id.tv_clinic_value;
      TextView tvClinicValue = rootView.findViewById(id);
      if (tvClinicValue == null) {
        break missingId;
      }

      id = R.id.tv_fees_title;
      TextView tvFeesTitle = rootView.findViewById(id);
      if (tvFeesTitle == null) {
        break missingId;
      }

      id = R.id.tv_fees_value;
      TextView tvFeesValue = rootView.findViewById(id);
      if (tvFeesValue == null) {
        break missingId;
      }

      id = R.id.tv_follow_fees_title;
      TextView tvFollowFeesTitle = rootView.findViewById(id);
      if (tvFollowFeesTitle == null) {
        break missingId;
      }

      id = R.id.tv_follow_fees_value;
      TextView tvFollowFeesValue = rootView.findViewById(id);
      if (tvFollowFeesValue == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = rootView.findViewById(id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = rootView.findViewById(id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_specialization;
      TextView tvSpecialization = rootView.findViewById(id);
      if (tvSpecialization == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The arguments follow the constructor's
      // order, and the cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemAllDoctorBinding((CardView) rootView, imgDoctor, ivLocation, rlLinkWithDoctor,
          tvCity, tvClinicTitle, tvClinicValue, tvFeesTitle, tvFeesValue, tvFollowFeesTitle,
          tvFollowFeesValue, tvHospital, tvMoreInfo, tvName, tvSpecialization);
    }
    // getResourceName returns the full package:type/name form and throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
