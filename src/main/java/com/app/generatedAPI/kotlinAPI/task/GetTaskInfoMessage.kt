/*
 * Describes an authenticated GET request that sends taskId as its only parameter and reads an
 * optional task description from the JSON reply. updateWithJson sets taskInfo, or null when the
 * reply lacks it, and then stamps _response_at. requestEquals matches on taskId alone, while
 * equals and hashCode also take the parsed taskInfo into account.
 */
package com.app.generatedAPI.kotlinAPI.task

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

data class GetTaskInfoMessage(
    public var taskId: String,
) : APIBase(), APIDefinition, Serializable {

    public var taskInfo: TaskInfo? = null

    public companion object {
        val api: String
            get() = "v2/task/get_task_info"
    }

    /**
     * Unlike models in GetModelListMessage, taskInfo is optional: a missing key or JSON null sets
     * it to null instead of throwing, and a later reply without it clears an earlier value.
     */
    public override fun updateWithJson(obj: JSONObject) {
        if (obj.has("taskInfo") && !obj.isNull("taskInfo")) {
            var taskInfoItem = obj["taskInfo"]
            val itemObj: JSONObject
            // An empty array is accepted in place of an empty object
            if (taskInfoItem is JSONArray && taskInfoItem.length() == 0) {
                itemObj = JSONObject()
            } else {
                // Any value that is neither a JSONObject nor an empty JSONArray throws
                // ClassCastException here, before _response_at is updated.
                itemObj = taskInfoItem as JSONObject
            }
            this.taskInfo = TaskInfo(itemObj)
        } else {
            this.taskInfo = null
        }

        _response_at = Date()

    }

    public override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        params["taskId"] = taskId
        return params
    }

    override fun getFiles(): Map<String, File> {
        val files = HashMap<String, File>()
        return files
    }

    override fun requestEquals(other: Any?): Boolean {
        if (other == null || other !is GetTaskInfoMessage) {
            return false
        }
        if (taskId != other.taskId) {
            return false
        }

        return true
    }

    override fun api(): String {
        return Companion.api
    }

    override fun methods(): Array<String> {
        return arrayOf("get")
    }

    public override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetTaskInfoMessage) {
            return false
        }
        if (taskId != other.taskId) {
            return false
        }
        if (taskInfo != other.taskInfo) {
            return false
        }

        return true
    }

    public override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + taskId.hashCode()
        // hashCode on a null taskInfo resolves to Kotlin's nullable extension and gives 0, so an
        // unparsed message still hashes.
        result = 31 * result + taskInfo.hashCode()
        return result
    }

    override fun binaryResponse(): Boolean {
        return false
    }

    override fun forceHttps(): Boolean {
        return true
    }

    override fun mustAuth(): Boolean {
        return true
    }

    override fun needAuth(): Boolean {
        return true
    }


}
