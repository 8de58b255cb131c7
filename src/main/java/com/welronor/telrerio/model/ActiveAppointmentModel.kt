/*
 * Gson-mapped reply listing active appointments: a result string, a status code and DataItem
 * entries with date, time, doctor name, type and id. Every field is nullable with a null default,
 * so missing keys become null, and list entries may themselves be null.
 */
package com.welronor.telrerio.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class ActiveAppointmentModel(

        @field:SerializedName("result")
        val result: String? = null,

        @field:SerializedName("data")
        val data: List<DataItem?>? = null,

        @field:SerializedName("status")
        val status: Int? = null
): Serializable {
    /**
     * Must stay Serializable so that the outer model, which holds a list of these, can be
     * serialized.
     */
    @Keep
    data class DataItem(

        @field:SerializedName("date")
        val date: String? = null,

        @field:SerializedName("id")
        val id: Int? = null,

        @field:SerializedName("time")
        val time: String? = null,

        @field:SerializedName("docname")
        val docname: String? = null,

        @field:SerializedName("type")
        val type: String? = null
    ): Serializable
}
