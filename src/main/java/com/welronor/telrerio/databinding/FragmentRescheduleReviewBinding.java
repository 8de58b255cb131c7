/*
 * Binds the fragment_reschedule_review layout: an included app bar, two CardViews, a RecyclerView,
 * a ProgressBar, a plain divider View and many TextView subclasses from the app's font view
 * package, all under a RelativeLayout root. inflate builds the tree and passes its root to bind.
 * bind looks up seventeen IDs in field order and converts the app_bar view into an AppBarBinding
 * right after finding it. The first absent ID aborts binding with a NullPointerException, so a
 * returned instance has every field set.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class FragmentRescheduleReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built from the app_bar view, not the view itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextViewSemibold apptTime;

  @NonNull
  public final CardView cardBookAppointment;

  /**
   * Declared as a plain View; bind checks only that it exists, not its type beyond View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextViewBold doctorName;

  @NonNull
  public final TextViewRegular doctorSpeciality;

  @NonNull
  public final TextViewRegular familyInstruction;

  @NonNull
  public final TextViewSemibold feesValue;

  @NonNull
  public final CardView noteCard;

  /**
   * A RecyclerView despite the value-like name; bind only checks that it exists.
   */
  @NonNull
  public final RecyclerView noteValue;

  @NonNull
  public final TextViewRegular patientName;

  @NonNull
  public final TextViewSemibold patientNameTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewRegular tvBookAppointment;

  @NonNull
  public final TextViewRegular videoConsultationFees;

  @NonNull
  public final TextViewRegular videoConsultationNotes;

  @NonNull
  public final TextViewRegular videoConsultationTitle;

  /**
   * Private, so every instance passes through bind's seventeen null checks first.
   */
  private FragmentRescheduleReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull TextViewSemibold apptTime,
      @NonNull CardView cardBookAppointment, @NonNull View divider,
      @NonNull TextViewBold doctorName, @NonNull TextViewRegular doctorSpeciality,
      @NonNull TextViewRegular familyInstruction, @NonNull TextViewSemibold feesValue,
      @NonNull CardView noteCard, @NonNull RecyclerView noteValue,
      @NonNull TextViewRegular patientName, @NonNull TextViewSemibold patientNameTitle,
      @NonNull ProgressBar progressBar, @NonNull TextViewRegular tvBookAppointment,
      @NonNull TextViewRegular videoConsultationFees,
      @NonNull TextViewRegular videoConsultationNotes,
      @NonNull TextViewRegular videoConsultationTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.apptTime = apptTime;
    this.cardBookAppointment = cardBookAppointment;
    this.divider = divider;
    this.doctorName = doctorName;
    this.doctorSpeciality = doctorSpeciality;
    this.familyInstruction = familyInstruction;
    this.feesValue = feesValue;
    this.noteCard = noteCard;
    this.noteValue = noteValue;
    this.patientName = patientName;
    this.patientNameTitle = patientNameTitle;
    this.progressBar = progressBar;
    this.tvBookAppointment = tvBookAppointment;
    this.videoConsultationFees = videoConsultationFees;
    this.videoConsultationNotes = videoConsultationNotes;
    this.videoConsultationTitle = videoConsultationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRescheduleReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRescheduleReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that container while
    // leaving attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_reschedule_review, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRescheduleReviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Leaving this block by break skips the return, and id holds the failing ID. Leaving by return
    // means no exception is built.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Called only once app_bar is confirmed non-null, and before appt_time and the later IDs are
      // checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.appt_time;
      TextViewSemibold apptTime = rootView.findViewById(id);
      if (apptTime == null) {
        break missingId;
      }

      id = R.id.card_book_appointment;
      CardView cardBookAppointment = rootView.findViewById(id);
      if (cardBookAppointment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextViewBold doctorName = rootView.findViewById(id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.doctor_speciality;
      TextViewRegular doctorSpeciality = rootView.findViewById(id);
      if (doctorSpeciality == null) {
        break missingId;
      }

      id = R.id.family_instruction;
      TextViewRegular familyInstruction = rootView.findViewById(id);
      if (familyInstruction == null) {
        break missingId;
      }

      id = R.id.fees_value;
      TextViewSemibold feesValue = rootView.findViewById(id);
      if (feesValue == null) {
        break missingId;
      }

      id = R.id.note_card;
      CardView noteCard = rootView.findViewById(id);
      if (noteCard == null) {
        break missingId;
      }

      id = R.id.note_value;
      RecyclerView noteValue = rootView.findViewById(id);
      if (noteValue == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextViewRegular patientName = rootView.findViewById(id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patient_name_title;
      TextViewSemibold patientNameTitle = rootView.findViewById(id);
      if (patientNameTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_book_appointment;
      TextViewRegular tvBookAppointment = rootView.findViewById(id);
      if (tvBookAppointment == null) {
        break missingId;
      }

      id = R.id.video_consultation_fees;
      TextViewRegular videoConsultationFees = rootView.findViewById(id);
      if (videoConsultationFees == null) {
        break missingId;
      }

      id = R.id.video_consultation_notes;
      TextViewRegular videoConsultationNotes = rootView.findViewById(id);
      if (videoConsultationNotes == null) {
        break missingId;
      }

      id = R.id.video_consultation_title;
      TextViewRegular videoConsultationTitle = rootView.findViewById(id);
      if (videoConsultationTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout and throws ClassCastException otherwise,
      // after all seventeen lookups have succeeded.
      return new FragmentRescheduleReviewBinding((RelativeLayout) rootView, binding_appBar,
          apptTime, cardBookAppointment, divider, doctorName, doctorSpeciality, familyInstruction,
          feesValue, noteCard, noteValue, patientName, patientNameTitle, progressBar,
          tvBookAppointment, videoConsultationFees, videoConsultationNotes, videoConsultationTitle);
    }
    // Only the first missing ID in lookup order is named, e.g. "Missing required view with ID:
    // com.welronor.telrerio:id/app_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
