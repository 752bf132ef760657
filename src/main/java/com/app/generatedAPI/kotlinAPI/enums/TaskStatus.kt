/*
 * Maps the integer codes 0 to 3 to named constants and back, and rejects unknown input with
 * ParameterCheckFailException instead of returning null.
 */
package com.app.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class TaskStatus(val value: Int) {
	NEW(0), PROCESSING(1), FINISHED(2), FAILED(3);

	companion object {
		/**
		 * The codes start at 0, so fromValue(0) returns NEW, fromValue(3) returns FAILED and
		 * fromValue(4) throws.
		 */
		fun fromValue(value: Int): com.app.generatedAPI.kotlinAPI.enums.TaskStatus {
			com.app.generatedAPI.kotlinAPI.enums.TaskStatus.values().forEach {
				if (it.value == value) {
					return it
				}
			}
			throw ParameterCheckFailException("incorrect value ${value} for enum TaskStatus")
		}

		/**
		 * Matches the exact constant name, so "FINISHED" succeeds while "finished" throws.
		 */
		fun fromName(name: String): com.app.generatedAPI.kotlinAPI.enums.TaskStatus {
			com.app.generatedAPI.kotlinAPI.enums.TaskStatus.values().forEach {
				if (it.name == name) {
					return it
				}
			}
			throw ParameterCheckFailException("incorrect name ${name} for enum TaskStatus")
		}

        /**
         * Null gives an empty list; otherwise [NEW, FAILED] becomes [0, 3], with order kept.
         */
        fun getJsonArrayMap(array: List<com.app.generatedAPI.kotlinAPI.enums.TaskStatus>?): List<Int> {
            val result = mutableListOf<Int>()
            array?.forEach {
		        result.add(it.value)
            }
            return result
        }
	}
}
