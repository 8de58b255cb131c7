/*
 * Binds the mobile_number layout, whose root is a LinearLayout, to its ContactListButton,
 * enter_phone field and other_patient layout. inflate creates the view detached and bind verifies
 * the three ids in that order. The binding is constructed only when all three are found.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class MobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ContactListButton;

  @NonNull
  public final EditText enterPhone;

  @NonNull
  public final LinearLayout otherPatient;

  private MobileNumberBinding(@NonNull LinearLayout rootView, @NonNull Button ContactListButton,
      @NonNull EditText enterPhone, @NonNull LinearLayout otherPatient) {
    this.rootView = rootView;
    this.ContactListButton = ContactListButton;
    this.enterPhone = enterPhone;
    this.otherPatient = otherPatient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated LinearLayout itself rather than
    // the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNumberBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // A missing other_patient with the other two present leaves id at R.id.other_patient, and the
    // thrown message carries that resource's full name.
    missingId: {
      id = R.id.ContactListButton;
      Button ContactListButton = rootView.findViewById(id);
      if (ContactListButton == null) {
        break missingId;
      }

      id = R.id.enter_phone;
      EditText enterPhone = rootView.findViewById(id);
      if (enterPhone == null) {
        break missingId;
      }

      id = R.id.other_patient;
      LinearLayout otherPatient = rootView.findViewById(id);
      if (otherPatient == null) {
        break missingId;
      }

      return new MobileNumberBinding((LinearLayout) rootView, ContactListButton, enterPhone,
          otherPatient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
