/*
 * Binds the views of the module_forgot_password layout: a ScrollView root holding phone and pin
 * fields, their labels, two text actions and an included app bar. The inflate overloads build the
 * tree and hand its root to bind. bind resolves each id in a fixed order and wraps the app bar
 * view in its own UserAppBarBinding. It constructs the holder only after every lookup succeeds,
 * and the private constructor assigns each final field once.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ModuleForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a nested binding, not a raw view, so the app bar's children are reached through appBar's
   * own fields.
   */
  @NonNull
  public final UserAppBarBinding appBar;

  @NonNull
  public final EditText confirmPin;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EditText phoneNo;

  @NonNull
  public final EditText pin;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final TextView txtPhno;

  @NonNull
  public final TextView txtPin;

  /**
   * Private, so a holder exists only after bind has confirmed every view, including the app bar,
   * is present.
   */
  private ModuleForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull UserAppBarBinding appBar, @NonNull EditText confirmPin, @NonNull ImageView iconView,
      @NonNull EditText phoneNo, @NonNull EditText pin, @NonNull TextView registerText,
      @NonNull TextView signIn, @NonNull TextView txtPhno, @NonNull TextView txtPin) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.confirmPin = confirmPin;
    this.iconView = iconView;
    this.phoneNo = phoneNo;
    this.pin = pin;
    this.registerText = registerText;
    this.signIn = signIn;
    this.txtPhno = txtPhno;
    this.txtPin = txtPin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root is returned and bound; when attachToParent is true
    // it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleForgotPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup leaves id at the view just searched, so the message below names the first
    // missing one in this order, starting with app_bar.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app_bar view is null-checked before this nested bind, so its absence reports app_bar.
      // Anything UserAppBarBinding.bind throws leaves this method directly, without the message
      // below.
      UserAppBarBinding binding_appBar = UserAppBarBinding.bind(appBar);

      id = R.id.confirm_pin;
      EditText confirmPin = rootView.findViewById(id);
      if (confirmPin == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.phone_no;
      EditText phoneNo = rootView.findViewById(id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.pin;
      EditText pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = rootView.findViewById(id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.sign_in;
      TextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.txt_phno;
      TextView txtPhno = rootView.findViewById(id);
      if (txtPhno == null) {
        break missingId;
      }

      id = R.id.txt_pin;
      TextView txtPin = rootView.findViewById(id);
      if (txtPin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; another root type fails here with
      // ClassCastException.
      return new ModuleForgotPasswordBinding((ScrollView) rootView, binding_appBar, confirmPin,
          iconView, phoneNo, pin, registerText, signIn, txtPhno, txtPin);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
