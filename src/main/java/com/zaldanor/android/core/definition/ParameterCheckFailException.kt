package com.zaldanor.android.core.definition

/** Thrown when a message or model meets a value that its API definition does not allow. */
class ParameterCheckFailException(message: String) : Exception(message)
