/*
 * Holds one appointment record, with its nested details read from the JSON key "fields", and
 * orders records by booking date and time so they can be sorted chronologically.
 */
package com.welronor.telrerio.appointment

import com.google.gson.annotations.SerializedName
import com.welronor.telrerio.telrerio_help.HelperFunctions
import java.io.Serializable

data class AppointmentDataItem(val pk: String, val model: String, @SerializedName("fields") val appointmentsListItem: AppointmentsListItem) : Serializable,
    Comparable<Any> {
    /**
     * Date and time are joined with a space and parsed to millis with format code 7; earlier sorts
     * first. A non-AppointmentDataItem argument throws ClassCastException, and a failed parse
     * throws on !!.
     */
    override operator fun compareTo(compareObj: Any): Int {
        val str1 = appointmentsListItem.bookingDate + " " + appointmentsListItem.bookingTime
        val compareObject = compareObj as AppointmentDataItem
        val str2 = compareObject.appointmentsListItem.bookingDate + " " + compareObject.appointmentsListItem.bookingTime
        val timestampOne =
            HelperFunctions.convertDateStringTolong(str1, 7)!!
        return when {
            timestampOne < HelperFunctions.convertDateStringTolong(str2, 7)!! -> {
                -1
            }
            timestampOne == HelperFunctions.convertDateStringTolong(str2, 7) -> {
                0
            }
            else -> {
                1
            }
        }
    }
}
