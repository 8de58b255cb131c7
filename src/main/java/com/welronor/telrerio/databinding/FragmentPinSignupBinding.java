/*
 * Binds fragment_pin_signup, whose root is a LinearLayout, to two EditTexts (et_pin and
 * et_confirm_pin), an ImageView and five TextViews. inflate builds the tree and calls bind, which
 * resolves each id in turn. bind returns a binding only if all eight exist and otherwise throws a
 * NullPointerException naming the first missing id. The binding only holds references; nothing
 * here compares the two PIN fields.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class FragmentPinSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before etPin, so when both PIN fields are missing the error names et_confirm_pin.
   */
  @NonNull
  public final EditText etConfirmPin;

  @NonNull
  public final EditText etPin;

  /**
   * Shares the imageView52 id and field name with FragmentPhoneNumberSignupBinding; each binding
   * resolves it only within its own layout's tree.
   */
  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNext;

  private FragmentPinSignupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmPin, @NonNull EditText etPin, @NonNull ImageView imageView52,
      @NonNull TextView tvHint, @NonNull TextView tvLabel, @NonNull TextView tvLabelConfirm,
      @NonNull TextView tvMessage, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etConfirmPin = etConfirmPin;
    this.etPin = etPin;
    this.imageView52 = imageView52;
    this.tvHint = tvHint;
    this.tvLabel = tvLabel;
    this.tvLabelConfirm = tvLabelConfirm;
    this.tvMessage = tvMessage;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind can cast the layout's own root; with attachToParent true, the
    // parent, which must be non-null, adds the view afterwards.
    View root = inflater.inflate(R.layout.fragment_pin_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinSignupBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the lookup that returned null.
    missingId: {
      id = R.id.et_confirm_pin;
      EditText etConfirmPin = rootView.findViewById(id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.et_pin;
      EditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = rootView.findViewById(id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_confirm;
      TextView tvLabelConfirm = rootView.findViewById(id);
      if (tvLabelConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached once all eight views are found; a root of another class fails the LinearLayout
      // cast with ClassCastException.
      return new FragmentPinSignupBinding((LinearLayout) rootView, etConfirmPin, etPin, imageView52,
          tvHint, tvLabel, tvLabelConfirm, tvMessage, tvNext);
    }
    // getResourceName maps the int id to package:id/entry; for example, a missing tv_label_confirm
    // gives a message ending ":id/tv_label_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
