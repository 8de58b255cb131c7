/*
 * Holds direct references to fifteen views of the fragment_mobile layout, whose root must be a
 * RelativeLayout, so callers read fields instead of searching the view tree again. Both inflate
 * overloads lead into bind, which looks up every view by ID once and passes them all to the
 * private constructor. Callers either inflate a fresh layout or call bind on a tree they already
 * inflated. In either case a layout lacking any expected ID fails immediately rather than leaving
 * a field null.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewLight;

public final class FragmentMobileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bahrainhelper;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView forgotPass;

  @NonNull
  public final TextView loginFacebook;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout mobileField;

  @NonNull
  public final TextView navTermsAndCond;

  @NonNull
  public final CardView next;

  @NonNull
  public final EditText phoneNo;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView screenSubtitle;

  @NonNull
  public final TextViewLight screenTitle;

  @NonNull
  public final TextView termsHeader;

  @NonNull
  public final TextView websiteUrl;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentMobileBinding(@NonNull RelativeLayout rootView, @NonNull TextView bahrainhelper,
      @NonNull EditText code, @NonNull TextView forgotPass, @NonNull TextView loginFacebook,
      @NonNull ImageView logoView, @NonNull LinearLayout mobileField,
      @NonNull TextView navTermsAndCond, @NonNull CardView next, @NonNull EditText phoneNo,
      @NonNull FrameLayout placeholder, @NonNull ProgressBar progressBar,
      @NonNull TextView screenSubtitle, @NonNull TextViewLight screenTitle,
      @NonNull TextView termsHeader, @NonNull TextView websiteUrl) {
    this.rootView = rootView;
    this.bahrainhelper = bahrainhelper;
    this.code = code;
    this.forgotPass = forgotPass;
    this.loginFacebook = loginFacebook;
    this.logoView = logoView;
    this.mobileField = mobileField;
    this.navTermsAndCond = navTermsAndCond;
    this.next = next;
    this.phoneNo = phoneNo;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.screenSubtitle = screenSubtitle;
    this.screenTitle = screenTitle;
    this.termsHeader = termsHeader;
    this.websiteUrl = websiteUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, but parent is still passed so the root receives layout
    // parameters suited to that container; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_mobile, parent, false);
    // A true attachToParent is only valid with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws when the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMobileBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the ID just searched; the normal path leaves through the return inside the
    // block.
    missingId: {
      id = R.id.bahrainhelper;
      // findViewById searches rootView and its descendants, and the found view must match the
      // declared type or the assignment throws ClassCastException.
      TextView bahrainhelper = rootView.findViewById(id);
      if (bahrainhelper == null) {
        break missingId;
      }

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

      id = R.id.mobile_field;
      LinearLayout mobileField = rootView.findViewById(id);
      if (mobileField == null) {
        break missingId;
      }

      id = R.id.nav_terms_and_cond;
      TextView navTermsAndCond = rootView.findViewById(id);
      if (navTermsAndCond == null) {
        break missingId;
      }

      id = R.id.next;
      CardView next = rootView.findViewById(id);
      if (next == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.screen_subtitle;
      TextView screenSubtitle = rootView.findViewById(id);
      if (screenSubtitle == null) {
        break missingId;
      }

      id = R.id.screen_title;
      // The view under screen_title must be a TextViewLight or a subclass, not merely any
      // TextView.
      TextViewLight screenTitle = rootView.findViewById(id);
      if (screenTitle == null) {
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

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException even when all fifteen views were found.
      return new FragmentMobileBinding((RelativeLayout) rootView, bahrainhelper, code, forgotPass,
          loginFacebook, logoView, mobileField, navTermsAndCond, next, phoneNo, placeholder,
          progressBar, screenSubtitle, screenTitle, termsHeader, websiteUrl);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so an absent phone_no is reported under its id/phone_no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that want to catch it must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
