/*
 * Binds layout_send_attachment_doc, a ConstraintLayout root with ImageViews at doc_image and
 * download_btn and TextViews at file_name and file_type. Both inflate overloads finish in bind.
 * bind checks the four ids in that order and either constructs the binding or throws for the first
 * missing one.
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

public final class LayoutSendAttachmentDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView docImage;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileType;

  private LayoutSendAttachmentDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView docImage, @NonNull ImageView downloadBtn, @NonNull TextView fileName,
      @NonNull TextView fileType) {
    this.rootView = rootView;
    this.docImage = docImage;
    this.downloadBtn = downloadBtn;
    this.fileName = fileName;
    this.fileType = fileType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendAttachmentDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendAttachmentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_send_attachment_doc, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendAttachmentDocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doc_image;
      ImageView docImage = rootView.findViewById(id);
      if (docImage == null) {
        break missingId;
      }

      id = R.id.download_btn;
      ImageView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_type;
      TextView fileType = rootView.findViewById(id);
      if (fileType == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. Throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new LayoutSendAttachmentDocBinding((ConstraintLayout) rootView, docImage, downloadBtn,
          fileName, fileType);
    }
    // Example: if doc_image resolves but download_btn does not, id still holds R.id.download_btn,
    // so the message names download_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
