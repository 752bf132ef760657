package com.zaldanor.network.exception

import java.io.IOException

/** The request did not reach the server, or its reply did not come back: no network. */
class RequestFailException(cause: IOException) : ApiException(-1, cause.message, cause)
