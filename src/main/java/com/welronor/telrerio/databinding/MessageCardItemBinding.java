/*
 * Binds the five child views of the message_card_item layout, whose root is a RelativeLayout, into
 * public final fields. inflate builds the view tree and hands it to bind. bind finds
 * action_button, card_ad, hospital_info, hospital_name and image in that order and fails on the
 * first one absent. Two fields use the app's TextViewBold and one its TextViewMedium, so a view of
 * another class under the same id would fail the implicit cast in the lookup.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;

public final class MessageCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewBold actionButton;

  @NonNull
  public final CardView cardAd;

  @NonNull
  public final TextViewMedium hospitalInfo;

  @NonNull
  public final TextViewBold hospitalName;

  @NonNull
  public final ImageView image;

  private MessageCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewBold actionButton, @NonNull CardView cardAd,
      @NonNull TextViewMedium hospitalInfo, @NonNull TextViewBold hospitalName,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardAd = cardAd;
    this.hospitalInfo = hospitalInfo;
    this.hospitalName = hospitalName;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card's own root, which bind needs; attaching is
    // then done by addView only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.message_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCardItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // If action_button and card_ad are present but hospital_info is missing, id is left at
    // R.id.hospital_info when the break jumps out, and hospital_name and image are not looked up.
    missingId: {
      id = R.id.action_button;
      TextViewBold actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.card_ad;
      CardView cardAd = rootView.findViewById(id);
      if (cardAd == null) {
        break missingId;
      }

      id = R.id.hospital_info;
      TextViewMedium hospitalInfo = rootView.findViewById(id);
      if (hospitalInfo == null) {
        break missingId;
      }

      id = R.id.hospital_name;
      TextViewBold hospitalName = rootView.findViewById(id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Needs rootView to be a RelativeLayout; bind called on any other view type fails on this
      // cast once the five lookups pass.
      return new MessageCardItemBinding((RelativeLayout) rootView, actionButton, cardAd,
          hospitalInfo, hospitalName, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
