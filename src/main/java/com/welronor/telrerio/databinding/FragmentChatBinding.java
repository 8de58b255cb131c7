/*
 * Declares the data-binding class for fragment_chat, holding final references to the chat screen's
 * views plus three bindable variables: a User, a Message and a ChatViewModel. The variable setters
 * are abstract, so a concrete subclass decides how a new value is stored and pushed into the
 * views; the getters here just return the protected fields. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.fragment_chat. The non-deprecated
 * overloads supply DataBindingUtil's default component.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welronor.telrerio.R;
import com.welronor.telrerio.socket_chat.model.Message;
import com.welronor.telrerio.socket_chat.model.User;
import com.welronor.telrerio.socket_chat.screens.chat.ChatViewModel;

/**
 * Abstract, so instances come only through the inflate and bind methods below, which return a
 * concrete subclass.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attachFileBtn;

  @NonNull
  public final TextView disableView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final ImageButton sendBtn;

  @NonNull
  public final ConstraintLayout sendMsgLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView uploadMessage;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final CardView uploadProgressLayout;

  /**
   * These m-prefixed fields back the bindable variables; they are protected so the subclass's
   * setters can write them.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected Message mSendMessage;

  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to the ViewDataBinding constructor;
   * the remaining arguments become the public view fields.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView attachFileBtn, @NonNull TextView disableView, @NonNull EditText editText,
      @NonNull RecyclerView messageList, @NonNull TextView noInternetView,
      @NonNull ImageButton sendBtn, @NonNull ConstraintLayout sendMsgLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView uploadMessage,
      @NonNull ProgressBar uploadProgress, @NonNull CardView uploadProgressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachFileBtn = attachFileBtn;
    this.disableView = disableView;
    this.editText = editText;
    this.messageList = messageList;
    this.noInternetView = noInternetView;
    this.sendBtn = sendBtn;
    this.sendMsgLayout = sendMsgLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.uploadMessage = uploadMessage;
    this.uploadProgress = uploadProgress;
    this.uploadProgressLayout = uploadProgressLayout;
  }

  public abstract void setUser(@Nullable User user);

  /**
   * The getters read the protected fields directly and never touch the views.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setSendMessage(@Nullable Message sendMessage);

  @Nullable
  public Message getSendMessage() {
    return mSendMessage;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; inflation of fragment_chat goes through
    // inflateInternal, which also handles attaching to root.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_chat layout; ViewDataBinding.bind
    // looks up the binding class by that layout id.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
