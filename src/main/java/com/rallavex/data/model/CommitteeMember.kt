package com.rallavex.data.model

/**
 * role is MEMBER or ADMIN; title is the free-text designation, sent under the same key.
 */
data class CommitteeMember(
    val id: String,
    val user: User,
    val role: String,
    val title: String? = null,
)
