/*
 * Holds a reply's result and error reason; every parameter has a default, so absent keys stay
 * empty.
 */
package com.welronor.telrerio.doctor_department.all_doctors

import com.google.gson.annotations.SerializedName

data class DoctorDelinkResponse(
    @SerializedName("result") var result: String = "",
    @SerializedName("error_reason") var error: String = ""
)
