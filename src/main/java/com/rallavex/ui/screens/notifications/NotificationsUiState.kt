/*
 * Holds the notifications screen state: loading, the item list or an error message, and admin
 * broadcast progress, success or error.
 */
package com.rallavex.ui.screens.notifications

import com.rallavex.data.model.NotificationItem

/**
 * Defaults give a loading screen with no items, no error, not admin and no broadcast under way.
 */
data class NotificationsUiState(
    val isLoading: Boolean = true,
    val items: List<NotificationItem> = emptyList(),
    val errorMessage: String? = null,
    // Admin broadcast compose state
    val isAdmin: Boolean = false,
    val isBroadcasting: Boolean = false,
    val broadcastSuccess: Boolean = false,
    val broadcastError: String? = null
)
