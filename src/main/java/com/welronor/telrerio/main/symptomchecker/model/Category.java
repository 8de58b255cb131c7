/*
 * Holds one symptom category: an id and name fixed at construction, a specialization set
 * afterwards, and a list of SubCategory symptoms that callers fill through the list
 * getSubCategoryList returns.
 */
package com.welronor.telrerio.main.symptomchecker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One symptom category of the checker, with the symptoms listed under it.
 */
public class Category {

    private int id;
    private String name;
    private String specialization;
    private List<SubCategory> subCategoryList = new ArrayList<>();

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    /**
     * Returns the list itself, not a copy, so the caller's additions land in this category; it is
     * never null, since it starts empty.
     */
    public List<SubCategory> getSubCategoryList() {
        return subCategoryList;
    }
}
