// Stand-in for the Amazon Chime SDK: ConsoleLogger, a Logger writing to Android's log.
package com.amazonaws.services.chime.sdk.meetings.utils.logger;

import android.util.Log;

public class ConsoleLogger implements Logger {
    private final LogLevel level;

    public ConsoleLogger(LogLevel level) {
        this.level = level;
    }

    @Override
    public void info(String tag, String msg) {
        if (level.compareTo(LogLevel.INFO) <= 0) Log.i(tag, msg);
    }
}
