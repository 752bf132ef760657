package com.zaldanor.android.core.definition

import java.io.Serializable
import java.util.Date

/** Base of every message: the time its reply was read, set by updateWithJson. */
abstract class APIBase : Serializable {
    var _response_at: Date? = null
}
