/*
 * Binds the fragment_register layout to typed fields: two EditTexts, a Spinner, an ImageView, a
 * TextView, a CardView and a nested RelativeLayout, all under a RelativeLayout root. inflate
 * builds the view tree and passes its root to bind, and bind can also be called on a tree built
 * elsewhere. bind looks up seven IDs in declared order and throws a NullPointerException naming
 * the first absent one. A returned instance therefore holds non-null references to all of them.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView dobDropdown;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final Spinner genderDropdown;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final CardView signUp;

  @NonNull
  public final RelativeLayout spinnerCont;

  /**
   * Private, so callers must go through bind, which validates each view before this runs.
   */
  private FragmentRegisterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView dobDropdown, @NonNull EditText firstName, @NonNull Spinner genderDropdown,
      @NonNull EditText lastName, @NonNull CardView signUp, @NonNull RelativeLayout spinnerCont) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dobDropdown = dobDropdown;
    this.firstName = firstName;
    this.genderDropdown = genderDropdown;
    this.lastName = lastName;
    this.signUp = signUp;
    this.spinnerCont = spinnerCont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is neither attached nor given a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below, so the root handed to
    // bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Each break leaves id holding the ID that failed, which the code after the block turns into a
    // name. On success, the return inside the block skips that code entirely.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.dob_dropdown;
      TextView dobDropdown = rootView.findViewById(id);
      if (dobDropdown == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender_dropdown;
      Spinner genderDropdown = rootView.findViewById(id);
      if (genderDropdown == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.sign_up;
      CardView signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.spinner_cont;
      RelativeLayout spinnerCont = rootView.findViewById(id);
      if (spinnerCont == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout, even when every child
      // was found.
      return new FragmentRegisterBinding((RelativeLayout) rootView, arrow, dobDropdown, firstName,
          genderDropdown, lastName, signUp, spinnerCont);
    }
    // getResourceName yields the package:type/entry form. For example,
    // com.welronor.telrerio:id/sign_up appears when the first five lookups succeed and the sixth
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
