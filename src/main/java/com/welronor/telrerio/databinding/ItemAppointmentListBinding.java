/*
 * Wraps one inflated appointment-list card and keeps direct references to its ten child views, so
 * callers need no repeated lookups. Both inflate overloads end in bind, which finds every child by
 * id under the root and then casts the root to MaterialCardView. The resulting object never
 * changes, and getRoot hands back that card. Lookups run in a fixed order and stop at the first
 * absent view, which is reported by resource name in a NullPointerException.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

/**
 * Every public field is final and set once in the private constructor, so a binding cannot be
 * pointed at other views; build a new one through bind for each root.
 */
public final class ItemAppointmentListBinding implements ViewBinding {
  /**
   * Kept private and typed as the card itself; it is reachable only through getRoot, which narrows
   * the ViewBinding return type to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton bookAgain;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final CardView datesLayout;

  @NonNull
  public final TextView rescheduleBtn;

  @NonNull
  public final TextViewBold tvDate;

  @NonNull
  public final TextViewSemibold tvDoctorName;

  @NonNull
  public final TextViewRegular tvMonthYear;

  @NonNull
  public final MaterialButton tvScan;

  @NonNull
  public final TextViewSemibold tvStatus;

  @NonNull
  public final TextViewSemibold tvTime;

  private ItemAppointmentListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton bookAgain, @NonNull MaterialButton cancel,
      @NonNull CardView datesLayout, @NonNull TextView rescheduleBtn,
      @NonNull TextViewBold tvDate, @NonNull TextViewSemibold tvDoctorName,
      @NonNull TextViewRegular tvMonthYear, @NonNull MaterialButton tvScan,
      @NonNull TextViewSemibold tvStatus, @NonNull TextViewSemibold tvTime) {
    this.rootView = rootView;
    this.bookAgain = bookAgain;
    this.cancel = cancel;
    this.datesLayout = datesLayout;
    this.rescheduleBtn = rescheduleBtn;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvMonthYear = tvMonthYear;
    this.tvScan = tvScan;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets LayoutInflater build the root's layout
    // params from that parent without attaching it, so the View returned here is the card itself
    // and not the parent.
    View root = inflater.inflate(R.layout.item_appointment_list, parent, false);
    // parent may be null only when attachToParent is false, because attaching calls addView on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentListBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a break names exactly that view; for example a
    // missing tv_date leaves id at R.id.tv_date, and the views after it are never searched or
    // reported.
    int id;
    missingId: {
      id = R.id.book_again;
      MaterialButton bookAgain = rootView.findViewById(id);
      if (bookAgain == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dates_layout;
      CardView datesLayout = rootView.findViewById(id);
      if (datesLayout == null) {
        break missingId;
      }

      id = R.id.reschedule_btn;
      TextView rescheduleBtn = rootView.findViewById(id);
      if (rescheduleBtn == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewBold tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextViewSemibold tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextViewRegular tvMonthYear = rootView.findViewById(id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      MaterialButton tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewSemibold tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewSemibold tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a MaterialCardView throws
      // ClassCastException here, after all ten children were found.
      return new ItemAppointmentListBinding((MaterialCardView) rootView, bookAgain, cancel,
          datesLayout, rescheduleBtn, tvDate, tvDoctorName, tvMonthYear, tvScan, tvStatus,
          tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
