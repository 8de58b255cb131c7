/*
 * Gives typed access to the text view and radio button in the other_ite_layout layout, whose root
 * is a LinearLayout. inflate creates the tree and bind checks that both children exist. bind then
 * wraps them, or throws a NullPointerException naming whichever id it could not find first.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class OtherIteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final RadioButton radioB;

  private OtherIteLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView otherText,
      @NonNull RadioButton radioB) {
    this.rootView = rootView;
    this.otherText = otherText;
    this.radioB = radioB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherIteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherIteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches to parent only after inflation, and only when attachToParent is true; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.other_ite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherIteLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // other_text is checked before radio_b, so if both are missing the message names other_text.
    missingId: {
      id = R.id.other_text;
      TextView otherText = rootView.findViewById(R.id.other_text);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.radio_b;
      RadioButton radioB = rootView.findViewById(R.id.radio_b);
      if (radioB == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of any other type throws ClassCastException even
      // though both children were found.
      return new OtherIteLayoutBinding((LinearLayout) rootView, otherText, radioB);
    }
    // Builds the error text from the resource name of the id that failed, for example
    // com.welronor.telrerio:id/radio_b.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
