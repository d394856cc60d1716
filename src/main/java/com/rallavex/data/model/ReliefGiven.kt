package com.rallavex.data.model

/**
 * What one household received in a program; givenAt is an ISO instant.
 */
data class ReliefGiven(
    val id: String,
    val householdId: String,
    val items: String,
    val amount: Double? = null,
    val givenAt: String,
)
