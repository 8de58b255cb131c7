/*
 * Binds the item_content row: a LinearLayout root with an image, a date and a heading text view.
 * inflate creates the tree, adds it to the parent only on request, and hands it to bind. bind
 * finds image_2, tv_date and tv_label_heading in that order and casts the root. The first id not
 * found ends binding with a NullPointerException that carries that id's resource name.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextViewRegular tvDate;

  @NonNull
  public final TextViewSemibold tvLabelHeading;

  private ItemContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView image2,
      @NonNull TextViewRegular tvDate, @NonNull TextViewSemibold tvLabelHeading) {
    this.rootView = rootView;
    this.image2 = image2;
    this.tvDate = tvDate;
    this.tvLabelHeading = tvLabelHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; it must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a missing tv_date leaves it at R.id.tv_date, and
    // tv_label_heading is never searched.
    missingId: {
      id = R.id.image_2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewRegular tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_label_heading;
      TextViewSemibold tvLabelHeading = rootView.findViewById(id);
      if (tvLabelHeading == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // children were found.
      return new ItemContentBinding((LinearLayout) rootView, image2, tvDate, tvLabelHeading);
    }
    // Reached only through a break; getResourceName turns the stored id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
