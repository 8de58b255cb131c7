/*
 * Connects the fragment_new_edit_profile layout to typed references for twenty-three of its views
 * plus its RelativeLayout root. Both inflate overloads inflate the layout and pass the result to
 * bind. bind looks up every view by id in a fixed order and hands them to the private constructor,
 * so a returned binding holds a reference for every field. If any id is absent from the tree, bind
 * throws a NullPointerException naming that id instead of returning a partial binding. All fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentNewEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView camerabtn;

  @NonNull
  public final LinearLayout checkingView;

  @NonNull
  public final TextView dobTitle;

  @NonNull
  public final TextView dobValue;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView genderTitle;

  /**
   * A Spinner here, while the same gender_value id is a TextView in FragmentNewUserProfileBinding;
   * the findViewById result is cast to the declared type, so a widget of another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final Spinner genderValue;

  @NonNull
  public final TextView hospitalTitle;

  /**
   * Declared as EditText, whereas FragmentNewUserProfileBinding binds hospital_value as a
   * TextView, so each layout has to keep the widget class its binding expects.
   */
  @NonNull
  public final EditText hospitalValue;

  /**
   * Bound from the camelCase id imageProgress rather than a snake_case id like its neighbours;
   * renaming it in the layout changes the R.id name bind looks up.
   */
  @NonNull
  public final ProgressBar imageProgress;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView linkedDoctors;

  @NonNull
  public final TextView mobileTitle;

  @NonNull
  public final TextView mobileValue;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final EditText nameValue;

  /**
   * The lookup casts to CircleImageView, so the layout must declare that widget and not a plain
   * ImageView.
   */
  @NonNull
  public final CircleImageView profileimg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView removeGovtId;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final CardView updateProfileBtn;

  @NonNull
  public final CardView uploadBtn;

  @NonNull
  public final TextView uploadFileNameView;

  /**
   * bind is the only caller and calls it only after every lookup returned a view.
   */
  private FragmentNewEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView camerabtn, @NonNull LinearLayout checkingView,
      @NonNull TextView dobTitle, @NonNull TextView dobValue, @NonNull TextView emptyView,
      @NonNull TextView fileName, @NonNull TextView genderTitle, @NonNull Spinner genderValue,
      @NonNull TextView hospitalTitle, @NonNull EditText hospitalValue,
      @NonNull ProgressBar imageProgress, @NonNull RecyclerView linkedDoctors,
      @NonNull TextView mobileTitle, @NonNull TextView mobileValue, @NonNull TextView nameTitle,
      @NonNull EditText nameValue, @NonNull CircleImageView profileimg,
      @NonNull ProgressBar progressBar, @NonNull CardView removeGovtId,
      @NonNull ProgressBar searchProgress, @NonNull CardView updateProfileBtn,
      @NonNull CardView uploadBtn, @NonNull TextView uploadFileNameView) {
    this.rootView = rootView;
    this.camerabtn = camerabtn;
    this.checkingView = checkingView;
    this.dobTitle = dobTitle;
    this.dobValue = dobValue;
    this.emptyView = emptyView;
    this.fileName = fileName;
    this.genderTitle = genderTitle;
    this.genderValue = genderValue;
    this.hospitalTitle = hospitalTitle;
    this.hospitalValue = hospitalValue;
    this.imageProgress = imageProgress;
    this.linkedDoctors = linkedDoctors;
    this.mobileTitle = mobileTitle;
    this.mobileValue = mobileValue;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
    this.profileimg = profileimg;
    this.progressBar = progressBar;
    this.removeGovtId = removeGovtId;
    this.searchProgress = searchProgress;
    this.updateProfileBtn = updateProfileBtn;
    this.uploadBtn = uploadBtn;
    this.uploadFileNameView = uploadFileNameView;
  }

  /**
   * Returns the root that bind received, already cast to RelativeLayout, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
   * and the view is returned detached.
   */
  @NonNull
  public static FragmentNewEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static FragmentNewEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than the parent;
    // parent still supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_new_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEditProfileBinding bind(@NonNull View rootView) {
    // Set before each findViewById so that, after a failed lookup leaves the block, it still names
    // the view that was missing.
    int id;
    // A break from this labelled block skips the return and lands on the error path, so the first
    // missing view in lookup order is the one reported.
    missingId: {
      id = R.id.camerabtn;
      // findViewById searches rootView and its descendants; a view with this id but of another
      // class throws ClassCastException instead of being reported as missing.
      ImageView camerabtn = rootView.findViewById(id);
      if (camerabtn == null) {
        break missingId;
      }

      id = R.id.checking_view;
      LinearLayout checkingView = rootView.findViewById(id);
      if (checkingView == null) {
        break missingId;
      }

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
      Spinner genderValue = rootView.findViewById(id);
      if (genderValue == null) {
        break missingId;
      }

      id = R.id.hospital_title;
      TextView hospitalTitle = rootView.findViewById(id);
      if (hospitalTitle == null) {
        break missingId;
      }

      id = R.id.hospital_value;
      EditText hospitalValue = rootView.findViewById(id);
      if (hospitalValue == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      ProgressBar imageProgress = rootView.findViewById(id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.linked_doctors;
      RecyclerView linkedDoctors = rootView.findViewById(id);
      if (linkedDoctors == null) {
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
      EditText nameValue = rootView.findViewById(id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.profileimg;
      CircleImageView profileimg = rootView.findViewById(id);
      if (profileimg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_govt_id;
      CardView removeGovtId = rootView.findViewById(id);
      if (removeGovtId == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.update_profile_btn;
      CardView updateProfileBtn = rootView.findViewById(id);
      if (updateProfileBtn == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      CardView uploadBtn = rootView.findViewById(id);
      if (uploadBtn == null) {
        break missingId;
      }

      id = R.id.upload_file_name_view;
      TextView uploadFileNameView = rootView.findViewById(id);
      if (uploadFileNameView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; a layout whose root is not a
      // RelativeLayout throws ClassCastException at this cast.
      return new FragmentNewEditProfileBinding((RelativeLayout) rootView, camerabtn, checkingView,
          dobTitle, dobValue, emptyView, fileName, genderTitle, genderValue, hospitalTitle,
          hospitalValue, imageProgress, linkedDoctors, mobileTitle, mobileValue, nameTitle,
          nameValue, profileimg, progressBar, removeGovtId, searchProgress, updateProfileBtn, uploadBtn,
          uploadFileNameView);
    }
    // Turns the int id into its package:id/entry name; for example, if camerabtn and checking_view
    // are found but dob_title is not, id still holds R.id.dob_title and the message ends with
    // ":id/dob_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Ids after the failing one are never checked, so one call reports at most one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
