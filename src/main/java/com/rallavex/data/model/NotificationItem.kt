package com.rallavex.data.model

/**
 * One inbox notification of the signed-in user.
 */
data class NotificationItem(
    val id: String,
    val title: String,
    val body: String,
    val isRead: Boolean,
    val createdAt: String,
)
