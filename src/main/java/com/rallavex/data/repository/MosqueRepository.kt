/*
 * Keeps an in-memory mosque list in step with the API: loadMosques replaces it, createMosque
 * appends the returned item, updateMosque swaps it in by id, and clear empties it. The list
 * changes only after the API call returns, so a failing call leaves it unchanged and yields a
 * failure carrying the backend message.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.Mosque
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class MosqueRepository @Inject constructor(private val api: ApiService) {

    private val _mosques = MutableStateFlow<List<Mosque>>(emptyList())
    val mosques: StateFlow<List<Mosque>> = _mosques

    suspend fun loadMosques(samajId: String): Result<List<Mosque>> = runCatching {
        val list = api.getMosques(samajId)
        _mosques.value = list
        list
    }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun createMosque(samajId: String, fields: Map<String, Any>): Result<Mosque> = runCatching {
        val created = api.createMosque(samajId, fields)
        _mosques.value = _mosques.value + created
        created
    }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun updateMosque(mosqueId: String, fields: Map<String, Any>): Result<Mosque> = runCatching {
        val updated = api.updateMosque(mosqueId, fields)
        // Items without a matching id stay as they are; an updated mosque that was never in the
        // list is not added.
        _mosques.value = _mosques.value.map { if (it.id == updated.id) updated else it }
        updated
    }.recoverCatching { throw Exception(it.toBackendMessage()) }

    fun clear() {
        _mosques.value = emptyList()
    }
}
