package com.zaldanor.network.exception

/** A failed request: the server's reply code, or CODE_BAD_REPLY for a reply that could not be read. */
open class ApiException(val code: Int, message: String?, cause: Throwable? = null) : Exception(message, cause) {
    companion object {
        const val CODE_BAD_REPLY = 0
    }
}
