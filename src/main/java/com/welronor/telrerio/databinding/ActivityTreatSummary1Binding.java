/*
 * Binds the treatment summary layout, a RelativeLayout, to five fields: a nested AppBarBinding, an
 * empty-state text, a progress bar, a RecyclerView and a card view. inflate creates the tree from
 * R.layout.activity_treat_summary1 and passes its root to bind. bind checks each child in order
 * and throws on the first one that is absent. On success, every public field holds a view from
 * this one tree.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ActivityTreatSummary1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSummaryTreatments;

  @NonNull
  public final CardView tvPrescriptionDownload;

  /**
   * Private; only bind constructs instances, after each lookup has succeeded.
   */
  private ActivityTreatSummary1Binding(@NonNull RelativeLayout rootView,
                                       @NonNull AppBarBinding appBar, @NonNull TextView emptyView,
                                       @NonNull ProgressBar progressBar,
                                       @NonNull RecyclerView recyclerViewSummaryTreatments,
                                       @NonNull CardView tvPrescriptionDownload) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.recyclerViewSummaryTreatments = recyclerViewSummaryTreatments;
    this.tvPrescriptionDownload = tvPrescriptionDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatSummary1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatSummary1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater does not attach the tree, so the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_treat_summary1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatSummary1Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null check breaks out with id still set to the view that failed. When
    // several are missing, the earliest in this order is reported: app_bar, empty_view,
    // progress_bar, recyclerViewSummaryTreatments, tv_prescription_download.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is wrapped in its own binding before the later lookups run.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewSummaryTreatments;
      RecyclerView recyclerViewSummaryTreatments = rootView.findViewById(id);
      if (recyclerViewSummaryTreatments == null) {
        break missingId;
      }

      id = R.id.tv_prescription_download;
      // The variable type makes findViewById cast the result to CardView, so the view with this id
      // must be a CardView or a subclass of it.
      CardView tvPrescriptionDownload = rootView.findViewById(id);
      if (tvPrescriptionDownload == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityTreatSummary1Binding((RelativeLayout) rootView, binding_appBar, emptyView,
          progressBar, recyclerViewSummaryTreatments, tvPrescriptionDownload);
    }
    // Builds the message from the resource name of the id left set by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
