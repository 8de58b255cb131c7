/*
 * Wraps the OTP dialog layout, giving typed access to its cancel and save text views and the OTP
 * input field. inflate creates the tree and passes it to bind, which looks up the three children
 * in order and throws as soon as one is absent, so any returned holder has all three.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class UsermoduleOtpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final EditText otp;

  @NonNull
  public final TextView saveDialog;

  private UsermoduleOtpDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelDialog, @NonNull EditText otp, @NonNull TextView saveDialog) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.otp = otp;
    this.saveDialog = saveDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsermoduleOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsermoduleOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.usermodule_otp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsermoduleOtpDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the exception names the first child not found; a
    // layout without save_dialog, for example, fails with that resource name.
    int id;
    missingId: {
      id = R.id.cancel_dialog;
      TextView cancelDialog = rootView.findViewById(id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = rootView.findViewById(id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.save_dialog;
      TextView saveDialog = rootView.findViewById(id);
      if (saveDialog == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that isn't a LinearLayout throws
      // ClassCastException after all three children were found.
      return new UsermoduleOtpDialogBinding((LinearLayout) rootView, cancelDialog, otp, saveDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
