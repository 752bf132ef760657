/*
 * Models one banner category with two required strings, picUrl and prompt, and three required
 * integers, categoryId, groupId and styleId, read from a JSONObject and written back to a map.
 * Every key is mandatory: the constructor throws ParameterCheckFailException on the first one
 * missing or null, checking in declaration order. equals, hashCode and cloneTo each cover the same
 * five fields, and AiBannerCategory relies on this class for parsing, comparing and serializing
 * its list.
 */
package com.app.generatedAPI.kotlinAPI.banner

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class BannerCategory(
    private var unused: Int = 0
) : APIModelBase<BannerCategory>(), Serializable, Cloneable {
    /**
     * lateinit, so reading these on an instance from the no-argument constructor throws until both
     * are assigned.
     */
    lateinit var picUrl: String
    lateinit var prompt: String
    var categoryId: Int = 0
    var groupId: Int = 0
    var styleId: Int = 0

    companion object {
        fun getComponentTypes(): Map<String, Class<*>> {
            val typeMap = HashMap<String, Class<*>>()
            return typeMap
        }

        /**
         * Used by AiBannerCategory.getJsonMap; null input yields an empty list.
         */
        fun getBannerCategoryJsonArrayMap(array: List<BannerCategory>?): List<Map<String, Any?>> {
            if (array == null) {
                return mutableListOf()
            } else {
                return array.map { it.getJsonMap() }
            }
        }
    }

    /**
     * Example: {"picUrl":"a","prompt":"b","categoryId":1} fails with "groupId is missing in model
     * BannerCategory", and the half-filled object never reaches the caller.
     */
    constructor(obj: JSONObject) : this() {
        if (!obj.has("picUrl") || obj.isNull("picUrl")) {
            throw ParameterCheckFailException("picUrl is missing in model BannerCategory")
        }
        this.picUrl = obj.getString("picUrl")
        if (!obj.has("prompt") || obj.isNull("prompt")) {
            throw ParameterCheckFailException("prompt is missing in model BannerCategory")
        }
        this.prompt = obj.getString("prompt")
        if (!obj.has("categoryId") || obj.isNull("categoryId")) {
            throw ParameterCheckFailException("categoryId is missing in model BannerCategory")
        }
        this.categoryId = obj.getInt("categoryId")
        if (!obj.has("groupId") || obj.isNull("groupId")) {
            throw ParameterCheckFailException("groupId is missing in model BannerCategory")
        }
        this.groupId = obj.getInt("groupId")
        if (!obj.has("styleId") || obj.isNull("styleId")) {
            throw ParameterCheckFailException("styleId is missing in model BannerCategory")
        }
        this.styleId = obj.getInt("styleId")
    }

    /**
     * keepNullField changes nothing here because every field is non-null, so all five keys are
     * always written.
     */
    fun getJsonMap(keepNullField: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["picUrl"] = this.picUrl
        map["prompt"] = this.prompt
        map["categoryId"] = this.categoryId
        map["groupId"] = this.groupId
        map["styleId"] = this.styleId
        return map
    }

    override fun getJsonMap(): Map<String, Any?> {
        return getJsonMap(false)
    }

    override fun equals(other: Any?): Boolean {
        if (other is BannerCategory) {
            if (this.picUrl != other.picUrl) {
                return false
            }
            if (this.prompt != other.prompt) {
                return false
            }
            if (this.categoryId != other.categoryId) {
                return false
            }
            if (this.groupId != other.groupId) {
                return false
            }
            if (this.styleId != other.styleId) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, over the same fields equals
        // compares, so equal objects hash alike.
        var result = this.javaClass.hashCode()
        result = 31 * result + this.picUrl.hashCode()
        result = 31 * result + this.prompt.hashCode()
        result = 31 * result + this.categoryId.hashCode()
        result = 31 * result + this.groupId.hashCode()
        result = 31 * result + this.styleId.hashCode()
        return result
    }

    public override fun clone(): Any {
        val cloned = BannerCategory()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(obj: Any) {
        val cloned = obj as BannerCategory
        super.cloneTo(cloned)
        // All five fields are overwritten, so the target's previous values are not kept.
        cloned.picUrl = this.cloneField(this.picUrl)
        cloned.prompt = this.cloneField(this.prompt)
        cloned.categoryId = this.cloneField(this.categoryId)
        cloned.groupId = this.cloneField(this.groupId)
        cloned.styleId = this.cloneField(this.styleId)
    }
}
