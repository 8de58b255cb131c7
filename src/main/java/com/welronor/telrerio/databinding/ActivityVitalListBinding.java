/*
 * Binds the activity_vital_list layout: a LinearLayout root with an app bar and a RecyclerView.
 * bind finds each by id and throws a NullPointerException naming the first one that is absent.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ActivityVitalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Held as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listviewBodyVitals;

  /**
   * Reached only from bind, once both lookups are non-null.
   */
  private ActivityVitalListBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull RecyclerView listviewBodyVitals) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.listviewBodyVitals = listviewBodyVitals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVitalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVitalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the layout parameters. Attaching is
    // done by hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vital_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVitalListBinding bind(@NonNull View rootView) {
    int id;
    // If app_bar is missing, listview_body_vitals is never searched, so the error names only the
    // first gap.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.listview_body_vitals;
      RecyclerView listviewBodyVitals = rootView.findViewById(id);
      if (listviewBodyVitals == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityVitalListBinding((LinearLayout) rootView, binding_appBar,
          listviewBodyVitals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
