/*
 * Holds direct references to the views of the hospital code layout. inflate builds the view tree
 * from R.layout.fragment_hospital_code and hands it to bind. bind looks up nine required child
 * views by id, in a fixed order, and throws naming the first one that is absent. Otherwise it
 * wraps them together with the RelativeLayout root that getRoot returns.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewLight;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once an instance exists.
 */
public final class FragmentHospitalCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final ProgressBar codeProgress;

  @NonNull
  public final LinearLayout hospitalCodeField;

  @NonNull
  public final TextView hospitalName;

  @NonNull
  public final CardView next;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewLight screenTitle;

  @NonNull
  public final TextView skip;

  private FragmentHospitalCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText code,
      @NonNull ProgressBar codeProgress, @NonNull LinearLayout hospitalCodeField,
      @NonNull TextView hospitalName, @NonNull CardView next, @NonNull FrameLayout placeholder,
      @NonNull ProgressBar progressBar, @NonNull TextViewLight screenTitle,
      @NonNull TextView skip) {
    this.rootView = rootView;
    this.code = code;
    this.codeProgress = codeProgress;
    this.hospitalCodeField = hospitalCodeField;
    this.hospitalName = hospitalName;
    this.next = next;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.screenTitle = screenTitle;
    this.skip = skip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHospitalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHospitalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. The false flag
    // keeps the root detached here, and attachment is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_hospital_code, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHospitalCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.code;
      // findViewById searches the whole tree under rootView, so each view is found at any nesting
      // depth.
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_progress;
      ProgressBar codeProgress = rootView.findViewById(id);
      if (codeProgress == null) {
        break missingId;
      }

      id = R.id.hospital_code_field;
      LinearLayout hospitalCodeField = rootView.findViewById(id);
      if (hospitalCodeField == null) {
        break missingId;
      }

      id = R.id.hospital_name;
      TextView hospitalName = rootView.findViewById(id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.next;
      CardView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextViewLight screenTitle = rootView.findViewById(id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails with ClassCastException.
      return new FragmentHospitalCodeBinding((RelativeLayout) rootView, code, codeProgress,
          hospitalCodeField, hospitalName, next, placeholder, progressBar, screenTitle, skip);
    }
    // Turns the int id of the first absent view into its full resource name, so the exception
    // message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
