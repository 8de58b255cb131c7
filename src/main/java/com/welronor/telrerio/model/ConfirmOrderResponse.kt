/*
 * Gson-mapped order confirmation reply; the error text comes from the error_reason key.
 */
package com.welronor.telrerio.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConfirmOrderResponse(

		val status: Int,

		val result: String,

		@field:SerializedName("error_reason")
		val error: String,

		val data: Datum
)
