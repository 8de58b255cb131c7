/*
 * Binds the message_item layout: a RelativeLayout root holding card_message, l_message and the
 * three TextViews tv_message, tv_name and tv_time. inflate produces the view and delegates to
 * bind. bind resolves each id in turn and returns a binding only when all five exist; otherwise it
 * throws a NullPointerException that names the first absent id. The fields are final and public,
 * so callers read them directly after binding.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final LinearLayout lMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private MessageItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardMessage,
      @NonNull LinearLayout lMessage, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.lMessage = lMessage;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with null and false; the returned root has no parent
    // and must be added by the caller if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated RelativeLayout rather than the
    // parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    // addView is reached only for true, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run in field order; with tv_name missing, id holds R.id.tv_name at the break, so
    // tv_time is never checked even if it is also absent.
    missingId: {
      id = R.id.card_message;
      CardView cardMessage = rootView.findViewById(id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.l_message;
      LinearLayout lMessage = rootView.findViewById(id);
      if (lMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new MessageItemBinding((RelativeLayout) rootView, cardMessage, lMessage, tvMessage,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
