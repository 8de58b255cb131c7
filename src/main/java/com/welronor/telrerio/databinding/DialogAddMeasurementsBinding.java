/*
 * Binds dialog_add_measurements, a CardView root holding two custom-font input fields, a
 * secondary-parameter RelativeLayout, three unit labels inside a LinearLayout container, a date
 * text, textView102, textView108, textView96 and an inner CardView named tvAddMeasurement. inflate
 * creates the tree, attaching it only on request, then bind resolves all twelve children by id in
 * declaration order. The first absent child stops the lookups and is reported by resource name, so
 * either a complete binding is returned or none.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.body_vital.EditTextCustomFont;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class DialogAddMeasurementsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditTextCustomFont etDiastolicValue;

  @NonNull
  public final EditTextCustomFont etParameterValue;

  @NonNull
  public final RelativeLayout rlSecondaryParameter;

  @NonNull
  public final TextViewMedium textView102;

  @NonNull
  public final TextViewMedium textView108;

  @NonNull
  public final TextViewMedium textView96;

  /**
   * Its type is CardView; the tv prefix does not make it a text view.
   */
  @NonNull
  public final CardView tvAddMeasurement;

  @NonNull
  public final TextViewRegular tvDate;

  @NonNull
  public final TextViewSemibold tvUnit1;

  @NonNull
  public final TextViewSemibold tvUnit2;

  @NonNull
  public final TextViewSemibold tvUnit3;

  @NonNull
  public final LinearLayout unitCont;

  private DialogAddMeasurementsBinding(@NonNull CardView rootView,
      @NonNull EditTextCustomFont etDiastolicValue,
      @NonNull EditTextCustomFont etParameterValue, @NonNull RelativeLayout rlSecondaryParameter,
      @NonNull TextViewMedium textView102, @NonNull TextViewMedium textView108,
      @NonNull TextViewMedium textView96, @NonNull CardView tvAddMeasurement,
      @NonNull TextViewRegular tvDate, @NonNull TextViewSemibold tvUnit1,
      @NonNull TextViewSemibold tvUnit2, @NonNull TextViewSemibold tvUnit3,
      @NonNull LinearLayout unitCont) {
    this.rootView = rootView;
    this.etDiastolicValue = etDiastolicValue;
    this.etParameterValue = etParameterValue;
    this.rlSecondaryParameter = rlSecondaryParameter;
    this.textView102 = textView102;
    this.textView108 = textView108;
    this.textView96 = textView96;
    this.tvAddMeasurement = tvAddMeasurement;
    this.tvDate = tvDate;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.unitCont = unitCont;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_measurements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMeasurementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow declaration order; when several views are absent, only the first, starting
      // from et_diastolic_value, is reported.
      id = R.id.et_diastolic_value;
      EditTextCustomFont etDiastolicValue = rootView.findViewById(id);
      if (etDiastolicValue == null) {
        break missingId;
      }

      id = R.id.et_parameter_value;
      EditTextCustomFont etParameterValue = rootView.findViewById(id);
      if (etParameterValue == null) {
        break missingId;
      }

      id = R.id.rl_secondary_parameter;
      RelativeLayout rlSecondaryParameter = rootView.findViewById(id);
      if (rlSecondaryParameter == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextViewMedium textView102 = rootView.findViewById(id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextViewMedium textView108 = rootView.findViewById(id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextViewMedium textView96 = rootView.findViewById(id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.tv_add_measurement;
      // findViewById's result is cast to CardView on assignment, so a view of another type under
      // tv_add_measurement throws ClassCastException here.
      CardView tvAddMeasurement = rootView.findViewById(id);
      if (tvAddMeasurement == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewRegular tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextViewSemibold tvUnit1 = rootView.findViewById(id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextViewSemibold tvUnit2 = rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit3;
      TextViewSemibold tvUnit3 = rootView.findViewById(id);
      if (tvUnit3 == null) {
        break missingId;
      }

      // unit_cont is checked last; if it alone is absent, the eleven views already found are
      // discarded and the exception is thrown.
      id = R.id.unit_cont;
      LinearLayout unitCont = rootView.findViewById(id);
      if (unitCont == null) {
        break missingId;
      }

      // The outer root must itself be a CardView for this cast.
      return new DialogAddMeasurementsBinding((CardView) rootView, etDiastolicValue, etParameterValue,
          rlSecondaryParameter, textView102, textView108, textView96, tvAddMeasurement, tvDate,
          tvUnit1, tvUnit2, tvUnit3, unitCont);
    }
    // Reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
