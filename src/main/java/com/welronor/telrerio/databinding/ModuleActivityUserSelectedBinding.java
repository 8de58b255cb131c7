/*
 * Binds the views of the module_activity_user_selected layout to typed fields so callers reach
 * them without repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each child by id in a fixed order and creates the holder only when all seven
 * are present. Every field is final and set once in the private constructor, so a holder always
 * refers to a single inflated tree.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ModuleActivityUserSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final CardView checkBox;

  @NonNull
  public final TextViewSemibold textView65;

  @NonNull
  public final TextView tvExisting;

  @NonNull
  public final TextView tvNewUser;

  @NonNull
  public final TextViewBold tvWelcomeLabel;

  @NonNull
  public final TextView tvWho;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * non-null.
   */
  private ModuleActivityUserSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIcon, @NonNull CardView checkBox,
      @NonNull TextViewSemibold textView65, @NonNull TextView tvExisting,
      @NonNull TextView tvNewUser, @NonNull TextViewBold tvWelcomeLabel,
      @NonNull TextView tvWho) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.checkBox = checkBox;
    this.textView65 = textView65;
    this.tvExisting = tvExisting;
    this.tvNewUser = tvNewUser;
    this.tvWelcomeLabel = tvWelcomeLabel;
    this.tvWho = tvWho;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityUserSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityUserSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are built, but attach is false so the layout root
    // itself is returned instead of the parent. The manual addView then does the attaching; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.module_activity_user_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityUserSelectedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out with id still holding the id just searched, so the code below
    // names the first missing view: if both tv_new_user and tv_who are absent, the message names
    // tv_new_user.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CardView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextViewSemibold textView65 = rootView.findViewById(id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.tv_existing;
      TextView tvExisting = rootView.findViewById(id);
      if (tvExisting == null) {
        break missingId;
      }

      id = R.id.tv_new_user;
      TextView tvNewUser = rootView.findViewById(id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.tv_welcome_label;
      TextViewBold tvWelcomeLabel = rootView.findViewById(id);
      if (tvWelcomeLabel == null) {
        break missingId;
      }

      id = R.id.tv_who;
      TextView tvWho = rootView.findViewById(id);
      if (tvWho == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, not the exception below.
      return new ModuleActivityUserSelectedBinding((RelativeLayout) rootView, appIcon, checkBox,
          textView65, tvExisting, tvNewUser, tvWelcomeLabel, tvWho);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
