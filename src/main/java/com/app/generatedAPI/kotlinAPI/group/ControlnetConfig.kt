/*
 * Converts a JSON object with four required keys into a model and back. The JSONObject constructor
 * throws ParameterCheckFailException on the first key that is missing or null, so a model built
 * from JSON has all four fields set. The no-argument constructor leaves the three strings
 * uninitialized until cloneTo or a caller assigns them. getJsonMap writes vipOnly as 1 or 0, and
 * equals, hashCode and cloneTo cover the same four fields.
 */
package com.app.generatedAPI.kotlinAPI.group

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class ControlnetConfig(private val unused: Int = 0) : APIModelBase<ControlnetConfig>(), Serializable, Cloneable {
    /**
     * On an instance from the no-argument constructor, reading name, module or imageUrl before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var name: String

    lateinit var module: String

    lateinit var imageUrl: String

    var vipOnly: Boolean = false

    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        // Keys are checked in the order name, module, imageUrl, vipOnly, and only the first
        // failure is reported.
        if (obj.has("name") && !obj.isNull("name")) {
            this.name = obj.getString("name")
        } else {
            throw ParameterCheckFailException("name is missing in model ControlnetConfig")
        }
        if (obj.has("module") && !obj.isNull("module")) {
            this.module = obj.getString("module")
        } else {
            throw ParameterCheckFailException("module is missing in model ControlnetConfig")
        }
        if (obj.has("imageUrl") && !obj.isNull("imageUrl")) {
            this.imageUrl = obj.getString("imageUrl")
        } else {
            throw ParameterCheckFailException("imageUrl is missing in model ControlnetConfig")
        }
        if (obj.has("vipOnly") && !obj.isNull("vipOnly")) {
            this.vipOnly = parseBoolean(obj, "vipOnly")
        } else {
            throw ParameterCheckFailException("vipOnly is missing in model ControlnetConfig")
        }
    }

    /**
     * keepNull has no effect here because no field is nullable; vipOnly true, for example, is
     * written as 1.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        this.name.let { map["name"] = it }
        this.module.let { map["module"] = it }
        this.imageUrl.let { map["imageUrl"] = it }
        this.vipOnly.let { map["vipOnly"] = if (it) 1 else 0 }
        return map
    }

    override fun getJsonMap() = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is ControlnetConfig) return false
        if (this.name != other.name) return false
        if (this.module != other.module) return false
        if (this.imageUrl != other.imageUrl) return false
        if (this.vipOnly != other.vipOnly) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same four fields that equals compares into the class hash with a factor of 31;
        // unused is left out of both methods.
        var result = javaClass.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + module.hashCode()
        result = result * 31 + imageUrl.hashCode()
        result = result * 31 + vipOnly.hashCode()
        return result
    }

    override fun clone(): Any {
        // The copy starts empty, and cloneTo then assigns all four fields so its strings are
        // initialized.
        val controlnetConfig = ControlnetConfig()
        this.cloneTo(controlnetConfig)
        return controlnetConfig
    }

    override fun cloneTo(o: Any?) {
        // Throws if o is not a ControlnetConfig.
        o as ControlnetConfig
        super.cloneTo(o)
        o.name = cloneField(this.name)
        o.module = cloneField(this.module)
        o.imageUrl = cloneField(this.imageUrl)
        o.vipOnly = cloneField(this.vipOnly)
    }

    override fun toString(): String {
        return "ControlnetConfig(unused=$unused)"
    }

    companion object {
        /**
         * A null list gives an empty list rather than null.
         */
        fun getControlnetConfigJsonArrayMap(array: List<ControlnetConfig>?): List<Map<String, Any?>> =
            if (array != null) {
                array.map { it.getJsonMap() }
            } else {
                mutableListOf()
            }

        fun getComponentTypes(): Map<String, Class<*>> {
            // Returns a new, empty map on each call.
            val ret = HashMap<String, Class<*>>()
            return ret
        }
    }
}
