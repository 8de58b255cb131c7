/*
 * Binds the enter_otp layout, a LinearLayout root holding two TextViews and an EditText with id
 * otp. inflate builds the tree and hands it to bind, which resolves the three children by id. bind
 * returns a holder of final, non-null references, or throws a NullPointerException naming the
 * first child it could not find.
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

public final class EnterOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final EditText otp;

  @NonNull
  public final TextView saveDialog;

  /**
   * Private, so instances exist only after bind has checked all three views.
   */
  private EnterOtpBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelDialog,
      @NonNull EditText otp, @NonNull TextView saveDialog) {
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
  public static EnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is returned for bind. The optional addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.enter_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterOtpBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Order is cancel_dialog, otp, save_dialog. If otp and save_dialog are both missing, only otp
    // is reported.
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

      // The LinearLayout cast requires bind to receive the layout's root; another view type throws
      // ClassCastException here.
      return new EnterOtpBinding((LinearLayout) rootView, cancelDialog, otp, saveDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
