/*
 * Describes a GET request to the AI photo group category endpoint that sends no parameters, and
 * holds its parsed reply. The reply comes in through updateWithJson, which fills
 * aiPhotoGroupCategories and sets _response_at. Because the list is lateinit, reading it, or
 * calling equals or hashCode, before a successful updateWithJson throws
 * UninitializedPropertyAccessException.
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

/**
 * The constructor value plays no part in params, requestEquals, equals or hashCode, so instances
 * that differ only in it compare equal.
 */
data class GetAiPhotoGroupCategoryMessage(
    private var unused: Int = 0
) : APIBase(), APIDefinition, Serializable {

    lateinit var aiPhotoGroupCategories: List<AiPhotoGroupCategory>

    override fun updateWithBinary(response: ByteArray) {
        // Only JSON replies are handled; binaryResponse returns false to match.
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): MutableMap<String, Any> {
        val params = HashMap<String, Any>()
        return params
    }

    override fun getFiles(): MutableMap<String, File> {
        val files = HashMap<String, File>()
        return files
    }

    /**
     * With no request fields to compare, any two instances of this class are the same request.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is GetAiPhotoGroupCategoryMessage) return false
        return true
    }

    override fun api() = Companion.api

    override fun methods(): Array<String> = arrayOf("get")

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun needAuth(): Boolean = false

    override fun mustAuth(): Boolean = false

    /**
     * A missing key or a JSON null throws ParameterCheckFailException before the field or
     * _response_at change. An empty array gives an empty list.
     */
    override fun updateWithJson(obj: JSONObject) {
        val aiPhotoGroupCategoriesJsonNullable = obj.has("aiPhotoGroupCategories")
                && !obj.isNull("aiPhotoGroupCategories")
        if (aiPhotoGroupCategoriesJsonNullable) {
            val aiPhotoGroupCategoriesJson = obj.getJSONArray("aiPhotoGroupCategories")
            // The list is stored in the field before items are added. If an item is neither an
            // object nor an empty array, the cast throws and the field keeps the items read so
            // far.
            aiPhotoGroupCategories = arrayListOf()
            val aiPhotoGroupCategoriesArray = (aiPhotoGroupCategories as MutableList<AiPhotoGroupCategory>)
            for (i in 0 until aiPhotoGroupCategoriesJson.length()){
                // an empty array in place of an item is read as an empty object
                val aiPhotoGroupCategoriesJsonItem = aiPhotoGroupCategoriesJson.get(i).let {
                    if (it is JSONArray && it.length() == 0)
                        JSONObject()
                    else (it as JSONObject)
                }
                val aiPhotoGroupCategoriesItem = AiPhotoGroupCategory(aiPhotoGroupCategoriesJsonItem)
                aiPhotoGroupCategoriesArray.add(aiPhotoGroupCategoriesItem)
            }
        } else
            throw ParameterCheckFailException("aiPhotoGroupCategories is missing in api GetAiPhotoGroupCategory")
        // Set only after every item has been read, so a failed parse never updates it.
        _response_at = Date()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetAiPhotoGroupCategoryMessage) return false
        if (aiPhotoGroupCategories != other.aiPhotoGroupCategories) return false
        return true
    }

    override fun hashCode(): Int {
        // Built only from the class and the list, so two replies with equal lists hash alike, as
        // equals requires.
        return javaClass.hashCode() * 31 + aiPhotoGroupCategories.hashCode()
    }

    companion object {
        val api: String
            get() = "v2/group/get_ai_photo_group_category"
    }

}
