/*
 * Gson-mapped flag telling whether another page of results exists.
 */
package com.welronor.telrerio.socket_chat.model

import com.google.gson.annotations.SerializedName

data class PaginationDetails(
    @SerializedName("has_next")
    val hasNext: Boolean
)
