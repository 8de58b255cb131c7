/*
 * Declares the data-binding holder for activity_chat_main. It exposes the app bar as a nested
 * AppBarBinding, a floating action button, a fragment container and a bindable ChatMainViewModel
 * slot. A concrete subclass supplies setViewModel and the binding logic. The static inflate and
 * bind methods build instances through ViewDataBinding, using either a caller-supplied component
 * or DataBindingUtil's default one.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welronor.telrerio.R;
import com.welronor.telrerio.socket_chat.ChatMainViewModel;

public abstract class ActivityChatMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FloatingActionButton mainFabBtn;

  @NonNull
  public final FragmentContainerView navHost;

  /**
   * setViewModel in the subclass writes this field and getViewModel reads it. It is null until a
   * view model is set.
   */
  @Bindable
  protected ChatMainViewModel mViewModel;

  protected ActivityChatMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding appBar, FloatingActionButton mainFabBtn, FragmentContainerView navHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.mainFabBtn = mainFabBtn;
    this.navHost = navHost;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind.
   */
  public abstract void setViewModel(@Nullable ChatMainViewModel viewModel);

  @Nullable
  public ChatMainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This uses the default binding component. With attachToRoot true, the inflated tree becomes a
   * child of root.
   */
  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatMainBinding>inflateInternal(inflater, R.layout.activity_chat_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatMainBinding>inflateInternal(inflater, R.layout.activity_chat_main, null, false, component);
  }

  @NonNull
  public static ActivityChatMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatMainBinding bind(@NonNull View view, @Nullable Object component) {
    // This delegates to ViewDataBinding.bind with this layout id, and the cast expects the result
    // to be an ActivityChatMainBinding.
    return (ActivityChatMainBinding)bind(component, view, R.layout.activity_chat_main);
  }
}
