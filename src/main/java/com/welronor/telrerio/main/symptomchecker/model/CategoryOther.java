package com.welronor.telrerio.main.symptomchecker.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one entry of telrerio/get/category_symptoms.
 */
public class CategoryOther {

    @SerializedName("category")
    private String category;
    @SerializedName("symptoms")
    private List<String> symptoms;
    /**
     * The doctors' specialisation that treats this category, e.g. "andrology".
     */
    @SerializedName("specialisation")
    private String specialisation;

    public String getCategory() {
        return category;
    }

    public List<String> getSymptoms() {
        return symptoms;
    }

    public String getSpecialisation() {
        return specialisation;
    }
}
