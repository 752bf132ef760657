/*
 * Describes a GET request to the engine's param-log endpoint that sends a single taskId and parses
 * the JSON reply into a ParamLog. Callers build the request from api, methods and getParams, then
 * pass the reply to updateWithJson. That call must succeed before paramLog, equals or hashCode are
 * used, because reading an unset lateinit property throws.
 */
package com.app.generatedAPI.kotlinAPI.engine

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * 根据taskId获取param
 */
data class GetParamLogMessage(
	var taskId:String
): APIBase(), APIDefinition, Serializable {
	/**
	 * param log
	 */
	lateinit var paramLog: ParamLog

	companion object {
		fun getApi() = "v2/engine/get_param_log"
	}

	override fun updateWithJson(obj: JSONObject) {
		// A missing key and an explicit JSON null are both rejected here, before any cast below
		// runs.
		if (!obj.has("paramLog") || obj.isNull("paramLog")) {
			throw ParameterCheckFailException("paramLog is missing in api GetParamLog")
		}
		// An empty JSON array is turned into an empty object, and ParamLog then throws because
		// taskId is absent, so {"paramLog": []} still fails with ParameterCheckFailException; any
		// other non-object value fails the cast.
		val paramLogJsonData = if (obj.get("paramLog") is JSONArray && (obj.get("paramLog") as JSONArray).length() == 0) {
			JSONObject()
		} else {
			obj.get("paramLog") as JSONObject
		}
		this.paramLog = ParamLog(paramLogJsonData)
		this._response_at = Date()
	}

	override fun updateWithBinary(response: ByteArray) {
		throw ParameterCheckFailException("this message does not have binary response")
	}

	override fun getParams(): Map<String, Any> = mutableMapOf<String, Any>().apply { 
		put("taskId", taskId)
	}
    
	override fun getFiles(): Map<String, File> = mutableMapOf<String, File>()

	override fun binaryResponse(): Boolean = false

	/**
	 * Compares only the request parameter, so two messages with the same taskId match even when
	 * only one has a parsed response.
	 */
	override fun requestEquals(other: Any?): Boolean {
		if (other == null) {
			return false
		}
		if (other !is GetParamLogMessage) {
			return false
		}
		if (taskId != other.taskId) return false
		return true
	}

	override fun equals(other: Any?): Boolean {
		if (other == null || other !is GetParamLogMessage) {
			return false
		}
		if (taskId != other.taskId) return false
		if (paramLog != other.paramLog) return false
		return true
	}

	override fun hashCode(): Int {
		var result = javaClass.hashCode()
		result = result * 31 + taskId.hashCode()
		result = result * 31 + paramLog.hashCode()
		return result
	}

	override fun api(): String = Companion.getApi()

	override fun methods(): Array<String> = arrayOf("get")

	override fun forceHttps(): Boolean = true

	override fun mustAuth(): Boolean = false

	override fun needAuth(): Boolean = false
}
