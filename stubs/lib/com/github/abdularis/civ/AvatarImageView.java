// Stand-in for abdularis CircularImageView's AvatarImageView (com.github.abdularis.civ): an ImageView that shows
// either its image (state SHOW_IMAGE) or its text on a coloured circle (state SHOW_INITIAL).
package com.github.abdularis.civ;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AvatarImageView extends ImageView {

    public static final int SHOW_INITIAL = 1;
    public static final int SHOW_IMAGE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = SHOW_INITIAL;
    private String text = "";

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        // The attributes are ignored here, while the library reads state, text and colours from
        // them.
        super(context, attrs);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == SHOW_IMAGE) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setColor(Color.rgb(63, 94, 217));
        canvas.drawCircle(cx, cy, Math.min(cx, cy), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The whole text is drawn, while the library shows only its first character.
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
