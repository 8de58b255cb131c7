/*
 * Holds typed references to the views of the activity_all_doctors layout, so callers reach them as
 * fields instead of repeating id lookups. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up thirteen views by id under the root, wraps the app bar in its own
 * AppBarBinding, and stores them all in one immutable instance. Once bind returns, every public
 * field is non-null. If any id is absent, no instance is made and a NullPointerException names
 * that id.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.welronor.telrerio.R;

public final class ActivityAllDoctorsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the app_bar view rather than the raw view itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ChipGroup doctorFilter;

  @NonNull
  public final TextView doctorFilterTitle;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final LinearLayout noDoctorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchInstructions;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView textView27;

  /**
   * todayRadio and tomorrowRadio are typed as Chip, so Chip methods such as checked state are
   * available on them directly.
   */
  @NonNull
  public final Chip todayRadio;

  @NonNull
  public final Chip tomorrowRadio;

  /**
   * Private, so an instance can only come from bind, which has already null-checked every
   * argument.
   */
  private ActivityAllDoctorsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull ChipGroup doctorFilter, @NonNull TextView doctorFilterTitle,
      @NonNull ImageView filter, @NonNull ImageView imageView18,
      @NonNull LinearLayout noDoctorView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchInstructions,
      @NonNull EditText searchView, @NonNull TextView textView27, @NonNull Chip todayRadio,
      @NonNull Chip tomorrowRadio) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.doctorFilter = doctorFilter;
    this.doctorFilterTitle = doctorFilterTitle;
    this.filter = filter;
    this.imageView18 = imageView18;
    this.noDoctorView = noDoctorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchInstructions = searchInstructions;
    this.searchView = searchView;
    this.textView27 = textView27;
    this.todayRadio = todayRadio;
    this.tomorrowRadio = tomorrowRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_all_doctors, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllDoctorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null one breaks out, so only that view is
    // reported; e.g. if both filter and progressBar are absent, the message names filter, because
    // it is checked first.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The found app bar view goes to AppBarBinding.bind immediately, before any of the later ids
      // are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.doctor_filter;
      ChipGroup doctorFilter = rootView.findViewById(id);
      if (doctorFilter == null) {
        break missingId;
      }

      id = R.id.doctor_filter_title;
      TextView doctorFilterTitle = rootView.findViewById(id);
      if (doctorFilterTitle == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.no_doctor_view;
      LinearLayout noDoctorView = rootView.findViewById(id);
      if (noDoctorView == null) {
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

      id = R.id.search_instructions;
      TextView searchInstructions = rootView.findViewById(id);
      if (searchInstructions == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.today_radio;
      Chip todayRadio = rootView.findViewById(id);
      if (todayRadio == null) {
        break missingId;
      }

      id = R.id.tomorrow_radio;
      Chip tomorrowRadio = rootView.findViewById(id);
      if (tomorrowRadio == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the bound root is not a LinearLayout.
      return new ActivityAllDoctorsBinding((LinearLayout) rootView, binding_appBar, doctorFilter,
          doctorFilterTitle, filter, imageView18, noDoctorView, progressBar, recyclerView,
          searchInstructions, searchView, textView27, todayRadio, tomorrowRadio);
    }
    // getResourceName turns the integer id into its resource name, so the message shows the layout
    // id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
