/*
 * Binds the activity_callee layout. bind looks up twelve children by id, and the LinearLayout root
 * itself doubles as the llActivity field. Several text fields are typed as the app's
 * TextViewRegular and TextViewSemibold classes, so the layout must declare those classes at those
 * ids. The first child not found, in the order of the lookups, makes bind throw a
 * NullPointerException naming its id.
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

public final class ActivityCalleeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDisconnect;

  @NonNull
  public final ImageView imgPickCall;

  @NonNull
  public final ImageView imgWave;

  /**
   * This is not a separate child. It is the root itself, so llActivity and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final RelativeLayout rlActivity;

  /**
   * If the layout declares a different view class at this id, the assignment in bind throws
   * ClassCastException.
   */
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

  @NonNull
  public final View viewCenter;

  /**
   * Only bind calls this, after all twelve lookups returned non-null views.
   */
  private ActivityCalleeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDisconnect, @NonNull ImageView imgPickCall,
      @NonNull ImageView imgWave, @NonNull LinearLayout llActivity,
      @NonNull RelativeLayout rlActivity, @NonNull TextViewRegular textView10,
      @NonNull TextViewRegular textView18, @NonNull TextView textView3,
      @NonNull TextViewSemibold textView5, @NonNull TextView textView8,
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
  public static ActivityCalleeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalleeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attachToRoot stays false so bind receives the layout
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_callee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalleeBinding bind(@NonNull View rootView) {
    int id;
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

      // No lookup happens here, so id is left unchanged and this step cannot break out of the
      // block.
      LinearLayout llActivity = (LinearLayout) rootView;

      // id is reassigned here because it still holds R.id.img_wave, and a failure of rl_activity
      // must report its own id.
      id = R.id.rl_activity;
      RelativeLayout rlActivity = rootView.findViewById(id);
      if (rlActivity == null) {
        break missingId;
      }

      id = R.id.textView10;
      // findViewById's generic result is cast to TextViewRegular at this assignment, so a wrong
      // class fails with ClassCastException here instead of as null.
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

      // rootView and llActivity are the same LinearLayout passed in two argument positions.
      return new ActivityCalleeBinding((LinearLayout) rootView, imgDisconnect, imgPickCall, imgWave,
          llActivity, rlActivity, textView10, textView18, textView3, textView5, textView8,
          tvDoctorName, tvDoctorNo, viewCenter);
    }
    // For example, if only view_center is absent, the eleven lookups before it pass, id ends as
    // R.id.view_center, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
