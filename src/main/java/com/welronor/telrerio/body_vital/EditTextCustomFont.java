/*
 * An EditText that, in both constructors, loads the Poppins regular typeface from the app's assets
 * and sets a fixed hint colour.
 */
package com.welronor.telrerio.body_vital;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextCustomFont extends AppCompatEditText {

    public EditTextCustomFont(Context context) {
        super(context);
        setFont(context);
    }

    public EditTextCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    void setFont(Context context){
        // Each new instance loads the typeface from the asset file again.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "PoppinsRegular.otf");
        setTypeface(tf);
        setHintTextColor(Color.parseColor("#9f9f9f"));
    }
}
