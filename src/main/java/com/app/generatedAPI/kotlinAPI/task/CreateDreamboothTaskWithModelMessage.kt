/*
 * Requests a dreambooth task that reuses an existing model by modelId, with a result count and
 * optional styles, and keeps the taskId the server returns. Unlike the other dreambooth request,
 * it sends no URLs, gender or save flag. The object is sent as a POST over HTTPS with
 * authentication. updateWithJson must succeed before equals or hashCode is called, since both read
 * the lateinit taskId.
 */
package com.app.generatedAPI.kotlinAPI.task

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

data class CreateDreamboothTaskWithModelMessage(
    var modelId: String,
    var resultCount: Int,
    var styles: List<String> ? ,
):APIBase(),APIDefinition,Serializable {
    lateinit var taskId: String
    companion object{
        val api:String = "v2/task/create_dreambooth_task_with_model"
    }
    /**
     * styles is omitted entirely when null, while an empty list is still sent as an empty list.
     */
    override fun getParams():Map<String,Any>{
        val m: MutableMap<String, Any> = HashMap()
m.put("modelId",modelId)
m.put("resultCount",resultCount)
this.styles?.let{m.put("styles",it)}
        return m
    }
    override fun getFiles():Map<String,File>{
        val f: MutableMap<String, File> = HashMap()

        return f
    }
    override fun updateWithJson(obj: JSONObject){
        // A null or missing taskId ends in ParameterCheckFailException and leaves _response_at
        // unchanged.
        if (obj.has("taskId") && !obj.isNull("taskId")){
            this.taskId = obj.getString("taskId")

        }else{
            throw ParameterCheckFailException("taskId is missing in api CreateDreamboothTaskWithModel")
        }

        _response_at = Date()
    }
    override fun updateWithBinary(response:ByteArray){
        throw ParameterCheckFailException("this message does not have binary response")
    }
    /**
     * False, matching updateWithBinary, which rejects any binary body.
     */
    override fun binaryResponse(): Boolean{
        return false
    }
    /**
     * Ignores taskId, so it tells whether two objects describe the same request regardless of
     * response state.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is CreateDreamboothTaskWithModelMessage) return false
        if (modelId != other.modelId) return false;
        if (resultCount != other.resultCount) return false;
        if (styles != other.styles) return false;
        return true
    }

    override fun api():String{
        return CreateDreamboothTaskWithModelMessage.api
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
    override fun hashCode(): Int{
        var result = this.javaClass.hashCode()
        result = result * 31 + modelId.hashCode()
        result = result * 31 + resultCount.hashCode()
        result = result * 31 + (styles?.hashCode()?:0)
        result = result * 31 + taskId.hashCode()
        return result
    }
    /**
     * Same checks as requestEquals, but also requires equal taskId values.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is CreateDreamboothTaskWithModelMessage) return false
        if (modelId != other.modelId) return false;
        if (resultCount != other.resultCount) return false;
        if (styles != other.styles) return false;
        if (taskId != other.taskId) return false;
        return true
    }

}
