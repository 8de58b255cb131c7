/*
 * Holds typed references to the fifteen views of the activity_appointment_book_confirmation layout
 * under a RelativeLayout root. The inflate overloads build that tree and pass it to bind. bind
 * resolves each id in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it; only when all are present does it call the private constructor.
 * The result is immutable, every public field is non-null, and getRoot returns the root the views
 * were found under. Several fields use the app's TextViewRegular and TextViewMedium classes, so
 * the views at those ids must be of those classes or subclasses, or the assignment in bind throws
 * ClassCastException.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;

public final class ActivityAppointmentBookConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final ImageView imageView7;

  /**
   * noteValue is a RecyclerView, so its content comes from an adapter rather than from setText.
   */
  @NonNull
  public final RecyclerView noteValue;

  @NonNull
  public final FrameLayout placeholderCalendar;

  @NonNull
  public final RelativeLayout rlSuccess;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextViewRegular titleDate;

  @NonNull
  public final TextViewRegular titleDoctorName;

  @NonNull
  public final TextViewRegular titlePatientName;

  @NonNull
  public final TextViewRegular titleTime;

  @NonNull
  public final TextViewMedium tvDate;

  @NonNull
  public final TextViewMedium tvDoctorName;

  /**
   * tvOk is a CardView, not a TextView, so text cannot be set through this field.
   */
  @NonNull
  public final CardView tvOk;

  @NonNull
  public final TextViewMedium tvPatientName;

  @NonNull
  public final TextViewMedium tvTime;

  /**
   * Only bind calls this, after null-checking every argument, so the fields need no further
   * checks.
   */
  private ActivityAppointmentBookConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDetails, @NonNull ImageView imageView7, @NonNull RecyclerView noteValue,
      @NonNull FrameLayout placeholderCalendar, @NonNull RelativeLayout rlSuccess,
      @NonNull TextView textView16, @NonNull TextViewRegular titleDate,
      @NonNull TextViewRegular titleDoctorName, @NonNull TextViewRegular titlePatientName,
      @NonNull TextViewRegular titleTime, @NonNull TextViewMedium tvDate,
      @NonNull TextViewMedium tvDoctorName, @NonNull CardView tvOk,
      @NonNull TextViewMedium tvPatientName, @NonNull TextViewMedium tvTime) {
    this.rootView = rootView;
    this.cardDetails = cardDetails;
    this.imageView7 = imageView7;
    this.noteValue = noteValue;
    this.placeholderCalendar = placeholderCalendar;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentBookConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentBookConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs. When attachToParent is true, the root is added to the parent by hand afterwards.
    View root = inflater.inflate(R.layout.activity_appointment_book_confirmation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentBookConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup exits the block with id still holding that view's id, and the rest are
    // skipped; e.g. if both tv_date and tv_time are absent, only tv_date is reported, because it
    // is checked first.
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

      id = R.id.note_value;
      RecyclerView noteValue = rootView.findViewById(id);
      if (noteValue == null) {
        break missingId;
      }

      id = R.id.placeholder_calendar;
      FrameLayout placeholderCalendar = rootView.findViewById(id);
      if (placeholderCalendar == null) {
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
      TextViewRegular titleDate = rootView.findViewById(id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.title_doctor_name;
      TextViewRegular titleDoctorName = rootView.findViewById(id);
      if (titleDoctorName == null) {
        break missingId;
      }

      id = R.id.title_patient_name;
      TextViewRegular titlePatientName = rootView.findViewById(id);
      if (titlePatientName == null) {
        break missingId;
      }

      id = R.id.title_time;
      TextViewRegular titleTime = rootView.findViewById(id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewMedium tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextViewMedium tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      CardView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextViewMedium tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewMedium tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups passed. The cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new ActivityAppointmentBookConfirmationBinding((RelativeLayout) rootView, cardDetails,
          imageView7, noteValue, placeholderCalendar, rlSuccess, textView16, titleDate,
          titleDoctorName, titlePatientName, titleTime, tvDate, tvDoctorName, tvOk,
          tvPatientName, tvTime);
    }
    // Converts the failing integer id into its resource name, so the message shows the layout id
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
