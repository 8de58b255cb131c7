/*
 * Binds custom_layout, whose LinearLayout root is exposed both through getRoot() and as
 * linearMain, plus one required text view, nilu.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class CustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView nilu;

  private CustomLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearMain,
      @NonNull TextView nilu) {
    this.rootView = rootView;
    this.linearMain = linearMain;
    this.nilu = nilu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutBinding bind(@NonNull View rootView) {

      // The cast runs before the lookup, so a root of another type fails with ClassCastException
      // before nilu is checked.
      LinearLayout linearMain = (LinearLayout) rootView;

      int id = R.id.nilu;
      TextView nilu = rootView.findViewById(id);
      // With only one required child, a direct check throws the same message the labelled blocks
      // in the other bindings produce.
      if (nilu == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    return new CustomLayoutBinding((LinearLayout) rootView, linearMain, nilu);
  }
}
