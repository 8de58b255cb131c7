/*
 * Gives typed, non-null access to the views of the fragment_gender_signup layout, including a
 * nested binding for its included app bar. bind first finds the app bar container and wraps it
 * with UserAppBarBinding.bind. It then looks up an EditText, an image, three RadioButtons and
 * three text views in that order, throwing on the first id it cannot find. The inflate overloads
 * produce the view detached, attach it to a parent only when asked, then route through bind, so
 * every instance has passed the same checks.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class FragmentGenderSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included app bar layout rather than a raw view; its own children are reached
   * through this object.
   */
  @NonNull
  public final UserAppBarBinding appBar;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNext;

  private FragmentGenderSignupBinding(@NonNull LinearLayout rootView,
      @NonNull UserAppBarBinding appBar, @NonNull EditText etNumber,
      @NonNull ImageView imageView52, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioButton rbOther, @NonNull TextView tvLabel,
      @NonNull TextView tvMessage, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etNumber = etNumber;
    this.imageView52 = imageView52;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbOther = rbOther;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_gender_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderSignupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // The include is looked up as a plain View because its binding class, not this one,
      // describes its inner structure.
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside UserAppBarBinding.bind surfaces
      // before the other ids here are checked.
      UserAppBarBinding binding_appBar = UserAppBarBinding.bind(appBar);

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = rootView.findViewById(id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = rootView.findViewById(id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A layout whose root is another type would fail with
      // ClassCastException rather than the missing-view message.
      return new FragmentGenderSignupBinding((LinearLayout) rootView, binding_appBar, etNumber,
          imageView52, rbFemale, rbMale, rbOther, tvLabel, tvMessage, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
