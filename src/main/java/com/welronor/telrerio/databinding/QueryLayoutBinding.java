/*
 * Gives typed access to the form views of the query_layout layout: three text inputs, a spinner, a
 * progress bar and a button. inflate turns the layout into a view tree and passes it to bind. bind
 * looks up each required view by id in declared order. It returns a binding holding them all, or
 * throws a NullPointerException naming the first view it could not find.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class QueryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText patientName;

  @NonNull
  public final EditText patientPhone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner queryType;

  @NonNull
  public final EditText queryView;

  @NonNull
  public final Button submitBtn;

  /**
   * Private and called only from bind once all six views are known to be non-null, so each public
   * field is set exactly once.
   */
  private QueryLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText patientName,
      @NonNull EditText patientPhone, @NonNull ProgressBar progressBar,
      @NonNull Spinner queryType, @NonNull EditText queryView, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.patientName = patientName;
    this.patientPhone = patientPhone;
    this.progressBar = progressBar;
    this.queryType = queryType;
    this.queryView = queryView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params from that container
    // while keeping the attach under the caller's flag.
    View root = inflater.inflate(R.layout.query_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block turns each null lookup into a jump to the throw below, with no partly
    // built binding escaping.
    missingId: {
      // The order here decides which id is reported: with patient_phone and submit_btn both
      // absent, the message names patient_phone.
      id = R.id.patient_name;
      EditText patientName = rootView.findViewById(R.id.patient_name);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patient_phone;
      EditText patientPhone = rootView.findViewById(R.id.patient_phone);
      if (patientPhone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.query_type;
      Spinner queryType = rootView.findViewById(R.id.query_type);
      if (queryType == null) {
        break missingId;
      }

      id = R.id.query_view;
      EditText queryView = rootView.findViewById(R.id.query_view);
      if (queryView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(R.id.submit_btn);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now, so a root of the wrong type throws
      // ClassCastException after all six lookups have succeeded.
      return new QueryLayoutBinding((RelativeLayout) rootView, patientName, patientPhone,
          progressBar, queryType, queryView, submitBtn);
    }
    // getResourceName maps the failed id to a readable name such as
    // com.welronor.telrerio:id/query_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
