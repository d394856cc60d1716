/*
 * Wraps the blood-request endpoints of ApiService: listing a samaj's requests, creating one,
 * responding to one and changing its status. Each call is caught with runCatching and passed
 * through mapError, so a caller gets a Result whose failure message is display text rather than a
 * raw HTTP or IO exception.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.BloodRequest
import com.rallavex.data.model.BloodRequestCreated
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BloodRepository @Inject constructor(
    private val api: ApiService,
) {
    suspend fun getBloodRequests(samajId: String): Result<List<BloodRequest>> =
        runCatching { api.getBloodRequests(samajId) }.mapError()

    /** neededAt is an ISO UTC instant; a blank patientInfo is left out. */
    suspend fun createBloodRequest(
        samajId: String,
        bloodGroup: String,
        units: Int,
        hospital: String,
        neededAt: String,
        patientInfo: String?,
        contactPhone: String,
    ): Result<BloodRequestCreated> =
        runCatching {
            api.createBloodRequest(
                samajId,
                buildMap {
                    put("bloodGroup", bloodGroup)
                    // units is put in as an Int, so the map holds mixed value types and Gson
                    // writes it as a JSON number.
                    put("units", units)
                    put("hospital", hospital)
                    put("neededAt", neededAt)
                    // For "  " the key is absent from the map rather than sent as null or empty.
                    patientInfo?.takeIf { it.isNotBlank() }?.let { put("patientInfo", it) }
                    put("contactPhone", contactPhone)
                },
            )
        }.mapError()

    /**
     * No body is built; the request id is the whole input.
     */
    suspend fun respondToBloodRequest(id: String): Result<Unit> =
        runCatching { api.respondToBloodRequest(id) }.mapError()

    /**
     * The body is exactly {"status": status}; the value is passed through with no check here.
     */
    suspend fun updateBloodRequest(id: String, status: String): Result<Unit> =
        runCatching { api.updateBloodRequest(id, mapOf("status" to status)) }.mapError()

    // Turns a failure into one whose message is the backend's readable error text.
    private fun <T> Result<T>.mapError(): Result<T> =
        recoverCatching { throw Exception(it.toBackendMessage()) }
}
