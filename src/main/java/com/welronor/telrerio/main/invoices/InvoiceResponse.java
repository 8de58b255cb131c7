/*
 * Gson reads the invoice list under data into InvoiceListItem entries, on top of the fields of the
 * shared Response base. Each entry gives the creation date, the doctor's name and the PDF address.
 * A missing data key leaves the list null.
 */
package com.welronor.telrerio.main.invoices;

import com.google.gson.annotations.SerializedName;
import com.welronor.telrerio.utils.Response;

import java.util.List;

/**
 * Gson model of videoapp/fetch_invoices: one entry per consultation invoice.
 */
public class InvoiceResponse extends Response {

    @SerializedName("data")
    private List<InvoiceListItem> data;

    public List<InvoiceListItem> getData() {
        return data;
    }

    public static class InvoiceListItem {

        /**
         * Kept as the text the server sends; it is not parsed into a date.
         */
        @SerializedName("creation_date")
        private String creationDate;
        @SerializedName("doc_name")
        private String docName;
        /**
         * Address of the invoice PDF.
         */
        @SerializedName("url")
        private String url;

        public String getCreationDate() {
            return creationDate;
        }

        public String getDocName() {
            return docName;
        }

        public String getUrl() {
            return url;
        }
    }
}
