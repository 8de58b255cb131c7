/*
 * Declares the presenter operations the upload activity calls: opening the options or edit menus,
 * picking or removing a file, validating the name, starting or cancelling an upload, and upload
 * success and error outcomes.
 */
package com.welronor.telrerio.report.ui.PrescriptionUploadActivity;

public interface PrescriptionUploadActivityContract {

    void validateDocumentName(String documentName, String url);

    void onUploadOptionsDialogClicked();

    void onEditOptionsDialogClicked();

    void onUploadFileSuccess();

    void onUploadError();

    void onUploadCancel();

    void uploadImage(final String uniqueId, final String link, final String type, final String documentName,
                     final String fileAbsolutePath, String mimeType, String timeStamp, String uploadDate,
                     final String auth);

    void onImageBitmapSet();

    void onPdfSelected();

    void onEditButtonSelected();

    void onRemoveButtonSelected();

}
