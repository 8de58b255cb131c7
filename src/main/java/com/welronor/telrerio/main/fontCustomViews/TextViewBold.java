/*
 * A text view that applies the bold asset font from FontCache in each of its three constructors,
 * so inflated and code-built instances get the same font.
 */
package com.welronor.telrerio.main.fontCustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewBold extends AppCompatTextView {

  public TextViewBold(Context context) {
    super(context);
    applySemiBoldFont(context);
  }

  public TextViewBold(Context context, AttributeSet attrs) {
    super(context, attrs);
    applySemiBoldFont(context);
  }

  public TextViewBold(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applySemiBoldFont(context);
  }

  /**
   * Goes through the cache, so repeated views reuse one Typeface; if loading failed, the null
   * returned by the cache is passed on to setTypeface.
   */
  void applySemiBoldFont(Context context) {
    Typeface myTypeface = FontCache.getTypeFace(FontNamesClass.fontBold, context);
    setTypeface(myTypeface);
  }
}
