/*
 * Declares the data-binding class for the fragment_home layout: public view fields plus a bindable
 * HomeClickListener variable. The class is abstract, and every static inflate and bind overload
 * delegates to the ViewDataBinding helpers with R.layout.fragment_home. Those helpers supply the
 * concrete subclass that implements setClickListener. The overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one explicitly.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.ui.homefragment.HomeContainerFragment.HomeClickListener;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bannerViewPager;

  @NonNull
  public final ImageView covidBtn;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final FloatingActionButton fabSymp;

  @NonNull
  public final FloatingActionButton fabb;

  @NonNull
  public final ImageView imgHamburger;

  @NonNull
  public final TextView itemFeed;

  @NonNull
  public final TextView itemHome;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CardView missingGovtIdBanner;

  @NonNull
  public final FrameLayout placeholderFragment;

  @NonNull
  public final LinearLayout relativeLayout8;

  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final TextView textViewProfile;

  /**
   * Not assigned by this class. getClickListener returns it as is, so it may be null.
   */
  @Bindable
  protected HomeClickListener mClickListener;

  /**
   * Protected so only a subclass can construct it. The view references arrive already resolved,
   * and the first three arguments go straight to ViewDataBinding.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bannerViewPager, ImageView covidBtn, DrawerLayout drawer, ImageView errorIcon,
      FloatingActionButton fabSymp, FloatingActionButton fabb, ImageView imgHamburger,
      TextView itemFeed, TextView itemHome, RelativeLayout main, CardView missingGovtIdBanner,
      FrameLayout placeholderFragment, LinearLayout relativeLayout8, ConstraintLayout rl,
      TextView textViewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewPager = bannerViewPager;
    this.covidBtn = covidBtn;
    this.drawer = drawer;
    this.errorIcon = errorIcon;
    this.fabSymp = fabSymp;
    this.fabb = fabb;
    this.imgHamburger = imgHamburger;
    this.itemFeed = itemFeed;
    this.itemHome = itemHome;
    this.main = main;
    this.missingGovtIdBanner = missingGovtIdBanner;
    this.placeholderFragment = placeholderFragment;
    this.relativeLayout8 = relativeLayout8;
    this.rl = rl;
    this.textViewProfile = textViewProfile;
  }

  /**
   * Implemented by the concrete binding subclass; the annotation allows null.
   */
  public abstract void setClickListener(@Nullable HomeClickListener clickListener);

  @Nullable
  public HomeClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one. root supplies layout params
    // and, if attachToRoot is true, also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home and binds it, returning the concrete binding for that
    // layout.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned binding's root is detached and must be added to
    // a container by the caller.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding for the given layout id, so a cast to this type
    // is needed.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
