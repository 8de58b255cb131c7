/*
 * Gson request body for booking an OPD appointment, with each property sent under the snake_case
 * key in its SerializedName. Every property is non-null, so the caller has to supply all of them.
 */
package com.welronor.telrerio.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BookOpdRequest(

		@field:SerializedName("origin")
		val origin: String,

		@field:SerializedName("for_patient")
		val forPatient: String,

		@field:SerializedName("for_doctor")
		val forDoctor: String,

		@field:SerializedName("patient_name")
		val patientName: String,

		@field:SerializedName("start_date")
		val startDate: String,

		@field:SerializedName("department_username")
		val departmentUsername: String,

		@field:SerializedName("booking_time")
		val bookingTime: String,

		@field:SerializedName("from_type")
		val hospital: String,

		@field:SerializedName("clinic_id")
		val clinicId: String,

		@field:SerializedName("follow_up")
		val followUp: Boolean,

		@field:SerializedName("follow_up_id")
		val followUpId: String
)
