/*
 * Exposes directory search and the occupation list as Results, and turns any api failure into an
 * exception that carries the backend's readable error message.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.Occupation
import com.rallavex.data.model.User
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DirectoryRepository @Inject constructor(
    private val api: ApiService,
) {
    /**
     * Any of the three filters may be null and is passed unchanged to searchDirectory, which
     * decides how a null narrows the search.
     */
    suspend fun search(
        samajId: String?,
        occupation: String?,
        query: String?,
    ): Result<List<User>> =
        runCatching { api.searchDirectory(samajId, occupation, query) }
            .mapError()

    suspend fun listOccupations(): Result<List<Occupation>> =
        runCatching { api.listOccupations() }
            .mapError()

    // Turns a failure into one whose message is the backend's readable error text.
    private fun <T> Result<T>.mapError(): Result<T> =
        recoverCatching { throw Exception(it.toBackendMessage()) }
}
