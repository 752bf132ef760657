/*
 * Holds one logged task's taskId and params strings read from a JSON object, and turns them back
 * into a map for serialization. Of the shown code, only the JSON constructor and cloneTo set the
 * two lateinit fields, and the no-arg constructor leaves them unset.
 */
package com.app.generatedAPI.kotlinAPI.engine

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class ParamLog (
	private var unused: Int = 0
) : APIModelBase<ParamLog>(), Serializable, Cloneable {

	lateinit var taskId: String
	lateinit var params: String

	constructor(obj: JSONObject) : this() {
		// Each key is checked for presence and non-null before getString, so a missing or null
		// field raises ParameterCheckFailException naming the field.
		if (!obj.has("taskId") || obj.isNull("taskId")) {
			throw ParameterCheckFailException("taskId is missing in model ParamLog")
		}
		this.taskId = obj.getString("taskId")
		if (!obj.has("params") || obj.isNull("params")) {
			throw ParameterCheckFailException("params is missing in model ParamLog")
		}
		this.params = obj.getString("params")
	}

	companion object {
		fun getComponentTypes(): Map<String, Class<*>?> {
			return mutableMapOf<String, Class<*>?>().apply {
			}
		}

        /**
         * A null list yields an empty list, and each element's map is added in the input order.
         */
        fun getParamLogJsonArrayMap(array: List<ParamLog>?): List<Map<String, Any>> {
            val result = mutableListOf<Map<String, Any>>()
            array?.forEach {
		        result.add(it.getJsonMap())
            }
            return result
        }
	}

	fun getJsonMap(keepNull: Boolean): Map<String, Any> = mutableMapOf<String, Any>().apply {
		put("taskId", taskId)
		put("params", params)
	}

	override fun getJsonMap(): Map<String, Any> = getJsonMap(false)

	/**
	 * Equality and the hash both use only taskId and params, so equal objects also hash equally.
	 */
	override fun equals(other: Any?): Boolean {
		if (other == null || other !is ParamLog) {
			return false
		}
		if (taskId != other.taskId) return false
		if (params != other.params) return false
		return true
	}

	override fun hashCode(): Int {
		var result = javaClass.hashCode()
		result = result * 31 + taskId.hashCode()
		result = result * 31 + params.hashCode()
		return result
	}

	override fun clone(): Any {
		return ParamLog().also {
			cloneTo(it)
		}
	}

	/**
	 * The base-class state is copied before the two fields, and the cast fails if other is not a
	 * ParamLog.
	 */
	override fun cloneTo(other: Any?) {
		val _other = other as ParamLog
		super.cloneTo(_other)
		_other.taskId = cloneField(this.taskId)
		_other.params = cloneField(this.params)
	}
}
