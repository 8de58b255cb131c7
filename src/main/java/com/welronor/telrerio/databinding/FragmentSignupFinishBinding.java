/*
 * Binds the fragment_signup_finish layout, whose root is a LinearLayout holding an ImageView and
 * four TextViews. inflate builds the tree and hands its root to bind. bind looks up five IDs in
 * order and throws a NullPointerException naming the first absent one. The ll field is not looked
 * up by ID: bind fills it with the root itself, so it and getRoot() return the same object.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class FragmentSignupFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView52;

  /**
   * The same object as rootView, because bind assigns the root itself here instead of finding a
   * child.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvMedicalProfile;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private; bind supplies the root twice, once as rootView and once as ll.
   */
  private FragmentSignupFinishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView52, @NonNull LinearLayout ll, @NonNull TextView textView23,
      @NonNull TextView tvMedicalProfile, @NonNull TextView tvMessage, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.imageView52 = imageView52;
    this.ll = ll;
    this.textView23 = textView23;
    this.tvMedicalProfile = tvMedicalProfile;
    this.tvMessage = tvMessage;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attachment is handled separately so bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_signup_finish, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupFinishBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.imageView52;
      ImageView imageView52 = rootView.findViewById(id);
      if (imageView52 == null) {
        break missingId;
      }

      // This step has no ID lookup, so it cannot trigger the missing-view error. However, a root
      // that is not a LinearLayout fails here with ClassCastException once imageView52 has been
      // found.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_medical_profile;
      TextView tvMedicalProfile = rootView.findViewById(id);
      if (tvMedicalProfile == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; this cannot fail because the same cast
      // already succeeded for ll.
      return new FragmentSignupFinishBinding((LinearLayout) rootView, imageView52, ll, textView23,
          tvMedicalProfile, tvMessage, tvSkip);
    }
    // Names only the first missing ID in lookup order. For example, if tv_message and tv_skip are
    // both absent, only tv_message is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
