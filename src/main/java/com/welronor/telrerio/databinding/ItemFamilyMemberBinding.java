/*
 * Binds the item_family_member layout, a CardView root with one ImageView and four TextViews, so
 * that each child can be reached through a public final field. Items are built either by inflate,
 * which creates the card and may attach it, or by bind on a card that already exists. Both paths
 * check all five children before returning.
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

public final class ItemFamilyMemberBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView currentUser;

  public final ImageView imgFamilyMember;

  public final TextView tvGender;

  public final TextView tvName;

  public final TextView tvSwitchToAccount;

  private ItemFamilyMemberBinding(CardView rootView, TextView currentUser,
      ImageView imgFamilyMember, TextView tvGender, TextView tvName, TextView tvSwitchToAccount) {
    this.rootView = rootView;
    this.currentUser = currentUser;
    this.imgFamilyMember = imgFamilyMember;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvSwitchToAccount = tvSwitchToAccount;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemFamilyMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFamilyMemberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the card from its layout_
    // attributes. attachToParent is held back so that bind gets the card rather than the parent.
    View root = inflater.inflate(R.layout.item_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFamilyMemberBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so after a break id names exactly the child
      // that was missing, e.g. tv_gender when current_user and img_family_member were found.
      id = R.id.current_user;
      TextView currentUser = rootView.findViewById(id);
      if (currentUser == null) {
        break missingId;
      }

      id = R.id.img_family_member;
      ImageView imgFamilyMember = rootView.findViewById(id);
      if (imgFamilyMember == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_switch_to_account;
      TextView tvSwitchToAccount = rootView.findViewById(id);
      if (tvSwitchToAccount == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so no field of the binding is null.
      return new ItemFamilyMemberBinding((CardView) rootView, currentUser, imgFamilyMember,
          tvGender, tvName, tvSwitchToAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
