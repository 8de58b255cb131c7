/*
 * Binds the dialog_thankyou layout's RelativeLayout root to its four required children: two
 * TextViews, a ProgressBar and a MaterialButton. bind fetches them by id in field order and builds
 * the binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing resource. The inflate overloads only inflate the layout and then call bind.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welronor.telrerio.R;

public final class DialogThankyouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed MaterialButton; the lookup in bind assigns to that type, so the view with id tvClose
   * must be a MaterialButton or a subclass.
   */
  @NonNull
  public final MaterialButton tvClose;

  @NonNull
  public final TextView tvOperatingHours;

  private DialogThankyouBinding(@NonNull RelativeLayout rootView, @NonNull TextView appBar,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton tvClose,
      @NonNull TextView tvOperatingHours) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.tvClose = tvClose;
    this.tvOperatingHours = tvOperatingHours;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, which bind needs.
    // Attachment, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThankyouBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // R.id values are shared across layouts, but findViewById on rootView only searches this
      // layout's subtree, so the ids resolve to views in this dialog.
      id = R.id.app_bar;
      TextView appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvClose;
      MaterialButton tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_operating_hours;
      TextView tvOperatingHours = rootView.findViewById(id);
      if (tvOperatingHours == null) {
        break missingId;
      }

      return new DialogThankyouBinding((RelativeLayout) rootView, appBar, progressBar, tvClose,
          tvOperatingHours);
    }
    // Only reached through a break. For example, a layout lacking tvClose stops before
    // tv_operating_hours is checked, so the message names tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
