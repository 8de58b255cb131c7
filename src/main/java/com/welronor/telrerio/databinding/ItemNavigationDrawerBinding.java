/*
 * Binds the item_navigation_drawer layout, whose root is a RelativeLayout, to typed fields for its
 * arrow, divider, icon and label views. inflate never lets the inflater attach. It adds the root
 * to the parent only when asked, then hands the root to bind. bind resolves each child by id and
 * throws, naming the first one it cannot find.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ItemNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgNavigation;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a lookup, so it
   * can never be missing.
   */
  @NonNull
  public final RelativeLayout itemNavigation;

  @NonNull
  public final TextView tvNavigation;

  private ItemNavigationDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowRight, @NonNull View divider, @NonNull ImageView imgNavigation,
      @NonNull RelativeLayout itemNavigation, @NonNull TextView tvNavigation) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.divider = divider;
    this.imgNavigation = imgNavigation;
    this.itemNavigation = itemNavigation;
    this.tvNavigation = tvNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, while the
    // parent still supplies LayoutParams; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_navigation;
      ImageView imgNavigation = rootView.findViewById(id);
      if (imgNavigation == null) {
        break missingId;
      }

      // No findViewById and no null check here. The root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout itemNavigation = (RelativeLayout) rootView;

      id = R.id.tv_navigation;
      TextView tvNavigation = rootView.findViewById(id);
      if (tvNavigation == null) {
        break missingId;
      }

      return new ItemNavigationDrawerBinding((RelativeLayout) rootView, arrowRight, divider,
          imgNavigation, itemNavigation, tvNavigation);
    }
    // Reached only through a break. id is the last id assigned, which is the one whose lookup
    // returned null, and later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
