/*
 * Screen operations the presenter drives: showing the option dialogs, swapping placeholder and PDF
 * views, reporting name validity, showing and hiding progress, and reporting the upload outcome.
 */
package com.welronor.telrerio.report.ui.PrescriptionUploadActivity;

public interface PrescriptionUploadActivityView {
    void showUploadOptionsDialog();
    void showEditOptionsDialog();
    void openCameraActivity();
    void openGallery();
    void openDocument();
    void hidePlaceHolderViews();
    void showPdfViews();
    void onReportNameValid();
    void onReportNameInvalid();

    void hideViewsOnImageRemoved();

    void showPrescriptionUploadProgress();

    void hideProgress();
    void onPrescriptionUploadSuccess();
    void showError();
}
