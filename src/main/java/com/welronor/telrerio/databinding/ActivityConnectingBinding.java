/*
 * Inflates or wraps the activity_connecting layout and exposes its LinearLayout root plus thirteen
 * typed view references. Both inflate overloads end in bind, which resolves the views by id in the
 * same order as the fields. It constructs the binding only when all are present; otherwise it
 * throws, naming the first absent id. One field, llActivity, is the root itself rather than a
 * looked-up child, so it and getRoot return the same object.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

/**
 * ViewBinding for R.layout.activity_connecting
 */
public final class ActivityConnectingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDisconnect;

  @NonNull
  public final ImageView imgPickCall;

  @NonNull
  public final ImageView imgWave;

  /**
   * Same object as rootView: bind assigns it by casting the root, never by a lookup.
   */
  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final RelativeLayout rlActivity;

  @NonNull
  public final TextViewRegular textView10;

  @NonNull
  public final TextViewRegular textView18;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextViewSemibold textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextViewSemibold tvDoctorName;

  @NonNull
  public final TextViewRegular tvDoctorNo;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Reached only from bind, after every looked-up view has been found.
   */
  private ActivityConnectingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDisconnect, @NonNull ImageView imgPickCall, @NonNull ImageView imgWave,
      @NonNull LinearLayout llActivity, @NonNull RelativeLayout rlActivity,
      @NonNull TextViewRegular textView10, @NonNull TextViewRegular textView18,
      @NonNull TextView textView3, @NonNull TextViewSemibold textView5, @NonNull TextView textView8,
      @NonNull TextViewSemibold tvDoctorName, @NonNull TextViewRegular tvDoctorNo,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.imgDisconnect = imgDisconnect;
    this.imgPickCall = imgPickCall;
    this.imgWave = imgWave;
    this.llActivity = llActivity;
    this.rlActivity = rlActivity;
    this.textView10 = textView10;
    this.textView18 = textView18;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorNo = tvDoctorNo;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back. When attachToParent is
    // true, that root is then added to parent, which must be non-null for the call.
    View root = inflater.inflate(R.layout.activity_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so breaking out leaves id naming the failed view. For
    // example, if only tv_doctor_no is absent, the ten earlier lookups pass and the throw reports
    // tv_doctor_no.
    missingId: {
      id = R.id.img_disconnect;
      ImageView imgDisconnect = rootView.findViewById(id);
      if (imgDisconnect == null) {
        break missingId;
      }

      id = R.id.img_pick_call;
      ImageView imgPickCall = rootView.findViewById(id);
      if (imgPickCall == null) {
        break missingId;
      }

      id = R.id.img_wave;
      ImageView imgWave = rootView.findViewById(id);
      if (imgWave == null) {
        break missingId;
      }

      // The root itself serves as llActivity, so no lookup or null check is needed. A root that is
      // not a LinearLayout throws ClassCastException here, before any later id is checked.
      LinearLayout llActivity = (LinearLayout) rootView;

      id = R.id.rl_activity;
      RelativeLayout rlActivity = rootView.findViewById(id);
      if (rlActivity == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextViewRegular textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextViewRegular textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextViewSemibold textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextViewSemibold tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_no;
      TextViewRegular tvDoctorNo = rootView.findViewById(id);
      if (tvDoctorNo == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      return new ActivityConnectingBinding((LinearLayout) rootView, imgDisconnect, imgPickCall,
          imgWave, llActivity, rlActivity, textView10, textView18, textView3, textView5, textView8,
          tvDoctorName, tvDoctorNo, viewCenter);
    }
    // getResourceName gives the full package:id/name string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
