/*
 * Maps the integer levels 1 to 3 to named constants and back, and rejects unknown input with
 * ParameterCheckFailException instead of returning null.
 */
package com.app.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class PromptSensitiveLevel(val value: Int) {
	NON_SENSITIVE(1), COMMON_SENSITIVE(2), VIP_SENSITIVE(3);

	companion object {
		/**
		 * Scans the constants in order, so fromValue(2) returns COMMON_SENSITIVE and fromValue(0)
		 * throws.
		 */
		fun fromValue(value: Int): com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel {
			com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel.values().forEach {
				if (it.value == value) {
					return it
				}
			}
			throw ParameterCheckFailException("incorrect value ${value} for enum PromptSensitiveLevel")
		}

		/**
		 * Matches the exact constant name, so "VIP_SENSITIVE" succeeds while "VIP" throws.
		 */
		fun fromName(name: String): com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel {
			com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel.values().forEach {
				if (it.name == name) {
					return it
				}
			}
			throw ParameterCheckFailException("incorrect name ${name} for enum PromptSensitiveLevel")
		}

        /**
         * Null gives an empty list; otherwise [VIP_SENSITIVE, NON_SENSITIVE] becomes [3, 1], with
         * order kept.
         */
        fun getJsonArrayMap(array: List<com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel>?): List<Int> {
            val result = mutableListOf<Int>()
            array?.forEach {
		        result.add(it.value)
            }
            return result
        }
	}
}
