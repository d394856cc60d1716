/*
 * Sign-in result holding the access token, the user and whether a PIN is set.
 */
package com.rallavex.data.model

data class AuthResponse(
    val accessToken: String,
    val user: User,
    val hasPin: Boolean
)
