package com.rallavex.data.model

/**
 * A user's membership: role is MEMBER, COMMITTEE or ADMIN; status is PENDING or APPROVED.
 */
data class SamajMember(
    val id: String,
    val user: User,
    val role: String,
    val status: String,
)
