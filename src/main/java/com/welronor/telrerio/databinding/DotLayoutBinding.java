/*
 * Binds the dot_layout layout, whose RelativeLayout root contains an ImageView with id dot. bind
 * requires only that one child. The root itself fills both rootView and the public parent field,
 * so getRoot and parent are the same object.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class DotLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final RelativeLayout parent;

  private DotLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dot,
      @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.dot = dot;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter named parent here is the container passed to inflate, distinct from the
    // binding's parent field, which is the inflated root.
    View root = inflater.inflate(R.layout.dot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block if the dot view is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.dot;
      ImageView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      // The root layout itself is the parent view.
      RelativeLayout parent = (RelativeLayout) rootView;

      // Because parent is passed twice, changes made through the parent field, such as visibility
      // or padding, also apply to getRoot. No separate lookup by id is done for it.
      return new DotLayoutBinding(parent, dot, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
