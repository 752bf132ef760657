/*
 * Maps one JSON object describing a photo style to a model and back. The JSONObject constructor
 * reads each key in turn and throws on the first required key that is missing or null, while the
 * two optional flags stay null when absent. getJsonMap writes the fields back as a map with
 * booleans as 1 or 0, and equals, hashCode and cloneTo cover the same eight fields. An instance
 * made with the no-argument constructor holds uninitialized lateinit strings until they are
 * assigned, for example by cloneTo.
 */
package com.app.generatedAPI.kotlinAPI.group

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class AiPhotoStyle(private val unused: Int = 0) : APIModelBase<AiPhotoStyle>(), Serializable, Cloneable {
    /** style id. */
    var styleId: Int = 0

    /**
     * The no-argument constructor leaves this unset, so reading it before assignment throws
     * UninitializedPropertyAccessException; the same holds for style, prompt and imageUrl.
     */
    lateinit var name: String

    lateinit var style: String

    lateinit var prompt: String

    lateinit var imageUrl: String

    var vipOnly: Boolean = false

    /**
     * Null means the key was absent or JSON null in the source object; getJsonMap then either
     * drops it or writes it as null.
     */
    var promptVipOnly: Boolean? = null

    var styleVipOnly: Boolean? = null

    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        // Required keys are checked in declaration order, so an object missing both styleId and
        // name reports only styleId.
        if (obj.has("styleId") && !obj.isNull("styleId")) {
            this.styleId = obj.getInt("styleId")
        } else {
            throw ParameterCheckFailException("styleId is missing in model AiPhotoStyle")
        }
        if (obj.has("name") && !obj.isNull("name")) {
            this.name = obj.getString("name")
        } else {
            throw ParameterCheckFailException("name is missing in model AiPhotoStyle")
        }
        if (obj.has("style") && !obj.isNull("style")) {
            this.style = obj.getString("style")
        } else {
            throw ParameterCheckFailException("style is missing in model AiPhotoStyle")
        }
        if (obj.has("prompt") && !obj.isNull("prompt")) {
            this.prompt = obj.getString("prompt")
        } else {
            throw ParameterCheckFailException("prompt is missing in model AiPhotoStyle")
        }
        if (obj.has("imageUrl") && !obj.isNull("imageUrl")) {
            this.imageUrl = obj.getString("imageUrl")
        } else {
            throw ParameterCheckFailException("imageUrl is missing in model AiPhotoStyle")
        }
        if (obj.has("vipOnly") && !obj.isNull("vipOnly")) {
            this.vipOnly = parseBoolean(obj, "vipOnly")
        } else {
            throw ParameterCheckFailException("vipOnly is missing in model AiPhotoStyle")
        }
        // Unlike vipOnly, a missing promptVipOnly is not an error and leaves the field null.
        if (obj.has("promptVipOnly") && !obj.isNull("promptVipOnly")) {
            this.promptVipOnly = parseBoolean(obj, "promptVipOnly")
        } else {
            this.promptVipOnly = null
        }
        if (obj.has("styleVipOnly") && !obj.isNull("styleVipOnly")) {
            this.styleVipOnly = parseBoolean(obj, "styleVipOnly")
        } else {
            this.styleVipOnly = null
        }
    }

    /**
     * Booleans become 1 or 0, and keepNull affects only the two nullable flags: with promptVipOnly
     * null, keepNull false adds no key and keepNull true adds "promptVipOnly" mapped to null.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        this.styleId.let { map["styleId"] = it }
        this.name.let { map["name"] = it }
        this.style.let { map["style"] = it }
        this.prompt.let { map["prompt"] = it }
        this.imageUrl.let { map["imageUrl"] = it }
        this.vipOnly.let { map["vipOnly"] = if (it) 1 else 0 }
        this.promptVipOnly?.let { map["promptVipOnly"] = if (it) 1 else 0 } ?: run { if (keepNull) map["promptVipOnly"] = null }
        this.styleVipOnly?.let { map["styleVipOnly"] = if (it) 1 else 0 } ?: run { if (keepNull) map["styleVipOnly"] = null }
        return map
    }

    /**
     * This form leaves null optional flags out of the map.
     */
    override fun getJsonMap() = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is AiPhotoStyle) return false
        if (this.styleId != other.styleId) return false
        if (this.name != other.name) return false
        if (this.style != other.style) return false
        if (this.prompt != other.prompt) return false
        if (this.imageUrl != other.imageUrl) return false
        if (this.vipOnly != other.vipOnly) return false
        if (this.promptVipOnly != other.promptVipOnly) return false
        if (this.styleVipOnly != other.styleVipOnly) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeds with the class hash, then folds in the same fields that equals compares, using a
        // factor of 31; a null flag adds 0, and neither method uses unused.
        var result = javaClass.hashCode()
        result = result * 31 + styleId.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + style.hashCode()
        result = result * 31 + prompt.hashCode()
        result = result * 31 + imageUrl.hashCode()
        result = result * 31 + vipOnly.hashCode()
        result = result * 31 + (promptVipOnly?.hashCode() ?: 0)
        result = result * 31 + (styleVipOnly?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds an empty instance and lets cloneTo fill every field, which is what makes the lateinit
     * strings readable on the copy.
     */
    override fun clone(): Any {
        val aiPhotoStyle = AiPhotoStyle()
        this.cloneTo(aiPhotoStyle)
        return aiPhotoStyle
    }

    override fun cloneTo(o: Any?) {
        // The cast throws if o is not an AiPhotoStyle, and the base cloneTo runs before this
        // class's fields are copied.
        o as AiPhotoStyle
        super.cloneTo(o)
        o.styleId = cloneField(this.styleId)
        o.name = cloneField(this.name)
        o.style = cloneField(this.style)
        o.prompt = cloneField(this.prompt)
        o.imageUrl = cloneField(this.imageUrl)
        o.vipOnly = cloneField(this.vipOnly)
        // A null flag stays null instead of going through cloneField.
        o.promptVipOnly = this.promptVipOnly?.let { cloneField(it) }
        o.styleVipOnly = this.styleVipOnly?.let { cloneField(it) }
    }

    override fun toString(): String {
        return "AiPhotoStyle(unused=$unused)"
    }

    companion object {
        /**
         * A null list yields an empty list, and each element is mapped with its null flags
         * omitted.
         */
        fun getAiPhotoStyleJsonArrayMap(array: List<AiPhotoStyle>?): List<Map<String, Any?>> =
            if (array != null) {
                array.map { it.getJsonMap() }
            } else {
                mutableListOf()
            }

        /**
         * Returns a new, empty map on each call.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            val ret = HashMap<String, Class<*>>()
            return ret
        }
    }
}
