/*
 * Declares the data-binding holder for one appointment item. The item has two CardViews, a
 * RelativeLayout, two LinearLayouts, a FrameLayout and five TextViews of the app's font-specific
 * subclasses. It declares no binding variables. The inflate and bind overloads pass
 * item_all_appointment to the ViewDataBinding helpers, which return the concrete subclass that
 * maps the views. Overloads without a component use DataBindingUtil's default component, and the
 * variants that take one are deprecated.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public abstract class ItemAllAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btn;

  @NonNull
  public final LinearLayout cancelbtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout dateparent;

  @NonNull
  public final CardView datesLayout;

  @NonNull
  public final TextViewRegular helpertext;

  @NonNull
  public final LinearLayout rescheduleBtn;

  @NonNull
  public final TextViewBold tvDate;

  @NonNull
  public final TextViewSemibold tvDoctorName;

  @NonNull
  public final TextViewRegular tvMonthYear;

  @NonNull
  public final TextViewSemibold tvTime;

  /**
   * Each of the eleven view arguments is assigned to the field of the same name, so callers must
   * keep this parameter order; _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ItemAllAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btn, LinearLayout cancelbtn, CardView cardView, RelativeLayout dateparent,
      CardView datesLayout, TextViewRegular helpertext, LinearLayout rescheduleBtn,
      TextViewBold tvDate, TextViewSemibold tvDoctorName, TextViewRegular tvMonthYear,
      TextViewSemibold tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cancelbtn = cancelbtn;
    this.cardView = cardView;
    this.dateparent = dateparent;
    this.datesLayout = datesLayout;
    this.helpertext = helpertext;
    this.rescheduleBtn = rescheduleBtn;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvMonthYear = tvMonthYear;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemAllAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The one-argument form below makes the same inflateInternal call with root null and
    // attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllAppointmentBinding>inflateInternal(inflater, R.layout.item_all_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAllAppointmentBinding>inflateInternal(inflater, R.layout.item_all_appointment, null, false, component);
  }

  @NonNull
  public static ItemAllAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from item_all_appointment.
    return (ItemAllAppointmentBinding)bind(component, view, R.layout.item_all_appointment);
  }
}
