/*
 * Describes a GET request to the simple magic avatar groups endpoint, which sends no parameters or
 * files and turns its JSON response into a single list. updateWithJson requires a non-null
 * magicAvatarGroups array, builds a MagicAvatarGroup from each element and then stamps
 * _response_at. equals and hashCode depend on that list, so they read a lateinit field and need a
 * successful updateWithJson first.
 */
package com.app.generatedAPI.kotlinAPI.group

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException

import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

data class GetSimpleMagicAvatarGroupsMessage (
    private val unused: Int = 0
): APIBase(), APIDefinition, Serializable {
    companion object {
        val api = "v2/group/get_simple_magic_avatar_groups"
    }

    override fun api(): String {
        return api;
    }

    override fun forceHttps(): Boolean = true
    override fun mustAuth(): Boolean = false
    override fun needAuth(): Boolean = false

    override fun methods(): Array<String> {
        return arrayOf("get");
    }

    @Throws(Exception::class)
    override fun updateWithJson(obj: JSONObject) {
        // Throws when the key is absent or null; otherwise starts from an empty list, so a present
        // but empty array leaves magicAvatarGroups empty.
        this.magicAvatarGroups = if (obj.has("magicAvatarGroups") && !obj.isNull("magicAvatarGroups")) ArrayList<MagicAvatarGroup>() else throw ParameterCheckFailException("magicAvatarGroups is missing in api GetSimpleMagicAvatarGroups")
        for (i in 0 until obj.getJSONArray("magicAvatarGroups").length()) {
            // Elements that are neither JSON objects nor empty arrays fail the cast below with a
            // ClassCastException.
            var item = obj.getJSONArray("magicAvatarGroups").get(i);
            // an empty array is treated as an empty object
            if (item is JSONArray && item.length() == 0) {
                item = JSONObject()
            }
            (this.magicAvatarGroups as ArrayList<MagicAvatarGroup>).add(MagicAvatarGroup(item as JSONObject))
        }

        this._response_at = Date()
    }

    @Throws(Exception::class)
    override fun updateWithBinary(response: ByteArray) {
        // Always throws, in line with binaryResponse returning false.
        throw ParameterCheckFailException("this message does not have binary response");
    }

    /**
     * Returns a fresh empty map on each call, because this request sends no parameters.
     */
    override fun getParams(): Map<String, Any> {
        val map = HashMap<String, Any>();
        return map;
    }

    override fun getFiles(): Map<String, File> {
        val map = HashMap<String, File>();
        return map;
    }

    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false;
        // Always true for another instance of this class, whatever unused holds.
        if (other !is GetSimpleMagicAvatarGroupsMessage) return false;

        return true;
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is GetSimpleMagicAvatarGroupsMessage) {
            if (magicAvatarGroups != other.magicAvatarGroups) return false;
            return true;
        }
        return false;
    }

    override fun hashCode(): Int {
        return javaClass.hashCode() * 31 + magicAvatarGroups.hashCode();
    }

    lateinit var magicAvatarGroups: List<MagicAvatarGroup>

    override fun binaryResponse(): Boolean = false;

    override fun toString(): String {
        var res = "GetSimpleMagicAvatarGroupsMessage("
        
        res += "unused=${unused.toString()}"
        
        res += ")";
        return res;
    }


}
