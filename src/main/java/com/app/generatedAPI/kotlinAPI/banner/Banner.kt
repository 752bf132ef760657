/*
 * Models a banner with four required fields (title, summary, picUrl, actionType) and two optional
 * strings, link and extraInfo, parsed from a JSONObject and written back to a map. The constructor
 * throws ParameterCheckFailException on the first required key missing or null, while an absent or
 * null optional key just leaves the field null. actionType travels as an integer: it is read
 * through ActionType.fromValue and written out as its value property. getJsonMap(keepNullField)
 * decides whether null optionals appear as keys, and the no-argument overload omits them.
 */
package com.app.generatedAPI.kotlinAPI.banner

import com.app.generatedAPI.kotlinAPI.enums.ActionType
import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class Banner(
    private var unused: Int = 0
) : APIModelBase<Banner>(), Serializable, Cloneable {
    /**
     * Required fields are lateinit, so getJsonMap, equals, hashCode and cloneTo throw on an
     * instance built with the no-argument constructor until all four are set.
     */
    lateinit var title: String
    lateinit var summary: String
    lateinit var picUrl: String
    lateinit var actionType: ActionType
    var link: String? = null
    var extraInfo: String? = null

    companion object {
        /**
         * Empty because no field holds a nested model.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            val typeMap = HashMap<String, Class<*>>()
            return typeMap
        }

        fun getBannerJsonArrayMap(array: List<Banner>?): List<Map<String, Any?>> {
            if (array == null) {
                return mutableListOf()
            } else {
                return array.map { it.getJsonMap() }
            }
        }
    }

    /**
     * Required keys are checked in declaration order, so the exception names the first one
     * missing.
     */
    constructor(obj: JSONObject) : this() {
        if (!obj.has("title") || obj.isNull("title")) {
            throw ParameterCheckFailException("title is missing in model Banner")
        }
        this.title = obj.getString("title")
        if (!obj.has("summary") || obj.isNull("summary")) {
            throw ParameterCheckFailException("summary is missing in model Banner")
        }
        this.summary = obj.getString("summary")
        if (!obj.has("picUrl") || obj.isNull("picUrl")) {
            throw ParameterCheckFailException("picUrl is missing in model Banner")
        }
        this.picUrl = obj.getString("picUrl")
        if (!obj.has("actionType") || obj.isNull("actionType")) {
            throw ParameterCheckFailException("actionType is missing in model Banner")
        }
        this.actionType = ActionType.fromValue(obj.getInt("actionType"))
        // A JSON null is treated like an absent key, so link stays null either way.
        if (obj.has("link") && !obj.isNull("link")) {
            this.link = obj.getString("link")
        }
        if (obj.has("extraInfo") && !obj.isNull("extraInfo")) {
            this.extraInfo = obj.getString("extraInfo")
        }
    }

    fun getJsonMap(keepNullField: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["title"] = this.title
        map["summary"] = this.summary
        map["picUrl"] = this.picUrl
        // Writes the enum's value, the same integer the constructor reads back through
        // ActionType.fromValue.
        map["actionType"] = this.actionType.value
        if (this.link != null) {
            map["link"] = this.link
        } else if (keepNullField) {
            map["link"] = null
        }
        if (this.extraInfo != null) {
            map["extraInfo"] = this.extraInfo
        } else if (keepNullField) {
            map["extraInfo"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> {
        return getJsonMap(false)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Banner) {
            if (this.title != other.title) {
                return false
            }
            if (this.summary != other.summary) {
                return false
            }
            if (this.picUrl != other.picUrl) {
                return false
            }
            if (this.actionType != other.actionType) {
                return false
            }
            if (this.link != other.link) {
                return false
            }
            if (this.extraInfo != other.extraInfo) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = this.javaClass.hashCode()
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.summary.hashCode()
        result = 31 * result + this.picUrl.hashCode()
        result = 31 * result + this.actionType.hashCode()
        // A null optional contributes 0, so two banners with both optionals null and equal
        // required fields hash alike.
        result = 31 * result + (this.link?.hashCode() ?: 0)
        result = 31 * result + (this.extraInfo?.hashCode() ?: 0)
        return result
    }

    public override fun clone(): Any {
        val cloned = Banner()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(obj: Any) {
        val cloned = obj as Banner
        super.cloneTo(cloned)
        cloned.title = this.cloneField(this.title)
        cloned.summary = this.cloneField(this.summary)
        cloned.picUrl = this.cloneField(this.picUrl)
        cloned.actionType = this.cloneField(this.actionType)
        // A null optional is copied as null without calling cloneField.
        cloned.link = this.link?.let { this.cloneField(it) }
        cloned.extraInfo = this.extraInfo?.let { this.cloneField(it) }
    }
}
