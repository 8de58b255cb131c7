/*
 * Holds typed references to the views of the dialog_attachment_options layout, so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind, or a caller passes an already inflated root to bind directly. bind finds all ten child
 * views by id and fails with a NullPointerException naming the first one that is absent. Otherwise
 * it builds an instance whose final fields never change, and getRoot returns the LinearLayout it
 * was bound from.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class DialogAttachmentOptionsBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot can return that type instead of plain View; bind casts the
   * root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final RelativeLayout rlImageCamera;

  @NonNull
  public final RelativeLayout rlImageGallery;

  @NonNull
  public final RelativeLayout rlPdf;

  @NonNull
  public final TextViewSemibold textView;

  @NonNull
  public final TextViewRegular textView3;

  @NonNull
  public final TextViewRegular textView4;

  @NonNull
  public final TextViewRegular textView6;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private DialogAttachmentOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView20, @NonNull ImageView imageView21, @NonNull ImageView imageView24,
      @NonNull RelativeLayout rlImageCamera, @NonNull RelativeLayout rlImageGallery,
      @NonNull RelativeLayout rlPdf, @NonNull TextViewSemibold textView,
      @NonNull TextViewRegular textView3, @NonNull TextViewRegular textView4,
      @NonNull TextViewRegular textView6) {
    this.rootView = rootView;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView24 = imageView24;
    this.rlImageCamera = rlImageCamera;
    this.rlImageGallery = rlImageGallery;
    this.rlPdf = rlPdf;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes have no container
   * to build LayoutParams from; the caller places getRoot itself.
   */
  @NonNull
  public static DialogAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // gives root the parent's LayoutParams, and the inflater returns root itself rather than
    // parent, which is the view bind needs. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_attachment_options, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachmentOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in field order, and each uses findViewById on rootView, which searches
      // rootView and all its descendants.
      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = rootView.findViewById(id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = rootView.findViewById(id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.rl_image_camera;
      RelativeLayout rlImageCamera = rootView.findViewById(id);
      if (rlImageCamera == null) {
        break missingId;
      }

      id = R.id.rl_image_gallery;
      RelativeLayout rlImageGallery = rootView.findViewById(id);
      if (rlImageGallery == null) {
        break missingId;
      }

      id = R.id.rl_pdf;
      RelativeLayout rlPdf = rootView.findViewById(id);
      if (rlPdf == null) {
        break missingId;
      }

      id = R.id.textView;
      TextViewSemibold textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextViewRegular textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextViewRegular textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextViewRegular textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only at run time; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogAttachmentOptionsBinding((LinearLayout) rootView, imageView20, imageView21,
          imageView24, rlImageCamera, rlImageGallery, rlPdf, textView, textView3, textView4,
          textView6);
    }
    // Reached only after a break. For example, if rl_image_camera and rl_pdf are both absent, id
    // still holds R.id.rl_image_camera from the first failed check, so only that name appears.
    // getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
