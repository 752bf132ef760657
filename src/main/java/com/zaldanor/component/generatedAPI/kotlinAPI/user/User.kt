package com.zaldanor.component.generatedAPI.kotlinAPI.user

import java.io.Serializable

/** A signed-in user, as the account page shows them. */
data class User(
    var nickname: String? = null,
    var email: String? = null,
    var avatarUrl: String? = null
) : Serializable
