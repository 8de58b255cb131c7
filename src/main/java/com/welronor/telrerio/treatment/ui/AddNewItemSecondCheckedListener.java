/*
 * Works like the other add-item listener but captures a card view and six check boxes, with no
 * view or spinner, and forwards each checked-state change to a different builder method. Every
 * field is set once in the constructor and is only read when a change arrives.
 */
package com.welronor.telrerio.treatment.ui;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;

public final class AddNewItemSecondCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    public final TreatmentBuilder builder;
    public final CardView cardView;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    public final CheckBox checkBox5;
    public final CheckBox checkBox6;

    public AddNewItemSecondCheckedListener(TreatmentBuilder builder, CardView cardView, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6) {
        this.builder = builder;
        this.cardView = cardView;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Here the card view comes first, unlike the other listener, to match this builder
        // method's parameter order.
        builder._lambda$addNewItem$28$TreatmentBuilder(cardView, checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, button, isChecked);
    }
}
