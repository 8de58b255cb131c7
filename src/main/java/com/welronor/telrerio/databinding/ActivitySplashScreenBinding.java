/*
 * Gives typed access to the splash screen layout: inflate builds the view tree from
 * R.layout.activity_splash_screen and hands its root to bind, which looks up six child views by id
 * and keeps them in final fields beside the root. Callers either inflate a fresh tree or bind one
 * that already exists, then read the public fields and show getRoot(). A missing child makes bind
 * throw rather than return a partly filled object, so every field of a returned instance holds a
 * found view.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewLight;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextViewLight mainText;

  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final ImageView splashImg;

  @NonNull
  public final TextViewBold subText;

  /**
   * Private, so instances come only from bind, after each child lookup has succeeded.
   */
  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                                      @NonNull ImageView img, @NonNull TextViewLight mainText,
                                      @NonNull TextView poweredBy, @NonNull ImageView splashImg,
                                      @NonNull TextViewBold subText) {
    this.rootView = rootView;
    this.icon = icon;
    this.img = img;
    this.mainText = mainText;
    this.poweredBy = poweredBy;
    this.splashImg = splashImg;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the inflated root itself, which bind needs. Attaching is then
    // done by hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the view that was not found.
    // The lookup order decides which id is reported: with both img and sub_text absent, the
    // message names img.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextViewLight mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.powered_by;
      TextView poweredBy = rootView.findViewById(id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.splash_img;
      ImageView splashImg = rootView.findViewById(id);
      if (splashImg == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextViewBold subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, icon, img, mainText,
          poweredBy, splashImg, subText);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
