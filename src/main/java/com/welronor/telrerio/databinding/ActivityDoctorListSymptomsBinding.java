/*
 * Keeps typed references to the views of the activity_doctor_list_symptoms layout so callers need
 * no repeated lookups. inflate builds the view tree from that layout, optionally adds it to a
 * parent, then passes the root to bind. bind finds each required child by ID and builds an
 * instance only if every one is present. The root must be a LinearLayout, because bind casts it to
 * one.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ActivityDoctorListSymptomsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reached from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final ImageView filterView;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextViewSemibold textView5;

  @NonNull
  public final TextView tvEmptyMsg;

  private ActivityDoctorListSymptomsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appBar,
      @NonNull ImageView filterView, @NonNull ImageView imageView18,
      @NonNull FrameLayout placeholder, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchView,
      @NonNull TextViewSemibold textView5, @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.filterView = filterView;
    this.imageView18 = imageView18;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.textView5 = textView5;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorListSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout parameters from, so the
    // root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorListSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, so that
    // LayoutInflater returns the layout's own root and not the parent; the parent only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.activity_doctor_list_symptoms, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException at this
      // call, so callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorListSymptomsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so when a view is absent the break leaves
    // id naming exactly that view; lookups run in order and stop at the first gap, so a layout
    // missing two views reports only the earlier one.
    missingId: {
      id = R.id.app_bar;
      Toolbar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.filterView;
      ImageView filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextViewSemibold textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = rootView.findViewById(id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout, even when every
      // child ID was found.
      return new ActivityDoctorListSymptomsBinding((LinearLayout) rootView, appBar, filterView,
          imageView18, placeholder, progressBar, recyclerView, searchView, textView5, tvEmptyMsg);
    }
    // getResourceName turns the numeric ID into its resource name so the message names the missing
    // view; throwing here means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
