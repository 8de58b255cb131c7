/*
 * Model operations the upload presenter relies on: loading prescriptions, starting an upload with
 * form fields and an auth token, and cancelling that upload.
 */
package com.welronor.telrerio.report.ui.PrescriptionUploadActivity;

public interface PrescriptionUploadModelContract {
    void loadPrescriptions(String authToken, String username);

    void uploadReport(String username, String documentLink, String prescription_type, String document_name, String path, String mime_type, String date_range_begin, String date_range_end, String authToken);

    void cancelReport();

}
