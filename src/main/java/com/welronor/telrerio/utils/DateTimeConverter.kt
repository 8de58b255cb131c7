/*
 * Formats an epoch-millisecond time as a 12-hour clock string in the pattern chosen by
 * TimeFormats, using Locale.ROOT and the device's default time zone.
 */
package com.welronor.telrerio.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Convert time by passing time in millis
object DateTimeConverter {
    @Suppress("HardCodedStringLiteral")
    fun convertTime(timeInMillis: Long, timeFormat: TimeFormats): String {
        // The when covers every TimeFormats value, so adding a new enum value stops compiling
        // until it gets a pattern here.
        val sdf = when (timeFormat) {
            TimeFormats.HH_MM_A -> {
                SimpleDateFormat("hh:mm a", Locale.ROOT)
            }
            TimeFormats.HH_MM -> {
                SimpleDateFormat("hh:mm", Locale.ROOT)
            }
            TimeFormats.HH_MM_SS_A -> {
                SimpleDateFormat("hh:mm:ss a", Locale.ROOT)
            }
        }
        val date = Date(timeInMillis)
        return sdf.format(date)
    }
}
