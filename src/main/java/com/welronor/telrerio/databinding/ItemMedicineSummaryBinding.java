/*
 * Wraps the item_medicine_summary layout, whose root must be a CardView, and keeps direct
 * references to its thirteen child views so callers need no repeated findViewById calls. Both
 * inflate overloads end in bind. bind looks up every child by id in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws, naming the first id that is
 * missing. The binding holds no state beyond these final view references, so every field is set
 * once and never changes.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;

public final class ItemMedicineSummaryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out through getRoot so a caller can add it to a parent or
   * show it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewMedium dosageTitle;

  @NonNull
  public final TextViewMedium durationTitle;

  @NonNull
  public final TextViewMedium frequencyTitle;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewMedium regimenTitle;

  @NonNull
  public final TextViewMedium remarksTitle;

  @NonNull
  public final TextViewMedium tvDosage;

  @NonNull
  public final TextViewMedium tvDuration;

  @NonNull
  public final TextViewMedium tvFrequency;

  /**
   * The only bold text view in this layout; the other text fields are TextViewMedium, and header
   * and icon are plain platform views.
   */
  @NonNull
  public final TextViewBold tvMedicineName;

  @NonNull
  public final TextViewMedium tvRegimen;

  @NonNull
  public final TextViewMedium tvRemarks;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a view; a constructed binding therefore never holds a null field.
   */
  private ItemMedicineSummaryBinding(@NonNull CardView rootView,
      @NonNull TextViewMedium dosageTitle, @NonNull TextViewMedium durationTitle,
      @NonNull TextViewMedium frequencyTitle, @NonNull LinearLayout header, @NonNull ImageView icon,
      @NonNull TextViewMedium regimenTitle, @NonNull TextViewMedium remarksTitle,
      @NonNull TextViewMedium tvDosage, @NonNull TextViewMedium tvDuration,
      @NonNull TextViewMedium tvFrequency, @NonNull TextViewBold tvMedicineName,
      @NonNull TextViewMedium tvRegimen, @NonNull TextViewMedium tvRemarks) {
    this.rootView = rootView;
    this.dosageTitle = dosageTitle;
    this.durationTitle = durationTitle;
    this.frequencyTitle = frequencyTitle;
    this.header = header;
    this.icon = icon;
    this.regimenTitle = regimenTitle;
    this.remarksTitle = remarksTitle;
    this.tvDosage = tvDosage;
    this.tvDuration = tvDuration;
    this.tvFrequency = tvFrequency;
    this.tvMedicineName = tvMedicineName;
    this.tvRegimen = tvRegimen;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicineSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams for the root, so layout attributes on
    // the root element are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicineSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies LayoutParams and the inflater
    // returns the item root rather than the parent; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_medicine_summary, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicineSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: any break jumps past the return to the throw below, with id still holding the
    // id whose lookup failed.
    missingId: {
      id = R.id.dosage_title;
      // findViewById searches rootView and all of its descendants and returns a match or null.
      TextViewMedium dosageTitle = rootView.findViewById(id);
      if (dosageTitle == null) {
        break missingId;
      }

      id = R.id.duration_title;
      TextViewMedium durationTitle = rootView.findViewById(id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.frequency_title;
      TextViewMedium frequencyTitle = rootView.findViewById(id);
      if (frequencyTitle == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.regimen_title;
      TextViewMedium regimenTitle = rootView.findViewById(id);
      if (regimenTitle == null) {
        break missingId;
      }

      id = R.id.remarks_title;
      TextViewMedium remarksTitle = rootView.findViewById(id);
      if (remarksTitle == null) {
        break missingId;
      }

      id = R.id.tv_dosage;
      TextViewMedium tvDosage = rootView.findViewById(id);
      if (tvDosage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextViewMedium tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextViewMedium tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_medicine_name;
      TextViewBold tvMedicineName = rootView.findViewById(id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tv_regimen;
      TextViewMedium tvRegimen = rootView.findViewById(id);
      if (tvRegimen == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextViewMedium tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      // The cast assumes the root element is a CardView; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemMedicineSummaryBinding((CardView) rootView, dosageTitle, durationTitle,
          frequencyTitle, header, icon, regimenTitle, remarksTitle, tvDosage, tvDuration,
          tvFrequency, tvMedicineName, tvRegimen, tvRemarks);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so the
    // message names the view, for example tv_remarks, instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
