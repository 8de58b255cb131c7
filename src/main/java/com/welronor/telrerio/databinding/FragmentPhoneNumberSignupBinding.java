/*
 * Binds fragment_phone_number_signup, whose root is a LinearLayout, to eight views: the et_number
 * EditText, a RelativeLayout, an ImageView, a ProgressBar and four TextViews. Both inflate
 * overloads end in bind, which checks every id in a fixed order. bind builds the binding only when
 * all eight are present; a missing one raises a NullPointerException carrying its resource name.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class FragmentPhoneNumberSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView imageView52;

  /**
   * Bound from the id progressBar, not progress_bar as in the profile layouts, so the field names
   * match across bindings while the layout ids differ.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Resolved from rootView like every other field, so bind does not check which views are nested
   * inside it.
   */
  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNext;

  private FragmentPhoneNumberSignupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNumber, @NonNull ImageView imageView52, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlNumber, @NonNull TextView tvHint, @NonNull TextView tvLabel,
      @NonNull TextView tvMessage, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.imageView52 = imageView52;
    this.progressBar = progressBar;
    this.rlNumber = rlNumber;
    this.tvHint = tvHint;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so bind receives the layout root, which it casts
    // to LinearLayout; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_phone_number_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberSignupBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call and goes to the error path, with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = rootView.findViewById(id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_number;
      RelativeLayout rlNumber = rootView.findViewById(id);
      if (rlNumber == null) {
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

      // Reached only when all eight lookups found views; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new FragmentPhoneNumberSignupBinding((LinearLayout) rootView, etNumber, imageView52,
          progressBar, rlNumber, tvHint, tvLabel, tvMessage, tvNext);
    }
    // For example, with et_number found but imageView52 absent, id holds R.id.imageView52 and the
    // message ends ":id/imageView52".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
