/*
 * Binds the reschedule layout, whose root view is itself the placeholder `FrameLayout`. `inflate`
 * builds `R.layout.activity_reschedule`, and `bind` wraps that root without searching for any
 * child.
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

public final class ActivityRescheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as `rootView`, exposed under the placeholder name.
   */
  @NonNull
  public final FrameLayout placeholder;

  private ActivityRescheduleBinding(@NonNull FrameLayout rootView,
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
  public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; `parent` must be non-null when `attachToParent` is
    // true, because it is added by hand below.
    View root = inflater.inflate(R.layout.activity_reschedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRescheduleBinding bind(@NonNull View rootView) {
    // A null root is the only check. A root of another type fails at the cast with
    // `ClassCastException`.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout placeholder = (FrameLayout) rootView;

    return new ActivityRescheduleBinding((FrameLayout) rootView, placeholder);
  }
}
