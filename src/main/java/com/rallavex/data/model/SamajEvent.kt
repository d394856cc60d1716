package com.rallavex.data.model

/**
 * A samaj event; startAt is an ISO UTC instant.
 */
data class SamajEvent(
    val id: String,
    val title: String,
    val description: String,
    val type: String,
    val location: String? = null,
    val startAt: String,
    val isUrgentBroadcast: Boolean = false,
)
