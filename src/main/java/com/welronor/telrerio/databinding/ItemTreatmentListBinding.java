/*
 * Binds the item_treatment_list row: a CardView root holding a bar view, a delete image, a nested
 * summary card and three text views of the app's custom font classes. inflate produces the root
 * without attaching, adds it to the parent on request, and then calls bind. bind resolves the six
 * ids in order and either constructs the binding or throws with the name of the first absent id.
 * The fields then stay fixed to views within getRoot's tree.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ItemTreatmentListBinding implements ViewBinding {
  /**
   * Taken from the view given to bind and cast to CardView after all six lookups pass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View quoteBar;

  @NonNull
  public final ImageView treatmentDeleteBtn;

  @NonNull
  public final TextViewSemibold tvDoctorName;

  @NonNull
  public final TextViewRegular tvStartDate;

  @NonNull
  public final TextViewBold tvTreatName;

  /**
   * A second CardView inside the root, found by its own id and distinct from rootView.
   */
  @NonNull
  public final CardView viewSummaryCardBtn;

  /**
   * Private, so every instance comes through bind and carries only non-null views.
   */
  private ItemTreatmentListBinding(@NonNull CardView rootView, @NonNull View quoteBar,
      @NonNull ImageView treatmentDeleteBtn, @NonNull TextViewSemibold tvDoctorName,
      @NonNull TextViewRegular tvStartDate, @NonNull TextViewBold tvTreatName,
      @NonNull CardView viewSummaryCardBtn) {
    this.rootView = rootView;
    this.quoteBar = quoteBar;
    this.treatmentDeleteBtn = treatmentDeleteBtn;
    this.tvDoctorName = tvDoctorName;
    this.tvStartDate = tvStartDate;
    this.tvTreatName = tvTreatName;
    this.viewSummaryCardBtn = viewSummaryCardBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent to derive LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so that the returned view is the card; attaching, if requested, is done
    // separately below.
    View root = inflater.inflate(R.layout.item_treatment_list, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the lookup that failed. For example, if tv_doctor_name is absent, the
    // two before it succeed, and the error names tv_doctor_name.
    missingId: {
      id = R.id.quote_bar;
      View quoteBar = rootView.findViewById(id);
      if (quoteBar == null) {
        break missingId;
      }

      id = R.id.treatment_delete_btn;
      ImageView treatmentDeleteBtn = rootView.findViewById(id);
      if (treatmentDeleteBtn == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextViewSemibold tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      // This id constant is also used by ItemPastTreatmentBinding, but the search is confined to
      // this row's root, and here the view must be a TextViewRegular.
      id = R.id.tv_start_date;
      TextViewRegular tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_treat_name;
      TextViewBold tvTreatName = rootView.findViewById(id);
      if (tvTreatName == null) {
        break missingId;
      }

      id = R.id.view_summary_card_btn;
      CardView viewSummaryCardBtn = rootView.findViewById(id);
      if (viewSummaryCardBtn == null) {
        break missingId;
      }

      return new ItemTreatmentListBinding((CardView) rootView, quoteBar, treatmentDeleteBtn,
          tvDoctorName, tvStartDate, tvTreatName, viewSummaryCardBtn);
    }
    // Produces the package:id/entry name that the NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
