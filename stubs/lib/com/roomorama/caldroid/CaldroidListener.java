// Stand-in for Caldroid (com.roomorama.caldroid.CaldroidListener): told when the user taps a date or changes month.
package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

public abstract class CaldroidListener {

    public abstract void onSelectDate(Date date, View view);

    /** month counts from 1. */
    public void onChangeMonth(int month, int year) {
    }
}
