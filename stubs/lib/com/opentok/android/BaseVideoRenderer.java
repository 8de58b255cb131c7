// Stand-in for the OpenTok Android SDK (com.opentok.android.BaseVideoRenderer): holds the video View and its styles.
package com.opentok.android;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class BaseVideoRenderer {

    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";

    private final View view;
    private final Map<String, String> styles = new HashMap<>();

    BaseVideoRenderer(View view) {
        this.view = view;
    }

    public void setStyle(String key, String value) {
        styles.put(key, value);
    }

    public String getStyle(String key) {
        return styles.get(key);
    }

    public View getView() {
        return view;
    }
}
