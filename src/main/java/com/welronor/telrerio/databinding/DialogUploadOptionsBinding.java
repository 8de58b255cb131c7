/*
 * Binds the dialog_upload_options layout, a LinearLayout root holding two CardView children,
 * card_prescription and card_report. inflate creates the view tree and passes its root to bind,
 * which looks up both cards. bind fails with a NullPointerException naming the first absent card,
 * and otherwise returns a holder whose getRoot gives the LinearLayout.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class DialogUploadOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPrescription;

  @NonNull
  public final CardView cardReport;

  private DialogUploadOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPrescription, @NonNull CardView cardReport) {
    this.rootView = rootView;
    this.cardPrescription = cardPrescription;
    this.cardReport = cardReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams. attachToRoot is false, so root rather than
    // parent is returned and passed to bind, and addView attaches it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.card_prescription;
      CardView cardPrescription = rootView.findViewById(id);
      if (cardPrescription == null) {
        break missingId;
      }

      id = R.id.card_report;
      CardView cardReport = rootView.findViewById(id);
      if (cardReport == null) {
        break missingId;
      }

      // Both cards were found, so the constructor receives only non-null views. The cast requires
      // the root to be a LinearLayout.
      return new DialogUploadOptionsBinding((LinearLayout) rootView, cardPrescription, cardReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
