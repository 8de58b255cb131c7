/*
 * Binds the module_activity_medical_profile layout, a LinearLayout root holding an included app
 * bar and a placeholder FrameLayout. bind finds app_bar, wraps it with AppBarBinding.bind into the
 * nested appBar binding, then finds placeholder. It throws a NullPointerException naming the first
 * id not found.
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

public final class ModuleActivityMedicalProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FrameLayout placeholder;

  private ModuleActivityMedicalProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull FrameLayout placeholder) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityMedicalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityMedicalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated LinearLayout as the return value passed to bind; attachment follows
    // by addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_medical_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityMedicalProfileBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Built before placeholder is checked, so a missing placeholder still costs one
      // AppBarBinding.bind call before the throw at the end.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ModuleActivityMedicalProfileBinding((LinearLayout) rootView, binding_appBar,
          placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
