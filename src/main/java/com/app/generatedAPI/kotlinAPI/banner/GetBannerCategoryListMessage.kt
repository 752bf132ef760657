/*
 * Fetches the list of banner categories, a request that sends no parameters or files.
 * updateWithJson reads the response's aiBannerCategories array into AiBannerCategory models and
 * then sets _response_at. aiBannerCategories is lateinit, so equals and hashCode, which both read
 * it, throw UninitializedPropertyAccessException until updateWithJson has finished successfully.
 */
package com.app.generatedAPI.kotlinAPI.banner

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

data class GetBannerCategoryListMessage(private val unused: Int = 0,)  : APIBase(), APIDefinition, Serializable {
    lateinit var aiBannerCategories: MutableList<AiBannerCategory>
    override fun updateWithJson(obj: JSONObject) {
        // A missing key and an explicit JSON null both fail here, before the field is reassigned,
        // so a result from an earlier call stays intact.
        if (!obj.has("aiBannerCategories") || obj.isNull("aiBannerCategories")) { throw ParameterCheckFailException("aiBannerCategories is missing in api GetBannerCategoryList") }
        val array = obj.getJSONArray("aiBannerCategories")
        // For an empty array the range is 0..-1, which has no elements, so the list stays empty
        // and no element is read.
        aiBannerCategories = mutableListOf()
        (0..(array.length() - 1)).forEach {
            // an empty JSON array stands for an empty object
            val element = array[it].let { if (it is JSONArray) {
                if (it.length() == 0)
                    JSONObject()
                else
                    it
            } else it }
            // An element that is still not a JSONObject, such as a non-empty nested array or a
            // number, makes this cast throw ClassCastException. The list is then left partly
            // filled and _response_at is not updated.
            this.aiBannerCategories.add(AiBannerCategory(element as JSONObject))
        }
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any> {
        val map = HashMap<String, Any>()
        return map
    }

    override fun getFiles(): Map<String, File> {
        val map = HashMap<String, File>()
        return map
    }

    /**
     * The request has no fields, so any two instances of this class match as requests, whatever
     * their parsed responses.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is GetBannerCategoryListMessage) return false
        return true
    }

    override fun api(): String {
        return Companion.api
    }

    override fun methods(): Array<String> {
        return arrayOf("get")
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetBannerCategoryListMessage) return false
        if (this.aiBannerCategories != other.aiBannerCategories) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.javaClass.hashCode()
        // An empty list hashes to 1, so an empty response gives 31 * classHash + 1.
        result = 31 * result + this.aiBannerCategories.hashCode()
        return result
    }

    companion object {
        val api: String
            get() = "v2/banner/get_banner_category_list"
    }
    override fun binaryResponse(): Boolean {
        return false
    }

    override fun forceHttps(): Boolean {
        return true
    }

    override fun mustAuth(): Boolean {
        return false
    }

    override fun needAuth(): Boolean {
        return false
    }
}
