/*
 * Binds the follow-up-date layout to typed fields. These cover the included app bar wrapped in
 * `AppBarBinding`, a `SingleRowCalendar` date picker, a next button, a progress bar, three text
 * views including the month-year label, and a plain view. `inflate` builds
 * `R.layout.activity_select_follow_up_date` and passes its root to `bind`. `bind` looks up eight
 * ids in order and throws naming the first one missing; the root must be a `ConstraintLayout`.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welronor.telrerio.R;
import com.michalsvec.singlerowcalendar.calendar.SingleRowCalendar;

public final class ActivitySelectFollowUpDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Typed as the `SingleRowCalendar` widget. The lookup result is assigned with an implicit cast,
   * so a different view type under `date_picker` fails with `ClassCastException` rather than the
   * missing-view message.
   */
  @NonNull
  public final SingleRowCalendar datePicker;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final View view8;

  private ActivitySelectFollowUpDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull SingleRowCalendar datePicker,
      @NonNull MaterialButton nextBtn, @NonNull ProgressBar progressBar,
      @NonNull TextView textView15, @NonNull TextView textView17, @NonNull TextView tvMonthYear,
      @NonNull View view8) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.datePicker = datePicker;
    this.nextBtn = nextBtn;
    this.progressBar = progressBar;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.tvMonthYear = tvMonthYear;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFollowUpDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFollowUpDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; `parent` must be non-null when
    // `attachToParent` is true, since it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_select_follow_up_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFollowUpDateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // `id` is assigned before every search, so a break reports the first gap. For example, if
    // `app_bar` and `date_picker` are found but `next_btn` is not, the message names `next_btn`
    // and the later five ids are skipped.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Wraps the included app-bar root; this runs only after that view is found, and anything it
      // throws propagates before `date_picker` is searched.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.date_picker;
      SingleRowCalendar datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.next_btn;
      MaterialButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = rootView.findViewById(id);
      if (tvMonthYear == null) {
        break missingId;
      }

      // Looked up as a plain `View`, so any view type with this id satisfies the check.
      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // `ConstraintLayout`.
      return new ActivitySelectFollowUpDateBinding((ConstraintLayout) rootView, binding_appBar,
          datePicker, nextBtn, progressBar, textView15, textView17, tvMonthYear, view8);
    }
    // Resolves the failing id to its `package:id/name` string for the exception.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
