// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.AxisBase): what X and Y axes share.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    public void setAxisLineColor(int color) {
    }
}
