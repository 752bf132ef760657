/*
 * Holds the list of result URLs read from a JSON object and writes it back into a map. resultUrls
 * is lateinit, so getJsonMap, equals, hashCode and clone need an instance built by the JSONObject
 * constructor or filled by cloneTo. Equality and hashing depend only on the list contents.
 */
package com.app.generatedAPI.kotlinAPI.task

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class DeforumInfo(
    private val unused: Int = 0,
) : APIModelBase<DeforumInfo>(), Serializable, Cloneable {

    public lateinit var resultUrls: MutableList<String>
    public companion object {
        // A null input gives an empty list rather than null; otherwise each element is converted
        // with its no-argument getJsonMap, keeping the input order.
        fun getDeforumInfoJsonArrayMap(array: List<DeforumInfo>?): List<Map<String, Any>> {
            var result: MutableList<Map<String, Any>> = ArrayList()
            if (array != null) {
                result = ArrayList()
                for (e in array) {
                    result.add(e.getJsonMap())
                }
            }
            return result
        }
        public fun getComponentTypes(): Map<String, Class<*>> {
            val fields: MutableMap<String, Class<*>> = HashMap()
            fields["resultUrls"] = String::class.java
            return fields
        }

    }

    /**
     * Throws ParameterCheckFailException when resultUrls is absent or JSON null; an empty array is
     * accepted, since the range 0..-1 has no iterations and leaves an empty list.
     */
    public constructor(obj: JSONObject) : this() {

        if (!obj.has("resultUrls") || obj.isNull("resultUrls")) {
            throw ParameterCheckFailException("resultUrls is missing in model DeforumInfo")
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
        result["resultUrls"] = resultUrls
        return result

    }

    override fun getJsonMap(): Map<String, Any> {
        return getJsonMap(false);
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is DeforumInfo) {
            return false
        }
        if (resultUrls != other.resultUrls) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + resultUrls.hashCode()
        return result
    }

    override fun clone(): Any {
        val result = DeforumInfo()
        cloneTo(result)
        return result
    }

    override fun cloneTo(other: Any) {
        other as DeforumInfo
        super.cloneTo(other)

        // A new ArrayList keeps the copy from sharing the source's list, so later adds to either
        // list stay separate.
        other.resultUrls = ArrayList()
        for (e in resultUrls) {
            other.resultUrls.add(cloneField(e))
        }

    }


}
