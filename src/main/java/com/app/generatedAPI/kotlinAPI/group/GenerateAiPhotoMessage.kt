/*
 * Models one authenticated POST call to v2/group/generate_ai_photo together with its reply.
 * getParams turns the constructor inputs into the request map, and updateWithJson reads the JSON
 * reply into aiPhotoUrl and sets _response_at. requestEquals matches on inputs only. equals and
 * hashCode also read aiPhotoUrl, so they need a successful updateWithJson first.
 */
package com.app.generatedAPI.kotlinAPI.group

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

/**
 * aiPhotoUrl is declared in the body, so the generated copy() and componentN functions cover only
 * the inputs, and a copy starts with no URL set.
 */
data class GenerateAiPhotoMessage(
    // prompt
    var prompt: String,
    // model name
    var modelName: String?,
    // ratio
    var ratio: String,
    // style
    var style: String,
    // reference image url
    var referenceUrl: String?,
    // relevance
    var relevance: Int?,
    // style id
    var styleId: Int?

): APIBase(), APIDefinition, Serializable {

    // ai image url
    lateinit var aiPhotoUrl: String

    @Throws(ParameterCheckFailException::class)
    override fun updateWithJson(obj: JSONObject) {
        // A missing key and an explicit JSON null are both rejected, and the throw comes before
        // any assignment, so a failed parse leaves aiPhotoUrl and _response_at as they were.
        if (!obj.has("aiPhotoUrl") || obj.isNull("aiPhotoUrl")) {
            throw ParameterCheckFailException("aiPhotoUrl is missing in api GenerateAiPhoto")
        }
        this.aiPhotoUrl = obj.getString("aiPhotoUrl")
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        // binaryResponse returns false, so only JSON replies are expected; a binary one is refused
        // with the same exception type as a missing field.
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any> {
        return HashMap<String, Any> ().also {
            it["prompt"] = prompt
            // Each nullable input is put in only when non-null, so with modelName null and
            // relevance 5 the map holds prompt, ratio, style and relevance.
            modelName?.let { value -> it["modelName"] = value }
            it["ratio"] = ratio
            it["style"] = style
            referenceUrl?.let { value -> it["referenceUrl"] = value }
            relevance?.let { value -> it["relevance"] = value }
            styleId?.let { value -> it["styleId"] = value }
        }
    }

    override fun getFiles(): Map<String, File> {
        return HashMap()
    }

    /**
     * Leaves out aiPhotoUrl, so it works before any reply and treats two messages with the same
     * inputs as one request, whatever each got back.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if(other !is GenerateAiPhotoMessage) {
            return false
        } else {
            if (this.prompt != other.prompt) return false
            if (this.modelName != other.modelName) return false
            if (this.ratio != other.ratio) return false
            if (this.style != other.style) return false
            if (this.referenceUrl != other.referenceUrl) return false
            if (this.relevance != other.relevance) return false
            if (this.styleId != other.styleId) return false
        }
        return true
    }

    override fun binaryResponse(): Boolean {
        return false
    }

    override fun api(): String {
        return api
    }

    override fun mustAuth(): Boolean {
        return true
    }

    override fun needAuth(): Boolean {
        return true
    }

    override fun forceHttps(): Boolean {
        return true
    }

    override fun methods(): Array<String> {
        return arrayOf("post")
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if (other !is GenerateAiPhotoMessage) {
            return false
        } else {
            if (prompt != other.prompt) return false
            if (modelName != other.modelName) return false
            if (ratio != other.ratio) return false
            if (style != other.style) return false
            if (referenceUrl != other.referenceUrl) return false
            if (relevance != other.relevance) return false
            if (styleId != other.styleId) return false
            // Reading an unset lateinit property throws UninitializedPropertyAccessException, so
            // equals throws when either side has not yet had updateWithJson succeed.
            if (aiPhotoUrl != other.aiPhotoUrl) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // result starts at 0, so this step yields the class hash; each later step multiplies by 31
        // and adds the next field's hash, with nulls adding 0.
        result = 31 * result + javaClass.hashCode()
        result = 31 * result + prompt.hashCode()
        result = 31 * result + (modelName?.hashCode() ?: 0)
        result = 31 * result + ratio.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + (referenceUrl?.hashCode() ?: 0)
        result = 31 * result + (relevance?.hashCode() ?: 0)
        result = 31 * result + (styleId?.hashCode() ?: 0)
        result = 31 * result + aiPhotoUrl.hashCode()
        return result
    }

    companion object {
        val api: String
            get() = "v2/group/generate_ai_photo"
    }

}
