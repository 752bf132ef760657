/*
 * Holds a style string and a list of result URLs read from a JSON object, and writes both back
 * into a map. Both fields are lateinit, so only an instance built by the JSONObject constructor or
 * filled by cloneTo is usable by getJsonMap, equals, hashCode and clone; reading them earlier
 * throws UninitializedPropertyAccessException. Equality and hashing use both fields, and the
 * explicit equals and hashCode replace the ones the data class would build from its constructor
 * parameter.
 */
package com.app.generatedAPI.kotlinAPI.task

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class DreamboothInfo(
    private val unused: Int = 0,
) : APIModelBase<DreamboothInfo>(), Serializable, Cloneable {

    public lateinit var style: String
    public lateinit var resultUrls: MutableList<String>
    public companion object {
        fun getDreamboothInfoJsonArrayMap(array: List<DreamboothInfo>?): List<Map<String, Any>> {
            var result: MutableList<Map<String, Any>> = ArrayList()
            if (array != null) {
                result = ArrayList()
                for (e in array) {
                    result.add(e.getJsonMap())
                }
            }
            return result
        }
        // Lists only resultUrls with its element class String; style is a plain string and has no
        // entry.
        public fun getComponentTypes(): Map<String, Class<*>> {
            val fields: MutableMap<String, Class<*>> = HashMap()
            fields["resultUrls"] = String::class.java
            return fields
        }

    }

    /**
     * Fields are checked in order, so a missing style throws before resultUrls is looked at;
     * getJSONArray throws a JSONException if resultUrls is present but not an array.
     */
    public constructor(obj: JSONObject) : this() {

        if (!obj.has("style") || obj.isNull("style")) {
            throw ParameterCheckFailException("style is missing in model DreamboothInfo")
        }
        this.style = obj.getString("style")

        if (!obj.has("resultUrls") || obj.isNull("resultUrls")) {
            throw ParameterCheckFailException("resultUrls is missing in model DreamboothInfo")
        }
        val resultUrlsArray = obj.getJSONArray("resultUrls")
        var resultUrlsList: MutableList<String> = ArrayList()
        for (i: Int in 0..resultUrlsArray.length() - 1) {
            resultUrlsList.add(resultUrlsArray.getString(i))
        }
        this.resultUrls = resultUrlsList

    }

    public fun getJsonMap(keepNull: Boolean): Map<String, Any> {
        val result = HashMap<String, Any>()
        result["style"] = style
        result["resultUrls"] = resultUrls
        return result

    }

    override fun getJsonMap(): Map<String, Any> {
        return getJsonMap(false);
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is DreamboothInfo) {
            return false
        }
        if (style != other.style) {
            return false
        }
        if (resultUrls != other.resultUrls) {
            return false
        }

        return true
    }

    /**
     * Both fields feed the 31-multiplier hash in the same order that equals compares them, so
     * equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + resultUrls.hashCode()
        return result
    }

    override fun clone(): Any {
        val result = DreamboothInfo()
        cloneTo(result)
        return result
    }

    override fun cloneTo(other: Any) {
        other as DreamboothInfo
        super.cloneTo(other)
        other.style = style.let { cloneField(it) }

        other.resultUrls = ArrayList()
        for (e in resultUrls) {
            other.resultUrls.add(cloneField(e))
        }

    }


}
