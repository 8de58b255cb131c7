/*
 * Gives typed access to a LinearLayout-rooted layout with thirty views: cards, check boxes, text
 * fields, spinners, an auto-complete field, a progress bar, an image and several labels. Both
 * inflate overloads hand the new tree to bind. bind searches for each view once by id, in a fixed
 * order, and stops at the first absent one. It constructs the instance only when all thirty
 * lookups succeed, so callers can use every field without null checks. Each lookup also casts to
 * the field's declared type, so a view of the wrong class fails with ClassCastException instead of
 * being reported as missing.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class TreatmentLayoutAdvancedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView DosingRegimen;

  @NonNull
  public final CheckBox afterNoon;

  @NonNull
  public final CardView amountCard;

  @NonNull
  public final EditText amtPerDose;

  @NonNull
  public final CheckBox chkForever;

  @NonNull
  public final CheckBox daily;

  @NonNull
  public final CardView dayTimes;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText durTreat;

  @NonNull
  public final CardView durationCard;

  @NonNull
  public final EditText edMg;

  @NonNull
  public final CheckBox evening;

  /**
   * Declared as an AutoCompleteTextView, so the view with this id must be one or a subclass; a
   * plain EditText fails the cast in bind.
   */
  @NonNull
  public final AutoCompleteTextView inputSearch;

  @NonNull
  public final EditText medicineId;

  /**
   * Typed as a ProgressBar despite its name; the cast in bind requires the view with this id to be
   * one.
   */
  @NonNull
  public final ProgressBar medicineSearch;

  @NonNull
  public final CheckBox moreCheckbox;

  @NonNull
  public final CheckBox morning;

  @NonNull
  public final CheckBox otherMain;

  /**
   * A Spinner, so its value is read as a selected item rather than as typed text.
   */
  @NonNull
  public final Spinner remarks;

  @NonNull
  public final CardView remarksCard;

  @NonNull
  public final Spinner spinnerEdDayMothWeek;

  @NonNull
  public final TextInputLayout tinputlayout;

  @NonNull
  public final TextView tvAfterNoon;

  @NonNull
  public final TextView tvDosageRegimen;

  @NonNull
  public final TextView tvEvening;

  /**
   * The three label fields and tvRoutine use TextViewSemibold, while the other text labels here
   * are plain TextView; bind casts each to exactly its declared type.
   */
  @NonNull
  public final TextViewSemibold tvLabelAmount;

  @NonNull
  public final TextViewSemibold tvLabelRemarks;

  @NonNull
  public final TextViewSemibold tvLabelTreatmentDuration;

  @NonNull
  public final TextView tvMornig;

  @NonNull
  public final TextViewSemibold tvRoutine;

  /**
   * Private so that only bind creates instances, and bind calls it only after all thirty lookups
   * have returned non-null.
   */
  private TreatmentLayoutAdvancedBinding(@NonNull LinearLayout rootView,
      @NonNull CardView DosingRegimen, @NonNull CheckBox afterNoon, @NonNull CardView amountCard,
      @NonNull EditText amtPerDose, @NonNull CheckBox chkForever, @NonNull CheckBox daily,
      @NonNull CardView dayTimes, @NonNull ImageView delete, @NonNull EditText durTreat,
      @NonNull CardView durationCard, @NonNull EditText edMg, @NonNull CheckBox evening,
      @NonNull AutoCompleteTextView inputSearch, @NonNull EditText medicineId,
      @NonNull ProgressBar medicineSearch, @NonNull CheckBox moreCheckbox, @NonNull CheckBox morning,
      @NonNull CheckBox otherMain, @NonNull Spinner remarks, @NonNull CardView remarksCard,
      @NonNull Spinner spinnerEdDayMothWeek, @NonNull TextInputLayout tinputlayout,
      @NonNull TextView tvAfterNoon, @NonNull TextView tvDosageRegimen, @NonNull TextView tvEvening,
      @NonNull TextViewSemibold tvLabelAmount, @NonNull TextViewSemibold tvLabelRemarks,
      @NonNull TextViewSemibold tvLabelTreatmentDuration, @NonNull TextView tvMornig,
      @NonNull TextViewSemibold tvRoutine) {
    this.rootView = rootView;
    this.DosingRegimen = DosingRegimen;
    this.afterNoon = afterNoon;
    this.amountCard = amountCard;
    this.amtPerDose = amtPerDose;
    this.chkForever = chkForever;
    this.daily = daily;
    this.dayTimes = dayTimes;
    this.delete = delete;
    this.durTreat = durTreat;
    this.durationCard = durationCard;
    this.edMg = edMg;
    this.evening = evening;
    this.inputSearch = inputSearch;
    this.medicineId = medicineId;
    this.medicineSearch = medicineSearch;
    this.moreCheckbox = moreCheckbox;
    this.morning = morning;
    this.otherMain = otherMain;
    this.remarks = remarks;
    this.remarksCard = remarksCard;
    this.spinnerEdDayMothWeek = spinnerEdDayMothWeek;
    this.tinputlayout = tinputlayout;
    this.tvAfterNoon = tvAfterNoon;
    this.tvDosageRegimen = tvDosageRegimen;
    this.tvEvening = tvEvening;
    this.tvLabelAmount = tvLabelAmount;
    this.tvLabelRemarks = tvLabelRemarks;
    this.tvLabelTreatmentDuration = tvLabelTreatmentDuration;
    this.tvMornig = tvMornig;
    this.tvRoutine = tvRoutine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreatmentLayoutAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreatmentLayoutAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the inflated view and never the
    // parent; the parent, if given, only supplies layout params. Attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.treatment_layout_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreatmentLayoutAdvancedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a null result breaks out with id still naming that
    // lookup. So the message names the first absent view in this order. For example, if ed_mg
    // (eleventh lookup) and remarks (nineteenth) are both absent, only ed_mg is reported, and
    // fixing it would surface remarks on the next call.
    missingId: {
      id = R.id.DosingRegimen;
      CardView DosingRegimen = (CardView) rootView.findViewById(id);
      if (DosingRegimen == null) {
        break missingId;
      }

      id = R.id.after_noon;
      CheckBox afterNoon = (CheckBox) rootView.findViewById(id);
      if (afterNoon == null) {
        break missingId;
      }

      id = R.id.amountCard;
      CardView amountCard = (CardView) rootView.findViewById(id);
      if (amountCard == null) {
        break missingId;
      }

      id = R.id.amt_per_dose;
      EditText amtPerDose = (EditText) rootView.findViewById(id);
      if (amtPerDose == null) {
        break missingId;
      }

      id = R.id.chk_forever;
      CheckBox chkForever = (CheckBox) rootView.findViewById(id);
      if (chkForever == null) {
        break missingId;
      }

      id = R.id.daily;
      CheckBox daily = (CheckBox) rootView.findViewById(id);
      if (daily == null) {
        break missingId;
      }

      id = R.id.dayTimes;
      CardView dayTimes = (CardView) rootView.findViewById(id);
      if (dayTimes == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dur_treat;
      EditText durTreat = (EditText) rootView.findViewById(id);
      if (durTreat == null) {
        break missingId;
      }

      id = R.id.durationCard;
      CardView durationCard = (CardView) rootView.findViewById(id);
      if (durationCard == null) {
        break missingId;
      }

      id = R.id.ed_mg;
      EditText edMg = (EditText) rootView.findViewById(id);
      if (edMg == null) {
        break missingId;
      }

      id = R.id.evening;
      CheckBox evening = (CheckBox) rootView.findViewById(id);
      if (evening == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      // AutoCompleteTextView extends EditText but not the other way round, so a plain EditText
      // with this id passes the null check and then fails this cast.
      AutoCompleteTextView inputSearch = (AutoCompleteTextView) rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.medicine_id;
      EditText medicineId = (EditText) rootView.findViewById(id);
      if (medicineId == null) {
        break missingId;
      }

      id = R.id.medicine_search;
      // A view with this id of any class other than ProgressBar or a subclass throws
      // ClassCastException here rather than the missing-view error.
      ProgressBar medicineSearch = (ProgressBar) rootView.findViewById(id);
      if (medicineSearch == null) {
        break missingId;
      }

      id = R.id.more_checkbox;
      CheckBox moreCheckbox = (CheckBox) rootView.findViewById(id);
      if (moreCheckbox == null) {
        break missingId;
      }

      id = R.id.morning;
      CheckBox morning = (CheckBox) rootView.findViewById(id);
      if (morning == null) {
        break missingId;
      }

      id = R.id.other_main;
      CheckBox otherMain = (CheckBox) rootView.findViewById(id);
      if (otherMain == null) {
        break missingId;
      }

      id = R.id.remarks;
      Spinner remarks = (Spinner) rootView.findViewById(id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarksCard;
      CardView remarksCard = (CardView) rootView.findViewById(id);
      if (remarksCard == null) {
        break missingId;
      }

      id = R.id.spinner_ed_day_moth_week;
      Spinner spinnerEdDayMothWeek = (Spinner) rootView.findViewById(id);
      if (spinnerEdDayMothWeek == null) {
        break missingId;
      }

      id = R.id.tinputlayout;
      TextInputLayout tinputlayout = (TextInputLayout) rootView.findViewById(id);
      if (tinputlayout == null) {
        break missingId;
      }

      id = R.id.tv_after_noon;
      TextView tvAfterNoon = (TextView) rootView.findViewById(id);
      if (tvAfterNoon == null) {
        break missingId;
      }

      id = R.id.tv_dosage_regimen;
      TextView tvDosageRegimen = (TextView) rootView.findViewById(id);
      if (tvDosageRegimen == null) {
        break missingId;
      }

      id = R.id.tv_evening;
      TextView tvEvening = (TextView) rootView.findViewById(id);
      if (tvEvening == null) {
        break missingId;
      }

      id = R.id.tv_label_amount;
      // The layout must give this id a TextViewSemibold or a subclass; an ordinary TextView is
      // found but fails this cast.
      TextViewSemibold tvLabelAmount = (TextViewSemibold) rootView.findViewById(id);
      if (tvLabelAmount == null) {
        break missingId;
      }

      id = R.id.tv_label_remarks;
      TextViewSemibold tvLabelRemarks = (TextViewSemibold) rootView.findViewById(id);
      if (tvLabelRemarks == null) {
        break missingId;
      }

      id = R.id.tv_label_treatment_duration;
      TextViewSemibold tvLabelTreatmentDuration = (TextViewSemibold) rootView.findViewById(id);
      if (tvLabelTreatmentDuration == null) {
        break missingId;
      }

      id = R.id.tv_mornig;
      TextView tvMornig = (TextView) rootView.findViewById(id);
      if (tvMornig == null) {
        break missingId;
      }

      id = R.id.tv_routine;
      TextViewSemibold tvRoutine = (TextViewSemibold) rootView.findViewById(id);
      if (tvRoutine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has passed, so a wrong root
      // type surfaces here as ClassCastException and not as a missing view.
      return new TreatmentLayoutAdvancedBinding((LinearLayout) rootView, DosingRegimen, afterNoon,
          amountCard, amtPerDose, chkForever, daily, dayTimes, delete, durTreat, durationCard,
          edMg, evening, inputSearch, medicineId, medicineSearch, moreCheckbox, morning, otherMain,
          remarks, remarksCard, spinnerEdDayMothWeek, tinputlayout, tvAfterNoon, tvDosageRegimen,
          tvEvening, tvLabelAmount, tvLabelRemarks, tvLabelTreatmentDuration, tvMornig, tvRoutine);
    }
    // getResourceName maps the integer id back to its resource name, so the exception names the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
