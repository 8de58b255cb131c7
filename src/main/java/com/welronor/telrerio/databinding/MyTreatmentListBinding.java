/*
 * Binds the views of the my_treatment_list layout: a LinearLayout root with an included app bar,
 * an empty-state text and image, a placeholder frame, a progress bar and a RecyclerView. The
 * inflate overloads build the tree and pass its root to bind. bind resolves each id in a fixed
 * order, wraps the app bar in an AppBarBinding, and builds the holder only when all lookups
 * succeed.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class MyTreatmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, so the app bar's own views are reached through appBar's fields rather
   * than looked up again here.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView noMessage;

  @NonNull
  public final ImageView noMsgImg;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private MyTreatmentListBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextView noMessage, @NonNull ImageView noMsgImg, @NonNull FrameLayout placeholder,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.noMessage = noMessage;
    this.noMsgImg = noMsgImg;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself is returned and bound; a true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_treatment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTreatmentListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup breaks out with id still set to the view just searched, so the first missing
    // view in this order is the one reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // app_bar is null-checked before the nested bind, so its absence is reported by id. Anything
      // AppBarBinding.bind throws propagates out unchanged, skipping the message below.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.no_message;
      TextView noMessage = rootView.findViewById(id);
      if (noMessage == null) {
        break missingId;
      }

      id = R.id.no_msg_img;
      ImageView noMsgImg = rootView.findViewById(id);
      if (noMsgImg == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new MyTreatmentListBinding((LinearLayout) rootView, binding_appBar, noMessage,
          noMsgImg, placeholder, progressBar, recyclerView);
    }
    // The numeric id is turned into its resource name so the failure says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
