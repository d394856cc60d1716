package com.rallavex.data.model

/**
 * Links a user to an occupation, with the user's own note (e.g. where they work).
 */
data class UserOccupation(
    val id: String,
    val occupation: Occupation,
    val note: String? = null,
)
