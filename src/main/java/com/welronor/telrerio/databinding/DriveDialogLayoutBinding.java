/*
 * Binds the drive_dialog_layout layout, a LinearLayout root with eight required children: four
 * TextViewSemibold views, two EditText inputs and two CardViews. bind searches for each by id in
 * field order. It either returns a binding whose final fields all hold non-null views, or throws a
 * NullPointerException carrying the full resource name of the first id not found. The inflate
 * overloads only inflate the layout and, if asked, attach it to a parent before handing off to
 * bind, so all checking lives in bind.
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

public final class DriveDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cardUploadDone, cardUploadFile and cardUploadLink are typed TextViewSemibold, not CardView.
   * bind assigns their lookups to that type, so those ids must refer to TextViewSemibold views or
   * a ClassCastException follows.
   */
  @NonNull
  public final TextViewSemibold cardUploadDone;

  @NonNull
  public final TextViewSemibold cardUploadFile;

  @NonNull
  public final TextViewSemibold cardUploadLink;

  @NonNull
  public final CardView driveLinkField;

  @NonNull
  public final EditText etDriveLink;

  @NonNull
  public final EditText etReportName;

  @NonNull
  public final CardView reportNameField;

  @NonNull
  public final TextViewSemibold tvInstructions;

  private DriveDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewSemibold cardUploadDone, @NonNull TextViewSemibold cardUploadFile,
      @NonNull TextViewSemibold cardUploadLink, @NonNull CardView driveLinkField,
      @NonNull EditText etDriveLink, @NonNull EditText etReportName,
      @NonNull CardView reportNameField, @NonNull TextViewSemibold tvInstructions) {
    this.rootView = rootView;
    this.cardUploadDone = cardUploadDone;
    this.cardUploadFile = cardUploadFile;
    this.cardUploadLink = cardUploadLink;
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
  public static DriveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the returned view for bind. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.drive_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // For example, with et_drive_link missing, the three card_upload lookups and drive_link_field
    // succeed, then the scan stops with id at R.id.et_drive_link for the message below.
    missingId: {
      id = R.id.card_upload_done;
      TextViewSemibold cardUploadDone = rootView.findViewById(id);
      if (cardUploadDone == null) {
        break missingId;
      }

      id = R.id.card_upload_file;
      TextViewSemibold cardUploadFile = rootView.findViewById(id);
      if (cardUploadFile == null) {
        break missingId;
      }

      id = R.id.card_upload_link;
      TextViewSemibold cardUploadLink = rootView.findViewById(id);
      if (cardUploadLink == null) {
        break missingId;
      }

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

      // Only reached once all eight lookups have succeeded. The LinearLayout cast assumes rootView
      // is the layout's root.
      return new DriveDialogLayoutBinding((LinearLayout) rootView, cardUploadDone, cardUploadFile,
          cardUploadLink, driveLinkField, etDriveLink, etReportName, reportNameField, tvInstructions
          );
    }
    // getResourceName turns the stored int id back into its package:type/entry name, so the
    // message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
