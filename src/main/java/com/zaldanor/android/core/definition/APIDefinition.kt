package com.zaldanor.android.core.definition

import org.json.JSONObject
import java.io.File

/** What a message tells the client: where it goes, how, with what, and how its reply is read. */
interface APIDefinition {
    fun api(): String
    fun methods(): Array<String>
    fun forceHttps(): Boolean
    fun needAuth(): Boolean
    fun mustAuth(): Boolean
    fun getParams(): Map<String, Any>
    fun getFiles(): Map<String, File>
    fun binaryResponse(): Boolean
    fun updateWithJson(obj: JSONObject)
    fun updateWithBinary(response: ByteArray)
    fun requestEquals(other: Any?): Boolean
}
