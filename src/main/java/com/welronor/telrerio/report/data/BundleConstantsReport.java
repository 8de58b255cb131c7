/*
 * Intent extra key and its two values, which tell the upload screen which kind of document it is
 * uploading.
 */
package com.welronor.telrerio.report.data;

public class BundleConstantsReport {

    public static final String UPLOAD_TYPE = "UPLOAD_TYPE";

    //Upload activity types
    public static final String PRESCRIPTION = "Prescription";
    public static final String REPORT = "Report";
}
