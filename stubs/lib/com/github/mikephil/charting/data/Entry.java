// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.Entry): one point of a data set.
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    public Entry(float x, float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
