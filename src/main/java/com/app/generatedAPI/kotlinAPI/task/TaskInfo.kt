/*
 * Builds a TaskInfo from a JSON object and turns it back into a map: taskId, taskStatus, type and
 * remainingMinute must be present and non-null, while modelId and the two nested lists are
 * optional. Status and type arrive as integers, are mapped through TaskStatus.fromValue and
 * TaskType.fromValue, and are written back through their value. Nested DeforumInfo and
 * DreamboothInfo elements are each built from their own JSON objects and serialized through their
 * own list helpers. equals, hashCode and cloneTo all walk the same seven fields.
 */
package com.app.generatedAPI.kotlinAPI.task

import com.app.generatedAPI.kotlinAPI.enums.TaskStatus
import com.app.generatedAPI.kotlinAPI.enums.TaskType
import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

/**
 * TaskInfo() from the default argument leaves taskId, taskStatus and type unset until the JSON
 * constructor or cloneTo fills them; remainingMinute starts at 0.
 */
data class TaskInfo(private var unused: Int = 0) : APIModelBase<TaskInfo>(), Serializable, Cloneable {
    lateinit var taskId: String
    lateinit var taskStatus: TaskStatus
    lateinit var type: TaskType
    var remainingMinute: Int = 0
    var modelId: String? = null
    var deforumInfo: MutableList<DeforumInfo>? = null
    var dreamboothInfos: MutableList<DreamboothInfo>? = null

    companion object {
        /**
         * Null input gives an empty list; each element is mapped without keepNull, so its absent
         * optional fields are dropped.
         */
        fun getTaskInfoJsonArrayMap(array: MutableList<TaskInfo>?): MutableList<MutableMap<String, Any?>> {
            val map = mutableListOf<MutableMap<String, Any?>>()
            if (array != null) {
                array.forEach {
                    val child = it.jsonMap
                    map.add(child)
                }
            }
            return map
        }

        /**
         * Names the element class of each nested list field.
         */
        fun getComponentTypes(): MutableMap<String, Class<*>> {
            val map = HashMap<String, Class<*>>()
            map["deforumInfo"] = DeforumInfo::class.java
            map["dreamboothInfos"] = DreamboothInfo::class.java
            return map
        }
    }

    constructor(obj: JSONObject) : this() {
        if (!obj.has("taskId") || obj.isNull("taskId"))
            throw ParameterCheckFailException("taskId is missing in model TaskInfo")
        this.taskId = obj.getString("taskId")
        if (!obj.has("taskStatus") || obj.isNull("taskStatus"))
            throw ParameterCheckFailException("taskStatus is missing in model TaskInfo")
        this.taskStatus = TaskStatus.fromValue(obj.getInt("taskStatus"))
        if (!obj.has("type") || obj.isNull("type"))
            throw ParameterCheckFailException("type is missing in model TaskInfo")
        this.type = TaskType.fromValue(obj.getInt("type"))
        // A missing remainingMinute throws instead of falling back to the field's default of 0.
        if (!obj.has("remainingMinute") || obj.isNull("remainingMinute"))
            throw ParameterCheckFailException("remainingMinute is missing in model TaskInfo")
        this.remainingMinute = obj.getInt("remainingMinute")
        if (obj.has("modelId") && !obj.isNull("modelId")) {
            this.modelId = obj.getString("modelId")
        } else {
            this.modelId = null
        }
        if (obj.has("deforumInfo") && !obj.isNull("deforumInfo")) {
            val deforumInfo = obj.getJSONArray("deforumInfo")
            this.deforumInfo = mutableListOf<DeforumInfo>()
            // An empty deforumInfo array gives an empty list, not null; only a missing or null key
            // leaves the field null.
            for (i in 0..deforumInfo.length() - 1) {
                val child = deforumInfo.get(i)

                var model = child
                // An empty JSON array is read as an empty object
                if (model is JSONArray && model.length() == 0)
                    model = JSONObject()
                // An element that is neither an object nor an empty array, such as a string or
                // number, fails this cast with ClassCastException.
                model as JSONObject
                val childVal = DeforumInfo(model)
                this.deforumInfo!!.add(childVal)
            }
        } else {
            this.deforumInfo = null
        }
        if (obj.has("dreamboothInfos") && !obj.isNull("dreamboothInfos")) {
            val dreamboothInfos = obj.getJSONArray("dreamboothInfos")
            this.dreamboothInfos = mutableListOf<DreamboothInfo>()
            for (i in 0..dreamboothInfos.length() - 1) {
                val child = dreamboothInfos.get(i)

                var model = child
                // Same rule as for deforumInfo: an empty inner array becomes an empty object
                // before DreamboothInfo is built.
                if (model is JSONArray && model.length() == 0)
                    model = JSONObject()
                model as JSONObject
                val childVal = DreamboothInfo(model)
                this.dreamboothInfos!!.add(childVal)
            }
        } else {
            this.dreamboothInfos = null
        }
    }

    /**
     * With keepNull false an absent modelId or list is left out of the map; with true the key is
     * present with a null value. A task with only the required fields yields four keys, or seven
     * when keepNull is true.
     */
    fun getJsonMap(keepNull: Boolean): MutableMap<String, Any?> {
        val map: MutableMap<String, Any?> = HashMap()
        map["taskId"] = this.taskId
        map["taskStatus"] = this.taskStatus.value
        map["type"] = this.type.value
        map["remainingMinute"] = this.remainingMinute
        if (this.modelId != null)
            map["modelId"] = this.modelId!!
        else if (keepNull)
            map["modelId"] = null
        if (this.deforumInfo != null)
            map["deforumInfo"] = DeforumInfo.getDeforumInfoJsonArrayMap(this.deforumInfo!!)
        else if (keepNull)
            map["deforumInfo"] = null
        if (this.dreamboothInfos != null)
            map["dreamboothInfos"] = DreamboothInfo.getDreamboothInfoJsonArrayMap(this.dreamboothInfos!!)
                    else if (keepNull)
            map["dreamboothInfos"] = null
        return map

    }

    override fun getJsonMap(): MutableMap<String, Any?> {
        return getJsonMap(false)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TaskInfo) return false
        if (this.taskId != other.taskId) return false
        if (this.taskStatus != other.taskStatus) return false
        if (this.type != other.type) return false
        if(this.remainingMinute != other.remainingMinute) return false
        if (this.modelId != other.modelId) return false
        // List equality compares elements pairwise in order, so the same items in a different
        // order make two tasks unequal; two null lists count as equal.
        if (this.deforumInfo != other.deforumInfo) return false
        if (this.dreamboothInfos != other.dreamboothInfos) return false
        return true
    }

    override fun hashCode(): Int {
        // A null modelId or list contributes 0 through Kotlin's nullable hashCode.
        return (((((((((this.javaClass.hashCode()) * 31 + this.taskId.hashCode()) * 31 + this.taskStatus.hashCode()) * 31 + this.type.hashCode()) * 31 + this.remainingMinute.hashCode()) * 31 + this.modelId.hashCode()) * 31 + this.deforumInfo.hashCode()) * 31 + this.dreamboothInfos.hashCode()))
    }

    override fun clone(): Any {
        val instance = TaskInfo()
        this.cloneTo(instance)
        return instance
    }

    override fun cloneTo(obj: Any) {
        val instance = obj as TaskInfo
        // The cast throws ClassCastException if obj is not a TaskInfo; base-class state is copied
        // before the fields.
        super.cloneTo(instance)
        instance.taskId = this.taskId.cloneField()
        instance.taskStatus = this.taskStatus.cloneField()
        instance.type = this.type.cloneField()
        instance.remainingMinute = this.remainingMinute.cloneField()
        instance.modelId = this.modelId?.cloneField()
        // New lists are built, so the copy does not share list objects with this task; a null list
        // stays null.
        instance.deforumInfo = this.deforumInfo?.let {
            val result = mutableListOf<DeforumInfo>()
            it.forEach {
                result.add(it.cloneField())
            }
            result
        }
        instance.dreamboothInfos = this.dreamboothInfos?.let {
            val result = mutableListOf<DreamboothInfo>()
            it.forEach {
                result.add(it.cloneField())
            }
            result
        }
    }


}
