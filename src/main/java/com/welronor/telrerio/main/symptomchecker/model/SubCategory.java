/*
 * One symptom entry: a name fixed at construction, a selected flag toggled through setSelected,
 * and a specialization that stays null until set.
 */
package com.welronor.telrerio.main.symptomchecker.model;

import java.io.Serializable;

/**
 * One symptom. Serializable because the picked symptoms travel to DialogFragmentChips in a Bundle.
 */
public class SubCategory implements Serializable {

    private String subName;
    /**
     * A primitive field, so a new symptom always starts unselected.
     */
    private boolean selected;
    private String specialization;

    public SubCategory(String subName) {
        this.subName = subName;
    }

    public String getSubName() {
        return subName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSpecialization() {
        return specialization;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }
}
