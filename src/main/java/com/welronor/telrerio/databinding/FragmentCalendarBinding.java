/*
 * Gives typed access to the views of the fragment_calendar layout: a RelativeLayout root holding
 * an app bar, a SingleRowCalendar date strip inside a card, a RecyclerView, a progress bar and
 * several text views. inflate inflates the layout and delegates to bind. bind checks each required
 * id under the root in turn, wraps app_bar in an AppBarBinding, and builds the binding only when
 * all lookups succeed; otherwise it throws a NullPointerException for the first absent id. The
 * instance holds references only and shares no state with other bindings.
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

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView cardDatePicker;

  /**
   * Typed as SingleRowCalendar, so the view under date_picker must be that class; findViewById's
   * generic result is cast on assignment, and a different type throws ClassCastException.
   */
  @NonNull
  public final SingleRowCalendar datePicker;

  /**
   * A plain View, so only View methods such as visibility and click handling are available without
   * a cast.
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

  @NonNull
  public final TextView tvMonthYear;

  private FragmentCalendarBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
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
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported: with both tv_doctor_name and tv_empty_msg missing,
   * the error names tv_doctor_name.
   */
  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Created as soon as app_bar is found, before the other ids are checked.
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

      // Requires the root itself to be a RelativeLayout, or this cast throws.
      return new FragmentCalendarBinding((RelativeLayout) rootView, binding_appBar, cardDatePicker,
          datePicker, disableView, progressBar, recyclerView, tvDoctorName, tvDoctorSpeciality,
          tvEmptyMsg, tvMonthYear);
    }
    // Resolves the id to a name such as com.welronor.telrerio:id/tv_month_year for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure ends in an exception, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
