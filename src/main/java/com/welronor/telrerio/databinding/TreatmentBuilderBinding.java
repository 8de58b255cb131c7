/*
 * Gives typed access to a LinearLayout-rooted layout: text fields, layouts, images, a card, a
 * floating action button and a nested binding for an included app bar. Both inflate overloads pass
 * the new view tree to bind. bind finds each view once by id and stops at the first absent one. It
 * builds the instance only after every lookup passes, so every public field is non-null. appBar
 * holds the result of AppBarBinding.bind on the included view, not the raw view.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welronor.telrerio.R;

public final class TreatmentBuilderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText DoctorName;

  @NonNull
  public final EditText DoctorNumber;

  @NonNull
  public final RelativeLayout NameLayout;

  @NonNull
  public final RelativeLayout NumberLayout;

  @NonNull
  public final FloatingActionButton addMore;

  /**
   * Holds a binding object for the included app bar rather than its root view, so the app bar's
   * own fields are reached through this object.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView cardviewProceed;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final TextView treatDone;

  @NonNull
  public final LinearLayout treatmentLayout;

  @NonNull
  public final EditText tretName;

  @NonNull
  public final TextInputLayout view4;

  private TreatmentBuilderBinding(@NonNull LinearLayout rootView, @NonNull EditText DoctorName,
      @NonNull EditText DoctorNumber, @NonNull RelativeLayout NameLayout,
      @NonNull RelativeLayout NumberLayout, @NonNull FloatingActionButton addMore,
      @NonNull AppBarBinding appBar, @NonNull CardView cardviewProceed,
      @NonNull ImageView imageView45, @NonNull ImageView imageView46,
      @NonNull FrameLayout placeholder, @NonNull TextView treatDone,
      @NonNull LinearLayout treatmentLayout, @NonNull EditText tretName,
      @NonNull TextInputLayout view4) {
    this.rootView = rootView;
    this.DoctorName = DoctorName;
    this.DoctorNumber = DoctorNumber;
    this.NameLayout = NameLayout;
    this.NumberLayout = NumberLayout;
    this.addMore = addMore;
    this.appBar = appBar;
    this.cardviewProceed = cardviewProceed;
    this.imageView45 = imageView45;
    this.imageView46 = imageView46;
    this.placeholder = placeholder;
    this.treatDone = treatDone;
    this.treatmentLayout = treatmentLayout;
    this.tretName = tretName;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreatmentBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is left without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreatmentBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the inflated view and not the parent; a
    // parent, if given, only supplies layout params. Adding is done below, and attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.treatment_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreatmentBuilderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and each one sets id before searching. A failed lookup breaks
    // out with id still naming it, so only the first absent view is reported. If Doctor_number and
    // tret_name were both absent, the message would name Doctor_number.
    missingId: {
      id = R.id.Doctor_name;
      EditText DoctorName = (EditText) rootView.findViewById(id);
      if (DoctorName == null) {
        break missingId;
      }

      id = R.id.Doctor_number;
      EditText DoctorNumber = (EditText) rootView.findViewById(id);
      if (DoctorNumber == null) {
        break missingId;
      }

      id = R.id.NameLayout;
      RelativeLayout NameLayout = (RelativeLayout) rootView.findViewById(id);
      if (NameLayout == null) {
        break missingId;
      }

      id = R.id.NumberLayout;
      RelativeLayout NumberLayout = (RelativeLayout) rootView.findViewById(id);
      if (NumberLayout == null) {
        break missingId;
      }

      id = R.id.add_more;
      FloatingActionButton addMore = (FloatingActionButton) rootView.findViewById(id);
      if (addMore == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // Kept as a plain View since it is handed to AppBarBinding.bind rather than stored; the null
      // check comes first so that call never receives null from this path.
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so whatever it does with an incomplete
      // app bar happens before any later absent view in this layout is noticed.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cardview_proceed;
      CardView cardviewProceed = (CardView) rootView.findViewById(id);
      if (cardviewProceed == null) {
        break missingId;
      }

      id = R.id.imageView45;
      ImageView imageView45 = (ImageView) rootView.findViewById(id);
      if (imageView45 == null) {
        break missingId;
      }

      id = R.id.imageView46;
      ImageView imageView46 = (ImageView) rootView.findViewById(id);
      if (imageView46 == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = (FrameLayout) rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.treat_done;
      TextView treatDone = (TextView) rootView.findViewById(id);
      if (treatDone == null) {
        break missingId;
      }

      id = R.id.treatment_layout;
      LinearLayout treatmentLayout = (LinearLayout) rootView.findViewById(id);
      if (treatmentLayout == null) {
        break missingId;
      }

      id = R.id.tret_name;
      EditText tretName = (EditText) rootView.findViewById(id);
      if (tretName == null) {
        break missingId;
      }

      id = R.id.view4;
      TextInputLayout view4 = (TextInputLayout) rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup passes; a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new TreatmentBuilderBinding((LinearLayout) rootView, DoctorName, DoctorNumber,
          NameLayout, NumberLayout, addMore, binding_appBar, cardviewProceed, imageView45,
          imageView46, placeholder, treatDone, treatmentLayout, tretName, view4);
    }
    // Converts the last attempted id into its resource name so the exception message identifies
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
