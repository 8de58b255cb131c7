/*
 * Keeps one Typeface per asset file name for the whole process, so views that ask for the same
 * font share one loaded instance.
 */
package com.welronor.telrerio.main.fontCustomViews;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {

  private static Hashtable<String, Typeface> hashtable = new Hashtable<String, Typeface>();



  public static Typeface getTypeFace(String font, Context context) {

    Typeface typeface = hashtable.get(font);

    // Load from assets only when not cached yet
    if(typeface == null) {

      // A failed load is printed and leaves typeface null; null is returned but not cached, so the
      // next call tries the asset again.
      try {
        typeface = Typeface.createFromAsset(context.getAssets(), font);

      } catch(Exception e) {
        e.printStackTrace();
      }
    }

    if (typeface != null) {
      hashtable.put(font, typeface);
    }

    return typeface;

  }
}
