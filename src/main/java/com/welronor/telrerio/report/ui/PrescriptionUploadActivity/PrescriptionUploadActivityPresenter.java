/*
 * Connects the upload screen to the network model. Screen events arrive through the contract
 * methods, and most of them are passed straight on as view calls. uploadImage hands the form
 * fields to the model created in the constructor. The model later calls back onUploadFileSuccess
 * or onUploadError on the main thread, and both hide progress before telling the view the outcome.
 * onUploadCancel hides progress and asks the model to cancel its current call; the presenter and
 * model each hold a reference to the other.
 */
package com.welronor.telrerio.report.ui.PrescriptionUploadActivity;

public class PrescriptionUploadActivityPresenter implements PrescriptionUploadActivityContract {
    private PrescriptionUploadActivityView mView;
    private PrescriptionUploadModel mModel;

    PrescriptionUploadActivityPresenter(PrescriptionUploadActivityView view) {
        mView = view;
        // The model receives this presenter so its worker thread can post results back to it.
        mModel = new PrescriptionUploadModel(this);
    }

    @Override
    public void onUploadOptionsDialogClicked() {
        mView.showUploadOptionsDialog();
    }


    @Override
    public void onEditOptionsDialogClicked() {
        mView.showEditOptionsDialog();
    }

    @Override
    public void onImageBitmapSet() {
        mView.hidePlaceHolderViews();
    }

    @Override
    public void onPdfSelected() {
        mView.showPdfViews();
        mView.hidePlaceHolderViews();
    }

    @Override
    public void validateDocumentName(String title, String documentLink) {
        if (documentLink != null) {
            if (title.trim().length() > 0 && documentLink.startsWith("https://")) {
                mView.onReportNameValid();
            } else {
                mView.onReportNameInvalid();
            }
        } else {
            if (title.trim().length() > 0) {
                mView.onReportNameValid();
            } else {
                mView.onReportNameInvalid();
            }
        }
    }

    @Override
    public void onEditButtonSelected() {
        mView.showUploadOptionsDialog();
    }

    @Override
    public void onRemoveButtonSelected() {
        mView.hideViewsOnImageRemoved();
    }

    @Override
    public void uploadImage(String username, String documentLink, String prescription_type, String documentName, String path, String mime_type, String date_range_begin, String date_range_end, String authToken) {
        // The model does its work on its own thread, so this returns at once. Progress is shown
        // only for file uploads (null link), but success, error and cancel still call hideProgress
        // in every case.
        mModel.uploadReport(username, documentLink, prescription_type, documentName, path, mime_type, date_range_begin, date_range_end, authToken);
        if (documentLink == null) {
            mView.showPrescriptionUploadProgress();
        }
    }

    @Override
    public void onUploadFileSuccess() {
        // Runs on the main thread because the model posts it through a main-looper handler.
        mView.hideProgress();
        mView.onPrescriptionUploadSuccess();
    }

    @Override
    public void onUploadError() {
        mView.hideProgress();
        mView.showError();
    }

    @Override
    public void onUploadCancel() {
        mView.hideProgress();
        // If the cancelled call fails with a null message, or one contained in "Socket closed",
        // the model reports no error. Any other failure message still reaches onUploadError after
        // this.
        mModel.cancelReport();
    }
}
