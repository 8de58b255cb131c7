/*
 * Gives typed, non-null access to the views of the fragment_dialog_book layout. The inflate
 * overloads build the layout without attaching it, add it to a parent only on request, and then
 * call bind. bind looks up each required child by id in a fixed order and throws on the first one
 * it cannot find. The root LinearLayout is held twice: as rootView behind getRoot() and as the
 * public editName field. Every field is final and set once in the private constructor, so an
 * instance can only come from bind.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewBold;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;

public final class FragmentDialogBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final RelativeLayout rlLinkWithDoctor;

  @NonNull
  public final TextViewBold textViewDialogName;

  @NonNull
  public final TextViewRegular textviewDocOutside;

  @NonNull
  public final TextView tvOpd;

  @NonNull
  public final TextView tvVideo;

  private FragmentDialogBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editName,
      @NonNull LinearLayout innerLayout, @NonNull RelativeLayout rlLinkWithDoctor,
      @NonNull TextViewBold textViewDialogName, @NonNull TextViewRegular textviewDocOutside,
      @NonNull TextView tvOpd, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.editName = editName;
    this.innerLayout = innerLayout;
    this.rlLinkWithDoctor = rlLinkWithDoctor;
    this.textViewDialogName = textViewDialogName;
    this.textviewDocOutside = textviewDocOutside;
    this.tvOpd = tvOpd;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and inflate
    // returns the inflated root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_dialog_book, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. Adding happens after inflation so bind
      // still receives the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBookBinding bind(@NonNull View rootView) {
    // The root layout itself is the editName view.
    LinearLayout editName = (LinearLayout) rootView;

    // Reassigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.innerLayout;
      LinearLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.rl_link_with_doctor;
      RelativeLayout rlLinkWithDoctor = rootView.findViewById(id);
      if (rlLinkWithDoctor == null) {
        break missingId;
      }

      id = R.id.textViewDialogName;
      TextViewBold textViewDialogName = rootView.findViewById(id);
      if (textViewDialogName == null) {
        break missingId;
      }

      id = R.id.textviewDocOutside;
      TextViewRegular textviewDocOutside = rootView.findViewById(id);
      if (textviewDocOutside == null) {
        break missingId;
      }

      id = R.id.tv_opd;
      TextView tvOpd = rootView.findViewById(id);
      if (tvOpd == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      return new FragmentDialogBookBinding((LinearLayout) rootView, editName, innerLayout,
          rlLinkWithDoctor, textViewDialogName, textviewDocOutside, tvOpd, tvVideo);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_video yields a message
    // ending in id/tv_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
