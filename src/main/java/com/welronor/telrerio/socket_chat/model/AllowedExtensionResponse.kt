/*
 * Gson-mapped reply carrying a status, a map of string extension entries and an optional error
 * reason.
 */
package com.welronor.telrerio.socket_chat.model

import com.google.gson.annotations.SerializedName

data class AllowedExtensionResponse(
    @SerializedName("status")
    val result:String,
    @SerializedName("data")
    val extensions:Map<String,String>,
    @SerializedName("error_reason")
    val error:String?
)
