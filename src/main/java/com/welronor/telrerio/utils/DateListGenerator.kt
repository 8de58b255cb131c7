/*
 * Builds lists of java.util.Date values one calendar day apart, each starting from the current
 * system time, so every entry carries the current time of day. The members share no state, and
 * both properties build a fresh list on every access.
 */
package com.welronor.telrerio.utils

import java.util.Calendar
import java.util.Date

/**
 * Utility for Calendar Date List
 */

object DateListGenerator {

    /**
     * Generates the current date followed by the given number of future dates
     */
    @JvmStatic
    fun getDatesFromCurrentDay(daysOffset: Int): List<Date> {
        // The loop adds one date per count until the counter reaches zero, so the extra one
        // includes today: daysOffset 2 gives today plus the next two days, and 0 gives only today.
        var daysOffsetItr = daysOffset + 1
        val datesList = mutableListOf<Date>()
        val startDate = Calendar.getInstance()
        startDate.timeInMillis = System.currentTimeMillis()

        while (daysOffsetItr != 0) {
            // Calendar.getTime returns a new Date, so the add below does not change entries
            // already in the list.
            datesList.add(startDate.time)
            startDate.add(Calendar.DATE, 1)
            daysOffsetItr -= 1
        }

        return datesList
    }

    /**
     * Generates current and future dates till the end of the month 60 days ahead
     */
    @JvmStatic
    val futureDatesToEndOfMonthIn60Days: List<Date> get() = run {
        val datesList = mutableListOf<Date>()
        val startDate = Calendar.getInstance()
        startDate.timeInMillis = System.currentTimeMillis()
        // For example, on 10 January of a non-leap year, adding 60 days gives 11 March, and the
        // next line moves it to 31 March.
        startDate.add(Calendar.DATE, 60)
        startDate.set(Calendar.DATE, startDate.getActualMaximum(Calendar.DATE))
        val dateIterator = Calendar.getInstance()
        dateIterator.timeInMillis = System.currentTimeMillis()

        while (dateIterator.timeInMillis <= startDate.timeInMillis) {
            datesList.add(dateIterator.time)
            dateIterator.add(Calendar.DATE, 1)
        }

        datesList
    }

    /**
     * Generates past and current dates including last month
     */
    val getPastDatesIncludingLastMonth: List<Date> get() = run {
        val datesList = mutableListOf<Date>()
        val startDate = Calendar.getInstance()
        startDate.timeInMillis = System.currentTimeMillis()
        // For example, on 15 March this gives 15 February, and setting the day to 1 makes the list
        // run from 1 February through today.
        startDate.add(Calendar.MONTH, -1)
        startDate.set(Calendar.DATE, 1)
        val dateIterator = Calendar.getInstance()
        dateIterator.timeInMillis = System.currentTimeMillis()

        while (startDate.timeInMillis <= dateIterator.timeInMillis) {
            datesList.add(startDate.time)
            startDate.add(Calendar.DATE, 1)
        }
        datesList
    }

}
