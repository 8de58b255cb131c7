/*
 * Holds typed references to thirteen views of the activity_appointment_book_confirmation_module
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind. bind finds each id in
 * order, breaks out at the first absent one and throws a NullPointerException naming it; otherwise
 * it builds one immutable instance with every public field non-null. The ids match those of
 * ActivityAppointmentBookConfirmationBinding minus note_value and placeholder_calendar, but the
 * types differ. Here the text fields are plain TextView and tv_ok is a MaterialButton, so the two
 * bindings are not interchangeable.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welronor.telrerio.R;

public final class ActivityAppointmentBookConfirmationModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final RelativeLayout rlSuccess;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleDoctorName;

  @NonNull
  public final TextView titlePatientName;

  @NonNull
  public final TextView titleTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctorName;

  /**
   * tvOk is a MaterialButton here, so it accepts setText and button methods directly.
   */
  @NonNull
  public final MaterialButton tvOk;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and has null-checked each argument first.
   */
  private ActivityAppointmentBookConfirmationModuleBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardDetails, @NonNull ImageView imageView7,
      @NonNull RelativeLayout rlSuccess, @NonNull TextView textView16, @NonNull TextView titleDate,
      @NonNull TextView titleDoctorName, @NonNull TextView titlePatientName,
      @NonNull TextView titleTime, @NonNull TextView tvDate, @NonNull TextView tvDoctorName,
      @NonNull MaterialButton tvOk, @NonNull TextView tvPatientName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardDetails = cardDetails;
    this.imageView7 = imageView7;
    this.rlSuccess = rlSuccess;
    this.textView16 = textView16;
    this.titleDate = titleDate;
    this.titleDoctorName = titleDoctorName;
    this.titlePatientName = titlePatientName;
    this.titleTime = titleTime;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvOk = tvOk;
    this.tvPatientName = tvPatientName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentBookConfirmationModuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentBookConfirmationModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects. Attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_appointment_book_confirmation_module, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentBookConfirmationModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order decides which missing id is reported; e.g. with rl_success and tv_ok both
    // absent, rl_success is named, because it is checked third.
    missingId: {
      id = R.id.card_details;
      CardView cardDetails = rootView.findViewById(id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.rl_success;
      RelativeLayout rlSuccess = rootView.findViewById(id);
      if (rlSuccess == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.title_date;
      TextView titleDate = rootView.findViewById(id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.title_doctor_name;
      TextView titleDoctorName = rootView.findViewById(id);
      if (titleDoctorName == null) {
        break missingId;
      }

      id = R.id.title_patient_name;
      TextView titlePatientName = rootView.findViewById(id);
      if (titlePatientName == null) {
        break missingId;
      }

      id = R.id.title_time;
      TextView titleTime = rootView.findViewById(id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      MaterialButton tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups passed. A root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new ActivityAppointmentBookConfirmationModuleBinding((LinearLayout) rootView,
          cardDetails, imageView7, rlSuccess, textView16, titleDate, titleDoctorName,
          titlePatientName, titleTime, tvDate, tvDoctorName, tvOk, tvPatientName, tvTime);
    }
    // Converts the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
