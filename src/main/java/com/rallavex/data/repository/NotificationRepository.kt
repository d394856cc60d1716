/*
 * Wraps the notification calls of ApiService in Result values. Each call runs inside runCatching,
 * and any thrown error is turned by recoverCatching into a plain Exception whose message comes
 * from toBackendMessage. Callers therefore get only that message string, not the original
 * exception as its cause.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.NotificationItem
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationRepository @Inject constructor(
    private val api: ApiService
) {
    suspend fun getNotifications(): Result<List<NotificationItem>> = runCatching {
        api.getNotifications()
    }.recoverCatching { e ->
        throw Exception(e.toBackendMessage())
    }

    suspend fun markRead(id: String): Result<Unit> = runCatching {
        api.markNotificationRead(id)
        // Whatever the API call returns is discarded, so success is reported as Unit.
        Unit
    }.recoverCatching { e ->
        throw Exception(e.toBackendMessage())
    }

    suspend fun deleteNotification(id: String): Result<Unit> = runCatching {
        api.deleteNotification(id)
        Unit
    }.recoverCatching { e ->
        throw Exception(e.toBackendMessage())
    }

    suspend fun broadcastNotification(samajId: String, title: String, body: String): Result<Unit> = runCatching {
        // Title and body are sent as a two-entry map under the keys "title" and "body".
        api.broadcastNotification(samajId, mapOf("title" to title, "body" to body))
        Unit
    }.recoverCatching { e ->
        throw Exception(e.toBackendMessage())
    }
}
