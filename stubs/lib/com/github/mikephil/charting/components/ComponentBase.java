// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.ComponentBase): the look shared by chart parts;
// the stand-in chart draws nothing, so it has no effect.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setTypeface(Typeface typeface) {
    }
}
