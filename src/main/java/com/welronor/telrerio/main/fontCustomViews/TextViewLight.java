/*
 * A text view that applies the light asset font from FontCache in each of its three constructors,
 * so inflated and code-built instances get the same font.
 */
package com.welronor.telrerio.main.fontCustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewLight extends AppCompatTextView {

    public TextViewLight(Context context) {
        super(context);
        applySemiLightFont(context);
    }

    public TextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySemiLightFont(context);
    }

    public TextViewLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applySemiLightFont(context);
    }

    /**
     * Goes through the cache, so repeated views reuse one Typeface; if loading failed, the null
     * returned by the cache is passed on to setTypeface.
     */
    void applySemiLightFont(Context context) {
        Typeface myTypeface = FontCache.getTypeFace(FontNamesClass.fontLight, context);
        setTypeface(myTypeface);
    }
}
