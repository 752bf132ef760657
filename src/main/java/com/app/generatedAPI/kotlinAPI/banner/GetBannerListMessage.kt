/*
 * Fetches the banner list with a parameterless get request and parses the banners array of the
 * response into Banner models. The parsed list is the only state that equals and hashCode compare.
 * Both of them fail on an instance whose response has not yet been parsed, because banners is
 * lateinit.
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

data class GetBannerListMessage(private val unused: Int = 0,)  : APIBase(), APIDefinition, Serializable {
    lateinit var banners: MutableList<Banner>
    override fun updateWithJson(obj: JSONObject) {
        // The check runs before banners is reassigned, so a response without the key leaves any
        // earlier list untouched.
        if (!obj.has("banners") || obj.isNull("banners")) { throw ParameterCheckFailException("banners is missing in api GetBannerList") }
        val array = obj.getJSONArray("banners")
        // The list is replaced on every call, never appended to, and an empty JSON array yields an
        // empty list because 0..-1 is an empty range.
        banners = mutableListOf()
        (0..(array.length() - 1)).forEach {
            // an empty JSON array stands for an empty object
            val element = array[it].let { if (it is JSONArray) {
                if (it.length() == 0)
                    JSONObject()
                else
                    it
            } else it }
            // Elements must be JSON objects. A scalar or a non-empty nested array fails this cast
            // partway through the loop, and _response_at then keeps its old value.
            this.banners.add(Banner(element as JSONObject))
        }
        // This is reached only once every element has been converted.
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
     * The request has no fields, so two instances always match here even when their banners lists
     * differ.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is GetBannerListMessage) return false
        return true
    }

    override fun api(): String {
        return Companion.api
    }

    override fun methods(): Array<String> {
        return arrayOf("get")
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetBannerListMessage) return false
        if (this.banners != other.banners) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.javaClass.hashCode()
        result = 31 * result + this.banners.hashCode()
        return result
    }

    companion object {
        val api: String
            get() = "v2/banner/get_banner_list"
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
