/*
 * Turns a JSON object into a category holding a required integer id and a required list of group
 * ids, and turns the category back into a plain map. Both fields are mandatory: an absent or null
 * value throws ParameterCheckFailException. The map returned by getJsonMap holds the same list
 * object as groupIdList, so changes to either list show in the other. clone builds an empty
 * instance and copies the id and each list element into it through cloneTo.
 */
package com.app.generatedAPI.kotlinAPI.group

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class AiPhotoGroupCategory(private val unused: Int = 0) : APIModelBase<AiPhotoGroupCategory>(), Serializable, Cloneable {

    /**
     * Stays 0 only on instances from the no-argument constructor, because the JSON constructor
     * either overwrites it or throws.
     */
    var categoryId: Int = 0

    /**
     * include style group list
     */
    lateinit var groupIdList: MutableList<Int>

    @Suppress("UNCHECKED_CAST")
    constructor(obj: JSONObject) : this() {

        if (obj.has("categoryId") && !obj.isNull("categoryId")) {
            this.categoryId = obj.getInt("categoryId")
        }
        else {
            throw ParameterCheckFailException("categoryId is missing in model AiPhotoGroupCategory")
        }

        if (obj.has("groupIdList") && !obj.isNull("groupIdList")) {
            val _groupIdListArray = obj.getJSONArray("groupIdList")

            this.groupIdList = ArrayList()
            for (i in 0 .. _groupIdListArray.length() - 1) {
                // Uses org.json getInt, which also accepts numeric strings, so "5" becomes 5. A
                // non-numeric element throws JSONException.
                val _groupIdListValue = _groupIdListArray.getInt(i)
                this.groupIdList.add(_groupIdListValue)
            }
        }
        else {
            throw ParameterCheckFailException("groupIdList is missing in model AiPhotoGroupCategory")
        }

    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val jsonMap = HashMap<String, Any?>()


        // Both keys are always written whatever keepNull is, because neither field can be null.
        jsonMap["categoryId"] = categoryId
        jsonMap["groupIdList"] = groupIdList

        return jsonMap
    }

    override fun getJsonMap(): Map<String, Any?> {
            return getJsonMap(false)
        }

    override fun equals(other: Any?): Boolean {
        if ((other == null) || (other !is AiPhotoGroupCategory)) {
            return false
        }

        if (this.categoryId != other.categoryId) return false
        if (this.groupIdList != other.groupIdList) return false

        return true
    }

    override fun hashCode(): Int {
        return (
            javaClass.hashCode() * 31
            + categoryId.hashCode()
        ) * 31 + groupIdList.hashCode()
    }

    public override fun clone(): Any {
        val _clone = AiPhotoGroupCategory()
        cloneTo(_clone)
        return _clone
    }

    override fun cloneTo(o: Any) {
        val _clone = o as AiPhotoGroupCategory
        super.cloneTo(_clone)

        _clone.categoryId = cloneField(this.categoryId)
        // A fresh list keeps later edits to the clone's ids from reaching the original.
        _clone.groupIdList = ArrayList()
        for (groupId in this.groupIdList) {
            _clone.groupIdList.add(cloneField(groupId)) 
        }
    }

    override fun toString(): String {
        return "AiPhotoGroupCategory(unused=$unused)"
    }

    companion object {

        /**
         * A null input yields an empty list; each element contributes its own map.
         */
        fun getAiPhotoGroupCategoryJsonArrayMap(array: List<AiPhotoGroupCategory>?): List<Map<String, Any?>> {
            val jsonArray = ArrayList<Map<String, Any?>>()
            if (array != null) {
                for (value in array) {
                    jsonArray.add(value.jsonMap)
                }
            }
            return jsonArray
        }

        fun getComponentTypes(): Map<String, Class<*>?> {
            val componentTypes = HashMap<String, Class<*>?>()
            // Int::class.java is the primitive int class, and it is recorded as the element type
            // of groupIdList.
            componentTypes["groupIdList"] = Int::class.java
            return componentTypes
        }
    }

}
