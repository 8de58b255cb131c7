/*
 * Holds typed references to the views of the item_content_home layout: its LinearLayout root, an
 * ImageView and a heading TextView. Both inflate overloads build the tree and hand it to bind.
 * bind finds the two children once and fails fast if either is absent, and the binding's fields
 * never change afterwards.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ItemContentHomeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image2;

  public final TextView tvLabelHeading;

  private ItemContentHomeBinding(LinearLayout rootView, ImageView image2,
      TextView tvLabelHeading) {
    this.rootView = rootView;
    this.image2 = image2;
    this.tvLabelHeading = tvLabelHeading;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemContentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the next step, so bind receives the item root itself; passing true here
    // would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.item_content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContentHomeBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.image_2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.tv_label_heading;
      TextView tvLabelHeading = rootView.findViewById(id);
      if (tvLabelHeading == null) {
        break missingId;
      }

      return new ItemContentHomeBinding((LinearLayout) rootView, image2, tvLabelHeading);
    }
    // If image_2 is found but tv_label_heading is not, id still holds R.id.tv_label_heading here,
    // so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
