/*
 * Binds content_list_activity: a RelativeLayout with an embedded app bar, an empty-state text, a
 * progress bar, a list and its swipe-to-refresh container. bind resolves the children in a fixed
 * order and nests an AppBarBinding for the included bar, so callers reach its back button and
 * title through appBar. The first absent view ends the lookups and is reported by resource name,
 * so either a complete binding is returned or none.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ContentListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built from the included app_bar view, giving nested access to its backBtn and toolbarTitle.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToUpdate;

  private ContentListActivityBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextView emptyMessage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToUpdate) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyMessage = emptyMessage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeToUpdate = swipeToUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView below attaches only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The include is found by its own id, then bound as a standalone app bar layout.
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // AppBarBinding.bind throws by itself if back_btn or toolbar_title is absent inside the
      // include, before any later view here is checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.empty_message;
      TextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeToUpdate;
      SwipeRefreshLayout swipeToUpdate = rootView.findViewById(id);
      if (swipeToUpdate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ContentListActivityBinding((RelativeLayout) rootView, binding_appBar, emptyMessage,
          progressBar, recyclerView, swipeToUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
