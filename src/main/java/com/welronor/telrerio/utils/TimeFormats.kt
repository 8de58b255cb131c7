package com.welronor.telrerio.utils

// Enumeration for time formats
enum class TimeFormats {
    HH_MM_A, // 12 hour format
    HH_MM_SS_A, // 12 hour format with seconds
    /**
     * Without the marker, 1 AM and 1 PM both read 01:00.
     */
    HH_MM // 12 hour format without AM/PM marker
}
