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

    Publisher(Context context) {
        super(context);
    }

    /** Switches between the back and front camera; no camera is opened, so there is none to switch. */
    public void cycleCamera() {
    }
}
