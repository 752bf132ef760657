/*
 * Models one AI photo style: the JSONObject constructor fills its five properties, getJsonMap
 * turns them back into a map, and the companion converts a whole list the same way. An instance
 * made with the no-argument constructor has its three string properties unset until the JSON
 * constructor or cloneTo assigns them. So equals, hashCode, getJsonMap and cloneTo should only run
 * on a fully filled instance. clone builds such an empty instance and then has cloneTo copy each
 * property into it.
 */
package com.app.generatedAPI.kotlinAPI.preset

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

/**
 * AiPhotoStyle information.
 */
data class AiPhotoStyle(private val unused: Int = 0): APIModelBase<AiPhotoStyle>(), Serializable, Cloneable {
    companion object {
        /**
         * A null list yields an empty list; otherwise each style becomes its map, in the same
         * order as the input.
         */
        fun getAiPhotoStyleJsonArrayMap(array: List<AiPhotoStyle>?): List<Map<String, Any>> {
            if (array == null) return listOf()
            return array.map { it.getJsonMap() }
        }

        fun getComponentTypes(): Map<String, Class<*>> {
            val map = mutableMapOf<String, Class<*>>()
            return map
        }
    }
    /**
     * style name
     */
    lateinit var name: String
    /**
     * style tag
     */
    lateinit var style: String
    /**
     * style preview url
     */
    lateinit var imageUrl: String
    /**
     * is this style vip only
     */
    var vipOnly: Boolean = false
    /**
     * does this style require user prompt
     */
    var userPropmtRequired: Boolean = false


    /**
     * Each key is checked in the order name, style, imageUrl, vipOnly, userPropmtRequired. The
     * first one that is absent or JSON null raises ParameterCheckFailException naming it, so an
     * object missing both style and vipOnly reports style.
     */
    constructor(obj: JSONObject) : this() {
        
        obj.run {
            if (!has("name") || isNull("name"))
                throw ParameterCheckFailException("name is missing in model AiPhotoStyle")
            name = getString("name") 
        }
        
        obj.run {
            if (!has("style") || isNull("style"))
                throw ParameterCheckFailException("style is missing in model AiPhotoStyle")
            style = getString("style") 
        }
        
        obj.run {
            if (!has("imageUrl") || isNull("imageUrl"))
                throw ParameterCheckFailException("imageUrl is missing in model AiPhotoStyle")
            imageUrl = getString("imageUrl") 
        }
        
        obj.run {
            if (!has("vipOnly") || isNull("vipOnly"))
                throw ParameterCheckFailException("vipOnly is missing in model AiPhotoStyle")
            vipOnly = parseBoolean(obj, "vipOnly")
        }
        
        obj.run {
            if (!has("userPropmtRequired") || isNull("userPropmtRequired"))
                throw ParameterCheckFailException("userPropmtRequired is missing in model AiPhotoStyle")
            userPropmtRequired = parseBoolean(obj, "userPropmtRequired")
        }
        
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        
        map["name"] = name
        
        map["style"] = style
        
        map["imageUrl"] = imageUrl
        
        // Booleans are written as 1 or 0, so vipOnly true with userPropmtRequired false gives
        // vipOnly=1 and userPropmtRequired=0 in the map.
        map["vipOnly"] = if (vipOnly) 1 else 0
        
        map["userPropmtRequired"] = if (userPropmtRequired) 1 else 0
        
        return map
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun getJsonMap(): Map<String, Any> {
        return getJsonMap(false)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is AiPhotoStyle) return false
        
        if (name != other.name) return false
        
        if (style != other.style) return false
        
        if (imageUrl != other.imageUrl) return false
        
        if (vipOnly != other.vipOnly) return false
        
        if (userPropmtRequired != other.userPropmtRequired) return false
        
        return true
    }

    /**
     * The hash starts from the class hash and folds in each property as 31 * result + hash. It
     * covers the same five properties that equals compares, so equal styles give equal hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        
        result = 31 * result + this.javaClass.hashCode()
        
        result = 31 * result + name.hashCode()
        
        result = 31 * result + style.hashCode()
        
        result = 31 * result + imageUrl.hashCode()
        
        result = 31 * result + vipOnly.hashCode()
        
        result = 31 * result + userPropmtRequired.hashCode()
        
        
        return result
    }

    override public fun clone(): Any {
        val result = AiPhotoStyle()
        cloneTo(result)
        return result
    }

    override fun cloneTo(o: Any?) {
        // The cast throws for any argument that is not an AiPhotoStyle. The base class copies its
        // own state before the five properties are copied.
        val target = o as AiPhotoStyle
        super.cloneTo(target)
        
        target.name = cloneField(this.name) 
        
        target.style = cloneField(this.style) 
        
        target.imageUrl = cloneField(this.imageUrl) 
        
        target.vipOnly = cloneField(this.vipOnly) 
        
        target.userPropmtRequired = cloneField(this.userPropmtRequired) 
        
    }
}
