/*
 * Binds the item_image_message layout, rooted in a RelativeLayout, to a CardView, an ImageView and
 * three views of the TextViewSemibold and TextViewRegular classes. The card here is a child, not
 * the root, so it is found by id like any other view. inflate produces the tree and hands it to
 * bind. bind checks each child in order and either returns a complete binding or throws, naming
 * the first absent id.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ItemImageMessageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CardView cardMessage;

  public final ImageView imageView55;

  public final TextViewSemibold textViewSemibold2;

  /**
   * tvName and textViewSemibold2 share the TextViewSemibold type and are told apart only by their
   * ids.
   */
  public final TextViewSemibold tvName;

  public final TextViewRegular tvSize;

  private ItemImageMessageBinding(RelativeLayout rootView, CardView cardMessage,
      ImageView imageView55, TextViewSemibold textViewSemibold2, TextViewSemibold tvName,
      TextViewRegular tvSize) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.imageView55 = imageView55;
    this.textViewSemibold2 = textViewSemibold2;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemImageMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImageMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageMessageBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.card_message;
      // findViewById checks rootView and then its descendants, so the nested card is found
      // wherever it sits inside the RelativeLayout.
      CardView cardMessage = rootView.findViewById(id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.imageView55;
      ImageView imageView55 = rootView.findViewById(id);
      if (imageView55 == null) {
        break missingId;
      }

      id = R.id.textViewSemibold2;
      TextViewSemibold textViewSemibold2 = rootView.findViewById(id);
      if (textViewSemibold2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewSemibold tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextViewRegular tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The RelativeLayout cast makes bind reject a root of any other type with
      // ClassCastException, even after all lookups have succeeded.
      return new ItemImageMessageBinding((RelativeLayout) rootView, cardMessage, imageView55,
          textViewSemibold2, tvName, tvSize);
    }
    // The exception carries the full resource name, e.g. one ending in id/tv_size when that is the
    // only view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
