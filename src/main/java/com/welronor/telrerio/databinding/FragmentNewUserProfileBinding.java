/*
 * Binds fragment_new_user_profile, whose root is a ScrollView, to sixteen typed view references.
 * inflate creates the view tree and calls bind, which checks each id in a fixed order and builds
 * the binding only when all are present. Otherwise bind throws a NullPointerException naming the
 * first missing id. Compared with FragmentNewEditProfileBinding, the gender, hospital and name ids
 * are bound here as TextViews, and edit_profile_btn and logout_btn take the place of the camera
 * and upload controls.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class FragmentNewUserProfileBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dobTitle;

  @NonNull
  public final TextView dobValue;

  @NonNull
  public final CardView editProfileBtn;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView genderTitle;

  /**
   * A TextView here; the lookup casts to this type, so a Spinner under this id, as in the edit
   * layout, would make bind throw ClassCastException.
   */
  @NonNull
  public final TextView genderValue;

  @NonNull
  public final TextView hospitalTitle;

  @NonNull
  public final TextView hospitalValue;

  @NonNull
  public final RecyclerView linkedDoctors;

  @NonNull
  public final CardView logoutBtn;

  @NonNull
  public final TextView mobileTitle;

  @NonNull
  public final TextView mobileValue;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, with bind as the only caller, which passes it only views that were found.
   */
  private FragmentNewUserProfileBinding(@NonNull ScrollView rootView, @NonNull TextView dobTitle,
      @NonNull TextView dobValue, @NonNull CardView editProfileBtn, @NonNull TextView emptyView,
      @NonNull TextView fileName, @NonNull TextView genderTitle, @NonNull TextView genderValue,
      @NonNull TextView hospitalTitle, @NonNull TextView hospitalValue,
      @NonNull RecyclerView linkedDoctors, @NonNull CardView logoutBtn,
      @NonNull TextView mobileTitle, @NonNull TextView mobileValue, @NonNull TextView nameTitle,
      @NonNull TextView nameValue, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dobTitle = dobTitle;
    this.dobValue = dobValue;
    this.editProfileBtn = editProfileBtn;
    this.emptyView = emptyView;
    this.fileName = fileName;
    this.genderTitle = genderTitle;
    this.genderValue = genderValue;
    this.hospitalTitle = hospitalTitle;
    this.hospitalValue = hospitalValue;
    this.linkedDoctors = linkedDoctors;
    this.logoutBtn = logoutBtn;
    this.mobileTitle = mobileTitle;
    this.mobileValue = mobileValue;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because inflating with attach set would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_new_user_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error code after the block, with id keeping the value
    // of the lookup that failed.
    missingId: {
      id = R.id.dob_title;
      TextView dobTitle = rootView.findViewById(id);
      if (dobTitle == null) {
        break missingId;
      }

      id = R.id.dob_value;
      TextView dobValue = rootView.findViewById(id);
      if (dobValue == null) {
        break missingId;
      }

      id = R.id.edit_profile_btn;
      CardView editProfileBtn = rootView.findViewById(id);
      if (editProfileBtn == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.gender_title;
      TextView genderTitle = rootView.findViewById(id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.gender_value;
      TextView genderValue = rootView.findViewById(id);
      if (genderValue == null) {
        break missingId;
      }

      id = R.id.hospital_title;
      TextView hospitalTitle = rootView.findViewById(id);
      if (hospitalTitle == null) {
        break missingId;
      }

      id = R.id.hospital_value;
      TextView hospitalValue = rootView.findViewById(id);
      if (hospitalValue == null) {
        break missingId;
      }

      id = R.id.linked_doctors;
      RecyclerView linkedDoctors = rootView.findViewById(id);
      if (linkedDoctors == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      CardView logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.mobile_title;
      TextView mobileTitle = rootView.findViewById(id);
      if (mobileTitle == null) {
        break missingId;
      }

      id = R.id.mobile_value;
      TextView mobileValue = rootView.findViewById(id);
      if (mobileValue == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = rootView.findViewById(id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; a root that is not a ScrollView
      // fails the cast with ClassCastException.
      return new FragmentNewUserProfileBinding((ScrollView) rootView, dobTitle, dobValue,
          editProfileBtn, emptyView, fileName, genderTitle, genderValue, hospitalTitle, hospitalValue,
          linkedDoctors, logoutBtn, mobileTitle, mobileValue, nameTitle, nameValue, progressBar);
    }
    // getResourceName gives package:id/entry; for example, a layout lacking logout_btn produces a
    // message ending ":id/logout_btn", since id was set to R.id.logout_btn just before that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
