/*
 * Binds the single image of the no_internet_layout layout inside a RelativeLayout root. inflate
 * builds the tree and passes its root to bind. bind finds the no_internet view by id and throws,
 * naming that id, if it is absent.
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

public final class NoInternetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noInternet;

  private NoInternetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noInternet) {
    this.rootView = rootView;
    this.noInternet = noInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself is returned; a true attachToParent then adds it by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.no_internet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With one lookup, any failure reports no_internet by its resource name.
    missingId: {
      id = R.id.no_internet;
      ImageView noInternet = rootView.findViewById(id);
      if (noInternet == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException here.
      return new NoInternetLayoutBinding((RelativeLayout) rootView, noInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
