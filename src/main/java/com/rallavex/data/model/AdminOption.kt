package com.rallavex.data.model

/**
 * One pickable record for a relation field: its id and display label.
 */
data class AdminOption(
    val id: String,
    val label: String,
)
