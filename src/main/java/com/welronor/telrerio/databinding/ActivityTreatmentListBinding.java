/*
 * Binds the treatment list layout, a RelativeLayout, to a nested AppBarBinding, a progress bar, a
 * RecyclerView and an empty-state text view. inflate builds the tree from
 * R.layout.activity_treatment_list and passes its root to bind. bind finds each child in a fixed
 * order and builds the object only if all four are present. The fields are final and public, so
 * callers read them directly after construction.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;

public final class ActivityTreatmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerviewTreatments;

  @NonNull
  public final TextViewRegular textViewEmptyTreatments;

  /**
   * Private; bind is the only path that builds an instance.
   */
  private ActivityTreatmentListBinding(@NonNull RelativeLayout rootView,
                                       @NonNull AppBarBinding appBar, @NonNull ProgressBar progressBar,
                                       @NonNull RecyclerView recyclerviewTreatments,
                                       @NonNull TextViewRegular textViewEmptyTreatments) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.recyclerviewTreatments = recyclerviewTreatments;
    this.textViewEmptyTreatments = textViewEmptyTreatments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. The
    // optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_treatment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatmentListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves the first missing id in it for the
    // message below.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is found as a plain View and then wrapped in its own binding, unlike the other
      // children, which are stored as the views themselves.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_treatments;
      RecyclerView recyclerviewTreatments = rootView.findViewById(id);
      if (recyclerviewTreatments == null) {
        break missingId;
      }

      id = R.id.textViewEmptyTreatments;
      // The lookup expects the app's TextViewRegular class; a view of another class with this id
      // fails the cast.
      TextViewRegular textViewEmptyTreatments = rootView.findViewById(id);
      if (textViewEmptyTreatments == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityTreatmentListBinding((RelativeLayout) rootView, binding_appBar,
          progressBar, recyclerviewTreatments, textViewEmptyTreatments);
    }
    // Resolves the int id to its resource name, e.g. the entry name of recyclerview_treatments if
    // that is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
