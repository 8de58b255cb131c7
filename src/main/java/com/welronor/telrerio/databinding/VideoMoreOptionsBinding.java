/*
 * Wraps the video options layout, a CardView root holding cancel and reschedule text views. The
 * inflate overloads build the tree and pass it to bind, which finds both children in order and
 * throws a NullPointerException naming the first one that is absent.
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

import com.welronor.telrerio.R;

public final class VideoMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView videoMenuCancel;

  @NonNull
  public final TextView videoMenuReschedule;

  private VideoMoreOptionsBinding(@NonNull CardView rootView, @NonNull TextView videoMenuCancel,
      @NonNull TextView videoMenuReschedule) {
    this.rootView = rootView;
    this.videoMenuCancel = videoMenuCancel;
    this.videoMenuReschedule = videoMenuReschedule;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself rather than the
    // parent; the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.video_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMoreOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_menu_cancel;
      TextView videoMenuCancel = rootView.findViewById(id);
      if (videoMenuCancel == null) {
        break missingId;
      }

      id = R.id.video_menu_reschedule;
      TextView videoMenuReschedule = rootView.findViewById(id);
      if (videoMenuReschedule == null) {
        break missingId;
      }

      // The root is cast to CardView only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new VideoMoreOptionsBinding((CardView) rootView, videoMenuCancel, videoMenuReschedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
