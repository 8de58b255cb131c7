// Stand-in for the Amazon Chime SDK: Logger, where the SDK writes its log lines.
package com.amazonaws.services.chime.sdk.meetings.utils.logger;

public interface Logger {
    void info(String tag, String msg);
}
