/*
 * Gives typed access to the seven named views of the review_treatment layout, rooted at a
 * CoordinatorLayout. inflate creates the layout without attaching it, optionally adds it to a
 * parent, then calls bind. bind resolves each id in turn and fails with a NullPointerException
 * carrying the resource name of the first view not found. A binding exists only when all seven
 * were found.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welronor.telrerio.R;

/**
 * View binding for the review_treatment layout.
 * <pre>
 * Contains:
 * Views:
 *     - 'cardview_proceed' ({@link androidx.cardview.widget.CardView})
 *     - 'confirm_treatment' ({@link android.widget.TextView})
 *     - 'edit_treatment' ({@link com.google.android.material.floatingactionbutton.FloatingActionButton})
 *     - 'img_doctor' ({@link android.widget.ImageView})
 *     - 'review_list' ({@link android.widget.ListView})
 *     - 'tv_doctor_name' ({@link android.widget.TextView})
 *     - 'tv_doctor_name_desc' ({@link android.widget.TextView})
 *
 * </pre>
 */
public final class ReviewTreatmentBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardviewProceed;

  @NonNull
  public final TextView confirmTreatment;

  @NonNull
  public final FloatingActionButton editTreatment;

  @NonNull
  public final ImageView imgDoctor;

  @NonNull
  public final ListView reviewList;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorNameDesc;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private ReviewTreatmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardviewProceed, @NonNull TextView confirmTreatment,
      @NonNull FloatingActionButton editTreatment, @NonNull ImageView imgDoctor,
      @NonNull ListView reviewList, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorNameDesc) {
    this.rootView = rootView;
    this.cardviewProceed = cardviewProceed;
    this.confirmTreatment = confirmTreatment;
    this.editTreatment = editTreatment;
    this.imgDoctor = imgDoctor;
    this.reviewList = reviewList;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorNameDesc = tvDoctorNameDesc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_treatment, parent, false);
    // The caller must supply a parent when asking to attach, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewTreatmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of a failed lookup survives the break and can
    // be reported.
    int id;
    missingId: {
      // Lookups run in declaration order, so only the first missing view is reported even when
      // several are absent.
      id = R.id.cardview_proceed;
      CardView cardviewProceed = rootView.findViewById(id);
      if (cardviewProceed == null) {
        break missingId;
      }

      id = R.id.confirm_treatment;
      TextView confirmTreatment = rootView.findViewById(id);
      if (confirmTreatment == null) {
        break missingId;
      }

      id = R.id.edit_treatment;
      FloatingActionButton editTreatment = rootView.findViewById(id);
      if (editTreatment == null) {
        break missingId;
      }

      id = R.id.img_doctor;
      ImageView imgDoctor = rootView.findViewById(id);
      if (imgDoctor == null) {
        break missingId;
      }

      id = R.id.review_list;
      ListView reviewList = rootView.findViewById(id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name_desc;
      TextView tvDoctorNameDesc = rootView.findViewById(id);
      if (tvDoctorNameDesc == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException at this cast.
      return new ReviewTreatmentBinding((CoordinatorLayout) rootView, cardviewProceed,
          confirmTreatment, editTreatment, imgDoctor, reviewList, tvDoctorName, tvDoctorNameDesc);
    }
    // Reports the id as its resource name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
