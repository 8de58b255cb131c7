/*
 * Binds the document upload layout, a ConstraintLayout, to a placeholder frame, two
 * MaterialButtons and a semibold text view. inflate builds the tree from
 * R.layout.activity_upload_document and passes its root to bind. bind looks up each child in order
 * and only builds the object when all four are found, so callers can use every field without null
 * checks. getRoot() returns the same root view that was bound.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ActivityUploadDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout placeholderCalendar;

  @NonNull
  public final MaterialButton skipBtn;

  @NonNull
  public final TextViewSemibold textViewSemibold;

  @NonNull
  public final MaterialButton uploadBtn;

  /**
   * Private; the only caller is bind, after all four lookups have succeeded.
   */
  private ActivityUploadDocumentBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull FrameLayout placeholderCalendar,
                                        @NonNull MaterialButton skipBtn,
                                        @NonNull TextViewSemibold textViewSemibold,
                                        @NonNull MaterialButton uploadBtn) {
    this.rootView = rootView;
    this.placeholderCalendar = placeholderCalendar;
    this.skipBtn = skipBtn;
    this.textViewSemibold = textViewSemibold;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, for a root that the caller installs itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs. The manual
    // attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed check jump to one shared error path, with id still
    // naming the view that failed. If both skip_btn and upload_btn are missing, skip_btn is
    // reported because it is looked up first.
    missingId: {
      id = R.id.placeholder_calendar;
      FrameLayout placeholderCalendar = rootView.findViewById(id);
      if (placeholderCalendar == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      // The lookup expects a MaterialButton; a plain Button with this id would fail the cast
      // rather than be treated as missing.
      MaterialButton skipBtn = rootView.findViewById(id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.textViewSemibold;
      TextViewSemibold textViewSemibold = rootView.findViewById(id);
      if (textViewSemibold == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      MaterialButton uploadBtn = rootView.findViewById(id);
      if (uploadBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException.
      return new ActivityUploadDocumentBinding((ConstraintLayout) rootView, placeholderCalendar,
          skipBtn, textViewSemibold, uploadBtn);
    }
    // The resource name of the failing id goes into the message, so the missing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
