/*
 * Describes the authenticated POST request that asks for an AI photo from a prompt, ratio and
 * style, with an optional reference URL and relevance. getParams turns the constructor values into
 * request parameters. updateWithJson stores the returned image URL in aiPhotoUrl and stamps the
 * response time. requestEquals matches on the request values only, while equals and hashCode also
 * take the reply into account.
 */
package com.app.generatedAPI.kotlinAPI.preset

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONObject

data class GenerateAiPhotoMessage(var prompt: String, var ratio: String, var style: String, var referenceUrl: String?, var relevance: Int?): APIBase(), APIDefinition, Serializable {
    companion object {
        fun getApi(): String = "v2/preset/generate_ai_photo"
    }
    /**
     * output image url
     */
    lateinit var aiPhotoUrl: String

    override fun updateWithJson(obj: JSONObject) {
        obj.run {
            // A reply without aiPhotoUrl, or with it null, throws before _response_at is touched,
            // so the timestamp only moves on a successful parse.
            if (!has("aiPhotoUrl") || isNull("aiPhotoUrl"))
                throw ParameterCheckFailException("aiPhotoUrl is missing in api GenerateAiPhoto")
            aiPhotoUrl = getString("aiPhotoUrl") 
        }
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun binaryResponse() = false

    override fun getParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        
        params["prompt"] = prompt
        
        params["ratio"] = ratio
        
        params["style"] = style
        
        // Optional values are left out rather than sent as null: with referenceUrl null and
        // relevance 5 the map holds prompt, ratio, style and relevance only.
        referenceUrl?.let {
            params["referenceUrl"] = it
        }
        
        relevance?.let {
            params["relevance"] = it
        }
        
        return params
    }

    override fun getFiles(): Map<String, File> {
        val files = mutableMapOf<String, File>()
        
        return files
    }

    override fun forceHttps() = true

    /**
     * Only the five request inputs are compared, so a request and the same request after its reply
     * count as equal here even where equals says they differ.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is GenerateAiPhotoMessage) return false
        if (prompt != other.prompt) return false
        if (ratio != other.ratio) return false
        if (style != other.style) return false
        if (referenceUrl != other.referenceUrl) return false
        if (relevance != other.relevance) return false
        return true
    }

    override fun mustAuth() = true

    override fun needAuth() = true

    override fun api() = GenerateAiPhotoMessage.getApi()
    override fun methods(): Array<String>{ return arrayOf("post") }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GenerateAiPhotoMessage) return false
        
        if (prompt != other.prompt) return false
        
        if (ratio != other.ratio) return false
        
        if (style != other.style) return false
        
        if (referenceUrl != other.referenceUrl) return false
        
        if (relevance != other.relevance) return false
        
        // aiPhotoUrl is unset until a reply: two unanswered requests match on their fields alone.
        if (this::aiPhotoUrl.isInitialized != other::aiPhotoUrl.isInitialized) return false
        if (this::aiPhotoUrl.isInitialized && aiPhotoUrl != other.aiPhotoUrl) return false
        
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        
        result = 31 * result + this.javaClass.hashCode()
        
        result = 31 * result + prompt.hashCode()
        
        result = 31 * result + ratio.hashCode()
        
        result = 31 * result + style.hashCode()
        
        // A null referenceUrl or relevance hashes to 0 through Kotlin's nullable hashCode. Since
        // all inputs are var, changing one after the object sits in a hashed set or map changes
        // its hash.
        result = 31 * result + referenceUrl.hashCode()
        
        result = 31 * result + relevance.hashCode()
        
        result = 31 * result + if (this::aiPhotoUrl.isInitialized) aiPhotoUrl.hashCode() else 0
        
        
        return result
    }
}
