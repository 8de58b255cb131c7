/*
 * Holds one appointment row as Gson maps it from JSON, pairing each Kotlin property with its wire
 * key through SerializedName. Several keys differ from the property names, so a property can be
 * renamed without changing parsing, while editing an annotation value changes which JSON field
 * fills it.
 */
package com.welronor.telrerio.appointment

import com.google.gson.annotations.SerializedName

/**
 * Only queueNo and isFollowUp are nullable types; doctorNo is filled from department_id and
 * specialization from doctor_specialisation.
 */
data class AppointmentsListItem(
    @SerializedName("doctor_name")
    val doctorName: String,
    @SerializedName("bookingTime")
    val bookingTime: String,
    @SerializedName("bookingDate")
    val bookingDate: String,
    @SerializedName("patient_name")
    val patientName: String,
    @SerializedName("bookedOn")
    val bookedOn: String,
    @SerializedName("pk")
    val pk: String,
    @SerializedName("queueNumber")
    var queueNo: String? = null,
    @SerializedName("hospital_name")
    val hospitalName: String,
    @SerializedName("completed")
    val completed: Boolean,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("doctor_telrerio_id")
    val doctorTelrerioId: String,
    @SerializedName("patient_telrerio_id")
    val patientTelrerioId: String,
    @SerializedName("doctor_specialisation")
    val specialization: String,
    @SerializedName("department_username")
    val departmentUsername: String,
    @SerializedName("department_id")
    val doctorNo: String,
    @SerializedName("clinic_id")
    val clinicID: String,
    @SerializedName("follow_up")
    val isFollowUp : Boolean?
)
