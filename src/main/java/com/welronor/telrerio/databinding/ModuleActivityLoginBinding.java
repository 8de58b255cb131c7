/*
 * Binds the module_activity_login layout: a RelativeLayout root with two EditTexts (code,
 * phone_no), several TextViews, the logoView image, a placeholder FrameLayout, a progress bar and
 * a sign_in CardView. Both inflate overloads return bind(root). bind checks eleven ids one after
 * another and either builds the binding or throws a NullPointerException carrying the name of the
 * first id it could not find. The binding holds references only and adds no listeners or state of
 * its own.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ModuleActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView forgotPass;

  @NonNull
  public final TextView loginFacebook;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView navTermsAndCond;

  @NonNull
  public final EditText phoneNo;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView signIn;

  @NonNull
  public final TextView termsHeader;

  @NonNull
  public final TextView websiteUrl;

  private ModuleActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText code,
      @NonNull TextView forgotPass, @NonNull TextView loginFacebook, @NonNull ImageView logoView,
      @NonNull TextView navTermsAndCond, @NonNull EditText phoneNo,
      @NonNull FrameLayout placeholder, @NonNull ProgressBar progressBar, @NonNull CardView signIn,
      @NonNull TextView termsHeader, @NonNull TextView websiteUrl) {
    this.rootView = rootView;
    this.code = code;
    this.forgotPass = forgotPass;
    this.loginFacebook = loginFacebook;
    this.logoView = logoView;
    this.navTermsAndCond = navTermsAndCond;
    this.phoneNo = phoneNo;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.signIn = signIn;
    this.termsHeader = termsHeader;
    this.websiteUrl = websiteUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, nothing is attached and the root is not given
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater still returns the login root for
    // bind while layout parameters come from parent.
    View root = inflater.inflate(R.layout.module_activity_login, parent, false);
    // True demands a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookup order matters only for the error: with both code and forgot_pass absent, the break
    // happens at code, so the message names code alone.
    missingId: {
      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.forgot_pass;
      TextView forgotPass = rootView.findViewById(id);
      if (forgotPass == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      TextView loginFacebook = rootView.findViewById(id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.nav_terms_and_cond;
      TextView navTermsAndCond = rootView.findViewById(id);
      if (navTermsAndCond == null) {
        break missingId;
      }

      id = R.id.phone_no;
      EditText phoneNo = rootView.findViewById(id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // The id here is progress_bar, while ModuleActivityFamilySwitchBinding looks up progressBar;
      // each binding uses the id of its own layout.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sign_in;
      CardView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.terms_header;
      TextView termsHeader = rootView.findViewById(id);
      if (termsHeader == null) {
        break missingId;
      }

      id = R.id.website_url;
      TextView websiteUrl = rootView.findViewById(id);
      if (websiteUrl == null) {
        break missingId;
      }

      // All eleven views were found; the cast requires the layout root to be a RelativeLayout.
      return new ModuleActivityLoginBinding((RelativeLayout) rootView, code, forgotPass,
          loginFacebook, logoView, navTermsAndCond, phoneNo, placeholder, progressBar, signIn,
          termsHeader, websiteUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
