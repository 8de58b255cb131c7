/*
 * Holds typed references to the ten child views of the log_new_parameter_dialog layout, under a
 * RelativeLayout root, so callers avoid repeated lookups. Both inflate overloads funnel into bind.
 * bind looks up each view by id in a fixed order, then either builds the binding through the
 * private constructor or throws, naming the first missing id. The fields are final and set once,
 * so a binding stays tied to the view tree it was built from, and a new tree needs a new inflate
 * or bind.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welronor.telrerio.R;

public final class LogNewParameterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bpCount;

  @NonNull
  public final TextView bpDate;

  @NonNull
  public final ImageView dateOfMeasureImg;

  @NonNull
  public final TextInputLayout dateinputlayout;

  @NonNull
  public final TextInputLayout editText8;

  @NonNull
  public final ImageView imageMeasurement;

  @NonNull
  public final Spinner spinnerSystolic;

  @NonNull
  public final ImageView systolicImg;

  @NonNull
  public final EditText systolicPressure;

  @NonNull
  public final Spinner unit;

  private LogNewParameterDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText bpCount,
      @NonNull TextView bpDate, @NonNull ImageView dateOfMeasureImg,
      @NonNull TextInputLayout dateinputlayout, @NonNull TextInputLayout editText8,
      @NonNull ImageView imageMeasurement, @NonNull Spinner spinnerSystolic,
      @NonNull ImageView systolicImg, @NonNull EditText systolicPressure, @NonNull Spinner unit) {
    this.rootView = rootView;
    this.bpCount = bpCount;
    this.bpDate = bpDate;
    this.dateOfMeasureImg = dateOfMeasureImg;
    this.dateinputlayout = dateinputlayout;
    this.editText8 = editText8;
    this.imageMeasurement = imageMeasurement;
    this.spinnerSystolic = spinnerSystolic;
    this.systolicImg = systolicImg;
    this.systolicPressure = systolicPressure;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogNewParameterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and the inflater has no
    // parent from which to build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogNewParameterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent instead of the inflated root, and bind would then search the wrong view. The parent
    // is still passed so the root gets layout parameters from it, and attaching is done next by
    // hand.
    View root = inflater.inflate(R.layout.log_new_parameter_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogNewParameterDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each lookup stores its id before calling findViewById, so breaking out of this block leaves
    // id at the failing view. For example, if bp_count and bp_date are found but
    // date_of_measure_img is not, the message names date_of_measure_img and the later ids are
    // never checked.
    missingId: {
      id = R.id.bp_count;
      EditText bpCount = rootView.findViewById(id);
      if (bpCount == null) {
        break missingId;
      }

      id = R.id.bp_date;
      TextView bpDate = rootView.findViewById(id);
      if (bpDate == null) {
        break missingId;
      }

      id = R.id.date_of_measure_img;
      ImageView dateOfMeasureImg = rootView.findViewById(id);
      if (dateOfMeasureImg == null) {
        break missingId;
      }

      id = R.id.dateinputlayout;
      TextInputLayout dateinputlayout = rootView.findViewById(id);
      if (dateinputlayout == null) {
        break missingId;
      }

      id = R.id.editText8;
      TextInputLayout editText8 = rootView.findViewById(id);
      if (editText8 == null) {
        break missingId;
      }

      id = R.id.image_measurement;
      ImageView imageMeasurement = rootView.findViewById(id);
      if (imageMeasurement == null) {
        break missingId;
      }

      id = R.id.spinner_systolic;
      Spinner spinnerSystolic = rootView.findViewById(id);
      if (spinnerSystolic == null) {
        break missingId;
      }

      id = R.id.systolic_img;
      ImageView systolicImg = rootView.findViewById(id);
      if (systolicImg == null) {
        break missingId;
      }

      id = R.id.systolic_pressure;
      EditText systolicPressure = rootView.findViewById(id);
      if (systolicPressure == null) {
        break missingId;
      }

      id = R.id.unit;
      Spinner unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type would fail
      // here with a ClassCastException after all ten views were found.
      return new LogNewParameterDialogBinding((RelativeLayout) rootView, bpCount, bpDate,
          dateOfMeasureImg, dateinputlayout, editText8, imageMeasurement, spinnerSystolic,
          systolicImg, systolicPressure, unit);
    }
    // Reached only through a break, since every successful path returns above; getResourceName
    // turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
