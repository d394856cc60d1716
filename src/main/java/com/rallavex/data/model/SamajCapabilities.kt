package com.rallavex.data.model

/**
 * What the signed-in member may do in a samaj. The upper-case names are the JSON keys as sent.
 */
data class SamajCapabilities(
    val MANAGE_MEMBERS: Boolean = false,
    val MANAGE_COMMITTEES: Boolean = false,
    val MANAGE_EVENTS: Boolean = false,
    val MANAGE_FEED: Boolean = false,
    val MANAGE_FUNDS: Boolean = false,
    val MANAGE_MOSQUES: Boolean = false,
    val MANAGE_PROJECTS: Boolean = false,
    val MANAGE_WELFARE: Boolean = false,
    val isAppAdmin: Boolean = false,
    val isSamajAdmin: Boolean = false,
)
