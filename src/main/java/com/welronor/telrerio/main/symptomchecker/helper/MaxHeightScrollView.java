package com.welronor.telrerio.main.symptomchecker.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The symptom checker's scroll view (activity_symptom_check). Nothing sets a height limit on it,
 * so it measures as a plain ScrollView.
 */
public class MaxHeightScrollView extends ScrollView {

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
