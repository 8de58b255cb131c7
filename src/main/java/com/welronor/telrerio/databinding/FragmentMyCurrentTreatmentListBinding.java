/*
 * Gives typed access to eight views of the fragment_my_current_treatment_list layout under a
 * RelativeLayout root, including a RecyclerView and the floating action views from the
 * com.github.clans.fab library. inflate builds the tree, adds it to a parent when asked, then
 * hands it to bind. bind resolves each view by ID and fails fast if any is absent. The root is
 * kept privately and returned by getRoot.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;

public final class FragmentMyCurrentTreatmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewRegular bigNoMessage;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FrameLayout fabBackground;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final FloatingActionMenu menuRed;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyCurrentTreatmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewRegular bigNoMessage, @NonNull FloatingActionButton fab2,
      @NonNull FrameLayout fabBackground, @NonNull ImageView imgEmpty,
      @NonNull FloatingActionMenu menuRed, @NonNull FrameLayout placeholder,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bigNoMessage = bigNoMessage;
    this.fab2 = fab2;
    this.fabBackground = fabBackground;
    this.imgEmpty = imgEmpty;
    this.menuRed = menuRed;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCurrentTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCurrentTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; adding the root to it happens below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_current_treatment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCurrentTreatmentListBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the lookup that failed, and the code after the block reports
    // that ID.
    missingId: {
      id = R.id.big_no_message;
      // bigNoMessage must be a TextViewRegular; a plain TextView under that ID would fail the
      // implicit cast here.
      TextViewRegular bigNoMessage = rootView.findViewById(id);
      if (bigNoMessage == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = rootView.findViewById(id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fab_background;
      FrameLayout fabBackground = rootView.findViewById(id);
      if (fabBackground == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.menu_red;
      // menuRed and fab2 must be the library's FloatingActionMenu and FloatingActionButton classes
      // or their subclasses for these assignments to succeed.
      FloatingActionMenu menuRed = rootView.findViewById(id);
      if (menuRed == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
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

      // The cast needs a RelativeLayout root, otherwise ClassCastException follows even after
      // every lookup succeeded.
      return new FragmentMyCurrentTreatmentListBinding((RelativeLayout) rootView, bigNoMessage,
          fab2, fabBackground, imgEmpty, menuRed, placeholder, progressBar, recyclerView);
    }
    // The numeric ID is turned into its resource name so the message names the missing view, for
    // example the one under img_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
