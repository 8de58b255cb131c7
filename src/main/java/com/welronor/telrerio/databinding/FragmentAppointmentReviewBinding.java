/*
 * Gives typed access to the views of the fragment_appointment_review layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind, which can
 * also be called on a root inflated elsewhere. bind finds each required id beneath the root in a
 * fixed order, wraps the app_bar view in its own AppBarBinding, and hands everything to the
 * private constructor. The first id not found ends the search and raises a NullPointerException
 * naming it. An instance only stores references and does no lookup after construction, so callers
 * read the public final fields directly.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

/**
 * Each instance is tied to one inflated view tree, and its final fields keep every listed view
 * reachable for as long as the instance is kept.
 */
public final class FragmentAppointmentReviewBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; typed RelativeLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View: bind passes the view found under app_bar to
   * AppBarBinding.bind and stores the result here.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextViewSemibold apptTime;

  @NonNull
  public final CardView cardBookAppointment;

  @NonNull
  public final LinearLayout consentCont;

  @NonNull
  public final View divider;

  @NonNull
  public final TextViewBold doctorName;

  @NonNull
  public final TextViewRegular doctorSpeciality;

  @NonNull
  public final TextView explicitConsent;

  @NonNull
  public final TextViewRegular familyInstruction;

  @NonNull
  public final TextViewSemibold feesValue;

  @NonNull
  public final CardView noteCard;

  @NonNull
  public final RecyclerView noteValue;

  @NonNull
  public final TextViewRegular patientName;

  @NonNull
  public final TextViewSemibold patientNameTitle;

  @NonNull
  public final FrameLayout placeholder;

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

  private FragmentAppointmentReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull TextViewSemibold apptTime,
      @NonNull CardView cardBookAppointment, @NonNull LinearLayout consentCont,
      @NonNull View divider, @NonNull TextViewBold doctorName,
      @NonNull TextViewRegular doctorSpeciality, @NonNull TextView explicitConsent,
      @NonNull TextViewRegular familyInstruction, @NonNull TextViewSemibold feesValue,
      @NonNull CardView noteCard, @NonNull RecyclerView noteValue,
      @NonNull TextViewRegular patientName, @NonNull TextViewSemibold patientNameTitle,
      @NonNull FrameLayout placeholder, @NonNull ProgressBar progressBar,
      @NonNull TextViewRegular tvBookAppointment, @NonNull TextViewRegular videoConsultationFees,
      @NonNull TextViewRegular videoConsultationNotes,
      @NonNull TextViewRegular videoConsultationTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.apptTime = apptTime;
    this.cardBookAppointment = cardBookAppointment;
    this.consentCont = consentCont;
    this.divider = divider;
    this.doctorName = doctorName;
    this.doctorSpeciality = doctorSpeciality;
    this.explicitConsent = explicitConsent;
    this.familyInstruction = familyInstruction;
    this.feesValue = feesValue;
    this.noteCard = noteCard;
    this.noteValue = noteValue;
    this.patientName = patientName;
    this.patientNameTitle = patientNameTitle;
    this.placeholder = placeholder;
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
  public static FragmentAppointmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false stops
    // the inflater from attaching it, and the explicit addView below does that instead.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_appointment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required id still leaves the root added to
    // parent before the NullPointerException is thrown.
    return bind(root);
  }

  /**
   * Checks ids in the same order as the fields, so only the first missing one is reported: if both
   * doctor_name and fees_value were absent, the message would name doctor_name, since it is looked
   * up earlier. Each lookup searches the whole subtree under rootView, not just its direct
   * children.
   */
  @NonNull
  public static FragmentAppointmentReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Kept as a plain View because its own binding, not the view, is what gets stored.
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Built before the remaining ids are checked, so it is created and then discarded if a later
      // lookup fails.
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

      id = R.id.consent_cont;
      LinearLayout consentCont = rootView.findViewById(id);
      if (consentCont == null) {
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

      id = R.id.explicit_consent;
      TextView explicitConsent = rootView.findViewById(id);
      if (explicitConsent == null) {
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
      // noteValue is a RecyclerView, so its content comes from an adapter the caller sets, not
      // from setText.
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

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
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

      // The cast requires rootView itself to be a RelativeLayout; any other root type throws
      // ClassCastException here even when every id was found.
      return new FragmentAppointmentReviewBinding((RelativeLayout) rootView, binding_appBar,
          apptTime, cardBookAppointment, consentCont, divider, doctorName, doctorSpeciality,
          explicitConsent, familyInstruction, feesValue, noteCard, noteValue, patientName,
          patientNameTitle, placeholder, progressBar, tvBookAppointment, videoConsultationFees,
          videoConsultationNotes, videoConsultationTitle);
    }
    // Converts the numeric id to its full resource name, so the message names the view. For
    // example, a missing appt_time reads "Missing required view with ID:
    // com.welronor.telrerio:id/appt_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some views
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
