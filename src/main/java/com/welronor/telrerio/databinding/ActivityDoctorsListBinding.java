/*
 * Binds the activity_doctors_list layout, whose only bound view is its root ConstraintLayout.
 * inflate creates the tree, adds it to a parent if asked, and calls bind, which performs no child
 * lookups and exposes the root as both getRoot and container.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ActivityDoctorsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private ActivityDoctorsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching is done manually below.
    View root = inflater.inflate(R.layout.activity_doctors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorsListBinding bind(@NonNull View rootView) {
    // Needed because no lookup here would dereference rootView: casting null succeeds, so without
    // this check a binding with null fields could be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries the container ID, so container is the same object as rootView, not a
    // child found by lookup.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new ActivityDoctorsListBinding((ConstraintLayout) rootView, container);
  }
}
