package com.zaldanor.component.generatedAPI.kotlinAPI.enums

/** The language a generation's texts are asked in, sent as its code. */
enum class LanguageCode(val value: String) {
	EN("en");
}
