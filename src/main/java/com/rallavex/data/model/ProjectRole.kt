/*
 * Ties one user to a project role title.
 */
package com.rallavex.data.model

data class ProjectRole(
    val id: String,
    val roleTitle: String,
    val user: User
)
