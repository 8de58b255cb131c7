/*
 * Declares the views and the bindable Message for the send_message_layout binding, and leaves
 * setSendMessage to a subclass. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the concrete binding. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.socket_chat.model.Message;

public abstract class SendMessageLayoutBinding extends ViewDataBinding {
  /**
   * The included document layout, which send_message_layout always contains.
   */
  @NonNull
  public final LayoutSendAttachmentDocBinding docLayout;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final ImageView messageDoc;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageView;

  @Bindable
  protected Message mSendMessage;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the subclass
   * resolves the view arguments before passing them in.
   */
  protected SendMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSendAttachmentDocBinding docLayout, ImageView downloadBtn, ImageView messageDoc,
      TextView messageTime, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docLayout = docLayout;
    this.downloadBtn = downloadBtn;
    this.messageDoc = messageDoc;
    this.messageTime = messageTime;
    this.messageView = messageView;
  }

  /**
   * The implementation shown stores the Message, starts observing it and schedules a rebind.
   */
  public abstract void setSendMessage(@Nullable Message sendMessage);

  @Nullable
  public Message getSendMessage() {
    return mSendMessage;
  }

  @NonNull
  public static SendMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the result is added to root.
    return ViewDataBinding.<SendMessageLayoutBinding>inflateInternal(inflater, R.layout.send_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SendMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, since no parent is passed.
    return ViewDataBinding.<SendMessageLayoutBinding>inflateInternal(inflater, R.layout.send_message_layout, null, false, component);
  }

  public static SendMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated, and casts the result to this type.
    return (SendMessageLayoutBinding)bind(component, view, R.layout.send_message_layout);
  }
}
