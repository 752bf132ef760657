/*
 * Describes an authenticated POST that sends one prompt string and parses the response into a
 * sensitivity level. getParams puts the prompt under the "prompt" key. updateWithJson reads the
 * integer sensitiveLevel, maps it through PromptSensitiveLevel.fromValue and then stamps
 * _response_at. requestEquals compares only the prompt, while equals and hashCode also include the
 * parsed level and so need updateWithJson to have run.
 */
package com.app.generatedAPI.kotlinAPI.group

import com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel
import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException

import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap

import org.json.JSONObject

data class IsPromptSensitiveMessage (
    var prompt: String
): APIBase(), APIDefinition, Serializable {
    companion object {
        val api = "v2/group/is_prompt_sensitive"
    }

    override fun api(): String {
        return api;
    }

    override fun forceHttps(): Boolean = true
    override fun mustAuth(): Boolean = true
    override fun needAuth(): Boolean = true

    override fun methods(): Array<String> {
        return arrayOf("post");
    }

    @Throws(Exception::class)
    override fun updateWithJson(obj: JSONObject) {
        // An absent or null key throws ParameterCheckFailException, and a value that org.json
        // cannot read as an int makes getInt throw instead; in both cases sensitiveLevel and
        // _response_at stay unchanged.
        this.sensitiveLevel = if (obj.has("sensitiveLevel") && !obj.isNull("sensitiveLevel")) PromptSensitiveLevel.fromValue(obj.getInt("sensitiveLevel")) else throw ParameterCheckFailException("sensitiveLevel is missing in api IsPromptSensitive")

        this._response_at = Date()
    }

    @Throws(Exception::class)
    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response");
    }

    override fun getParams(): Map<String, Any> {
        val map = HashMap<String, Any>();
        map.put("prompt", this.prompt)
        return map;
    }

    override fun getFiles(): Map<String, File> {
        val map = HashMap<String, File>();
        return map;
    }

    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false;
        if (other !is IsPromptSensitiveMessage) return false;
        // Two messages with the same prompt count as the same request even when their parsed
        // levels differ.
        if (prompt != other.prompt) return false;

        return true;
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is IsPromptSensitiveMessage) {
            if (prompt != other.prompt) return false;
            return sensitiveLevel == other.sensitiveLevel;
        }
        return false;
    }

    override fun hashCode(): Int {
        return (javaClass.hashCode() * 31 + prompt.hashCode()) * 31 + sensitiveLevel.hashCode();
    }

    lateinit var sensitiveLevel: PromptSensitiveLevel

    override fun binaryResponse(): Boolean = false;

    override fun toString(): String {
        var res = "IsPromptSensitiveMessage("
        
        // Only the prompt is printed; the parsed level is left out.
        res += "prompt=${prompt.toString()}"
        
        res += ")";
        return res;
    }


}
