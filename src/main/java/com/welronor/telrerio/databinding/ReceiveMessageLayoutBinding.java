/*
 * Declares typed view fields and a bindable Message variable for receive_message_layout, and
 * leaves the setter for that variable abstract. The static inflate and bind overloads either take
 * an explicit binding component or fill in DataBindingUtil's default one. They then delegate to
 * ViewDataBinding, which resolves the layout id to a binding instance that is returned as this
 * type.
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

public abstract class ReceiveMessageLayoutBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout rather than a plain view, so the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final LayoutReceiveAttachmentDocBinding docLayout;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final ImageView messageDoc;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageView;

  /**
   * Backing field for getSendMessage; it starts null, and since setSendMessage is abstract here,
   * only a subclass assigns it.
   */
  @Bindable
  protected Message mSendMessage;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of observed
   * variables.
   */
  protected ReceiveMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutReceiveAttachmentDocBinding docLayout, ImageView downloadBtn, ImageView messageDoc,
      TextView messageTime, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docLayout = docLayout;
    this.downloadBtn = downloadBtn;
    this.messageDoc = messageDoc;
    this.messageTime = messageTime;
    this.messageView = messageView;
  }

  /**
   * Abstract here, so the concrete binding decides how a new Message is stored and pushed into the
   * views.
   */
  public abstract void setSendMessage(@Nullable Message sendMessage);

  @Nullable
  public Message getSendMessage() {
    return mSendMessage;
  }

  @NonNull
  public static ReceiveMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ReceiveMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates receive_message_layout and, when attachToRoot is true, attaches it
    // to root.
    return ViewDataBinding.<ReceiveMessageLayoutBinding>inflateInternal(inflater, R.layout.receive_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiveMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated tree is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ReceiveMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach false, so the root's layout_ attributes get no
    // container to resolve against.
    return ViewDataBinding.<ReceiveMessageLayoutBinding>inflateInternal(inflater, R.layout.receive_message_layout, null, false, component);
  }

  public static ReceiveMessageLayoutBinding bind(@NonNull View view) {
    // Binds a view that already exists, which must come from receive_message_layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @Deprecated
  public static ReceiveMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for the layout id, and the cast narrows its result to
    // this abstract type.
    return (ReceiveMessageLayoutBinding)bind(component, view, R.layout.receive_message_layout);
  }
}
