// Stand-in for the OpenTok Android SDK (com.opentok.android.Publisher): the camera publisher; no camera is opened.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Publisher build() {
            return new Publisher(context);
        }
    }

    private int cameraId;

    Publisher(Context context) {
        super(context);
    }

    /** Switches between the back (0) and front (1) camera. */
    public void cycleCamera() {
        cameraId = 1 - cameraId;
    }

    public int getCameraId() {
        return cameraId;
    }
}
