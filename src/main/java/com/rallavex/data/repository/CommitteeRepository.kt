/*
 * Wraps the committee backend calls so that each one returns a Result instead of throwing. Every
 * failure is passed through mapError, so its message becomes the backend's readable error text.
 * Callers work by samaj or committee id, and the class keeps no state beyond the injected api.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.Committee
import com.rallavex.data.model.CommitteeMember
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommitteeRepository @Inject constructor(
    private val api: ApiService,
) {

    suspend fun getCommittees(samajId: String): Result<List<Committee>> =
        runCatching { api.getCommittees(samajId) }.mapError()

    suspend fun createDefaults(samajId: String): Result<List<Committee>> =
        runCatching { api.createDefaultCommittees(samajId) }.mapError()

    suspend fun upsertMember(
        committeeId: String,
        userId: String,
        role: String?,
        title: String?,
    ): Result<CommitteeMember> =
        runCatching {
            api.upsertCommitteeMember(
                committeeId,
                buildMap {
                    put("userId", userId)
                    // A null or blank role or title is left out of the body, so only userId is
                    // always sent; for example, role "" with title "Head" sends userId and title.
                    role?.takeIf { it.isNotBlank() }?.let { put("role", it) }
                    title?.takeIf { it.isNotBlank() }?.let { put("title", it) }
                },
            )
        }.mapError()

    /**
     * The api's return value is dropped by map, so callers see only success or the mapped failure.
     */
    suspend fun removeMember(committeeId: String, userId: String): Result<Unit> =
        runCatching { api.removeCommitteeMember(committeeId, userId) }
            .map { }
            .mapError()

    // Turns a failure into one whose message is the backend's readable error text.
    private fun <T> Result<T>.mapError(): Result<T> =
        recoverCatching { throw Exception(it.toBackendMessage()) }
}
