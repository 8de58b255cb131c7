/*
 * Binds layout_upload_drive_link, a LinearLayout root with two CardView containers, EditTexts at
 * et_drive_link and et_report_name, and a TextViewSemibold at tv_instructions. Inflating through
 * either inflate overload and wrapping an existing view with bind lead to the same five checked
 * lookups. The private constructor is reached only when all five succeed.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

public final class LayoutUploadDriveLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView driveLinkField;

  @NonNull
  public final EditText etDriveLink;

  @NonNull
  public final EditText etReportName;

  @NonNull
  public final CardView reportNameField;

  /**
   * The view at tv_instructions must be a TextViewSemibold; any other class there makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final TextViewSemibold tvInstructions;

  private LayoutUploadDriveLinkBinding(@NonNull LinearLayout rootView,
      @NonNull CardView driveLinkField, @NonNull EditText etDriveLink,
      @NonNull EditText etReportName, @NonNull CardView reportNameField,
      @NonNull TextViewSemibold tvInstructions) {
    this.rootView = rootView;
    this.driveLinkField = driveLinkField;
    this.etDriveLink = etDriveLink;
    this.etReportName = etReportName;
    this.reportNameField = reportNameField;
    this.tvInstructions = tvInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadDriveLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadDriveLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout's LinearLayout root rather than
    // parent. Attaching, if asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_upload_drive_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadDriveLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drive_link_field;
      CardView driveLinkField = rootView.findViewById(id);
      if (driveLinkField == null) {
        break missingId;
      }

      id = R.id.et_drive_link;
      EditText etDriveLink = rootView.findViewById(id);
      if (etDriveLink == null) {
        break missingId;
      }

      // LayoutUploadBinding also reads et_report_name and report_name_field. Here findViewById
      // searches only under this rootView, so the two layouts do not clash.
      id = R.id.et_report_name;
      EditText etReportName = rootView.findViewById(id);
      if (etReportName == null) {
        break missingId;
      }

      id = R.id.report_name_field;
      CardView reportNameField = rootView.findViewById(id);
      if (reportNameField == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextViewSemibold tvInstructions = rootView.findViewById(id);
      if (tvInstructions == null) {
        break missingId;
      }

      return new LayoutUploadDriveLinkBinding((LinearLayout) rootView, driveLinkField, etDriveLink,
          etReportName, reportNameField, tvInstructions);
    }
    // Example: with drive_link_field missing, the first check breaks at once, and the message
    // names drive_link_field even if other ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
