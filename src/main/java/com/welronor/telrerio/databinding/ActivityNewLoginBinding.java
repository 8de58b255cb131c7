/*
 * Binds the new-login layout, whose root view is itself the placeholder `FrameLayout`. `inflate`
 * builds `R.layout.activity_new_login`, and `bind` wraps that root without any child lookups.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as `rootView`, exposed under the placeholder name.
   */
  @NonNull
  public final FrameLayout placeholder;

  private ActivityNewLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so `parent` must be
    // non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // A null root is the only failure `bind` checks for. A root that is not a `FrameLayout` fails
    // at the cast instead, with a `ClassCastException`.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout placeholder = (FrameLayout) rootView;

    return new ActivityNewLoginBinding((FrameLayout) rootView, placeholder);
  }
}
