/*
 * Holds typed references to the views of the meeting layout and provides static factories that
 * either inflate that layout or bind a view that already exists. Each overload without a component
 * argument forwards to the matching one that takes a component, passing DataBindingUtil's default
 * component. Those overloads hand R.layout.fragment_meeting to ViewDataBinding, which builds the
 * binding instance. A subclass supplies every view through the protected constructor, so each
 * field is assigned once and never changes.
 */
package com.telrerio.chime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView;
import com.telrerio.chime.R;

/**
 * Abstract, so callers get instances only from the inflate and bind factories below, which return
 * whatever binding ViewDataBinding creates for this layout.
 */
public abstract class FragmentMeetingBinding extends ViewDataBinding {
  @NonNull
  public final TextView attendeeName;

  @NonNull
  public final TextView attendeeNameMain;

  @NonNull
  public final LinearLayout bottomview;

  @NonNull
  public final ImageButton buttonLeave;

  @NonNull
  public final ImageButton buttonMute;

  @NonNull
  public final ImageButton buttonSpeaker;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView docmicbtn;

  @NonNull
  public final ImageView docvideobtn;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final ConstraintLayout mainVideoFram;

  @NonNull
  public final TextView messageMain;

  @NonNull
  public final ImageButton onTileButton;

  @NonNull
  public final ImageButton onTileButtonMain;

  @NonNull
  public final TextView poorConnection;

  @NonNull
  public final ConstraintLayout poorConnectionFrame;

  @NonNull
  public final ConstraintLayout poorConnectionFrameMain;

  @NonNull
  public final TextView poorConnectionText;

  @NonNull
  public final TextView qualityValue;

  @NonNull
  public final TextView speedTitle;

  @NonNull
  public final TextView speedValue;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView videoCallHeader;

  @NonNull
  public final CardView videoFram;

  /**
   * Render view from the meeting SDK that a video stream can be drawn into; videoSurfaceMain below
   * is a second one of the same type.
   */
  @NonNull
  public final DefaultVideoRenderView videoSurface;

  @NonNull
  public final DefaultVideoRenderView videoSurfaceMain;

  /**
   * Views arrive positionally in alphabetical field order, so a subclass must pass them in exactly
   * this sequence or fields get the wrong views; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected FragmentMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attendeeName, TextView attendeeNameMain, LinearLayout bottomview,
      ImageButton buttonLeave, ImageButton buttonMute, ImageButton buttonSpeaker, View divider,
      ImageView docmicbtn, ImageView docvideobtn, LinearLayout headerContent,
      ConstraintLayout mainVideoFram, TextView messageMain, ImageButton onTileButton,
      ImageButton onTileButtonMain, TextView poorConnection, ConstraintLayout poorConnectionFrame,
      ConstraintLayout poorConnectionFrameMain, TextView poorConnectionText, TextView qualityValue,
      TextView speedTitle, TextView speedValue, LinearLayout toolbar, TextView videoCallHeader,
      CardView videoFram, DefaultVideoRenderView videoSurface,
      DefaultVideoRenderView videoSurfaceMain) {
    // The base class has to be set up with the root and binding component before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeeName = attendeeName;
    this.attendeeNameMain = attendeeNameMain;
    this.bottomview = bottomview;
    this.buttonLeave = buttonLeave;
    this.buttonMute = buttonMute;
    this.buttonSpeaker = buttonSpeaker;
    this.divider = divider;
    this.docmicbtn = docmicbtn;
    this.docvideobtn = docvideobtn;
    this.headerContent = headerContent;
    this.mainVideoFram = mainVideoFram;
    this.messageMain = messageMain;
    this.onTileButton = onTileButton;
    this.onTileButtonMain = onTileButtonMain;
    this.poorConnection = poorConnection;
    this.poorConnectionFrame = poorConnectionFrame;
    this.poorConnectionFrameMain = poorConnectionFrameMain;
    this.poorConnectionText = poorConnectionText;
    this.qualityValue = qualityValue;
    this.speedTitle = speedTitle;
    this.speedValue = speedValue;
    this.toolbar = toolbar;
    this.videoCallHeader = videoCallHeader;
    this.videoFram = videoFram;
    this.videoSurface = videoSurface;
    this.videoSurfaceMain = videoSurfaceMain;
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<FragmentMeetingBinding>inflateInternal(inflater, R.layout.fragment_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the result stays detached until the caller adds its root view
    // somewhere.
    return ViewDataBinding.<FragmentMeetingBinding>inflateInternal(inflater, R.layout.fragment_meeting, null, false, component);
  }

  public static FragmentMeetingBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the fragment_meeting layout; the base method looks up
    // the binding for that layout id.
    return (FragmentMeetingBinding)bind(component, view, R.layout.fragment_meeting);
  }
}
