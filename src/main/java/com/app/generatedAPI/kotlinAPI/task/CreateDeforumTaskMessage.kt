/*
 * Describes a request that sends image URLs plus optional face, version, gender, skin and ratio
 * settings to the create-deforum-task endpoint, and keeps the taskId the server returns. The
 * caller fills the constructor fields. The transport reads api(), methods(), the auth flags and
 * getParams(), then passes the JSON reply to updateWithJson, which sets taskId and the response
 * time. requestEquals compares only the inputs, while equals and hashCode also read taskId, so
 * those two need a successful updateWithJson first.
 */
package com.app.generatedAPI.kotlinAPI.task

import com.app.generatedAPI.kotlinAPI.enums.Gender
import com.app.generatedAPI.kotlinAPI.enums.Skin
import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

data class CreateDeforumTaskMessage(
    var urls: List<String>,
    var hasFace: Boolean,
    var version: String ? ,
    var gender: Gender ? ,
    var skin: Skin ? ,
    var ratio: String ? ,
):APIBase(),APIDefinition,Serializable {
    /**
     * Unset until updateWithJson succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var taskId: String
    companion object{
        val api:String = "v2/task/create_deforum_task"
    }
    /**
     * Nullable fields are left out of the map when null rather than sent empty; for example,
     * hasFace=true with only ratio set yields the keys urls, hasFace=1 and ratio.
     */
    override fun getParams():Map<String,Any>{
        val m: MutableMap<String, Any> = HashMap()
m.put("urls",urls)
// The flag is sent as 1 or 0, not as a JSON boolean.
m.put("hasFace",if (hasFace) 1 else 0)
this.version?.let{m.put("version",it)}
this.gender?.let{m.put("gender",it.value)}
this.skin?.let{m.put("skin",it.value)}
this.ratio?.let{m.put("ratio",it)}
        return m
    }
    override fun getFiles():Map<String,File>{
        val f: MutableMap<String, File> = HashMap()

        return f
    }
    override fun updateWithJson(obj: JSONObject){
        // A key that holds JSON null counts as missing, so the exception fires in both cases.
        if (obj.has("taskId") && !obj.isNull("taskId")){
            this.taskId = obj.getString("taskId")

        }else{
            throw ParameterCheckFailException("taskId is missing in api CreateDeforumTask")
        }

        // Set only after taskId is assigned, because the throw above skips this line.
        _response_at = Date()
    }
    override fun updateWithBinary(response:ByteArray){
        throw ParameterCheckFailException("this message does not have binary response")
    }
    override fun binaryResponse(): Boolean{
        return false
    }
    /**
     * Leaves out taskId, so two requests built from the same inputs match whether or not either
     * has received a response.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is CreateDeforumTaskMessage) return false
        if (urls != other.urls) return false;
        if (hasFace != other.hasFace) return false;
        if (version != other.version) return false;
        if (gender != other.gender) return false;
        if (skin != other.skin) return false;
        if (ratio != other.ratio) return false;
        return true
    }

    override fun api():String{
        return CreateDeforumTaskMessage.api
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
     * Starts from the class hash so that other message types with equal field hashes still tend to
     * differ; taskId must be initialized before this runs.
     */
    override fun hashCode(): Int{
        var result = this.javaClass.hashCode()
        result = result * 31 + urls.hashCode()
        result = result * 31 + hasFace.hashCode()
        result = result * 31 + (version?.hashCode()?:0)
        result = result * 31 + (gender?.hashCode()?:0)
        result = result * 31 + (skin?.hashCode()?:0)
        result = result * 31 + (ratio?.hashCode()?:0)
        result = result * 31 + taskId.hashCode()
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is CreateDeforumTaskMessage) return false
        if (urls != other.urls) return false;
        if (hasFace != other.hasFace) return false;
        if (version != other.version) return false;
        if (gender != other.gender) return false;
        if (skin != other.skin) return false;
        if (ratio != other.ratio) return false;
        if (taskId != other.taskId) return false;
        return true
    }

}
