/*
 * Builds a request that sends image URLs, a required gender, a result count, a save-model flag and
 * optional style names to the create-dreambooth-task endpoint, then records the taskId from the
 * JSON reply. getParams and the flag methods feed the transport. updateWithJson reads the response
 * and fails with ParameterCheckFailException if taskId is absent or null. No files or binary body
 * are involved, so getFiles is empty and updateWithBinary always throws.
 */
package com.app.generatedAPI.kotlinAPI.task

import com.app.generatedAPI.kotlinAPI.enums.Gender
import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

data class CreateDreamboothTaskMessage(
    var urls: List<String>,
    var gender: Gender,
    var resultCount: Int,
    var saveModel: Boolean,
    var styles: List<String> ? ,
):APIBase(),APIDefinition,Serializable {
    lateinit var taskId: String
    companion object{
        val api:String = "v2/task/create_dreambooth_task"
    }
    /**
     * gender is sent as its value property, saveModel as 1 or 0, and styles only when non-null;
     * resultCount goes through unchanged, with no range check.
     */
    override fun getParams():Map<String,Any>{
        val m: MutableMap<String, Any> = HashMap()
m.put("urls",urls)
m.put("gender",gender.value)
m.put("resultCount",resultCount)
m.put("saveModel",if (saveModel) 1 else 0)
this.styles?.let{m.put("styles",it)}
        return m
    }
    /**
     * Empty map: this request uploads no files and carries only URLs in its params.
     */
    override fun getFiles():Map<String,File>{
        val f: MutableMap<String, File> = HashMap()

        return f
    }
    override fun updateWithJson(obj: JSONObject){
        // Rejects both a missing key and an explicit JSON null.
        if (obj.has("taskId") && !obj.isNull("taskId")){
            this.taskId = obj.getString("taskId")

        }else{
            throw ParameterCheckFailException("taskId is missing in api CreateDreamboothTask")
        }

        // Reached only when taskId was assigned.
        _response_at = Date()
    }
    override fun updateWithBinary(response:ByteArray){
        throw ParameterCheckFailException("this message does not have binary response")
    }
    override fun binaryResponse(): Boolean{
        return false
    }
    /**
     * Compares inputs only; taskId is left out, so a pending request and a completed one with the
     * same inputs match.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is CreateDreamboothTaskMessage) return false
        if (urls != other.urls) return false;
        if (gender != other.gender) return false;
        if (resultCount != other.resultCount) return false;
        if (saveModel != other.saveModel) return false;
        if (styles != other.styles) return false;
        return true
    }

    override fun api():String{
        return CreateDreamboothTaskMessage.api
    }
    override fun forceHttps(): Boolean{
        return true;
    }
    override fun mustAuth(): Boolean{
        return true;
    }
    override fun needAuth(): Boolean{
        return true;
    }
    override fun methods():Array<String>{
        return arrayOf("post")
    }
    /**
     * Throws if called before updateWithJson has set taskId, because the lateinit field is read
     * unconditionally.
     */
    override fun hashCode(): Int{
        var result = this.javaClass.hashCode()
        result = result * 31 + urls.hashCode()
        result = result * 31 + gender.hashCode()
        result = result * 31 + resultCount.hashCode()
        result = result * 31 + saveModel.hashCode()
        result = result * 31 + (styles?.hashCode()?:0)
        result = result * 31 + taskId.hashCode()
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is CreateDreamboothTaskMessage) return false
        if (urls != other.urls) return false;
        if (gender != other.gender) return false;
        if (resultCount != other.resultCount) return false;
        if (saveModel != other.saveModel) return false;
        if (styles != other.styles) return false;
        if (taskId != other.taskId) return false;
        return true
    }

}
