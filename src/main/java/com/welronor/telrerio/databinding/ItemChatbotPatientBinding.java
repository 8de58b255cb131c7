/*
 * Binds the item_chatbot_patient row: its ConstraintLayout root, also exposed as cardMessage, plus
 * the date and message text views. inflate never lets LayoutInflater attach the view itself and
 * hands the tree to bind. bind looks up tv_date before tv_message and throws a
 * NullPointerException naming whichever of them is absent first.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewLight;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;

public final class ItemChatbotPatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout cardMessage;

  @NonNull
  public final TextViewLight tvDate;

  @NonNull
  public final TextViewRegular tvMessage;

  private ItemChatbotPatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardMessage, @NonNull TextViewLight tvDate,
      @NonNull TextViewRegular tvMessage) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatbotPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatbotPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it;
    // otherwise parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_chatbot_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatbotPatientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the message card.
      ConstraintLayout cardMessage = (ConstraintLayout) rootView;

      // If tv_date is missing, id stays R.id.tv_date and tv_message is never checked.
      id = R.id.tv_date;
      TextViewLight tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextViewRegular tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView is cast twice to the same type, so both the root field and cardMessage receive
      // one object.
      return new ItemChatbotPatientBinding((ConstraintLayout) rootView, cardMessage, tvDate,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
