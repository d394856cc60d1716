/*
 * Describes one committee; members default to empty, description to null.
 */
package com.rallavex.data.model

data class Committee(
    val id: String,
    val type: String,
    val name: String,
    val description: String? = null,
    val members: List<CommitteeMember> = emptyList(),
)
