/*
 * Wraps the item_pdf_message layout, whose root is a RelativeLayout, and exposes its card, icon,
 * progress bar, progress container and three text views of the app's custom font classes as typed
 * fields. inflate inflates the layout without attaching, optionally adds it to the parent, and
 * then calls bind. bind looks up the seven ids in order and throws an exception naming the first
 * one that is absent. A finished binding therefore has no null fields, and getRoot returns the
 * same view that bind received.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class ItemPdfMessageBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to RelativeLayout after all seven lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final ImageView imageView60;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextViewRegular textView43;

  @NonNull
  public final TextViewSemibold tvName;

  @NonNull
  public final TextViewRegular tvSize;

  /**
   * Private, so bind is the only way to obtain an instance and its null checks always run first.
   */
  private ItemPdfMessageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardMessage,
      @NonNull ImageView imageView60, @NonNull ProgressBar progressBar2,
      @NonNull RelativeLayout rlProgress, @NonNull TextViewRegular textView43,
      @NonNull TextViewSemibold tvName, @NonNull TextViewRegular tvSize) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.imageView60 = imageView60;
    this.progressBar2 = progressBar2;
    this.rlProgress = rlProgress;
    this.textView43 = textView43;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, so no parent-derived LayoutParams are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root, not the parent, is returned; the parent still
    // supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.item_pdf_message, parent, false);
    // A true attachToParent needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break leaves id set to the lookup that failed. For example, if rl_progress is absent,
    // the first three lookups pass and the throw names rl_progress.
    missingId: {
      id = R.id.card_message;
      CardView cardMessage = rootView.findViewById(id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.imageView60;
      ImageView imageView60 = rootView.findViewById(id);
      if (imageView60 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.textView43;
      // findViewById is generic, so a view under this id that is not a TextViewRegular fails with
      // ClassCastException here rather than being reported as missing; the same holds for tvName
      // and tvSize.
      TextViewRegular textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewSemibold tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextViewRegular tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemPdfMessageBinding((RelativeLayout) rootView, cardMessage, imageView60,
          progressBar2, rlProgress, textView43, tvName, tvSize);
    }
    // Resolves the numeric id to its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
