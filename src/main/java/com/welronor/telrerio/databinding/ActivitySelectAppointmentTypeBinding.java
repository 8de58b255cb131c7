/*
 * Binds the select-appointment-type layout, a `ConstraintLayout`, to typed fields. These cover the
 * included app bar (wrapped in `AppBarBinding`), text views for doctor name, speciality and
 * appointment details, buttons for a new or follow-up appointment, two numbered text views and a
 * plain view. `inflate` builds `R.layout.activity_select_appointment_type` and passes the root to
 * `bind`. `bind` searches nine ids in order and builds the binding only if all are found; the
 * first id not found is named in the thrown `NullPointerException`.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welronor.telrerio.R;

public final class ActivitySelectAppointmentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding over the included app-bar view; its inner views are reached through this
   * binding.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView appointmentDetails;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorSpeciality;

  @NonNull
  public final MaterialButton followUpAppointmentButton;

  @NonNull
  public final MaterialButton newAppointmentButton;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  /**
   * Held as a plain `View`, so only `View` methods are available without a cast.
   */
  @NonNull
  public final View view3;

  private ActivitySelectAppointmentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull TextView appointmentDetails,
      @NonNull TextView doctorName, @NonNull TextView doctorSpeciality,
      @NonNull MaterialButton followUpAppointmentButton,
      @NonNull MaterialButton newAppointmentButton, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull View view3) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appointmentDetails = appointmentDetails;
    this.doctorName = doctorName;
    this.doctorSpeciality = doctorSpeciality;
    this.followUpAppointmentButton = followUpAppointmentButton;
    this.newAppointmentButton = newAppointmentButton;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAppointmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAppointmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; `parent` must be non-null when
    // `attachToParent` is true, since it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_select_appointment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAppointmentTypeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step assigns `id` before searching, so a break leaves the first missing view's id. For
    // example, if `doctor_name` is found but `doctor_speciality` is not, the message names
    // `doctor_speciality` and the remaining five ids are never searched.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Wraps the found include root; this runs only after `app_bar` exists, and any exception it
      // raises propagates before `appointment_details` is searched.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.appointment_details;
      TextView appointmentDetails = rootView.findViewById(id);
      if (appointmentDetails == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = rootView.findViewById(id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.doctor_speciality;
      TextView doctorSpeciality = rootView.findViewById(id);
      if (doctorSpeciality == null) {
        break missingId;
      }

      id = R.id.follow_up_appointment_button;
      MaterialButton followUpAppointmentButton = rootView.findViewById(id);
      if (followUpAppointmentButton == null) {
        break missingId;
      }

      id = R.id.new_appointment_button;
      MaterialButton newAppointmentButton = rootView.findViewById(id);
      if (newAppointmentButton == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      // Looked up as a plain `View`, so any view type under this id passes the check.
      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout root to be a
      // `ConstraintLayout`.
      return new ActivitySelectAppointmentTypeBinding((ConstraintLayout) rootView, binding_appBar,
          appointmentDetails, doctorName, doctorSpeciality, followUpAppointmentButton,
          newAppointmentButton, textView12, textView13, view3);
    }
    // Turns the id left by the failed step into its `package:id/name` string for the message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
