/*
 * Maps the integer codes 1 to 4 to named constants and back, and rejects unknown input with
 * ParameterCheckFailException instead of returning null.
 */
package com.app.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class Skin(val value: Int) {
	WHITE(1), BLACK(2), YELLOW(3), AUSTRALOID(4);

	companion object {
		/**
		 * Scans the constants in order, so fromValue(2) returns BLACK and fromValue(5) throws.
		 */
		fun fromValue(value: Int): com.app.generatedAPI.kotlinAPI.enums.Skin {
			com.app.generatedAPI.kotlinAPI.enums.Skin.values().forEach {
				if (it.value == value) {
					return it
				}
			}
			throw ParameterCheckFailException("incorrect value ${value} for enum Skin")
		}

		/**
		 * Matches the exact, case-sensitive constant name, so "White" throws while "WHITE"
		 * succeeds.
		 */
		fun fromName(name: String): com.app.generatedAPI.kotlinAPI.enums.Skin {
			com.app.generatedAPI.kotlinAPI.enums.Skin.values().forEach {
				if (it.name == name) {
					return it
				}
			}
			throw ParameterCheckFailException("incorrect name ${name} for enum Skin")
		}

        /**
         * Null gives an empty list; otherwise [YELLOW, WHITE] becomes [3, 1], with order kept.
         */
        fun getJsonArrayMap(array: List<com.app.generatedAPI.kotlinAPI.enums.Skin>?): List<Int> {
            val result = mutableListOf<Int>()
            array?.forEach {
		        result.add(it.value)
            }
            return result
        }
	}
}
