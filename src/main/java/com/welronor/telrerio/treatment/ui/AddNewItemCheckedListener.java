/*
 * Captures a TreatmentBuilder, a view, a spinner, five check boxes and a card view when it is
 * created. It then forwards every checked-state change of the button it is registered on to the
 * builder, and holds no logic of its own.
 */
package com.welronor.telrerio.treatment.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

public final class AddNewItemCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    public final TreatmentBuilder builder;
    public final View view;
    public final Spinner spinner;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    public final CheckBox checkBox5;
    public final CardView cardView;

    public AddNewItemCheckedListener(TreatmentBuilder builder, View view, Spinner spinner, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CardView cardView) {
        this.builder = builder;
        this.view = view;
        this.spinner = spinner;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.cardView = cardView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The captured widgets go first, in constructor order, then the toggled button and its new
        // state, so this order must match the builder method's parameters.
        builder._lambda$addNewItem$29$TreatmentBuilder(view, spinner, checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, cardView, button, isChecked);
    }
}
