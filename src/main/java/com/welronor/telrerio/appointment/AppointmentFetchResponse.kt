/*
 * Gson-mapped reply to an appointment fetch, holding the status, the result text, the error reason
 * and the appointment items.
 */
package com.welronor.telrerio.appointment

import com.google.gson.annotations.SerializedName

data class AppointmentFetchResponse(
    val status: Int,
    var result: String,
    @SerializedName("error_reason")
    val errorReason: String,
    val data: List<AppointmentDataItem>
) {
    /**
     * Result-only form: status 0, blank error reason and no items.
     */
    constructor(result: String) : this(0, result, "", emptyList())
}
