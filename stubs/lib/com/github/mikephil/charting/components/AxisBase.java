// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.AxisBase): what X and Y axes share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {

    private int axisLineColor = Color.GRAY;

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }
}
