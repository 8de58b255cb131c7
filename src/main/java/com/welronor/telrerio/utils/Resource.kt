/*
 * Holds a call result as a status plus either data or an error message. The private constructor
 * means that only success and error can create one.
 */
package com.welronor.telrerio.utils

/**
 * Utility for Resource Response
 */
class Resource<out T : Any> private constructor(
    val status: Status,
    val message: String?,
    val data: T?
) {
    companion object {
        @JvmStatic
        fun <T : Any> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, null, data)
        }

        @JvmStatic
        fun <T : Any> error(message: String?): Resource<T> {
            return Resource(Status.FAILURE, message, null)
        }
    }
}
