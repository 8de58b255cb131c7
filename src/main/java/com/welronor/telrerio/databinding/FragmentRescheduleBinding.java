/*
 * Binds the fragment_reschedule layout. Its children include an included app bar, a
 * SingleRowCalendar inside a CardView, a RecyclerView, a ProgressBar, a plain View and several
 * TextView subclasses from the app's font view package. inflate builds the tree and delegates to
 * bind. bind checks ten IDs in field order, wraps the app_bar view in its own AppBarBinding, and
 * throws a NullPointerException naming the first missing ID. Every field of a returned instance is
 * non-null and the root is a RelativeLayout.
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
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;
import com.michalsvec.singlerowcalendar.calendar.SingleRowCalendar;

public final class FragmentRescheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding object rather than a view; the app bar's children are reached through this
   * object's own members.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView cardDatePicker;

  @NonNull
  public final SingleRowCalendar datePicker;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View disableView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewBold tvDoctorName;

  @NonNull
  public final TextViewRegular tvDoctorSpeciality;

  @NonNull
  public final TextViewSemibold tvEmptyMsg;

  /**
   * A plain TextView, unlike the three font subclasses declared just above it.
   */
  @NonNull
  public final TextView tvMonthYear;

  /**
   * Private, so instances exist only after bind has resolved every view, including the nested app
   * bar binding.
   */
  private FragmentRescheduleBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull CardView cardDatePicker, @NonNull SingleRowCalendar datePicker,
      @NonNull View disableView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextViewBold tvDoctorName,
      @NonNull TextViewRegular tvDoctorSpeciality, @NonNull TextViewSemibold tvEmptyMsg,
      @NonNull TextView tvMonthYear) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardDatePicker = cardDatePicker;
    this.datePicker = datePicker;
    this.disableView = disableView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorSpeciality = tvDoctorSpeciality;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvMonthYear = tvMonthYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done below so bind works on this
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_reschedule, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRescheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Fetched as a plain View because it is handed to AppBarBinding.bind rather than stored
      // directly.
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so AppBarBinding.bind never receives null. It runs
      // before any later ID is looked up.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.card_datePicker;
      CardView cardDatePicker = rootView.findViewById(id);
      if (cardDatePicker == null) {
        break missingId;
      }

      id = R.id.date_picker;
      SingleRowCalendar datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.disable_view;
      View disableView = rootView.findViewById(id);
      if (disableView == null) {
        break missingId;
      }

      // R.id.progressBar is a single app-wide ID, but findViewById searches only this root's tree,
      // so it returns the bar in this layout.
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

      id = R.id.tv_doctor_name;
      TextViewBold tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_speciality;
      TextViewRegular tvDoctorSpeciality = rootView.findViewById(id);
      if (tvDoctorSpeciality == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextViewSemibold tvEmptyMsg = rootView.findViewById(id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = rootView.findViewById(id);
      if (tvMonthYear == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentRescheduleBinding((RelativeLayout) rootView, binding_appBar, cardDatePicker,
          datePicker, disableView, progressBar, recyclerView, tvDoctorName, tvDoctorSpeciality,
          tvEmptyMsg, tvMonthYear);
    }
    // Names the first ID that failed in lookup order. For example, if card_datePicker is missing,
    // the message ends with com.welronor.telrerio:id/card_datePicker, even if later IDs are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
