/*
 * Holds typed references to the views of layout_otp_options, a LinearLayout root with three
 * RelativeLayout options and three icon and title pairs. Both inflate overloads end in bind, which
 * resolves every child id and is the only caller of the private constructor. A binding is returned
 * only when all nine views were found, so its public fields are never null.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class LayoutOtpOptionsBinding implements ViewBinding {
  /**
   * The same object as the View given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView item1Icon;

  @NonNull
  public final TextView item1Title;

  @NonNull
  public final ImageView item2Icon;

  @NonNull
  public final TextView item2Title;

  @NonNull
  public final ImageView item3Icon;

  @NonNull
  public final TextView item3Title;

  @NonNull
  public final RelativeLayout optionCall;

  @NonNull
  public final RelativeLayout optionSms;

  @NonNull
  public final RelativeLayout optionWhatsapp;

  private LayoutOtpOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView item1Icon,
      @NonNull TextView item1Title, @NonNull ImageView item2Icon, @NonNull TextView item2Title,
      @NonNull ImageView item3Icon, @NonNull TextView item3Title,
      @NonNull RelativeLayout optionCall, @NonNull RelativeLayout optionSms,
      @NonNull RelativeLayout optionWhatsapp) {
    this.rootView = rootView;
    this.item1Icon = item1Icon;
    this.item1Title = item1Title;
    this.item2Icon = item2Icon;
    this.item2Title = item2Title;
    this.item3Icon = item3Icon;
    this.item3Title = item3Title;
    this.optionCall = optionCall;
    this.optionSms = optionSms;
    this.optionWhatsapp = optionWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtpOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout params from, so
    // the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtpOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the layout's own root and not
    // parent. A non-null parent still supplies the root's layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_otp_options, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtpOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_1_icon;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class throws ClassCastException at this assignment instead of reaching the missing-id
      // path.
      ImageView item1Icon = rootView.findViewById(id);
      if (item1Icon == null) {
        break missingId;
      }

      id = R.id.item_1_title;
      TextView item1Title = rootView.findViewById(id);
      if (item1Title == null) {
        break missingId;
      }

      id = R.id.item_2_icon;
      ImageView item2Icon = rootView.findViewById(id);
      if (item2Icon == null) {
        break missingId;
      }

      id = R.id.item_2_title;
      TextView item2Title = rootView.findViewById(id);
      if (item2Title == null) {
        break missingId;
      }

      id = R.id.item_3_icon;
      ImageView item3Icon = rootView.findViewById(id);
      if (item3Icon == null) {
        break missingId;
      }

      id = R.id.item_3_title;
      TextView item3Title = rootView.findViewById(id);
      if (item3Title == null) {
        break missingId;
      }

      id = R.id.option_call;
      RelativeLayout optionCall = rootView.findViewById(id);
      if (optionCall == null) {
        break missingId;
      }

      id = R.id.option_sms;
      RelativeLayout optionSms = rootView.findViewById(id);
      if (optionSms == null) {
        break missingId;
      }

      id = R.id.option_whatsapp;
      RelativeLayout optionWhatsapp = rootView.findViewById(id);
      if (optionWhatsapp == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a LinearLayout, and it runs only after all
      // nine lookups succeed.
      return new LayoutOtpOptionsBinding((LinearLayout) rootView, item1Icon, item1Title, item2Icon,
          item2Title, item3Icon, item3Title, optionCall, optionSms, optionWhatsapp);
    }
    // Example: if item_1_icon and item_1_title resolve but item_2_icon does not, id still holds
    // R.id.item_2_icon, so the message names item_2_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
