// Stand-in for the OpenTok Android SDK (com.opentok.android.BaseVideoRenderer): holds the video View; no video is drawn
// in it, so styles have no effect.
package com.opentok.android;

import android.view.View;

public class BaseVideoRenderer {

    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";

    private final View view;

    BaseVideoRenderer(View view) {
        this.view = view;
    }

    public void setStyle(String key, String value) {
    }

    public View getView() {
        return view;
    }
}
