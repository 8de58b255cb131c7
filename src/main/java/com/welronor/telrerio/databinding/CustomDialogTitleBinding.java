/*
 * Binds custom_dialog_title, a RelativeLayout root with two custom-font text views for a title and
 * a note. inflate creates the tree and defers to bind, which looks up note, then title, and throws
 * with the resource name of the first one absent.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;

public final class CustomDialogTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewRegular note;

  @NonNull
  public final TextViewRegular title;

  /**
   * Private and reached only from bind once both views are known non-null.
   */
  private CustomDialogTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextViewRegular note,
      @NonNull TextViewRegular title) {
    this.rootView = rootView;
    this.note = note;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching goes through addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.note;
      // note is checked before title, so if both are absent the message names note.
      TextViewRegular note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewRegular title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new CustomDialogTitleBinding((RelativeLayout) rootView, note, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
