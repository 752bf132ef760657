/*
 * Holds one preset photo style read from a JSON object, three strings plus two boolean flags, and
 * turns it back into a plain map. The JSONObject constructor fills all five fields or throws.
 * getJsonMap, equals, hashCode and cloneTo read the same five fields. On an instance from the
 * no-argument constructor, the three lateinit strings must be assigned before any of those calls,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
package com.app.generatedAPI.kotlinAPI.group

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class PresetAiPhotoStyle(private val unused: Int = 0) : APIModelBase<PresetAiPhotoStyle>(), Serializable, Cloneable {
    lateinit var name: String

    lateinit var style: String

    lateinit var imageUrl: String

    /**
     * Defaults to false, but the JSON constructor requires this key, so the default holds only for
     * instances built without JSON; the same goes for userPropmtRequired.
     */
    var vipOnly: Boolean = false

    var userPropmtRequired: Boolean = false

    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        if (obj.has("name") && !obj.isNull("name")) {
            this.name = obj.getString("name")
        } else {
            throw ParameterCheckFailException("name is missing in model PresetAiPhotoStyle")
        }
        if (obj.has("style") && !obj.isNull("style")) {
            this.style = obj.getString("style")
        } else {
            throw ParameterCheckFailException("style is missing in model PresetAiPhotoStyle")
        }
        if (obj.has("imageUrl") && !obj.isNull("imageUrl")) {
            this.imageUrl = obj.getString("imageUrl")
        } else {
            throw ParameterCheckFailException("imageUrl is missing in model PresetAiPhotoStyle")
        }
        if (obj.has("vipOnly") && !obj.isNull("vipOnly")) {
            this.vipOnly = parseBoolean(obj, "vipOnly")
        } else {
            throw ParameterCheckFailException("vipOnly is missing in model PresetAiPhotoStyle")
        }
        if (obj.has("userPropmtRequired") && !obj.isNull("userPropmtRequired")) {
            this.userPropmtRequired = parseBoolean(obj, "userPropmtRequired")
        } else {
            throw ParameterCheckFailException("userPropmtRequired is missing in model PresetAiPhotoStyle")
        }
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["name"] = name
        map["style"] = style
        map["imageUrl"] = imageUrl
        // Flags go out as integers rather than booleans: vipOnly true gives 1, false gives 0.
        map["vipOnly"] = if (vipOnly) 1 else 0
        map["userPropmtRequired"] = if (userPropmtRequired) 1 else 0
        return map
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PresetAiPhotoStyle) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (style != other.style) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (vipOnly != other.vipOnly) {
            return false
        }
        if (userPropmtRequired != other.userPropmtRequired) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starting from the class hash keeps this result apart from other model types with equal
        // field hashes. Each field then folds in by multiplying by 31 and adding.
        var result = this::class.java.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + vipOnly.hashCode()
        result = 31 * result + userPropmtRequired.hashCode()
        return result
    }

    public override fun clone(): Any {
        val cloneObj = PresetAiPhotoStyle()
        this.cloneTo(cloneObj)
        return cloneObj
    }

    /**
     * The base class copies its own state first, then each of the five fields is copied. An
     * argument that is not a PresetAiPhotoStyle, or null, fails the cast.
     */
    override fun cloneTo(o: Any?) {
        val cloneObj = o as PresetAiPhotoStyle
        super.cloneTo(cloneObj)
        cloneObj.name = cloneField(name)
        cloneObj.style = cloneField(style)
        cloneObj.imageUrl = cloneField(imageUrl)
        cloneObj.vipOnly = cloneField(vipOnly)
        cloneObj.userPropmtRequired = cloneField(userPropmtRequired)
    }

    override fun toString(): String {
        return "PresetAiPhotoStyle(unused=$unused)"
    }

    companion object {

        /**
         * A null input gives an empty list, not null; otherwise there is one map per element, in
         * the same order.
         */
        fun getPresetAiPhotoStyleJsonArrayMap(array: List<PresetAiPhotoStyle>?): List<Map<String, Any?>> {
            val arrayMapTmp = mutableListOf<Map<String, Any?>>()
            if (array != null) {
                for (e in array) {
                    arrayMapTmp.add(e.getJsonMap())
                }
            }
            return arrayMapTmp
        }

        /**
         * No field here is a list, so the map of element types is empty.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            return mutableMapOf<String, Class<*>>(
            )
        }
    }
}
