/*
 * Finds the views of the chips dialog layout by ID and keeps them in final fields, with getRoot
 * returning the outer RelativeLayout. Both inflate overloads end in bind. bind either finds every
 * required view or throws an exception naming the first one it could not find.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.welronor.telrerio.R;

public final class FragmentChipsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDiagnose;

  @NonNull
  public final RadioButton radioCall;

  @NonNull
  public final RadioGroup radioGroupSelect;

  @NonNull
  public final RadioButton radioOPD;

  @NonNull
  public final View separator;

  @NonNull
  public final ChipGroup symptomGroup;

  @NonNull
  public final TextView textViewPrimary;

  private FragmentChipsDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDiagnose,
      @NonNull RadioButton radioCall, @NonNull RadioGroup radioGroupSelect,
      @NonNull RadioButton radioOPD, @NonNull View separator, @NonNull ChipGroup symptomGroup,
      @NonNull TextView textViewPrimary) {
    this.rootView = rootView;
    this.btnDiagnose = btnDiagnose;
    this.radioCall = radioCall;
    this.radioGroupSelect = radioGroupSelect;
    this.radioOPD = radioOPD;
    this.separator = separator;
    this.symptomGroup = symptomGroup;
    this.textViewPrimary = textViewPrimary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the returned root is the layout
    // itself. If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChipsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and leave the labelled block at the first null. This leaves id
    // holding that view's ID for the error below.
    missingId: {
      id = R.id.btnDiagnose;
      Button btnDiagnose = (Button) rootView.findViewById(id);
      if (btnDiagnose == null) {
        break missingId;
      }

      id = R.id.radioCall;
      RadioButton radioCall = (RadioButton) rootView.findViewById(id);
      if (radioCall == null) {
        break missingId;
      }

      id = R.id.radioGroupSelect;
      RadioGroup radioGroupSelect = (RadioGroup) rootView.findViewById(id);
      if (radioGroupSelect == null) {
        break missingId;
      }

      id = R.id.radioOPD;
      RadioButton radioOPD = (RadioButton) rootView.findViewById(id);
      if (radioOPD == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.symptomGroup;
      ChipGroup symptomGroup = (ChipGroup) rootView.findViewById(id);
      if (symptomGroup == null) {
        break missingId;
      }

      id = R.id.textViewPrimary;
      TextView textViewPrimary = (TextView) rootView.findViewById(id);
      if (textViewPrimary == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentChipsDialogBinding((RelativeLayout) rootView, btnDiagnose, radioCall,
          radioGroupSelect, radioOPD, separator, symptomGroup, textViewPrimary);
    }
    // Example: if radioCall is absent, id is R.id.radioCall, and the message ends with its full
    // resource name in the form package:id/radioCall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
