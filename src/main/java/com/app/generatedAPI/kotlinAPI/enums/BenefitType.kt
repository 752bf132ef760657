/*
 * Maps the integer codes 1 to 3 to named constants and back, and rejects unknown input with
 * ParameterCheckFailException instead of returning null.
 */
package com.app.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class BenefitType(val value: Int) {
	DREAMBOOTH(1), DEFORUM(2), DREAMBOOTH_INFERENCE(3);

	companion object {
		/**
		 * Scans the constants in order, so fromValue(3) returns DREAMBOOTH_INFERENCE and
		 * fromValue(7) throws.
		 */
		fun fromValue(value: Int): com.app.generatedAPI.kotlinAPI.enums.BenefitType {
			com.app.generatedAPI.kotlinAPI.enums.BenefitType.values().forEach {
				if (it.value == value) {
					return it
				}
			}
			throw ParameterCheckFailException("incorrect value ${value} for enum BenefitType")
		}

		/**
		 * Matches the exact constant name, so "DEFORUM" succeeds while "deforum" throws.
		 */
		fun fromName(name: String): com.app.generatedAPI.kotlinAPI.enums.BenefitType {
			com.app.generatedAPI.kotlinAPI.enums.BenefitType.values().forEach {
				if (it.name == name) {
					return it
				}
			}
			throw ParameterCheckFailException("incorrect name ${name} for enum BenefitType")
		}

        /**
         * Null gives an empty list; otherwise [DEFORUM, DREAMBOOTH] becomes [2, 1], with order
         * kept.
         */
        fun getJsonArrayMap(array: List<com.app.generatedAPI.kotlinAPI.enums.BenefitType>?): List<Int> {
            val result = mutableListOf<Int>()
            array?.forEach {
		        result.add(it.value)
            }
            return result
        }
	}
}
