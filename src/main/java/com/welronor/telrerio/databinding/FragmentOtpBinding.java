/*
 * Binds the fragment_otp layout: a RelativeLayout root holding a LinearLayout otp_code, four
 * EditTexts otp_code_1 to otp_code_4, the next CardView and three TextViews. inflate produces the
 * view tree and bind resolves each id in order. bind returns a binding only when all nine views
 * exist and otherwise throws a NullPointerException with the first missing id's name.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView next;

  /**
   * The container and the four EditText ids are each looked up from rootView, so bind does not
   * check that the EditTexts sit inside this LinearLayout.
   */
  @NonNull
  public final LinearLayout otpCode;

  /**
   * The four code fields are separate references with no array linking them; code that steps
   * through the digits has to name otpCode1 to otpCode4 itself.
   */
  @NonNull
  public final EditText otpCode1;

  @NonNull
  public final EditText otpCode2;

  @NonNull
  public final EditText otpCode3;

  @NonNull
  public final EditText otpCode4;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final TextView timerView;

  @NonNull
  public final TextView title;

  private FragmentOtpBinding(@NonNull RelativeLayout rootView, @NonNull CardView next,
      @NonNull LinearLayout otpCode, @NonNull EditText otpCode1, @NonNull EditText otpCode2,
      @NonNull EditText otpCode3, @NonNull EditText otpCode4, @NonNull TextView resendOtp,
      @NonNull TextView timerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.next = next;
    this.otpCode = otpCode;
    this.otpCode1 = otpCode1;
    this.otpCode2 = otpCode2;
    this.otpCode3 = otpCode3;
    this.otpCode4 = otpCode4;
    this.resendOtp = resendOtp;
    this.timerView = timerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind casts; when
    // asked, attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here, leaving id set to that view's id for the error message.
    missingId: {
      id = R.id.next;
      CardView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.otp_code;
      LinearLayout otpCode = rootView.findViewById(id);
      if (otpCode == null) {
        break missingId;
      }

      id = R.id.otp_code_1;
      EditText otpCode1 = rootView.findViewById(id);
      if (otpCode1 == null) {
        break missingId;
      }

      id = R.id.otp_code_2;
      EditText otpCode2 = rootView.findViewById(id);
      if (otpCode2 == null) {
        break missingId;
      }

      id = R.id.otp_code_3;
      EditText otpCode3 = rootView.findViewById(id);
      if (otpCode3 == null) {
        break missingId;
      }

      id = R.id.otp_code_4;
      EditText otpCode4 = rootView.findViewById(id);
      if (otpCode4 == null) {
        break missingId;
      }

      id = R.id.resend_otp;
      TextView resendOtp = rootView.findViewById(id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.timer_view;
      TextView timerView = rootView.findViewById(id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All nine lookups succeeded; a root of any class other than RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentOtpBinding((RelativeLayout) rootView, next, otpCode, otpCode1, otpCode2,
          otpCode3, otpCode4, resendOtp, timerView, title);
    }
    // For example, a layout without otp_code_3 stops at that lookup, so the message ends
    // ":id/otp_code_3" and resend_otp, timer_view and title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
