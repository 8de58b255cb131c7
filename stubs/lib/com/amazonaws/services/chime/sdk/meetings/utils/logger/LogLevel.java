// Stand-in for the Amazon Chime SDK: LogLevel, the lowest level a logger writes.
package com.amazonaws.services.chime.sdk.meetings.utils.logger;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, OFF
}
