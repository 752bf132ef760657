/*
 * Describes the GET request for the preset AI photo styles, which sends no parameters or files and
 * needs no authentication. updateWithJson parses the reply's aiPhotoStyles array into AiPhotoStyle
 * objects and records the response time.
 */
package com.app.generatedAPI.kotlinAPI.preset

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * Preset Ai Photo Styles API.
 */
data class GetPresetAiPhotoStylesMessage(private val unused: Int = 0): APIBase(), APIDefinition, Serializable {
    companion object {
        fun getApi(): String = "v2/preset/get_preset_ai_photo_styles"
    }
    /**
     * Styles
     */
    lateinit var aiPhotoStyles: MutableList<AiPhotoStyle>

    override fun updateWithJson(obj: JSONObject) {
        obj.run {
            if (!has("aiPhotoStyles") || isNull("aiPhotoStyles"))
                throw ParameterCheckFailException("aiPhotoStyles is missing in api GetPresetAiPhotoStyles")
            val array = getJSONArray("aiPhotoStyles")
            // The list is replaced before the loop, so a failure on a later item leaves only the
            // styles parsed before it; an empty array gives an empty list.
            aiPhotoStyles = mutableListOf()
            for (i in 0..array.length()-1) {
                // an empty array in place of an object is read as an empty object
                var item = array.get(i)
                // The substitute empty object still fails AiPhotoStyle's checks: [ {...}, [] ]
                // throws with name missing on the second item, and any other non-object item fails
                // the cast below.
                if (item is JSONArray && item.length() == 0) {
                    item = JSONObject()
                }
                val newModel = AiPhotoStyle(item as JSONObject)
                aiPhotoStyles.add(newModel)
            }
        }
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun binaryResponse() = false

    override fun getParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        
        return params
    }

    override fun getFiles(): Map<String, File> {
        val files = mutableMapOf<String, File>()
        
        return files
    }

    override fun forceHttps() = true

    /**
     * With no request inputs, any two instances of this type are the same request.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is GetPresetAiPhotoStylesMessage) return false
        return true
    }

    override fun mustAuth() = false

    override fun needAuth() = false

    override fun api() = GetPresetAiPhotoStylesMessage.getApi()
    override fun methods(): Array<String>{ return arrayOf("get") }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetPresetAiPhotoStylesMessage) return false
        
        // Lists compare element by element in order using AiPhotoStyle.equals, so the same styles
        // in a different order are not equal.
        if (aiPhotoStyles != other.aiPhotoStyles) return false
        
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        
        result = 31 * result + this.javaClass.hashCode()
        
        result = 31 * result + aiPhotoStyles.hashCode()
        
        
        return result
    }
}
