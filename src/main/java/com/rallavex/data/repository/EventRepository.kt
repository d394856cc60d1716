/*
 * Calls the event endpoints of ApiService for a samaj and returns Result values, so callers get
 * either the data or a failure whose message comes from toBackendMessage on the caught exception.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.SamajEvent
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventRepository @Inject constructor(
    private val api: ApiService
) {
    /**
     * The throw inside recoverCatching is caught again, so the failure becomes a plain Exception
     * with the backend message.
     */
    suspend fun getEvents(samajId: String): Result<List<SamajEvent>> = runCatching { api.getEvents(samajId) }
        .recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun createEvent(
        samajId: String,
        title: String,
        description: String,
        type: String,
        location: String?,
        startAtIso: String,
        urgent: Boolean
    ): Result<SamajEvent> {
        val fields = buildMap<String, Any> {
            put("title", title)
            put("description", description)
            put("type", type)
            // A null or blank location is left out of the map rather than sent empty; for example,
            // "  " sends no location key.
            location?.takeIf { it.isNotBlank() }?.let { put("location", it) }
            put("startAt", startAtIso)
            put("isUrgentBroadcast", urgent)
        }
        return runCatching { api.createEvent(samajId, fields) }
            .recoverCatching { throw Exception(it.toBackendMessage()) }
    }
}
