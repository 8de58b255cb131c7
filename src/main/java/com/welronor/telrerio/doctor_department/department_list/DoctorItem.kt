/*
 * Carries one doctor's listing record as Gson decodes it from JSON, with contact, location, fee
 * and profile fields, and implements Serializable so a whole record can go through Java object
 * serialization.
 */
package com.welronor.telrerio.doctor_department.department_list

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Several property names differ from their JSON keys: from_type fills hospitalName, phone fills
 * doctorNumber and recurring_days fills followUpDuration, so renaming a key means changing the
 * annotation, not the property. Not every parameter has a default, so Gson has no no-argument
 * constructor to call and skips these defaults, leaving a missing key as null or false.
 */
data class DoctorItem(@SerializedName("id") val id: String,
                      @SerializedName("salutation") val salutation: String,
                      @SerializedName("name") val doctorName: String,
                      @SerializedName("last_chatted_on") val lastChattedOn: String,
                      @SerializedName("phone") val doctorNumber: String,
                      @SerializedName("specialization") val doctorSpecialization: String,
                      @SerializedName("telrerio_id") val telrerioId: String,
                      @SerializedName("state") val state: String,
                      @SerializedName("city") val city: String?,
                      @SerializedName("pin_code") val pinCode: String,
                      @SerializedName("from_type") val hospitalName: String,
                      @SerializedName("fee") val fees : Int,
                      @SerializedName("clinic_id") val clinicId : String,
                      @SerializedName("display_name") val displayName : String,
                      @SerializedName("recurring_fee") val recurringFee: Int,
                      @SerializedName("recurring_days") val followUpDuration: String? = null,
                      @SerializedName("about_doctor") val briefIntro: String?,
                      @SerializedName("qualification") val  qualification: String?,
                      @SerializedName("total_experience") val totalExperience: String?,
                      @SerializedName("display_pic") val displayPic: String?,
                      @SerializedName("multi_clinic") val isMultiClinic: Boolean = false) : Serializable
