/*
 * Gives typed access to the fifteen child views of the item_panel_doctor layout under its CardView
 * root: two image views and thirteen text views. inflate creates the hierarchy with the parent
 * only supplying LayoutParams, adds the root to the parent when asked, and passes it to bind. bind
 * resolves the fifteen ids in a fixed order. It either builds the binding with all of them or
 * throws, naming the first id not found, so a binding never has a null field.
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

public final class ItemPanelDoctorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView briefIntro;

  @NonNull
  public final ImageView imgDoctor;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Typed as TextView, so the view with this id in the layout must be a TextView or a subclass of
   * it.
   */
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

  /**
   * Parameter order matches the field order, and bind passes the located views in that same order.
   * Because most parameters share the TextView type, reordering one side without the other still
   * compiles but silently swaps fields.
   */
  private ItemPanelDoctorBinding(@NonNull CardView rootView, @NonNull TextView briefIntro,
      @NonNull ImageView imgDoctor, @NonNull ImageView ivLocation,
      @NonNull TextView rlLinkWithDoctor, @NonNull TextView tvCity, @NonNull TextView tvClinicTitle,
      @NonNull TextView tvClinicValue, @NonNull TextView tvFeesTitle,
      @NonNull TextView tvFeesValue, @NonNull TextView tvFollowFeesTitle,
      @NonNull TextView tvFollowFeesValue, @NonNull TextView tvHospital,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvName, @NonNull TextView tvSpecialization) {
    this.rootView = rootView;
    this.briefIntro = briefIntro;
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
  public static ItemPanelDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent LayoutParams are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPanelDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent, when given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_panel_doctor, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPanelDoctorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out with id already set, skipping the later lookups
    // and the return.
    missingId: {
      id = R.id.brief_intro;
      // If two views in the subtree share an id, findViewById returns whichever one it reaches
      // first.
      TextView briefIntro = rootView.findViewById(id);
      if (briefIntro == null) {
        break missingId;
      }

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
      // A view with this id that is not a TextView fails here with ClassCastException, not with
      // the missing-view message.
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

      // Arguments follow the constructor's parameter order exactly; all but two are TextView, so a
      // swapped pair would still compile.
      return new ItemPanelDoctorBinding((CardView) rootView, briefIntro, imgDoctor, ivLocation,
          rlLinkWithDoctor, tvCity, tvClinicTitle, tvClinicValue, tvFeesTitle, tvFeesValue,
          tvFollowFeesTitle, tvFollowFeesValue, tvHospital, tvMoreInfo, tvName, tvSpecialization);
    }
    // Turns the numeric id into its resource name, of the form package:id/tv_city, so the
    // exception names the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
