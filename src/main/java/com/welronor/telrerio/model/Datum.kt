/*
 * Holds two text values that Gson fills from the JSON keys confirm_order and operating_hours.
 */
package com.welronor.telrerio.model

import com.google.gson.annotations.SerializedName

data class Datum(
    @SerializedName("confirm_order")
    val confirmOrderText: String,
    @SerializedName("operating_hours")
    val operatingHoursText: String
)
