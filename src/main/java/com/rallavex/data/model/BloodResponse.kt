/*
 * Holds one donor's response: the donor user and a createdAt string.
 */
package com.rallavex.data.model

data class BloodResponse(
    val id: String,
    val donor: User,
    val createdAt: String,
)
