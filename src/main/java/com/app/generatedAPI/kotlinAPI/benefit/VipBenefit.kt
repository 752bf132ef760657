/*
 * Holds one benefit entry: its BenefitType and two remaining-use counters, all required in the
 * JSON it is built from. The JSON constructor and getJsonMap mirror each other on the same three
 * keys, with type stored as the enum's value. clone builds a default instance and fills it through
 * cloneTo, which copies the base class state and then each field.
 */
package com.app.generatedAPI.kotlinAPI.benefit

import com.app.generatedAPI.kotlinAPI.enums.BenefitType
import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

/**
 * The no-argument form exists for clone. It leaves type uninitialized until the JSON constructor
 * or cloneTo assigns it.
 */
data class VipBenefit(private val unused: Int = 0,)  : APIModelBase<VipBenefit>(), Serializable, Cloneable {
    lateinit var type: BenefitType
    var timesLeft: kotlin.Int = 0
    var newUserTimesLeft: kotlin.Int = 0

    constructor(obj: JSONObject) : this() {
        // Each key is checked for absence or null before it is read. The first failure throws, so
        // a partly built object is never returned.
        if (!obj.has("type") || obj.isNull("type")) { throw ParameterCheckFailException("type is missing in model VipBenefit") }
        // getInt throws JSONException if the value cannot be read as an int.
        this.type = BenefitType.fromValue(obj.getInt("type"))
        if (!obj.has("timesLeft") || obj.isNull("timesLeft")) { throw ParameterCheckFailException("timesLeft is missing in model VipBenefit") }
        this.timesLeft = obj.getInt("timesLeft")
        if (!obj.has("newUserTimesLeft") || obj.isNull("newUserTimesLeft")) { throw ParameterCheckFailException("newUserTimesLeft is missing in model VipBenefit") }
        this.newUserTimesLeft = obj.getInt("newUserTimesLeft")
    }
    override fun getJsonMap(): Map<String, Any> {
        return getJsonMap(false)
    }

    /**
     * Returns a new map with all three keys present on every call.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any> {
        val map = HashMap<String, Any>()
        map.put("type", this.type.value)
        map.put("timesLeft", this.timesLeft)
        map.put("newUserTimesLeft", this.newUserTimesLeft)
        return map
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is VipBenefit) return false
        if (this.type != other.type) return false
        if (this.timesLeft != other.timesLeft) return false
        if (this.newUserTimesLeft != other.newUserTimesLeft) return false
        return true
    }

    /**
     * Int.hashCode returns the value itself, so timesLeft 2 and newUserTimesLeft 0 contribute 31 *
     * (31 * (31 * classHash + typeHash) + 2) + 0.
     */
    override fun hashCode(): Int {
        var result = this.javaClass.hashCode()
        result = 31 * result + this.type.hashCode()
        result = 31 * result + this.timesLeft.hashCode()
        result = 31 * result + this.newUserTimesLeft.hashCode()
        return result
    }

    override fun clone(): Any {
        val cloned = VipBenefit()
        this.cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(target: Any?) {
        // A null target or one of another class fails this cast with an exception before anything
        // is copied.
        val clone = target as VipBenefit
        super.cloneTo(clone)
        clone.type = cloneField(this.type)
        clone.timesLeft = cloneField(this.timesLeft)
        clone.newUserTimesLeft = cloneField(this.newUserTimesLeft)
    }

    companion object {
        fun getVipBenefitJsonArrayMap(array: List<VipBenefit>?): List<Map<String, Any>> {
            val jsonArray = mutableListOf<Map<String, Any>>()
            // A null input gives an empty list rather than null. Otherwise the output order
            // follows the input order.
            if (array == null) return jsonArray
            for (model in array) {
                jsonArray.add(model.getJsonMap())
            }
            return jsonArray
        }

        /**
         * VipBenefit has no component-typed fields, so this returns a new empty map.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            val map = HashMap<String, Class<*>>()
            return map
        }

    }
}
