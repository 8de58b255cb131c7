/*
 * Binds the item_body_vital_1 layout, whose root is a CardView, to its single text_view child.
 * inflate builds the view tree and then defers to bind, which either returns the pair or throws an
 * exception naming the missing id.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

/**
 * A view binding class for the item_body_vital_1.xml layout file.
 */
public final class ItemBodyVital1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textView;

  private ItemBodyVital1Binding(@NonNull CardView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyVital1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyVital1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_body_vital_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyVital1Binding bind(@NonNull View rootView) {
    // Only one view is required, so no labeled block is needed to remember which id failed.
    TextView textView = rootView.findViewById(R.id.text_view);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a CardView, or this cast throws ClassCastException.
    return new ItemBodyVital1Binding((CardView) rootView, textView);
  }
}
