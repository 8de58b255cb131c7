/*
 * Wraps the layout_no_internet layout, a RelativeLayout root holding one ImageView, and exposes
 * the image as a field. Both inflate overloads build the tree and delegate to bind, which checks
 * for that image by id and throws naming it if absent.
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

public final class LayoutNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noInternet;

  private LayoutNoInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noInternet) {
    this.rootView = rootView;
    this.noInternet = noInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no layout params from a parent.
   */
  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // One lookup only: the block returns on success; otherwise the break reaches the throw with id
    // set to no_internet.
    missingId: {
      id = R.id.no_internet;
      ImageView noInternet = rootView.findViewById(id);
      if (noInternet == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a RelativeLayout.
      return new LayoutNoInternetBinding((RelativeLayout) rootView, noInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
