/*
 * Binds layout_selected_file, a ConstraintLayout root with ImageViews at delete_btn and file_type
 * and a TextView at file_name. The inflate overloads build the view and pass it to bind. bind's
 * checked lookups are the only route to the private constructor, so all three fields are set
 * whenever a binding exists.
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

public final class LayoutSelectedFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileType;

  private LayoutSelectedFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull TextView fileName, @NonNull ImageView fileType) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.fileName = fileName;
    this.fileType = fileType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned. Attaching happens
    // separately, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.layout_selected_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_type;
      // Here file_type must be an ImageView, while the attachment doc bindings read the same id as
      // a TextView. Each lookup is confined to its own root, but a TextView at this id in this
      // layout ends in ClassCastException.
      ImageView fileType = rootView.findViewById(id);
      if (fileType == null) {
        break missingId;
      }

      return new LayoutSelectedFileBinding((ConstraintLayout) rootView, deleteBtn, fileName,
          fileType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
