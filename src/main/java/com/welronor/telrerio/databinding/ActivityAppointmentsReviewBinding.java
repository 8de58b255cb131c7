/*
 * Wraps the activity_appointments_review layout in a typed holder. inflate builds the view tree,
 * and bind walks it once, looking up eleven children by id. The result is an immutable object
 * whose fields callers read directly. The app_bar child is stored as a nested AppBarBinding rather
 * than as a raw view. If any required child is absent, bind fails at once with a
 * NullPointerException that names the first missing id.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welronor.telrerio.R;

public final class ActivityAppointmentsReviewBinding implements ViewBinding {
  /**
   * This is the same object bind received, narrowed to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView apptDetailsTitle;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView inst;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patientNameTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctorSpeciality;

  /**
   * Only bind calls this, after every lookup has passed its null check, so no field of a
   * constructed binding is null.
   */
  private ActivityAppointmentsReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull TextView apptDetailsTitle,
      @NonNull MaterialButton confirmButton, @NonNull View divider, @NonNull TextView doctorName,
      @NonNull TextView inst, @NonNull TextView patientName, @NonNull TextView patientNameTitle,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDate,
      @NonNull TextView tvDoctorSpeciality) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.apptDetailsTitle = apptDetailsTitle;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.doctorName = doctorName;
    this.inst = inst;
    this.patientName = patientName;
    this.patientNameTitle = patientNameTitle;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvDoctorSpeciality = tvDoctorSpeciality;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no parent-derived layout params and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that parent only supplies layout params. With true, inflate
    // would return the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_appointments_review, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentsReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves id holding the
    // first view, in the order below, that was not found.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The found view is wrapped by AppBarBinding.bind, and the nested binding is what gets
      // stored.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.appt_details_title;
      TextView apptDetailsTitle = rootView.findViewById(id);
      if (apptDetailsTitle == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = rootView.findViewById(id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.inst;
      TextView inst = rootView.findViewById(id);
      if (inst == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = rootView.findViewById(id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patient_name_title;
      TextView patientNameTitle = rootView.findViewById(id);
      if (patientNameTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor_speciality;
      TextView tvDoctorSpeciality = rootView.findViewById(id);
      if (tvDoctorSpeciality == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAppointmentsReviewBinding((RelativeLayout) rootView, binding_appBar,
          apptDetailsTitle, confirmButton, divider, doctorName, inst, patientName, patientNameTitle,
          progressBar, tvDate, tvDoctorSpeciality);
    }
    // For example, if only tv_date is absent, the nine lookups before it pass, id still equals
    // R.id.tv_date, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
