/*
 * Binds the item_chatbot_message_layout row, whose ConstraintLayout root is also exposed as
 * cardMessage, next to an image, the message text and a time label. inflate builds the tree and
 * defers to bind. bind casts the root first and then finds the three children by id in order. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;

public final class ItemChatbotMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object that getRoot returns, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout cardMessage;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextViewRegular tvMessage;

  @NonNull
  public final TextView tvTime;

  private ItemChatbotMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardMessage, @NonNull ImageView imageView17,
      @NonNull TextViewRegular tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.imageView17 = imageView17;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatbotMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatbotMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with parent gives the root parent-based layout params; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chatbot_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatbotMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the message card.
      ConstraintLayout cardMessage = (ConstraintLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextViewRegular tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemChatbotMessageLayoutBinding((ConstraintLayout) rootView, cardMessage,
          imageView17, tvMessage, tvTime);
    }
    // Only the break paths reach this line; a failed cast above propagates without this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
