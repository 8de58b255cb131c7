/*
 * Generic Gson envelope holding a status, an optional error, a payload of type T read from
 * receivers, data or file_url, plus file name, attachment type and pagination details.
 */
package com.welronor.telrerio.socket_chat.model

import com.google.gson.annotations.SerializedName

data class Response<T>(
    @SerializedName(value = "error_reason")
    val error:String?,
    @SerializedName("status")
    val result:String,
    @SerializedName(value = "receivers", alternate = ["data","file_url"])
    val data:T,
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("attachment_type")
    val attachmentType: String,
    @SerializedName("pagination_details")
    val paginationDetails: PaginationDetails
)
