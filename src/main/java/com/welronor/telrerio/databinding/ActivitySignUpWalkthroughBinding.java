/*
 * Binds the sign-up walkthrough layout, a `LinearLayout` root holding a placeholder `FrameLayout`.
 * `inflate` builds `R.layout.activity_sign_up_walkthrough` and hands the root to `bind`. `bind`
 * finds the placeholder by id and throws naming it if it is absent.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ActivitySignUpWalkthroughBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the root, unlike the login and reschedule bindings, where the placeholder
   * is the root itself.
   */
  @NonNull
  public final FrameLayout placeholder;

  private ActivitySignUpWalkthroughBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; `parent` must be non-null when `attachToParent` is
    // true, since the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_sign_up_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpWalkthroughBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, a break can only mean the placeholder is missing, so the message
    // always names that id.
    missingId: {
      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // Reached only after the placeholder is found; the cast requires the layout root to be a
      // `LinearLayout`, or it throws `ClassCastException`.
      return new ActivitySignUpWalkthroughBinding((LinearLayout) rootView, placeholder);
    }
    // Converts the placeholder id into its `package:id/name` string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
