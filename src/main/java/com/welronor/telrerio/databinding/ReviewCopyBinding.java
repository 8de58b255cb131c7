/*
 * Holds typed references to the thirteen child views of the review_copy layout, whose root is a
 * RelativeLayout. Both inflate overloads build the layout and hand its root to bind. bind looks up
 * each view by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The private constructor runs only after every lookup succeeds, so every public field is
 * non-null once a binding exists.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

/**
 * View binding for the review_copy layout.
 * <pre>
 * Contains:
 * Views:
 *     - 'StartDate' ({@link android.widget.TextView})
 *     - 'days' ({@link android.widget.TextView})
 *     - 'dose' ({@link android.widget.TextView})
 *     - 'label_amt_per_dose' ({@link android.widget.TextView})
 *     - 'label_duration' ({@link android.widget.TextView})
 *     - 'label_regimen' ({@link android.widget.TextView})
 *     - 'label_start_date' ({@link android.widget.TextView})
 *     - 'main_layout' ({@link android.widget.LinearLayout})
 *     - 'medicine_name' ({@link android.widget.TextView})
 *     - 'remarks' ({@link android.widget.TextView})
 *     - 'remarks_textview' ({@link android.widget.TextView})
 *     - 'time' ({@link android.widget.TextView})
 *     - 'tv_formulation_type' ({@link android.widget.TextView})
 *
 * </pre>
 */
public final class ReviewCopyBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView StartDate;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView dose;

  @NonNull
  public final TextView labelAmtPerDose;

  @NonNull
  public final TextView labelDuration;

  @NonNull
  public final TextView labelRegimen;

  @NonNull
  public final TextView labelStartDate;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView medicineName;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView remarksTextview;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvFormulationType;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   */
  private ReviewCopyBinding(@NonNull RelativeLayout rootView, @NonNull TextView StartDate,
      @NonNull TextView days, @NonNull TextView dose, @NonNull TextView labelAmtPerDose,
      @NonNull TextView labelDuration, @NonNull TextView labelRegimen,
      @NonNull TextView labelStartDate, @NonNull LinearLayout mainLayout,
      @NonNull TextView medicineName, @NonNull TextView remarks, @NonNull TextView remarksTextview,
      @NonNull TextView time, @NonNull TextView tvFormulationType) {
    this.rootView = rootView;
    this.StartDate = StartDate;
    this.days = days;
    this.dose = dose;
    this.labelAmtPerDose = labelAmtPerDose;
    this.labelDuration = labelDuration;
    this.labelRegimen = labelRegimen;
    this.labelStartDate = labelStartDate;
    this.mainLayout = mainLayout;
    this.medicineName = medicineName;
    this.remarks = remarks;
    this.remarksTextview = remarksTextview;
    this.time = time;
    this.tvFormulationType = tvFormulationType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.review_copy, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewCopyBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so when a lookup fails and the block is left, id
    // still names the missing view.
    int id;
    missingId: {
      id = R.id.StartDate;
      // The assignment cast checks the declared type: a view with this id but a different class
      // throws ClassCastException rather than breaking out.
      TextView StartDate = rootView.findViewById(id);
      if (StartDate == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      id = R.id.dose;
      TextView dose = rootView.findViewById(id);
      if (dose == null) {
        break missingId;
      }

      id = R.id.label_amt_per_dose;
      TextView labelAmtPerDose = rootView.findViewById(id);
      if (labelAmtPerDose == null) {
        break missingId;
      }

      id = R.id.label_duration;
      TextView labelDuration = rootView.findViewById(id);
      if (labelDuration == null) {
        break missingId;
      }

      id = R.id.label_regimen;
      TextView labelRegimen = rootView.findViewById(id);
      if (labelRegimen == null) {
        break missingId;
      }

      id = R.id.label_start_date;
      TextView labelStartDate = rootView.findViewById(id);
      if (labelStartDate == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.medicine_name;
      TextView medicineName = rootView.findViewById(id);
      if (medicineName == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = rootView.findViewById(id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarks_textview;
      TextView remarksTextview = rootView.findViewById(id);
      if (remarksTextview == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_formulation_type;
      TextView tvFormulationType = rootView.findViewById(id);
      if (tvFormulationType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ReviewCopyBinding((RelativeLayout) rootView, StartDate, days, dose,
          labelAmtPerDose, labelDuration, labelRegimen, labelStartDate, mainLayout, medicineName,
          remarks, remarksTextview, time, tvFormulationType);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // days view yields a message ending in the resource name of R.id.days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
