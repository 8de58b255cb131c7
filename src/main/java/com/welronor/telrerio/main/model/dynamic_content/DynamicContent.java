/*
 * Holds server-driven feature flags and display labels that Gson fills from the JSON keys named in
 * the annotations. All fields are final and set once, either by Gson or by the constructor. Only
 * the lab-test label gets a fallback when it is missing.
 */
package com.welronor.telrerio.main.model.dynamic_content;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class DynamicContent {

    @SerializedName("covid_button")
    private final boolean isCovidButtonEnabled;
    @SerializedName("book_labtest_active")
    private final boolean isBookLabTextActive;
    @SerializedName("medicine_order_active")
    private final boolean isMedicineOrderActive;
    @SerializedName("android_font_size")
    private final String androidFontSize;
    @SerializedName("order_med_text")
    private final String orderMedText;
    @SerializedName("book_lab_text")
    private final String bookLabText;


    /**
     * The argument order differs from the field declaration order, so callers must follow this
     * parameter list rather than the JSON layout.
     */
    public DynamicContent(boolean isMedicineOrderActive, boolean isBookLabTextActive, String androidFontSize, String orderMedText, String bookLabText, boolean isCovidButtonEnabled) {
        this.isMedicineOrderActive = isMedicineOrderActive;
        this.isBookLabTextActive = isBookLabTextActive;
        this.androidFontSize = androidFontSize;
        this.orderMedText = orderMedText;
        this.bookLabText = bookLabText;
        this.isCovidButtonEnabled = isCovidButtonEnabled;
    }

    public boolean isMedicineOrderActive() {
        return isMedicineOrderActive;
    }

    public boolean isBookLabTextActive() {
        return isBookLabTextActive;
    }

    /**
     * The font size stays the raw string from the payload and is not parsed here.
     */
    public String getAndroidFontSize() {
        return androidFontSize;
    }

    public String getBookLabText() {

        // A null or empty label, for example when the "book_lab_text" key is absent, falls back to
        // the fixed default text. The other text getters return null unchanged.
        if (bookLabText == null || TextUtils.isEmpty(bookLabText)) {
            return "Book a Lab Test";
        }

        return bookLabText;

    }

    public String getOrderMedText() {
        return orderMedText;
    }

    public boolean isCovidButtonEnabled() {
        return isCovidButtonEnabled;
    }

}
