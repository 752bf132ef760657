/*
 * Describes a paged GET request for AI photo groups and holds the page that comes back. pageNo and
 * pageSize build the query through getParams and decide request identity in requestEquals. equals
 * and hashCode also include the parsed aiPhotoGroups. updateWithJson must succeed before
 * aiPhotoGroups, equals or hashCode are used, because the list is lateinit and reading it earlier
 * throws.
 */
package com.app.generatedAPI.kotlinAPI.group

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

data class GetAiPhotoGroupsMessage(
    var pageNo: Int,
    var pageSize: Int?
) : APIBase(), APIDefinition, Serializable {

    lateinit var aiPhotoGroups: List<AiPhotoGroup>

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): MutableMap<String, Any> {
        val params = HashMap<String, Any>()
        params["pageNo"] = pageNo
        // A null pageSize is left out of the map rather than sent as null. For example, pageNo 2
        // with pageSize null gives {pageNo=2}.
        pageSize?.let { params["pageSize"] = it }
        return params
    }

    override fun getFiles(): MutableMap<String, File> {
        val files = HashMap<String, File>()
        return files
    }

    /**
     * Compares only the request values, so a filled and an unfilled instance for the same page
     * count as the same request.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is GetAiPhotoGroupsMessage) return false
        if (pageNo != other.pageNo) return false
        if (pageSize != other.pageSize) return false
        return true
    }

    override fun api() = Companion.api

    override fun methods(): Array<String> = arrayOf("get")

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun needAuth(): Boolean = false

    override fun mustAuth(): Boolean = false

    /**
     * A missing or JSON-null aiPhotoGroups throws ParameterCheckFailException and leaves the field
     * and _response_at unchanged. A value that is not an array makes getJSONArray throw
     * JSONException.
     */
    override fun updateWithJson(obj: JSONObject) {
        val aiPhotoGroupsJsonNullable = obj.has("aiPhotoGroups")
                && !obj.isNull("aiPhotoGroups")
        if (aiPhotoGroupsJsonNullable) {
            val aiPhotoGroupsJson = obj.getJSONArray("aiPhotoGroups")
            // Assigned before the loop, so a bad item that fails the cast leaves a partly filled
            // list in the field.
            aiPhotoGroups = arrayListOf()
            val aiPhotoGroupsArray = (aiPhotoGroups as MutableList<AiPhotoGroup>)
            for (i in 0 until aiPhotoGroupsJson.length()){
                // an empty array in place of an item is read as an empty object
                val aiPhotoGroupsJsonItem = aiPhotoGroupsJson.get(i).let {
                    if (it is JSONArray && it.length() == 0)
                        JSONObject()
                    else (it as JSONObject)
                }
                val aiPhotoGroupsItem = AiPhotoGroup(aiPhotoGroupsJsonItem)
                aiPhotoGroupsArray.add(aiPhotoGroupsItem)
            }
        } else
            throw ParameterCheckFailException("aiPhotoGroups is missing in api GetAiPhotoGroups")
        // Reached only when the whole array has been read.
        _response_at = Date()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetAiPhotoGroupsMessage) return false
        if (pageNo != other.pageNo) return false
        if (pageSize != other.pageSize) return false
        if (aiPhotoGroups != other.aiPhotoGroups) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + pageNo.hashCode()
        // A null pageSize and a pageSize of 0 both add 0 here. Only equals tells those two apart.
        result = 31 * result + (pageSize?.hashCode() ?: 0)
        result = 31 * result + aiPhotoGroups.hashCode()
        return result
    }

    companion object {
        val api: String
            get() = "v2/group/get_ai_photo_groups"
    }

}
