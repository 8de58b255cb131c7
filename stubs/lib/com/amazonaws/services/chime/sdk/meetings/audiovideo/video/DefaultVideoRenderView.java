// Stand-in for the Amazon Chime SDK's DefaultVideoRenderView: a plain View where a video tile would render.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultVideoRenderView extends View {

    public DefaultVideoRenderView(Context context) {
        super(context);
    }

    public DefaultVideoRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
