/*
 * Gives typed access to the views of the opentok_calling_activity layout. Either inflate overload
 * turns the layout resource into a view tree and passes it to bind. bind finds each required child
 * by id and throws an exception naming the first one it cannot find. Otherwise it builds an
 * instance that holds every view it found. All fields are final and set once in the private
 * constructor, so a binding always reflects the single tree it was built from.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;
import com.victor.loading.rotate.RotateLoading;

/**
 * Implements ViewBinding so callers can reach the top view through getRoot without knowing its
 * concrete type.
 */
public final class OpentokCallingActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root itself rather
   * than by finding a child by id.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final Toolbar appToolbar1;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView downloadSpeedTitle;

  @NonNull
  public final TextView downloadSpeedValue;

  @NonNull
  public final ImageView imgCameraFlip;

  @NonNull
  public final ImageView imgDisconnect;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final FrameLayout localView;

  @NonNull
  public final FrameLayout remoteView;

  @NonNull
  public final RotateLoading rotateLoading;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextViewSemibold tvDoctorName;

  @NonNull
  public final TextViewRegular tvLoading;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView uploadSpeedTitle;

  @NonNull
  public final TextView uploadSpeedValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private OpentokCallingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Toolbar appToolbar,
      @NonNull Toolbar appToolbar1, @NonNull TextView call, @NonNull TextView downloadSpeedTitle,
      @NonNull TextView downloadSpeedValue, @NonNull ImageView imgCameraFlip,
      @NonNull ImageView imgDisconnect, @NonNull ImageView imgMute, @NonNull FrameLayout localView,
      @NonNull FrameLayout remoteView, @NonNull RotateLoading rotateLoading,
      @NonNull TextView textView11, @NonNull TextViewSemibold tvDoctorName,
      @NonNull TextViewRegular tvLoading, @NonNull TextView tvTime,
      @NonNull TextView uploadSpeedTitle, @NonNull TextView uploadSpeedValue) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appToolbar = appToolbar;
    this.appToolbar1 = appToolbar1;
    this.call = call;
    this.downloadSpeedTitle = downloadSpeedTitle;
    this.downloadSpeedValue = downloadSpeedValue;
    this.imgCameraFlip = imgCameraFlip;
    this.imgDisconnect = imgDisconnect;
    this.imgMute = imgMute;
    this.localView = localView;
    this.remoteView = remoteView;
    this.rotateLoading = rotateLoading;
    this.textView11 = textView11;
    this.tvDoctorName = tvDoctorName;
    this.tvLoading = tvLoading;
    this.tvTime = tvTime;
    this.uploadSpeedTitle = uploadSpeedTitle;
    this.uploadSpeedValue = uploadSpeedValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top view of the inflated tree, the same RelativeLayout object that activityMain
    // holds.
    return rootView;
  }

  @NonNull
  public static OpentokCallingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root have no container to resolve
    // against and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpentokCallingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching, so the parent is used only to build matching layout
    // params and the actual attach happens below under the caller's flag.
    View root = inflater.inflate(R.layout.opentok_calling_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with parent null this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the new view has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static OpentokCallingActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup break straight to the throw below, with id still
    // holding the resource id that was being searched for.
    missingId: {
      // Casts without a check, so a root that is not a RelativeLayout throws ClassCastException
      // before any lookup runs.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      // id is set before each lookup so the error path names exactly the view that was absent;
      // because the lookups run in this fixed order, only the first missing view is reported even
      // if several are missing.
      id = R.id.app_toolbar;
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // in the layout.
      Toolbar appToolbar = rootView.findViewById(R.id.app_toolbar);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.app_toolbar_1;
      Toolbar appToolbar1 = rootView.findViewById(R.id.app_toolbar_1);
      if (appToolbar1 == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = rootView.findViewById(R.id.call);
      if (call == null) {
        break missingId;
      }

      id = R.id.download_speed_title;
      TextView downloadSpeedTitle = rootView.findViewById(R.id.download_speed_title);
      if (downloadSpeedTitle == null) {
        break missingId;
      }

      id = R.id.download_speed_value;
      TextView downloadSpeedValue = rootView.findViewById(R.id.download_speed_value);
      if (downloadSpeedValue == null) {
        break missingId;
      }

      id = R.id.img_camera_flip;
      ImageView imgCameraFlip = rootView.findViewById(R.id.img_camera_flip);
      if (imgCameraFlip == null) {
        break missingId;
      }

      id = R.id.img_disconnect;
      ImageView imgDisconnect = rootView.findViewById(R.id.img_disconnect);
      if (imgDisconnect == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = rootView.findViewById(R.id.img_mute);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.local_view;
      FrameLayout localView = rootView.findViewById(R.id.local_view);
      if (localView == null) {
        break missingId;
      }

      id = R.id.remote_view;
      FrameLayout remoteView = rootView.findViewById(R.id.remote_view);
      if (remoteView == null) {
        break missingId;
      }

      id = R.id.rotate_loading;
      RotateLoading rotateLoading = rootView.findViewById(R.id.rotate_loading);
      if (rotateLoading == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(R.id.textView11);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextViewSemibold tvDoctorName = rootView.findViewById(R.id.tv_doctor_name);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextViewRegular tvLoading = rootView.findViewById(R.id.tv_loading);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.upload_speed_title;
      TextView uploadSpeedTitle = rootView.findViewById(R.id.upload_speed_title);
      if (uploadSpeedTitle == null) {
        break missingId;
      }

      id = R.id.upload_speed_value;
      TextView uploadSpeedValue = rootView.findViewById(R.id.upload_speed_value);
      if (uploadSpeedValue == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root goes in twice, once as rootView and
      // once as activityMain.
      return new OpentokCallingActivityBinding((RelativeLayout) rootView, activityMain, appToolbar,
          appToolbar1, call, downloadSpeedTitle, downloadSpeedValue, imgCameraFlip, imgDisconnect,
          imgMute, localView, remoteView, rotateLoading, textView11, tvDoctorName, tvLoading, tvTime,
          uploadSpeedTitle, uploadSpeedValue);
    }
    // Turns the numeric id into its full resource name, for example
    // com.welronor.telrerio:id/app_toolbar, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a complete binding or an exception,
    // never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
