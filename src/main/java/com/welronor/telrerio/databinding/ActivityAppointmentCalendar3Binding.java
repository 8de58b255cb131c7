/*
 * Holds typed references to the views of the activity_appointment_calendar3 layout, rooted in a
 * RelativeLayout. inflate builds the tree and passes it to bind. bind finds the app bar first and
 * wraps it in an AppBarBinding, then looks up ten more views in order. The first id not found ends
 * the lookups and a NullPointerException naming it is thrown. On success every public field is
 * non-null and fixed for the life of the instance. datePicker is typed as SingleRowCalendar, so
 * the layout must place that class or a subclass at date_picker.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.michalsvec.singlerowcalendar.calendar.SingleRowCalendar;

public final class ActivityAppointmentCalendar3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the app_bar view rather than the raw view.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView cardDatePicker;

  /**
   * cardEmptySlots is typed as TextView, so only text view methods are available through it.
   */
  @NonNull
  public final TextView cardEmptySlots;

  @NonNull
  public final SingleRowCalendar datePicker;

  /**
   * disableView is a plain View, so only generic View methods such as visibility and click
   * handling are available without a cast.
   */
  @NonNull
  public final View disableView;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorSpeciality;

  @NonNull
  public final TextView tvMonthYear;

  /**
   * Private; only bind constructs instances, after checking each view.
   */
  private ActivityAppointmentCalendar3Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull CardView cardDatePicker,
      @NonNull TextView cardEmptySlots, @NonNull SingleRowCalendar datePicker,
      @NonNull View disableView, @NonNull FrameLayout placeholder,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorSpeciality,
      @NonNull TextView tvMonthYear) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardDatePicker = cardDatePicker;
    this.cardEmptySlots = cardEmptySlots;
    this.datePicker = datePicker;
    this.disableView = disableView;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorSpeciality = tvDoctorSpeciality;
    this.tvMonthYear = tvMonthYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentCalendar3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentCalendar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. The parent, if given,
    // only supplies layout params until the root is attached below.
    View root = inflater.inflate(R.layout.activity_appointment_calendar3, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentCalendar3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first missing id stops the block with id left on it; e.g. if app_bar is missing, nothing
    // else is looked up and AppBarBinding.bind is never called.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.card_datePicker;
      CardView cardDatePicker = rootView.findViewById(id);
      if (cardDatePicker == null) {
        break missingId;
      }

      id = R.id.card_empty_slots;
      TextView cardEmptySlots = rootView.findViewById(id);
      if (cardEmptySlots == null) {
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

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      // The id here is progress_bar, while ActivityAllDoctorsBinding looks up progressBar; both
      // bindings still name the field progressBar.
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

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_speciality;
      TextView tvDoctorSpeciality = rootView.findViewById(id);
      if (tvDoctorSpeciality == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = rootView.findViewById(id);
      if (tvMonthYear == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityAppointmentCalendar3Binding((RelativeLayout) rootView, binding_appBar,
          cardDatePicker, cardEmptySlots, datePicker, disableView, placeholder, progressBar,
          recyclerView, tvDoctorName, tvDoctorSpeciality, tvMonthYear);
    }
    // Resolves the failing id to its resource name, so the exception message shows the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
