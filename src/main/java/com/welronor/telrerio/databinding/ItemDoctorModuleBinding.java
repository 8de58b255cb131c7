/*
 * Binds the item_doctor_module layout, rooted in a CardView, to twelve child views: two ImageViews
 * and ten TextViews with ids such as tv_name, tv_city, tv_hospital, tv_clinic_value and
 * tv_fees_value. inflate builds the card from its layout resource. bind then resolves each child
 * once, in the same order as the fields, before the constructor stores them. Holders of a binding
 * reach the views through these final fields; the binding itself keeps no other state.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ItemDoctorModuleBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView imgDoctor;

  public final ImageView ivLocation;

  public final TextView rlLinkWithDoctor;

  public final TextView tvCity;

  public final TextView tvClinicTitle;

  public final TextView tvClinicValue;

  public final TextView tvFeesTitle;

  public final TextView tvFeesValue;

  public final TextView tvHospital;

  public final TextView tvMoreInfo;

  public final TextView tvName;

  public final TextView tvSpecialization;

  private ItemDoctorModuleBinding(CardView rootView, ImageView imgDoctor, ImageView ivLocation,
      TextView rlLinkWithDoctor, TextView tvCity, TextView tvClinicTitle, TextView tvClinicValue,
      TextView tvFeesTitle, TextView tvFeesValue, TextView tvHospital, TextView tvMoreInfo,
      TextView tvName, TextView tvSpecialization) {
    this.rootView = rootView;
    this.imgDoctor = imgDoctor;
    this.ivLocation = ivLocation;
    this.rlLinkWithDoctor = rlLinkWithDoctor;
    this.tvCity = tvCity;
    this.tvClinicTitle = tvClinicTitle;
    this.tvClinicValue = tvClinicValue;
    this.tvFeesTitle = tvFeesTitle;
    this.tvFeesValue = tvFeesValue;
    this.tvHospital = tvHospital;
    this.tvMoreInfo = tvMoreInfo;
    this.tvName = tvName;
    this.tvSpecialization = tvSpecialization;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemDoctorModuleBinding inflate(LayoutInflater inflater) {
    // Yields a detached card. The root's layout_ attributes are ignored because there is no parent
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  public static ItemDoctorModuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView call below
    // throws.
    View root = inflater.inflate(R.layout.item_doctor_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDoctorModuleBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run top to bottom, so the reported id is the earliest missing one. For example, if
      // both tv_city and tv_name are absent, tv_city is reported because it is checked first.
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

      // The CardView cast requires the passed root to be a card; binding any other view type fails
      // here with ClassCastException even when every child id is found.
      return new ItemDoctorModuleBinding((CardView) rootView, imgDoctor, ivLocation,
          rlLinkWithDoctor, tvCity, tvClinicTitle, tvClinicValue, tvFeesTitle, tvFeesValue,
          tvHospital, tvMoreInfo, tvName, tvSpecialization);
    }
    // Reached only through a break, so id holds the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
