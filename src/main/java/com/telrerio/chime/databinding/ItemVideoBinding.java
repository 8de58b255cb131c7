/*
 * View binding for a video tile layout that holds the tile's name label, button, poor-connection
 * overlay and render view. inflate builds the view tree and bind looks up each required child by
 * id. bind fails with a NullPointerException that names the first id it cannot find. The root must
 * itself be a ConstraintLayout, and it is exposed both through getRoot() and as tileContainer.
 */
package com.telrerio.chime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView;
import com.telrerio.chime.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attendeeName;

  @NonNull
  public final ImageButton onTileButton;

  @NonNull
  public final ConstraintLayout poorConnectionMessage;

  @NonNull
  public final TextView poorConnectionText;

  @NonNull
  public final ConstraintLayout tileContainer;

  @NonNull
  public final DefaultVideoRenderView videoSurface;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView attendeeName,
      @NonNull ImageButton onTileButton, @NonNull ConstraintLayout poorConnectionMessage,
      @NonNull TextView poorConnectionText, @NonNull ConstraintLayout tileContainer,
      @NonNull DefaultVideoRenderView videoSurface) {
    this.rootView = rootView;
    this.attendeeName = attendeeName;
    this.onTileButton = onTileButton;
    this.poorConnectionMessage = poorConnectionMessage;
    this.poorConnectionText = poorConnectionText;
    this.tileContainer = tileContainer;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the call returns the item root rather than the parent; the
    // parent still supplies layout parameters, and attaching is done by hand below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view; e.g.
    // if poor_connection_text is absent, id holds that resource and the message names it.
    missingId: {
      id = R.id.attendee_name;
      TextView attendeeName = rootView.findViewById(id);
      if (attendeeName == null) {
        break missingId;
      }

      id = R.id.on_tile_button;
      ImageButton onTileButton = rootView.findViewById(id);
      if (onTileButton == null) {
        break missingId;
      }

      id = R.id.poor_connection_message;
      ConstraintLayout poorConnectionMessage = rootView.findViewById(id);
      if (poorConnectionMessage == null) {
        break missingId;
      }

      id = R.id.poor_connection_text;
      TextView poorConnectionText = rootView.findViewById(id);
      if (poorConnectionText == null) {
        break missingId;
      }

      // The tile container is the root itself, so no lookup is needed; a non-ConstraintLayout root
      // throws ClassCastException here.
      ConstraintLayout tileContainer = (ConstraintLayout) rootView;

      id = R.id.video_surface;
      DefaultVideoRenderView videoSurface = rootView.findViewById(id);
      if (videoSurface == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, attendeeName, onTileButton,
          poorConnectionMessage, poorConnectionText, tileContainer, videoSurface);
    }
    // Converts the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
