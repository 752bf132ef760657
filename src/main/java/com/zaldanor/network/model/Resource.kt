package com.zaldanor.network.model

import com.zaldanor.network.exception.ApiException

/** A request's state: its data once it has some, and on error the message and the exception. */
data class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val exception: ApiException? = null
) {
    companion object {
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String?, data: T?, exception: ApiException? = null) = Resource(Status.ERROR, data, msg, exception)

        fun <T> loading(data: T?) = Resource(Status.LOADING, data, null)
    }
}
