/*
 * Describes an authenticated GET request to the model-list endpoint that sends no parameters or
 * files, and parses its JSON reply into a list of Model objects. updateWithJson fills models and
 * then stamps _response_at; a failure while parsing throws before the stamp is set. models is
 * lateinit, so equals and hashCode throw until a reply has been parsed, while requestEquals needs
 * no response.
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

data class GetModelListMessage(
    private val unused: Int = 0,
) : APIBase(), APIDefinition, Serializable {

    public lateinit var models: MutableList<Model>

    public companion object {
        val api: String
            get() = "v2/task/get_model_list"
    }

    /**
     * A missing or JSON null models key throws ParameterCheckFailException; an item that is
     * neither a JSONObject nor an empty JSONArray fails the cast with ClassCastException, and the
     * list is assigned only after every item parses, so a failure leaves any earlier models
     * untouched.
     */
    public override fun updateWithJson(obj: JSONObject) {
        if (!obj.has("models") || obj.isNull("models")) {
            throw ParameterCheckFailException("models is missing in api GetModelList")
        }
        val modelsArray = obj.getJSONArray("models")
        var modelsList: MutableList<Model> = ArrayList()
        for (i: Int in 0..modelsArray.length() - 1) {
            var modelsItem = modelsArray[i]
            val itemObj: JSONObject
            // An empty array is accepted in place of an empty object
            if (modelsItem is JSONArray && modelsItem.length() == 0) {
                itemObj = JSONObject()
            } else {
                itemObj = modelsItem as JSONObject
            }
            modelsList.add(Model(itemObj))
        }
        this.models = modelsList

        _response_at = Date()

    }

    /**
     * Always throws, since binaryResponse returns false and replies come through updateWithJson.
     */
    public override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        return params
    }

    override fun getFiles(): Map<String, File> {
        val files = HashMap<String, File>()
        return files
    }

    /**
     * With no request fields, any two GetModelListMessage instances count as the same request.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null || other !is GetModelListMessage) {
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
        if (other == null || other !is GetModelListMessage) {
            return false
        }
        if (models != other.models) {
            return false
        }

        return true
    }

    public override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + models.hashCode()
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
