package com.rallavex.data.model

/**
 * A relief distribution program; date is an ISO instant.
 */
data class ReliefProgram(
    val id: String,
    val title: String,
    val description: String? = null,
    val date: String,
)
