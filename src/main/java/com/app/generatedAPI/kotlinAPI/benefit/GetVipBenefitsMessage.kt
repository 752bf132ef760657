/*
 * Requests the caller's VIP benefits and turns the vipBenefits array of the response into
 * VipBenefit models. The request body is empty, and it is sent with post rather than get. The
 * flags it reports mark it as needing auth. equals and hashCode compare only the parsed list, so
 * they need updateWithJson to have run first.
 */
package com.app.generatedAPI.kotlinAPI.benefit

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

data class GetVipBenefitsMessage(private val unused: Int = 0,)  : APIBase(), APIDefinition, Serializable {
    lateinit var vipBenefits: MutableList<VipBenefit>
    override fun updateWithJson(obj: JSONObject) {
        // The check fails on a missing or null key before vipBenefits is reassigned, leaving any
        // previous list in place.
        if (!obj.has("vipBenefits") || obj.isNull("vipBenefits")) { throw ParameterCheckFailException("vipBenefits is missing in api GetVipBenefits") }
        val array = obj.getJSONArray("vipBenefits")
        vipBenefits = mutableListOf()
        (0..(array.length() - 1)).forEach {
            // an empty JSON array stands for an empty object
            val element = array[it].let { if (it is JSONArray) {
                if (it.length() == 0)
                    JSONObject()
                else
                    it
            } else it }
            // Each VipBenefit constructor checks its own required keys. A missing key there, or an
            // element that is not a JSONObject, aborts the loop midway without setting
            // _response_at.
            this.vipBenefits.add(VipBenefit(element as JSONObject))
        }
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any> {
        val map = HashMap<String, Any>()
        return map
    }

    override fun getFiles(): Map<String, File> {
        val map = HashMap<String, File>()
        return map
    }

    /**
     * With no request fields to compare, every GetVipBenefitsMessage counts as the same request.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is GetVipBenefitsMessage) return false
        return true
    }

    override fun api(): String {
        return Companion.api
    }

    override fun methods(): Array<String> {
        // Unlike the two banner messages, this one uses post and returns true from both auth flags
        // below.
        return arrayOf("post")
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetVipBenefitsMessage) return false
        if (this.vipBenefits != other.vipBenefits) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.javaClass.hashCode()
        result = 31 * result + this.vipBenefits.hashCode()
        return result
    }

    companion object {
        val api: String
            get() = "v2/benefit/get_vip_benefits"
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
