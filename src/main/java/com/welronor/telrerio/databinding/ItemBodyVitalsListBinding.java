/*
 * Binds the item_body_vitals_list row, a RelativeLayout that holds a date, a value, a delete icon
 * and a view named imageView51. inflate builds the tree without LayoutInflater attaching it and
 * then calls bind. bind looks up all four children by id in order and then casts the root. The
 * first child that cannot be found ends the lookup with a NullPointerException naming its resource
 * id.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ItemBodyVitalsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View imageView51;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextViewRegular tvDate;

  @NonNull
  public final TextViewSemibold tvValue;

  private ItemBodyVitalsListBinding(@NonNull RelativeLayout rootView, @NonNull View imageView51,
      @NonNull ImageView imgDelete, @NonNull TextViewRegular tvDate,
      @NonNull TextViewSemibold tvValue) {
    this.rootView = rootView;
    this.imageView51 = imageView51;
    this.imgDelete = imgDelete;
    this.tvDate = tvDate;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyVitalsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyVitalsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null, because
    // addView is called on it next.
    View root = inflater.inflate(R.layout.item_body_vitals_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyVitalsListBinding bind(@NonNull View rootView) {
    // id trails each lookup so the failure branch can report which view was absent; if img_delete
    // is missing, id is R.id.img_delete and tv_date and tv_value are never searched.
    int id;
    missingId: {
      id = R.id.imageView51;
      View imageView51 = rootView.findViewById(id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewRegular tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextViewSemibold tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after every lookup has succeeded.
      return new ItemBodyVitalsListBinding((RelativeLayout) rootView, imageView51, imgDelete,
          tvDate, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
