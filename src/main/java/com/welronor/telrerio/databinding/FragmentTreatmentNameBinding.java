/*
 * Holds typed references to the views of the treatment-name layout: a LinearLayout root with an
 * EditText answer and a TextView question. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up each child by ID and creates the holder, or throws an exception
 * that names the ID of the missing child.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class FragmentTreatmentNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText treatmentNameAnswer;

  @NonNull
  public final TextView treatmentNameQuestion;

  private FragmentTreatmentNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText treatmentNameAnswer, @NonNull TextView treatmentNameQuestion) {
    this.rootView = rootView;
    this.treatmentNameAnswer = treatmentNameAnswer;
    this.treatmentNameQuestion = treatmentNameQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so bind receives the layout's own root rather
    // than the parent. When attaching is asked for, it happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_treatment_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentNameBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed, and
    // the code after the block turns it into a resource name for the message.
    missingId: {
      id = R.id.treatment_name_answer;
      EditText treatmentNameAnswer = rootView.findViewById(id);
      if (treatmentNameAnswer == null) {
        break missingId;
      }

      id = R.id.treatment_name_question;
      TextView treatmentNameQuestion = rootView.findViewById(id);
      if (treatmentNameQuestion == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new FragmentTreatmentNameBinding((LinearLayout) rootView, treatmentNameAnswer,
          treatmentNameQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
