/*
 * Gender codes as integers, MALE being 1 and FEMALE 2, with a lookup from a code back to its
 * constant.
 */
package com.app.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class Gender(val value: Int) {
	MALE(1), FEMALE(2);

	companion object {
		/**
		 * Scans the constants in declaration order. For example, 2 gives FEMALE, while 0 or 3
		 * throws ParameterCheckFailException.
		 */
		fun fromValue(value: Int): com.app.generatedAPI.kotlinAPI.enums.Gender {
			com.app.generatedAPI.kotlinAPI.enums.Gender.values().forEach {
				if (it.value == value) {
					return it
				}
			}
			throw ParameterCheckFailException("incorrect value ${value} for enum Gender")
		}
	}
}
