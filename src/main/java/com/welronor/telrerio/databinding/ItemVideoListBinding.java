/*
 * Gives typed access to the nineteen views of the item_video_list layout, whose root is a
 * CardView. They are eleven text views, three RelativeLayout containers, two plain View dividers,
 * an ImageView and two further CardViews looked up by id. Inflating goes through bind, which
 * resolves each id in a fixed order. It either builds the binding from all nineteen or throws on
 * the first one it cannot find. The fields are final and set once by the private constructor, so a
 * binding always reflects the tree it was made from.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewLight;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ItemVideoListBinding implements ViewBinding {
  /**
   * The outer CardView passed to bind; it is distinct from the cardView field below, which is
   * found by id and is this same root only if the root itself carries that id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewLight appointment;

  @NonNull
  public final RelativeLayout appointmentCont;

  @NonNull
  public final TextViewBold appointmentStatus;

  @NonNull
  public final TextView bookAgainBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView datesLayout;

  @NonNull
  public final TextView makePaymentBtn;

  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final RelativeLayout optionCont;

  /**
   * The two dividers are typed as plain View, so any view class carrying these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View patientDivider;

  @NonNull
  public final View patientOptionDivider;

  @NonNull
  public final TextView patientViewInvoiceBtn;

  @NonNull
  public final TextViewLight payment;

  @NonNull
  public final RelativeLayout paymentCont;

  @NonNull
  public final TextViewSemibold paymentStatus;

  @NonNull
  public final TextViewBold tvDate;

  @NonNull
  public final TextViewSemibold tvDoctorName;

  @NonNull
  public final TextViewRegular tvMonthYear;

  @NonNull
  public final TextViewSemibold tvTime;

  /**
   * Twenty arguments in a fixed order that bind must match; several share a type, such as the
   * three TextView buttons or the two View dividers, so swapped arguments would still compile but
   * put the wrong view in a field.
   */
  private ItemVideoListBinding(@NonNull CardView rootView, @NonNull TextViewLight appointment,
      @NonNull RelativeLayout appointmentCont, @NonNull TextViewBold appointmentStatus,
      @NonNull TextView bookAgainBtn, @NonNull CardView cardView, @NonNull CardView datesLayout,
      @NonNull TextView makePaymentBtn, @NonNull ImageView moreOptions,
      @NonNull RelativeLayout optionCont, @NonNull View patientDivider,
      @NonNull View patientOptionDivider, @NonNull TextView patientViewInvoiceBtn,
      @NonNull TextViewLight payment, @NonNull RelativeLayout paymentCont,
      @NonNull TextViewSemibold paymentStatus, @NonNull TextViewBold tvDate,
      @NonNull TextViewSemibold tvDoctorName, @NonNull TextViewRegular tvMonthYear,
      @NonNull TextViewSemibold tvTime) {
    this.rootView = rootView;
    this.appointment = appointment;
    this.appointmentCont = appointmentCont;
    this.appointmentStatus = appointmentStatus;
    this.bookAgainBtn = bookAgainBtn;
    this.cardView = cardView;
    this.datesLayout = datesLayout;
    this.makePaymentBtn = makePaymentBtn;
    this.moreOptions = moreOptions;
    this.optionCont = optionCont;
    this.patientDivider = patientDivider;
    this.patientOptionDivider = patientOptionDivider;
    this.patientViewInvoiceBtn = patientViewInvoiceBtn;
    this.payment = payment;
    this.paymentCont = paymentCont;
    this.paymentStatus = paymentStatus;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvMonthYear = tvMonthYear;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add getRoot() to a container, and no layout
   * params from a parent are applied.
   */
  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the tree is always built detached and then
    // added by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each miss breaks out of this block with id still set, so the throw below names the first
    // absent view in this order: with both payment_cont and tv_time missing, only payment_cont is
    // reported.
    missingId: {
      id = R.id.appointment;
      // findViewById is generic, so the cast to TextViewLight happens at this assignment; an id
      // bound to another view class throws ClassCastException here instead of reaching the
      // missing-id message.
      TextViewLight appointment = rootView.findViewById(id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.appointment_cont;
      RelativeLayout appointmentCont = rootView.findViewById(id);
      if (appointmentCont == null) {
        break missingId;
      }

      id = R.id.appointment_status;
      TextViewBold appointmentStatus = rootView.findViewById(id);
      if (appointmentStatus == null) {
        break missingId;
      }

      id = R.id.book_again_btn;
      TextView bookAgainBtn = rootView.findViewById(id);
      if (bookAgainBtn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dates_layout;
      CardView datesLayout = rootView.findViewById(id);
      if (datesLayout == null) {
        break missingId;
      }

      id = R.id.make_payment_btn;
      TextView makePaymentBtn = rootView.findViewById(id);
      if (makePaymentBtn == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageView moreOptions = rootView.findViewById(id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.option_cont;
      RelativeLayout optionCont = rootView.findViewById(id);
      if (optionCont == null) {
        break missingId;
      }

      id = R.id.patient_divider;
      View patientDivider = rootView.findViewById(id);
      if (patientDivider == null) {
        break missingId;
      }

      id = R.id.patient_option_divider;
      View patientOptionDivider = rootView.findViewById(id);
      if (patientOptionDivider == null) {
        break missingId;
      }

      id = R.id.patient_view_invoice_btn;
      TextView patientViewInvoiceBtn = rootView.findViewById(id);
      if (patientViewInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.payment;
      TextViewLight payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.payment_cont;
      RelativeLayout paymentCont = rootView.findViewById(id);
      if (paymentCont == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextViewSemibold paymentStatus = rootView.findViewById(id);
      if (paymentStatus == null) {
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

      id = R.id.tv_time;
      TextViewSemibold tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; the nineteen found views are passed in
      // constructor order.
      return new ItemVideoListBinding((CardView) rootView, appointment, appointmentCont,
          appointmentStatus, bookAgainBtn, cardView, datesLayout, makePaymentBtn, moreOptions,
          optionCont, patientDivider, patientOptionDivider, patientViewInvoiceBtn, payment,
          paymentCont, paymentStatus, tvDate, tvDoctorName, tvMonthYear, tvTime);
    }
    // getResourceName turns the int id back into its package:type/entry form, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
