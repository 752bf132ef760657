/*
 * Holds one group of avatar images read from a JSON object and turns it back into a plain map. The
 * JSONObject constructor fills every lateinit field or throws. getJsonMap, equals, hashCode and
 * cloneTo all read the same five fields. On an instance made with the no-argument constructor,
 * each field must be assigned before any of those calls, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.app.generatedAPI.kotlinAPI.group

import com.app.generatedAPI.kotlinAPI.enums.Gender
import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class MagicAvatarGroup(private val unused: Int = 0) : APIModelBase<MagicAvatarGroup>(), Serializable, Cloneable {
    lateinit var groupName: String

    lateinit var style: String

    lateinit var summary: String

    lateinit var gender: Gender

    lateinit var imageUrls: MutableList<String>

    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        if (obj.has("groupName") && !obj.isNull("groupName")) {
            this.groupName = obj.getString("groupName")
        } else {
            throw ParameterCheckFailException("groupName is missing in model MagicAvatarGroup")
        }
        if (obj.has("style") && !obj.isNull("style")) {
            this.style = obj.getString("style")
        } else {
            throw ParameterCheckFailException("style is missing in model MagicAvatarGroup")
        }
        if (obj.has("summary") && !obj.isNull("summary")) {
            this.summary = obj.getString("summary")
        } else {
            throw ParameterCheckFailException("summary is missing in model MagicAvatarGroup")
        }
        if (obj.has("gender") && !obj.isNull("gender")) {
            // Gender arrives as an integer code, and getJsonMap writes gender.value back out, so
            // both directions use the same number.
            this.gender = Gender.fromValue(obj.getInt("gender"))
        } else {
            throw ParameterCheckFailException("gender is missing in model MagicAvatarGroup")
        }
        if (obj.has("imageUrls") && !obj.isNull("imageUrls")) {
            val arrayTmp = obj.getJSONArray("imageUrls")
            // An empty array is accepted and gives an empty list; only a missing or null key
            // fails.
            this.imageUrls = mutableListOf()
            for (i in 0 until arrayTmp.length()) {
                val eleTmp = arrayTmp.getString(i)
                this.imageUrls.add(
                    eleTmp
                )
            }
        } else {
            throw ParameterCheckFailException("imageUrls is missing in model MagicAvatarGroup")
        }
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["groupName"] = groupName
        map["style"] = style
        map["summary"] = summary
        map["gender"] = gender.value
        map["imageUrls"] = imageUrls
        return map
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MagicAvatarGroup) {
            return false
        }
        if (groupName != other.groupName) {
            return false
        }
        if (style != other.style) {
            return false
        }
        if (summary != other.summary) {
            return false
        }
        if (gender != other.gender) {
            return false
        }
        if (imageUrls != other.imageUrls) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starting from the class hash keeps this result apart from another model type whose
        // fields hash alike. Each field then folds in by multiplying by 31 and adding.
        var result = this::class.java.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + imageUrls.hashCode()
        return result
    }

    public override fun clone(): Any {
        val cloneObj = MagicAvatarGroup()
        this.cloneTo(cloneObj)
        return cloneObj
    }

    /**
     * The base class copies its own state first. An argument of any other type, or null, fails the
     * cast. imageUrls gets a new list, so adding to the clone's list leaves the original's list
     * unchanged.
     */
    override fun cloneTo(o: Any?) {
        val cloneObj = o as MagicAvatarGroup
        super.cloneTo(cloneObj)
        cloneObj.groupName = cloneField(groupName)
        cloneObj.style = cloneField(style)
        cloneObj.summary = cloneField(summary)
        cloneObj.gender = cloneField(gender)
        cloneObj.imageUrls = mutableListOf()
        for (item in imageUrls) {
            cloneObj.imageUrls.add(cloneField(item))
        }
    }

    override fun toString(): String {
        return "MagicAvatarGroup(unused=$unused)"
    }

    companion object {

        /**
         * A null input gives an empty list, not null; otherwise there is one map per element, in
         * the same order.
         */
        fun getMagicAvatarGroupJsonArrayMap(array: List<MagicAvatarGroup>?): List<Map<String, Any?>> {
            val arrayMapTmp = mutableListOf<Map<String, Any?>>()
            if (array != null) {
                for (e in array) {
                    arrayMapTmp.add(e.getJsonMap())
                }
            }
            return arrayMapTmp
        }

        /**
         * Maps each list-valued field to its element class, here imageUrls to String.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            return mutableMapOf<String, Class<*>>(
                Pair("imageUrls", String::class.java)
            )
        }
    }
}
