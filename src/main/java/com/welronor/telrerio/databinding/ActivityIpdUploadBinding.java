/*
 * Gives typed access to the child views of the activity_ipd_upload layout. A caller either
 * inflates the layout through one of the inflate overloads or passes an already inflated root to
 * bind. Both paths end in bind, which looks up each required child by id and hands them all to the
 * private constructor. Every exposed field is final, so a new binding is needed whenever the
 * layout is inflated again. If any child is absent, bind throws instead of returning a partial
 * binding.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

/**
 * Instances come only from bind, because the constructor is private; once built, every public
 * field holds a non-null view or nested binding.
 */
public final class ActivityIpdUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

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
  public final FloatingActionButton imgEdit;

  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final ImageView imgPrescription;

  @NonNull
  public final CardView reportNameField;

  @NonNull
  public final TextViewRegular tvPdfName;

  @NonNull
  public final TextView tvReportLabel1;

  @NonNull
  public final TextView tvReportLabel2;

  @NonNull
  public final TextViewRegular tvUploadLabel;

  @NonNull
  public final TextViewSemibold tvUploadType;

  /**
   * Only stores the references; all lookups and null checks have already happened in bind.
   */
  private ActivityIpdUploadBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextViewSemibold cardUploadDone, @NonNull TextViewSemibold cardUploadFile,
      @NonNull TextViewSemibold cardUploadLink, @NonNull CardView driveLinkField,
      @NonNull EditText etDriveLink, @NonNull EditText etReportName,
      @NonNull FloatingActionButton imgEdit, @NonNull ImageView imgPdf,
      @NonNull ImageView imgPlaceholder, @NonNull ImageView imgPrescription,
      @NonNull CardView reportNameField, @NonNull TextViewRegular tvPdfName,
      @NonNull TextView tvReportLabel1, @NonNull TextView tvReportLabel2,
      @NonNull TextViewRegular tvUploadLabel, @NonNull TextViewSemibold tvUploadType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardUploadDone = cardUploadDone;
    this.cardUploadFile = cardUploadFile;
    this.cardUploadLink = cardUploadLink;
    this.driveLinkField = driveLinkField;
    this.etDriveLink = etDriveLink;
    this.etReportName = etReportName;
    this.imgEdit = imgEdit;
    this.imgPdf = imgPdf;
    this.imgPlaceholder = imgPlaceholder;
    this.imgPrescription = imgPrescription;
    this.reportNameField = reportNameField;
    this.tvPdfName = tvPdfName;
    this.tvReportLabel1 = tvReportLabel1;
    this.tvReportLabel2 = tvReportLabel2;
    this.tvUploadLabel = tvUploadLabel;
    this.tvUploadType = tvUploadType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityIpdUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpdUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_ipd_upload, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpdUploadBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found, before the remaining ids
      // are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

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

      id = R.id.img_edit;
      FloatingActionButton imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_pdf;
      ImageView imgPdf = rootView.findViewById(id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      ImageView imgPlaceholder = rootView.findViewById(id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_prescription;
      ImageView imgPrescription = rootView.findViewById(id);
      if (imgPrescription == null) {
        break missingId;
      }

      id = R.id.report_name_field;
      CardView reportNameField = rootView.findViewById(id);
      if (reportNameField == null) {
        break missingId;
      }

      id = R.id.tv_pdf_name;
      TextViewRegular tvPdfName = rootView.findViewById(id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tv_report_label1;
      TextView tvReportLabel1 = rootView.findViewById(id);
      if (tvReportLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_report_label2;
      TextView tvReportLabel2 = rootView.findViewById(id);
      if (tvReportLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_upload_label;
      TextViewRegular tvUploadLabel = rootView.findViewById(id);
      if (tvUploadLabel == null) {
        break missingId;
      }

      id = R.id.tv_upload_type;
      TextViewSemibold tvUploadType = rootView.findViewById(id);
      if (tvUploadType == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityIpdUploadBinding((LinearLayout) rootView, binding_appBar, cardUploadDone,
          cardUploadFile, cardUploadLink, driveLinkField, etDriveLink, etReportName, imgEdit, imgPdf,
          imgPlaceholder, imgPrescription, reportNameField, tvPdfName, tvReportLabel1,
          tvReportLabel2, tvUploadLabel, tvUploadType);
    }
    // id still holds the last value assigned before the break, so if et_drive_link is absent, the
    // message carries that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
