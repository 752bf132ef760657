/*
 * Maps the integer codes 1 to 4 to named constants and back, and rejects unknown input with
 * ParameterCheckFailException instead of returning null.
 */
package com.app.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class ActionType(val value: Int) {
	MagicAvatar(1), VIDEO(2), AIPHOTO(3), LINK(4);

	companion object {
		/**
		 * Scans the constants in order, so fromValue(4) returns LINK and fromValue(0) throws.
		 */
		fun fromValue(value: Int): com.app.generatedAPI.kotlinAPI.enums.ActionType {
			com.app.generatedAPI.kotlinAPI.enums.ActionType.values().forEach {
				if (it.value == value) {
					return it
				}
			}
			throw ParameterCheckFailException("incorrect value ${value} for enum ActionType")
		}

		/**
		 * Matches the exact, case-sensitive constant name, so "VIDEO" returns VIDEO while "Video"
		 * throws.
		 */
		fun fromName(name: String): com.app.generatedAPI.kotlinAPI.enums.ActionType {
			com.app.generatedAPI.kotlinAPI.enums.ActionType.values().forEach {
				if (it.name == name) {
					return it
				}
			}
			throw ParameterCheckFailException("incorrect name ${name} for enum ActionType")
		}

        /**
         * Null gives an empty list; otherwise [VIDEO, LINK] becomes [2, 4], with order and
         * duplicates kept.
         */
        fun getJsonArrayMap(array: List<com.app.generatedAPI.kotlinAPI.enums.ActionType>?): List<Int> {
            val result = mutableListOf<Int>()
            array?.forEach {
		        result.add(it.value)
            }
            return result
        }
	}
}
