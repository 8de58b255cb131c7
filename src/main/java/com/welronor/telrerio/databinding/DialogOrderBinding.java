/*
 * Binds the dialog_order layout, whose root is a ScrollView, to sixteen child views held in typed
 * fields alongside the root. inflate creates the layout and forwards the root to bind. bind must
 * find every child by id before it builds the instance, and it throws a NullPointerException
 * naming the first id it cannot find. All fields are final and set only in the private
 * constructor, so a binding's references never change after bind returns and callers can keep it
 * as long as the views exist.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class DialogOrderBinding implements ViewBinding {
  /**
   * Kept as ScrollView so getRoot can return that type; bind casts the root to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText addressValue;

  @NonNull
  public final TextViewSemibold appBar;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final EditText cityValue;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final EditText numberValue;

  @NonNull
  public final EditText pincodeValue;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared AutoCompleteTextView rather than EditText, so the view with id stateValue must be an
   * AutoCompleteTextView or a subclass of it.
   */
  @NonNull
  public final AutoCompleteTextView stateValue;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleCity;

  @NonNull
  public final TextView titlePincode;

  @NonNull
  public final TextViewMedium tvCancel;

  @NonNull
  public final TextViewMedium tvOrder;

  @NonNull
  public final TextViewMedium tvUpload;

  @NonNull
  public final RelativeLayout tvUploadLayout;

  /**
   * Private, so an instance only comes from bind after all sixteen lookups have succeeded. The
   * parameters follow the same order as the fields and the lookups.
   */
  private DialogOrderBinding(@NonNull ScrollView rootView, @NonNull EditText addressValue,
      @NonNull TextViewSemibold appBar, @NonNull LinearLayout buttonLayout,
      @NonNull EditText cityValue, @NonNull LinearLayout mainLayout, @NonNull EditText numberValue,
      @NonNull EditText pincodeValue, @NonNull ProgressBar progressBar,
      @NonNull AutoCompleteTextView stateValue, @NonNull TextView titleAddress,
      @NonNull TextView titleCity, @NonNull TextView titlePincode, @NonNull TextViewMedium tvCancel,
      @NonNull TextViewMedium tvOrder, @NonNull TextViewMedium tvUpload,
      @NonNull RelativeLayout tvUploadLayout) {
    this.rootView = rootView;
    this.addressValue = addressValue;
    this.appBar = appBar;
    this.buttonLayout = buttonLayout;
    this.cityValue = cityValue;
    this.mainLayout = mainLayout;
    this.numberValue = numberValue;
    this.pincodeValue = pincodeValue;
    this.progressBar = progressBar;
    this.stateValue = stateValue;
    this.titleAddress = titleAddress;
    this.titleCity = titleCity;
    this.titlePincode = titlePincode;
    this.tvCancel = tvCancel;
    this.tvOrder = tvOrder;
    this.tvUpload = tvUpload;
    this.tvUploadLayout = tvUploadLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment; the caller places getRoot into a window
   * or container.
   */
  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build parent-matched LayoutParams
    // for the root while still returning the root itself. The addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Lookups follow field order. findViewById searches the whole subtree of rootView, so how
    // deeply a child is nested doesn't matter.
    missingId: {
      id = R.id.addressValue;
      EditText addressValue = rootView.findViewById(id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.app_bar;
      TextViewSemibold appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cityValue;
      EditText cityValue = rootView.findViewById(id);
      if (cityValue == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.numberValue;
      EditText numberValue = rootView.findViewById(id);
      if (numberValue == null) {
        break missingId;
      }

      id = R.id.pincodeValue;
      EditText pincodeValue = rootView.findViewById(id);
      if (pincodeValue == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stateValue;
      // The type check happens at the assignment above. A view with this id that is a plain
      // EditText throws ClassCastException and never reaches this null check.
      AutoCompleteTextView stateValue = rootView.findViewById(id);
      if (stateValue == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = rootView.findViewById(id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.title_city;
      TextView titleCity = rootView.findViewById(id);
      if (titleCity == null) {
        break missingId;
      }

      id = R.id.title_pincode;
      TextView titlePincode = rootView.findViewById(id);
      if (titlePincode == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewMedium tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextViewMedium tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextViewMedium tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadLayout;
      RelativeLayout tvUploadLayout = rootView.findViewById(id);
      if (tvUploadLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views, so every constructor argument is
      // non-null as annotated.
      return new DialogOrderBinding((ScrollView) rootView, addressValue, appBar, buttonLayout,
          cityValue, mainLayout, numberValue, pincodeValue, progressBar, stateValue, titleAddress,
          titleCity, titlePincode, tvCancel, tvOrder, tvUpload, tvUploadLayout);
    }
    // For example, if pincodeValue is missing, the scan stops there before progress_bar, so the
    // message names pincodeValue even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
