/*
 * Keeps typed references to the views of the activity_doctor_profilee layout, including a nested
 * binding for the app bar it includes. inflate creates the tree, adds it to a parent on request,
 * and hands the root to bind. bind looks up 17 IDs in a fixed order and returns an instance only
 * when all are found; otherwise it throws and names the first missing ID. The root must be a
 * LinearLayout.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewLight;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDoctorProfileeBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included app bar layout rather than a view, so the app bar's own
   * children are reached through this object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextViewLight docAboutTitle;

  @NonNull
  public final CardView doctorBasicInfoCard;

  /**
   * Profile picture view from the circleimageview library, which draws its image clipped to a
   * circle.
   */
  @NonNull
  public final CircleImageView profileimage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewLight textView56;

  @NonNull
  public final TextViewLight textView58;

  @NonNull
  public final TextViewLight textView61;

  @NonNull
  public final TextViewLight textView62;

  @NonNull
  public final TextViewRegular textViewAbout;

  /**
   * Declared as a plain TextView, unlike its TextViewRegular siblings, so only TextView methods
   * are available on it without a cast.
   */
  @NonNull
  public final TextView textViewDocHospital;

  @NonNull
  public final TextViewRegular textViewDocSpecialization;

  @NonNull
  public final TextViewSemibold textViewDoctorName;

  @NonNull
  public final TextViewRegular textViewFees;

  @NonNull
  public final TextViewRegular textViewLicenseNo;

  @NonNull
  public final TextViewRegular textViewLocation;

  @NonNull
  public final TextViewRegular textViewTimings;

  private ActivityDoctorProfileeBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextViewLight docAboutTitle, @NonNull CardView doctorBasicInfoCard,
      @NonNull CircleImageView profileimage, @NonNull ProgressBar progressBar,
      @NonNull TextViewLight textView56, @NonNull TextViewLight textView58,
      @NonNull TextViewLight textView61, @NonNull TextViewLight textView62,
      @NonNull TextViewRegular textViewAbout, @NonNull TextView textViewDocHospital,
      @NonNull TextViewRegular textViewDocSpecialization,
      @NonNull TextViewSemibold textViewDoctorName, @NonNull TextViewRegular textViewFees,
      @NonNull TextViewRegular textViewLicenseNo, @NonNull TextViewRegular textViewLocation,
      @NonNull TextViewRegular textViewTimings) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.docAboutTitle = docAboutTitle;
    this.doctorBasicInfoCard = doctorBasicInfoCard;
    this.profileimage = profileimage;
    this.progressBar = progressBar;
    this.textView56 = textView56;
    this.textView58 = textView58;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textViewAbout = textViewAbout;
    this.textViewDocHospital = textViewDocHospital;
    this.textViewDocSpecialization = textViewDocSpecialization;
    this.textViewDoctorName = textViewDoctorName;
    this.textViewFees = textViewFees;
    this.textViewLicenseNo = textViewLicenseNo;
    this.textViewLocation = textViewLocation;
    this.textViewTimings = textViewTimings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorProfileeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, so the root's layout_ attributes are not applied until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorProfileeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself; attaching, if
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_doctor_profilee, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails with a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any absent ID makes the whole call fail; no partially filled binding is ever returned.
   */
  @NonNull
  public static ActivityDoctorProfileeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the ID that was not found,
    // which the code after the block reports.
    missingId: {
      id = R.id.app_bar;
      // Looked up as a plain View because the included layout's root is passed to
      // AppBarBinding.bind, not stored directly.
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if AppBarBinding.bind throws, that error surfaces
      // before any later ID is checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.doc_about_title;
      TextViewLight docAboutTitle = rootView.findViewById(id);
      if (docAboutTitle == null) {
        break missingId;
      }

      id = R.id.doctor_basic_info_card;
      CardView doctorBasicInfoCard = rootView.findViewById(id);
      if (doctorBasicInfoCard == null) {
        break missingId;
      }

      id = R.id.profileimage;
      CircleImageView profileimage = rootView.findViewById(id);
      if (profileimage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextViewLight textView56 = rootView.findViewById(id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextViewLight textView58 = rootView.findViewById(id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextViewLight textView61 = rootView.findViewById(id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextViewLight textView62 = rootView.findViewById(id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textViewAbout;
      TextViewRegular textViewAbout = rootView.findViewById(id);
      if (textViewAbout == null) {
        break missingId;
      }

      id = R.id.textViewDocHospital;
      TextView textViewDocHospital = rootView.findViewById(id);
      if (textViewDocHospital == null) {
        break missingId;
      }

      id = R.id.textViewDocSpecialization;
      TextViewRegular textViewDocSpecialization = rootView.findViewById(id);
      if (textViewDocSpecialization == null) {
        break missingId;
      }

      id = R.id.textViewDoctorName;
      TextViewSemibold textViewDoctorName = rootView.findViewById(id);
      if (textViewDoctorName == null) {
        break missingId;
      }

      id = R.id.textViewFees;
      TextViewRegular textViewFees = rootView.findViewById(id);
      if (textViewFees == null) {
        break missingId;
      }

      id = R.id.textViewLicenseNo;
      TextViewRegular textViewLicenseNo = rootView.findViewById(id);
      if (textViewLicenseNo == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextViewRegular textViewLocation = rootView.findViewById(id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewTimings;
      TextViewRegular textViewTimings = rootView.findViewById(id);
      if (textViewTimings == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; several share the type
      // TextViewRegular or TextViewLight, so swapping two would still compile but bind the wrong
      // views.
      return new ActivityDoctorProfileeBinding((LinearLayout) rootView, binding_appBar,
          docAboutTitle, doctorBasicInfoCard, profileimage, progressBar, textView56, textView58,
          textView61, textView62, textViewAbout, textViewDocHospital, textViewDocSpecialization,
          textViewDoctorName, textViewFees, textViewLicenseNo, textViewLocation, textViewTimings);
    }
    // Converts the numeric ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
