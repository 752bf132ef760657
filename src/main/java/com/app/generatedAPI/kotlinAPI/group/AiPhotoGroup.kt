/*
 * Turns a JSON object into a photo group with an optional integer id, a required name and a list
 * of AiPhotoStyle entries, and turns the group back into a plain map. The JSON constructor reads
 * groupId, groupName and styles in that order. It throws ParameterCheckFailException when
 * groupName or styles is absent or null, so a built instance has both lateinit fields set. clone
 * starts from the no-argument constructor, which leaves those fields unset until cloneTo fills
 * them.
 */
package com.app.generatedAPI.kotlinAPI.group

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class AiPhotoGroup(private val unused: Int = 0) : APIModelBase<AiPhotoGroup>(), Serializable, Cloneable {

    var groupId: Int? = null

    lateinit var groupName: String

    /**
     * style array
     */
    lateinit var styles: MutableList<AiPhotoStyle>

    @Suppress("UNCHECKED_CAST")
    constructor(obj: JSONObject) : this() {

        if (obj.has("groupId") && !obj.isNull("groupId")) {
            this.groupId = obj.getInt("groupId")
        }
        else {
            this.groupId = null
        }

        if (obj.has("groupName") && !obj.isNull("groupName")) {
            this.groupName = obj.getString("groupName")
        }
        else {
            throw ParameterCheckFailException("groupName is missing in model AiPhotoGroup")
        }

        if (obj.has("styles") && !obj.isNull("styles")) {
            val _stylesArray = obj.getJSONArray("styles")

            this.styles = ArrayList()
            // An empty array gives an empty range, so styles becomes an empty list rather than
            // failing.
            for (i in 0 .. _stylesArray.length() - 1) {
                // an empty JSON array stands in for an empty object
                val _stylesValue = (if ((_stylesArray.get(i) is JSONArray) && (_stylesArray.get(i) as JSONArray).length() == 0) JSONObject() else _stylesArray.get(i)) as JSONObject
                val _stylesItem = AiPhotoStyle(_stylesValue)
                this.styles.add(_stylesItem)
            }
        }
        else {
            throw ParameterCheckFailException("styles is missing in model AiPhotoGroup")
        }

    }

    /**
     * With keepNull true, a null groupId is written as an explicit null entry; with false, the key
     * is left out. groupName and styles are always written, and reading them before they are set
     * throws UninitializedPropertyAccessException.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val jsonMap = HashMap<String, Any?>()


        if (groupId != null) {
            jsonMap["groupId"] = groupId
        }
        else if (keepNull) {
            jsonMap["groupId"] = null
        }

        jsonMap["groupName"] = groupName
        // Styles are nested as a list of maps built by AiPhotoStyle's array helper.
        jsonMap["styles"] = AiPhotoStyle.getAiPhotoStyleJsonArrayMap(styles)

        return jsonMap
    }

    override fun getJsonMap(): Map<String, Any?> {
            return getJsonMap(false)
        }

    override fun equals(other: Any?): Boolean {
        if ((other == null) || (other !is AiPhotoGroup)) {
            return false
        }

        if (this.groupId != other.groupId) return false
        if (this.groupName != other.groupName) return false
        if (this.styles != other.styles) return false

        return true
    }

    /**
     * Chains the class hash and the same three fields that equals compares, multiplying by 31 at
     * each step; a null groupId contributes 0.
     */
    override fun hashCode(): Int {
        return (
            (
                javaClass.hashCode() * 31
                + groupId.hashCode()
            ) * 31
            + groupName.hashCode()
        ) * 31 + styles.hashCode()
    }

    public override fun clone(): Any {
        // The instance starts with unset lateinit fields, so cloneTo must run before the clone is
        // used.
        val _clone = AiPhotoGroup()
        cloneTo(_clone)
        return _clone
    }

    override fun cloneTo(o: Any) {
        val _clone = o as AiPhotoGroup
        super.cloneTo(_clone)

        _clone.groupId = if (this.groupId != null) cloneField(this.groupId!!) else null
        _clone.groupName = cloneField(this.groupName)
        // A fresh list keeps the clone from sharing the original's list object.
        _clone.styles = ArrayList()
        for (style in this.styles) {
            _clone.styles.add(cloneField(style)) 
        }
    }

    override fun toString(): String {
        return "AiPhotoGroup(unused=$unused)"
    }

    companion object {

        /**
         * A null input yields an empty list rather than null.
         */
        fun getAiPhotoGroupJsonArrayMap(array: List<AiPhotoGroup>?): List<Map<String, Any?>> {
            val jsonArray = ArrayList<Map<String, Any?>>()
            if (array != null) {
                for (value in array) {
                    jsonArray.add(value.jsonMap)
                }
            }
            return jsonArray
        }

        /**
         * Maps each list field's name to its element class; styles is the only list field.
         */
        fun getComponentTypes(): Map<String, Class<*>?> {
            val componentTypes = HashMap<String, Class<*>?>()
            componentTypes["styles"] = AiPhotoStyle::class.java
            return componentTypes
        }
    }

}
