/*
 * Binds the item_local_doctor layout, rooted in a CardView, to ten child views: two ImageViews, a
 * LinearLayout with id linearLayoutBook and seven TextViews. inflate builds the card, may add it
 * to a parent, and passes it to bind. bind resolves all ten children once, in field order, and the
 * constructor stores them in final fields. A missing child aborts the whole binding, so a partly
 * bound item is never returned.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ItemLocalDoctorBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView imgDoctor;

  public final ImageView ivLocation;

  /**
   * Declared as LinearLayout, so the view found under linearLayoutBook must be that class or a
   * subclass.
   */
  public final LinearLayout linearLayoutBook;

  public final TextView rlLinkWithDoctor;

  public final TextView tvCity;

  public final TextView tvFees;

  public final TextView tvHospital;

  public final TextView tvMoreInfo;

  public final TextView tvName;

  public final TextView tvSpecialization;

  private ItemLocalDoctorBinding(CardView rootView, ImageView imgDoctor, ImageView ivLocation,
      LinearLayout linearLayoutBook, TextView rlLinkWithDoctor, TextView tvCity, TextView tvFees,
      TextView tvHospital, TextView tvMoreInfo, TextView tvName, TextView tvSpecialization) {
    this.rootView = rootView;
    this.imgDoctor = imgDoctor;
    this.ivLocation = ivLocation;
    this.linearLayoutBook = linearLayoutBook;
    this.rlLinkWithDoctor = rlLinkWithDoctor;
    this.tvCity = tvCity;
    this.tvFees = tvFees;
    this.tvHospital = tvHospital;
    this.tvMoreInfo = tvMoreInfo;
    this.tvName = tvName;
    this.tvSpecialization = tvSpecialization;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemLocalDoctorBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static ItemLocalDoctorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_doctor, parent, false);
    if (attachToParent) {
      // The card is added only after inflation, so the returned binding wraps the card, not the
      // parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLocalDoctorBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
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

      id = R.id.linearLayoutBook;
      // Unlike the text children, this lookup expects a LinearLayout; a view of another class
      // under this id fails with ClassCastException instead of the missing-id message.
      LinearLayout linearLayoutBook = rootView.findViewById(id);
      if (linearLayoutBook == null) {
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

      id = R.id.tv_fees;
      TextView tvFees = rootView.findViewById(id);
      if (tvFees == null) {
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

      // Only reached when all ten lookups succeeded; the CardView cast rejects a root of any other
      // type.
      return new ItemLocalDoctorBinding((CardView) rootView, imgDoctor, ivLocation, linearLayoutBook,
          rlLinkWithDoctor, tvCity, tvFees, tvHospital, tvMoreInfo, tvName, tvSpecialization);
    }
    // For example, a card lacking only tv_fees breaks out after tvCity was found, so id holds
    // R.id.tv_fees and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
