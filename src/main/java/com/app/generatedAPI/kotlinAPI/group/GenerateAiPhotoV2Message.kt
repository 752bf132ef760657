/*
 * Models one authenticated POST call to v2/group/generate_ai_photo_v2 and holds its reply. The
 * inputs include an optional controlnet string and a LanguageCode. getParams flattens the inputs
 * into the request map, and updateWithJson reads the JSON reply into aiPhotoUrl and records the
 * reply time in _response_at. requestEquals compares inputs only, whereas equals and hashCode add
 * aiPhotoUrl and so rely on that parse having succeeded.
 */
package com.app.generatedAPI.kotlinAPI.group

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

/**
 * The explicit equals and hashCode below replace the data-class ones, but copy() still rebuilds
 * from the constructor inputs only, leaving aiPhotoUrl unset on the copy.
 */
data class GenerateAiPhotoV2Message(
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
    var styleId: Int?,
    // controlnet
    var controlnet: String?,
    // language code
    var languageCode: LanguageCode?

): APIBase(), APIDefinition, Serializable {

    // ai image url
    lateinit var aiPhotoUrl: String

    @Throws(ParameterCheckFailException::class)
    override fun updateWithJson(obj: JSONObject) {
        // Checks both presence and non-null before reading, so a reply such as {"aiPhotoUrl":
        // null} raises ParameterCheckFailException naming this API instead of reaching getString.
        if (!obj.has("aiPhotoUrl") || obj.isNull("aiPhotoUrl")) {
            throw ParameterCheckFailException("aiPhotoUrl is missing in api GenerateAiPhotoV2")
        }
        this.aiPhotoUrl = obj.getString("aiPhotoUrl")
        // Reached only after the URL is stored, so the time marks a reply that passed the check.
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        // The reply is expected as JSON, as binaryResponse returning false states, so any binary
        // reply is refused.
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any> {
        return HashMap<String, Any> ().also {
            it["prompt"] = prompt
            modelName?.let { value -> it["modelName"] = value }
            it["ratio"] = ratio
            it["style"] = style
            referenceUrl?.let { value -> it["referenceUrl"] = value }
            relevance?.let { value -> it["relevance"] = value }
            styleId?.let { value -> it["styleId"] = value }
            controlnet?.let { value -> it["controlnet"] = value }
            // The map holds languageCode.value rather than the enum. A null languageCode, like the
            // other nullable inputs, leaves its key out entirely.
            languageCode?.let { value -> it["languageCode"] = value.value }
        }
    }

    override fun getFiles(): Map<String, File> {
        // This request uploads no files, and a new empty map is returned on each call.
        return HashMap()
    }

    /**
     * Ignores aiPhotoUrl, so it can be called before any reply and reads no lateinit property.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if(other !is GenerateAiPhotoV2Message) {
            return false
        } else {
            if (this.prompt != other.prompt) return false
            if (this.modelName != other.modelName) return false
            if (this.ratio != other.ratio) return false
            if (this.style != other.style) return false
            if (this.referenceUrl != other.referenceUrl) return false
            if (this.relevance != other.relevance) return false
            if (this.styleId != other.styleId) return false
            if (this.controlnet != other.controlnet) return false
            if (this.languageCode != other.languageCode) return false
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
        } else if (other !is GenerateAiPhotoV2Message) {
            return false
        } else {
            if (prompt != other.prompt) return false
            if (modelName != other.modelName) return false
            if (ratio != other.ratio) return false
            if (style != other.style) return false
            if (referenceUrl != other.referenceUrl) return false
            if (relevance != other.relevance) return false
            if (styleId != other.styleId) return false
            if (controlnet != other.controlnet) return false
            if (languageCode != other.languageCode) return false
            // Throws UninitializedPropertyAccessException if either message has no aiPhotoUrl yet,
            // because that lateinit property is read directly.
            if (aiPhotoUrl != other.aiPhotoUrl) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // result starts at 0, so this line gives the class hash. Each later line multiplies by 31
        // and adds one field, with null inputs adding 0, and languageCode contributes its enum
        // hash, not its value.
        result = 31 * result + javaClass.hashCode()
        result = 31 * result + prompt.hashCode()
        result = 31 * result + (modelName?.hashCode() ?: 0)
        result = 31 * result + ratio.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + (referenceUrl?.hashCode() ?: 0)
        result = 31 * result + (relevance?.hashCode() ?: 0)
        result = 31 * result + (styleId?.hashCode() ?: 0)
        result = 31 * result + (controlnet?.hashCode() ?: 0)
        result = 31 * result + (languageCode?.hashCode() ?: 0)
        result = 31 * result + aiPhotoUrl.hashCode()
        return result
    }

    companion object {
        val api: String
            get() = "v2/group/generate_ai_photo_v2"
    }

}
