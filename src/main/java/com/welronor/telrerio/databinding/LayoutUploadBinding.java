/*
 * Holds typed references to the fourteen views of layout_upload, whose root is a RelativeLayout.
 * The views include two Buttons, a RadioGroup, two RadioButtons, an EditText, image and text
 * views, a LinearLayout, a ProgressBar and two card containers. The inflate overloads create the
 * view tree and pass its root to bind, the only caller of the private constructor. bind looks up
 * the fourteen ids in alphabetical order, stops at the first absent one and throws naming it, so a
 * returned binding has every field set.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.welronor.telrerio.R;

public final class LayoutUploadBinding implements ViewBinding {
  /**
   * The same object as the View given to bind, cast to RelativeLayout and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView clickToUpload;

  @NonNull
  public final ImageView docImg;

  @NonNull
  public final RadioGroup docType;

  @NonNull
  public final EditText etReportName;

  @NonNull
  public final LinearLayout pdfPreview;

  @NonNull
  public final TextView pdfTv;

  @NonNull
  public final RadioButton prescriptions;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final MaterialCardView previewHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView reportNameField;

  @NonNull
  public final RadioButton reportRb;

  @NonNull
  public final Button submitBtn;

  private LayoutUploadBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView clickToUpload, @NonNull ImageView docImg, @NonNull RadioGroup docType,
      @NonNull EditText etReportName, @NonNull LinearLayout pdfPreview, @NonNull TextView pdfTv,
      @NonNull RadioButton prescriptions, @NonNull ImageView preview,
      @NonNull MaterialCardView previewHolder, @NonNull ProgressBar progressBar,
      @NonNull CardView reportNameField, @NonNull RadioButton reportRb, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clickToUpload = clickToUpload;
    this.docImg = docImg;
    this.docType = docType;
    this.etReportName = etReportName;
    this.pdfPreview = pdfPreview;
    this.pdfTv = pdfTv;
    this.prescriptions = prescriptions;
    this.preview = preview;
    this.previewHolder = previewHolder;
    this.progressBar = progressBar;
    this.reportNameField = reportNameField;
    this.reportRb = reportRb;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which leaves the root unattached and its layout_ attributes
    // unused for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned View is the layout root that bind casts, not
    // parent. When a parent is present, the root's layout params still come from it.
    View root = inflater.inflate(R.layout.layout_upload, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the throw after the block can name the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // findViewById searches rootView and its descendants. A view at this id that is not a Button
      // fails with ClassCastException on assignment, rather than reaching the missing-id path.
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.click_to_upload;
      TextView clickToUpload = rootView.findViewById(id);
      if (clickToUpload == null) {
        break missingId;
      }

      id = R.id.doc_img;
      ImageView docImg = rootView.findViewById(id);
      if (docImg == null) {
        break missingId;
      }

      id = R.id.doc_type;
      RadioGroup docType = rootView.findViewById(id);
      if (docType == null) {
        break missingId;
      }

      id = R.id.et_report_name;
      EditText etReportName = rootView.findViewById(id);
      if (etReportName == null) {
        break missingId;
      }

      id = R.id.pdf_preview;
      LinearLayout pdfPreview = rootView.findViewById(id);
      if (pdfPreview == null) {
        break missingId;
      }

      id = R.id.pdf_tv;
      TextView pdfTv = rootView.findViewById(id);
      if (pdfTv == null) {
        break missingId;
      }

      id = R.id.prescriptions;
      RadioButton prescriptions = rootView.findViewById(id);
      if (prescriptions == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_holder;
      // The view at preview_holder must be a MaterialCardView. Since that class extends CardView,
      // the reportNameField lookup below would also accept one, but this lookup rejects a plain
      // CardView.
      MaterialCardView previewHolder = rootView.findViewById(id);
      if (previewHolder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_name_field;
      CardView reportNameField = rootView.findViewById(id);
      if (reportNameField == null) {
        break missingId;
      }

      id = R.id.report_rb;
      RadioButton reportRb = rootView.findViewById(id);
      if (reportRb == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeed. A layout root other than RelativeLayout
      // throws ClassCastException here.
      return new LayoutUploadBinding((RelativeLayout) rootView, cancelBtn, clickToUpload, docImg,
          docType, etReportName, pdfPreview, pdfTv, prescriptions, preview, previewHolder,
          progressBar, reportNameField, reportRb, submitBtn);
    }
    // Example: with cancel_btn through pdf_tv present but prescriptions absent, id still holds
    // R.id.prescriptions, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
