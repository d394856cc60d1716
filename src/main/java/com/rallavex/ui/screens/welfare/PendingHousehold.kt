package com.rallavex.ui.screens.welfare

/** Holds data for a household being created. */
data class PendingHousehold(
    val headName: String,
    val phone: String?,
    val nidNumber: String?,
    val address: String,
    val memberCount: Int,
    val categories: List<String>,
    val notes: String?,
)
