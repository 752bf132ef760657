package com.zaldanor.abtest.utils

import com.zaldanor.utils.UtilsApp
import org.json.JSONObject

/** A/B variables; each test's value comes from the defaults file in the app's assets. */
object AbtestUtils {
    private const val DEFAULTS = "abtest_defaults.json"

    class Variable(val key: String, val variableData: String?)

    private val defaults: JSONObject by lazy {
        JSONObject(UtilsApp.getApp().assets.open(DEFAULTS).bufferedReader().use { it.readText() })
    }

    fun getAbtestingVariable(key: String): Variable? =
        if (defaults.has(key)) Variable(key, defaults.optString(key)) else null
}
