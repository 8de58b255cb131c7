/*
 * Gives typed access to the three children of the fragment_report_image_viewer layout: a TextView,
 * an ImageView and a ProgressBar under a RelativeLayout root. inflate creates the tree and calls
 * bind. bind checks back_button, image_report and progressBar in that order and throws a
 * NullPointerException on the first absent one, so a returned instance has all four references
 * set.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class FragmentReportImageViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView imageReport;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so the only way in is bind after its null checks.
   */
  private FragmentReportImageViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backButton, @NonNull ImageView imageReport,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageReport = imageReport;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only; attaching happens separately so bind
    // always receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_report_image_viewer, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportImageViewerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // If back_button and image_report are found but progressBar is not, id still equals
    // R.id.progressBar when the break runs, so the message names progressBar.
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image_report;
      ImageView imageReport = rootView.findViewById(id);
      if (imageReport == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the root is any other type.
      return new FragmentReportImageViewerBinding((RelativeLayout) rootView, backButton,
          imageReport, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
