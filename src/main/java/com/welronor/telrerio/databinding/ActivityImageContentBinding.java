/*
 * Keeps typed references to the activity_image_content layout: a toolbar and an image view under a
 * LinearLayout root. inflate builds the tree, adds it to a parent if asked, and calls bind, which
 * finds both IDs in order and throws with the name of the first missing one.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ActivityImageContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Toolbar held directly, unlike layouts that wrap app_bar in AppBarBinding, so its methods are
   * called on this field.
   */
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final ImageView imgArticle;

  private ActivityImageContentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appBar,
      @NonNull ImageView imgArticle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgArticle = imgArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, so the root's layout_ attributes wait until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root; attaching happens manually
    // below.
    View root = inflater.inflate(R.layout.activity_image_content, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attaching was requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was missing.
    missingId: {
      id = R.id.app_bar;
      Toolbar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.img_article;
      ImageView imgArticle = rootView.findViewById(id);
      if (imgArticle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound view is not a LinearLayout.
      return new ActivityImageContentBinding((LinearLayout) rootView, appBar, imgArticle);
    }
    // The resource name of the missing ID is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
