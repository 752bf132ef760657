/*
 * Describes a GET request to the preset AI photo styles endpoint, which sends no parameters or
 * files and parses the JSON response into two lists. updateWithJson fills presetAiPhotoStyles and
 * then controlnetConfigs, and it rejects a response in which either key is absent or null. It
 * stamps _response_at only after both lists are built. requestEquals treats any two instances as
 * the same request, while equals and hashCode compare the parsed lists, so they need
 * updateWithJson to have run first.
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

data class GetPresetAiPhotoStylesMessage (
    private val unused: Int = 0
): APIBase(), APIDefinition, Serializable {
    companion object {
        val api = "v2/group/get_preset_ai_photo_styles"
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
        // A missing or JSON-null key throws before any list is assigned; otherwise the field
        // starts as an empty list that the loop below appends to.
        this.presetAiPhotoStyles = if (obj.has("presetAiPhotoStyles") && !obj.isNull("presetAiPhotoStyles")) ArrayList<PresetAiPhotoStyle>() else throw ParameterCheckFailException("presetAiPhotoStyles is missing in api GetPresetAiPhotoStyles")
        for (i in 0 until obj.getJSONArray("presetAiPhotoStyles").length()) {
            // Each element must be a JSON object or an empty array, or the cast below throws a
            // ClassCastException; for example [[], {...}] yields two styles, the first built from
            // an empty object.
            var item = obj.getJSONArray("presetAiPhotoStyles").get(i);
            // an empty array is treated as an empty object
            if (item is JSONArray && item.length() == 0) {
                item = JSONObject()
            }
            (this.presetAiPhotoStyles as ArrayList<PresetAiPhotoStyle>).add(PresetAiPhotoStyle(item as JSONObject))
        }

        // This list is parsed only after the styles succeed, so a failure here leaves
        // presetAiPhotoStyles already replaced while _response_at keeps its previous value.
        this.controlnetConfigs = if (obj.has("controlnetConfigs") && !obj.isNull("controlnetConfigs")) ArrayList<ControlnetConfig>() else throw ParameterCheckFailException("controlnetConfigs is missing in api GetPresetAiPhotoStyles")
        for (i in 0 until obj.getJSONArray("controlnetConfigs").length()) {
            var item = obj.getJSONArray("controlnetConfigs").get(i);
            // an empty array is treated as an empty object
            if (item is JSONArray && item.length() == 0) {
                item = JSONObject()
            }
            (this.controlnetConfigs as ArrayList<ControlnetConfig>).add(ControlnetConfig(item as JSONObject))
        }

        this._response_at = Date()
    }

    @Throws(Exception::class)
    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response");
    }

    override fun getParams(): Map<String, Any> {
        val map = HashMap<String, Any>();
        return map;
    }

    override fun getFiles(): Map<String, File> {
        val map = HashMap<String, File>();
        return map;
    }

    /**
     * No request fields are compared, so instances with different unused values still count as the
     * same request.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false;
        if (other !is GetPresetAiPhotoStylesMessage) return false;

        return true;
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is GetPresetAiPhotoStylesMessage) {
            if (presetAiPhotoStyles != other.presetAiPhotoStyles) return false;
            if (controlnetConfigs != other.controlnetConfigs) return false;
            return true;
        }
        return false;
    }

    override fun hashCode(): Int {
        // Mixes the class hash with both list hashes, the same fields that equals compares;
        // reading either lateinit list before updateWithJson throws
        // UninitializedPropertyAccessException.
        return (javaClass.hashCode() * 31 + presetAiPhotoStyles.hashCode()) * 31 + controlnetConfigs.hashCode();
    }

    lateinit var presetAiPhotoStyles: List<PresetAiPhotoStyle>

    lateinit var controlnetConfigs: List<ControlnetConfig>

    override fun binaryResponse(): Boolean = false;

    override fun toString(): String {
        var res = "GetPresetAiPhotoStylesMessage("
        
        res += "unused=${unused.toString()}"
        
        res += ")";
        return res;
    }


}
