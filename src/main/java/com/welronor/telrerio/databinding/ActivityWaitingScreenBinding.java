/*
 * Binds the activity_waiting_screen layout. bind looks up fourteen children of a LinearLayout
 * root: the app bar plus thirteen text, image and plain views. It returns a binding holding them
 * all, or throws on the first id it cannot find. Several fields are typed TextViewMedium or
 * TextViewSemibold rather than TextView, so each lookup's result must be of that class. Nothing
 * here sets any text or image; callers fill them through the public fields.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ActivityWaitingScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextViewMedium appointmentTimeTitle;

  @NonNull
  public final TextViewMedium appointmentTimeValue;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView docInst;

  @NonNull
  public final TextView doctorSpeciality;

  @NonNull
  public final TextViewMedium doctorTitle;

  @NonNull
  public final TextViewMedium doctorValue;

  @NonNull
  public final ImageView eConsultancy;

  @NonNull
  public final TextView inst;

  @NonNull
  public final TextView reachOut;

  @NonNull
  public final ImageView waitingIcon;

  @NonNull
  public final TextViewSemibold waitingRoom;

  @NonNull
  public final TextView welcomeText;

  /**
   * Private; inside this class only bind calls it, passing the views in field order.
   */
  private ActivityWaitingScreenBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextViewMedium appointmentTimeTitle, @NonNull TextViewMedium appointmentTimeValue,
      @NonNull View divider, @NonNull TextView docInst, @NonNull TextView doctorSpeciality,
      @NonNull TextViewMedium doctorTitle, @NonNull TextViewMedium doctorValue,
      @NonNull ImageView eConsultancy, @NonNull TextView inst, @NonNull TextView reachOut,
      @NonNull ImageView waitingIcon, @NonNull TextViewSemibold waitingRoom,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appointmentTimeTitle = appointmentTimeTitle;
    this.appointmentTimeValue = appointmentTimeValue;
    this.divider = divider;
    this.docInst = docInst;
    this.doctorSpeciality = doctorSpeciality;
    this.doctorTitle = doctorTitle;
    this.doctorValue = doctorValue;
    this.eConsultancy = eConsultancy;
    this.inst = inst;
    this.reachOut = reachOut;
    this.waitingIcon = waitingIcon;
    this.waitingRoom = waitingRoom;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_waiting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingScreenBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which id is reported when several are missing:
    // app_bar is tried first and welcome_text last.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.appointment_time_title;
      // findViewById's result is cast to TextViewMedium on assignment. A view of another class
      // under this id throws ClassCastException here instead of reaching the missing-id path.
      TextViewMedium appointmentTimeTitle = rootView.findViewById(id);
      if (appointmentTimeTitle == null) {
        break missingId;
      }

      id = R.id.appointment_time_value;
      TextViewMedium appointmentTimeValue = rootView.findViewById(id);
      if (appointmentTimeValue == null) {
        break missingId;
      }

      // Any view class passes this lookup, because the field type is View.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.doc_inst;
      TextView docInst = rootView.findViewById(id);
      if (docInst == null) {
        break missingId;
      }

      id = R.id.doctor_speciality;
      TextView doctorSpeciality = rootView.findViewById(id);
      if (doctorSpeciality == null) {
        break missingId;
      }

      id = R.id.doctor_title;
      TextViewMedium doctorTitle = rootView.findViewById(id);
      if (doctorTitle == null) {
        break missingId;
      }

      id = R.id.doctor_value;
      TextViewMedium doctorValue = rootView.findViewById(id);
      if (doctorValue == null) {
        break missingId;
      }

      id = R.id.e_consultancy;
      // Both image fields are plain ImageView, so any ImageView subclass in the layout is
      // accepted.
      ImageView eConsultancy = rootView.findViewById(id);
      if (eConsultancy == null) {
        break missingId;
      }

      id = R.id.inst;
      TextView inst = rootView.findViewById(id);
      if (inst == null) {
        break missingId;
      }

      id = R.id.reach_out;
      TextView reachOut = rootView.findViewById(id);
      if (reachOut == null) {
        break missingId;
      }

      id = R.id.waiting_icon;
      ImageView waitingIcon = rootView.findViewById(id);
      if (waitingIcon == null) {
        break missingId;
      }

      id = R.id.waiting_room;
      // The only TextViewSemibold in this layout; a TextViewMedium or plain TextView under this id
      // would fail the cast.
      TextViewSemibold waitingRoom = rootView.findViewById(id);
      if (waitingRoom == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = rootView.findViewById(id);
      if (welcomeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails here with
      // ClassCastException.
      return new ActivityWaitingScreenBinding((LinearLayout) rootView, binding_appBar,
          appointmentTimeTitle, appointmentTimeValue, divider, docInst, doctorSpeciality,
          doctorTitle, doctorValue, eConsultancy, inst, reachOut, waitingIcon, waitingRoom,
          welcomeText);
    }
    // The message is the fixed prefix followed by the resource name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
