/*
 * Gives typed, non-null access to the views of the fragment_dob_signup layout: an image, five text
 * views and the root LinearLayout. The root is exposed both through getRoot() and as the public ll
 * field. The inflate overloads create the layout detached, add it to a parent only on request, and
 * pass it to bind. bind checks each child id in turn and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class FragmentDobSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNext;

  private FragmentDobSignupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView52,
      @NonNull LinearLayout ll, @NonNull TextView tvAge, @NonNull TextView tvHint,
      @NonNull TextView tvLabel, @NonNull TextView tvMessage, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.imageView52 = imageView52;
    this.ll = ll;
    this.tvAge = tvAge;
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
  public static FragmentDobSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDobSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent, while the
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_dob_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDobSignupBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the exception below; falling through to the
    // return means all six children were found.
    missingId: {
      id = R.id.imageView52;
      ImageView imageView52 = rootView.findViewById(id);
      if (imageView52 == null) {
        break missingId;
      }

      // The root layout itself is the ll view.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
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

      return new FragmentDobSignupBinding((LinearLayout) rootView, imageView52, ll, tvAge, tvHint,
          tvLabel, tvMessage, tvNext);
    }
    // id still holds the last id tried, so the message names exactly the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
