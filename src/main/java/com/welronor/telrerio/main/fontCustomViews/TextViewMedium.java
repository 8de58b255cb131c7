/*
 * A text view that sets the medium asset font on itself from every constructor, loading it
 * straight from the app assets rather than through FontCache.
 */
package com.welronor.telrerio.main.fontCustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewMedium extends AppCompatTextView {
    Context mContext;

    public TextViewMedium(Context context) {
        super(context);
        mContext = context;
        setFont(context);
    }

    public TextViewMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    /**
     * Builds a new Typeface from the asset on each call, so every instance parses the font file
     * again instead of sharing a cached one.
     */
    void setFont(Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), FontNamesClass.fontMedium);
        this.setTypeface(myTypeface);
    }
}
