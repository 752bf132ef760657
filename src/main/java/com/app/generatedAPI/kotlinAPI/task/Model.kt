/*
 * Reads one JSON object into a Model with a required id, cover URL and list of result URLs plus an
 * optional Gender, and turns it back into a plain map. The JSONObject constructor throws
 * ParameterCheckFailException when a required key is absent or null. equals, hashCode and cloneTo
 * cover the same four fields, so a copy made by clone compares equal to its source.
 */
package com.app.generatedAPI.kotlinAPI.task

import com.app.generatedAPI.kotlinAPI.enums.Gender
import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

/**
 * Model() with the default argument leaves every lateinit field unset until the JSON constructor
 * or cloneTo fills it; equals and hashCode below ignore unused.
 */
data class Model(private var unused: Int = 0) : APIModelBase<Model>(), Serializable, Cloneable {
    lateinit var modelId: String
    lateinit var coverUrl: String
    var gender: Gender? = null
    lateinit var resultUrls: MutableList<String>

    companion object {
        // A null list gives an empty result; each element goes through the no-argument getJsonMap,
        // so a null gender is left out rather than written as null.
        fun getModelJsonArrayMap(array: MutableList<Model>?): MutableList<MutableMap<String, Any?>> {
            val map = mutableListOf<MutableMap<String, Any?>>()
            if (array != null) {
                array.forEach {
                    val child = it.jsonMap
                    map.add(child)
                }
            }
            return map
        }

        fun getComponentTypes(): MutableMap<String, Class<*>> {
            val map = HashMap<String, Class<*>>()
            map["resultUrls"] = String::class.java
            return map
        }
    }

    constructor(obj: JSONObject) : this() {
        if (!obj.has("modelId") || obj.isNull("modelId"))
            throw ParameterCheckFailException("modelId is missing in model Model")
        this.modelId = obj.getString("modelId")
        if (!obj.has("coverUrl") || obj.isNull("coverUrl"))
            throw ParameterCheckFailException("coverUrl is missing in model Model")
        this.coverUrl = obj.getString("coverUrl")
        if (obj.has("gender") && !obj.isNull("gender")) {
            this.gender = Gender.fromValue(obj.getInt("gender"))
        } else {
            this.gender = null
        }
        if (!obj.has("resultUrls") || obj.isNull("resultUrls"))
            throw ParameterCheckFailException("resultUrls is missing in model Model")
        val resultUrls = obj.getJSONArray("resultUrls")
        this.resultUrls = mutableListOf<String>()
        // With an empty array the range is 0..-1, so resultUrls becomes an empty list rather than
        // failing.
        for (i in 0..resultUrls.length() - 1) {
            val child = resultUrls.getString(i)
            this.resultUrls.add(child)
        }
    }

    /**
     * Required fields are always written and gender goes in as its numeric value, or as a null
     * entry only when keepNull is true. resultUrls is put in as this model's own list, not a copy.
     */
    fun getJsonMap(keepNull: Boolean): MutableMap<String, Any?> {
        val map: MutableMap<String, Any?> = HashMap()
        map["modelId"] = this.modelId
        map["coverUrl"] = this.coverUrl
        if (this.gender != null)
            map["gender"] = this.gender!!.value
        else if (keepNull)
            map["gender"] = null
        map["resultUrls"] = this.resultUrls
        return map

    }

    override fun getJsonMap(): MutableMap<String, Any?> {
        return getJsonMap(false)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Model) return false
        if (this.modelId != other.modelId) return false
        if (this.coverUrl != other.coverUrl) return false
        if (this.gender != other.gender) return false
        if (this.resultUrls != other.resultUrls) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null gender gives 0.
        return ((((((this.javaClass.hashCode()) * 31 + this.modelId.hashCode()) * 31 + this.coverUrl.hashCode()) * 31 + this.gender.hashCode()) * 31 + this.resultUrls.hashCode()))
    }

    override fun clone(): Any {
        val instance = Model()
        this.cloneTo(instance)
        return instance
    }

    override fun cloneTo(obj: Any) {
        val instance = obj as Model
        super.cloneTo(instance)
        instance.modelId = this.modelId.cloneField()
        instance.coverUrl = this.coverUrl.cloneField()
        instance.gender = this.gender?.cloneField()
        // A new list is built, so the copy does not share the list object with this model.
        instance.resultUrls = this.resultUrls.let {
            val result = mutableListOf<String>()
            it.forEach {
                result.add(it.cloneField())
            }
            result
        }
    }


}
