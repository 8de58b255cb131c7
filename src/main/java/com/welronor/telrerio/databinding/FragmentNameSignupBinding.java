/*
 * Binds the fragment_name_signup layout, whose root is a LinearLayout, to typed fields for its
 * inputs, labels and an included app bar. bind finds each view by ID in order. The app_bar view is
 * handed to UserAppBarBinding.bind, so this binding stores a nested binding rather than a raw
 * view. Unlike the other fields, ll needs no lookup because it is the root itself.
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

public final class FragmentNameSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding made from the view with ID app_bar, not that view itself.
   */
  @NonNull
  public final UserAppBarBinding appBar;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imageView52;

  /**
   * Same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNext;

  private FragmentNameSignupBinding(@NonNull LinearLayout rootView, @NonNull UserAppBarBinding appBar,
      @NonNull EditText etLastName, @NonNull EditText etName, @NonNull ImageView imageView52,
      @NonNull LinearLayout ll, @NonNull TextView tvHint, @NonNull TextView tvLabel,
      @NonNull TextView tvMessage, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etLastName = etLastName;
    this.etName = etName;
    this.imageView52 = imageView52;
    this.ll = ll;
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
  public static FragmentNameSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; the root is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_name_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameSignupBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Found as a plain View, since only the nested binding built from it is kept.
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is made before the remaining lookups, so anything
      // UserAppBarBinding.bind throws surfaces before a missing et_last_name is noticed.
      UserAppBarBinding binding_appBar = UserAppBarBinding.bind(appBar);

      id = R.id.et_last_name;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = rootView.findViewById(id);
      if (imageView52 == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Because ll is the root itself, no null check is needed, and
      // the same object reaches the constructor twice, as rootView and as ll.
      LinearLayout ll = (LinearLayout) rootView;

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

      return new FragmentNameSignupBinding((LinearLayout) rootView, binding_appBar, etLastName,
          etName, imageView52, ll, tvHint, tvLabel, tvMessage, tvNext);
    }
    // id still names the last ID tried, so a missing app_bar is reported under app_bar before
    // UserAppBarBinding is ever asked to bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
