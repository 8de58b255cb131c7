/*
 * Lists three document formats: DOCX, DOC and PDF.
 */
package com.welronor.telrerio.report.data.network;

public enum DocType {
    DOCX,DOC,PDF
}
