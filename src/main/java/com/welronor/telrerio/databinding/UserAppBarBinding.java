/*
 * Holds a typed reference to a layout whose root is a Toolbar and whose children are never looked
 * up; inflate builds the view and bind wraps it after checking that it is non-null.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class UserAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private UserAppBarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAppBarBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming the parameter; a non-null view
    // that is not a Toolbar fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserAppBarBinding((Toolbar) rootView);
  }
}
