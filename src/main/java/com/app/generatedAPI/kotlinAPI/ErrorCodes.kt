/*
 * Maps integer result codes to ErrorCodes constants, filling a SparseArray lookup once when the
 * companion object initializes.
 */
package com.app.generatedAPI.kotlinAPI

import android.util.SparseArray

enum class ErrorCodes(val value: Int, val title: String) {
    SUCCESS(1, ""),
    INTERNAL_ERROR(1000, ""),
    BENEFIT_NOT_ENOUGH(1001, ""),
    NSFW_CONTENT(50001, "");

    companion object {
        private val codeMap = SparseArray<ErrorCodes>()

        init {
            for (code in values()) {
                codeMap.put(code.value, code)
            }
        }

        fun parse(code: Int): ErrorCodes {
            // Unknown codes fall back, e.g. parse(42) returns INTERNAL_ERROR.
            return codeMap.get(code) ?: INTERNAL_ERROR
        }
    }
}
