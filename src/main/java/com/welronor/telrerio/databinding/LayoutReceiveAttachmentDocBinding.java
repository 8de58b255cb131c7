/*
 * Binds layout_receive_attachment_doc, a ConstraintLayout root holding two ImageViews and two
 * TextViews. inflate either leaves the new view detached or adds it to the given parent, then
 * hands it to bind. bind resolves doc_image, download_btn, file_name and file_type in that order,
 * and the binding is built only if all four resolve. LayoutSendAttachmentDocBinding reads the same
 * four ids, with the same view classes, from its own layout.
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

public final class LayoutReceiveAttachmentDocBinding implements ViewBinding {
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

  private LayoutReceiveAttachmentDocBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutReceiveAttachmentDocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its layout_ attributes get no parent to
    // form layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiveAttachmentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the inflated root, and the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.layout_receive_attachment_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiveAttachmentDocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doc_image;
      // A view with this id but a class other than ImageView causes ClassCastException on
      // assignment, rather than the missing-id exception.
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

      return new LayoutReceiveAttachmentDocBinding((ConstraintLayout) rootView, docImage,
          downloadBtn, fileName, fileType);
    }
    // getResourceName turns the int id left from the failed lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
