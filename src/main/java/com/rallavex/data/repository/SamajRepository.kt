/*
 * Wraps the remote API calls for samaj groups and their members, returning each outcome as a
 * Result whose failure carries the backend's message. It also tracks one selected samaj in a
 * StateFlow for observers. Only listing, refreshing, creating and clearing write that selection;
 * member and area calls just pass their arguments through as request maps. Blank optional strings
 * are dropped from create and add requests before sending.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.GeoPoint
import com.rallavex.data.model.Samaj
import com.rallavex.data.model.SamajMember
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class SamajRepository @Inject constructor(
    private val api: ApiService,
) {
    /**
     * Selected samaj, null until a load or create succeeds or after clear; only this class writes
     * it.
     */
    private val _currentSamaj = MutableStateFlow<Samaj?>(null)
    val currentSamaj: StateFlow<Samaj?> = _currentSamaj

    /**
     * Always resets the selection to the first listed samaj, dropping any earlier choice; an empty
     * list sets it to null, and a failed call leaves it unchanged.
     */
    suspend fun loadMySamaj(): Result<List<Samaj>> = runCatching {
        api.listMySamaj().also { list ->
            _currentSamaj.value = list.firstOrNull()
        }
    }.mapError()

    // Keeps the currently selected samaj if it is still in the list, otherwise falls back to the first one.
    suspend fun refreshCurrent(): Result<Unit> = runCatching {
        val current = _currentSamaj.value?.id
        val list = api.listMySamaj()
        // With a current id of "b", a list [a, b] keeps b, [a, c] falls back to a, and an empty
        // list gives null.
        _currentSamaj.value = list.firstOrNull { it.id == current } ?: list.firstOrNull()
    }.mapError()

    suspend fun discoverSamaj(): Result<List<Samaj>> = runCatching {
        api.listSamaj()
    }.mapError()

    suspend fun createSamaj(name: String, village: String?, description: String?): Result<Samaj> = runCatching {
        val samaj = api.createSamaj(
            buildMap<String, String> {
                put("name", name)
                // Blank or null village and description are left out of the body, while the name
                // is sent as given.
                village?.takeIf { it.isNotBlank() }?.let { put("village", it) }
                description?.takeIf { it.isNotBlank() }?.let { put("description", it) }
            }
        )
        // The new samaj becomes current only once the create call has returned it.
        _currentSamaj.value = samaj
        samaj
    }.mapError()

    suspend fun updateArea(
        samajId: String,
        center: GeoPoint,
        radiusMeters: Int?,
        polygon: List<GeoPoint>,
    ): Result<Unit> = runCatching {
        // A null radius is still put in the map under its key rather than being omitted.
        api.updateSamajArea(
            samajId,
            mapOf(
                "latitude" to center.lat,
                "longitude" to center.lng,
                "areaRadiusMeters" to radiusMeters,
                "polygon" to polygon.map { mapOf("lat" to it.lat, "lng" to it.lng) },
            )
        )
        // The area is already saved when this runs, so a failed refresh does not fail the call;
        // the current samaj then catches up on the next refresh.
        refreshCurrent()
        Unit
    }.mapError()

    /**
     * The trailing Unit makes the Result Unit whatever the API call returns.
     */
    suspend fun joinSamaj(samajId: String): Result<Unit> = runCatching { api.joinSamaj(samajId); Unit }.mapError()

    suspend fun getMembers(samajId: String): Result<List<SamajMember>> = runCatching {
        api.getSamajMembers(samajId)
    }.mapError()

    suspend fun approveMember(samajId: String, userId: String): Result<Unit> = runCatching {
        api.approveMember(samajId, userId)
    }.mapError()

    suspend fun rejectMember(samajId: String, userId: String): Result<Unit> = runCatching {
        api.rejectMember(samajId, userId)
    }.mapError()

    suspend fun addMember(
        samajId: String,
        name: String?,
        phone: String,
        pin: String?,
        role: String,
        address: String? = null,
        bloodGroup: String? = null,
    ): Result<SamajMember> = runCatching {
        api.addMember(
            samajId,
            buildMap<String, String> {
                // Phone and role are always sent; the other fields are added only when non-blank.
                name?.takeIf { it.isNotBlank() }?.let { put("name", it) }
                put("phone", phone)
                put("role", role)
                pin?.takeIf { it.isNotBlank() }?.let { put("pin", it) }
                address?.takeIf { it.isNotBlank() }?.let { put("address", it) }
                bloodGroup?.takeIf { it.isNotBlank() }?.let { put("bloodGroup", it) }
            }
        )
    }.mapError()

    suspend fun updateMemberRole(samajId: String, userId: String, role: String): Result<Unit> = runCatching {
        api.updateMemberRole(samajId, userId, mapOf("role" to role))
    }.map { }.mapError()

    suspend fun updateMemberProfile(
        samajId: String,
        userId: String,
        name: String?,
        address: String?,
        bloodGroup: String?,
    ): Result<Unit> = runCatching {
        // Unlike addMember, null fields stay in the map as null values and blank strings are not
        // filtered out.
        api.updateMemberProfile(
            samajId,
            userId,
            mapOf(
                "name"       to name,
                "address"    to address,
                "bloodGroup" to bloodGroup,
            )
        )
    }.map { }.mapError()

    suspend fun removeMember(samajId: String, userId: String): Result<Unit> = runCatching {
        api.removeMember(samajId, userId)
    }.mapError()

    suspend fun resetMemberPin(samajId: String, userId: String, pin: String): Result<Unit> = runCatching {
        api.resetMemberPin(samajId, userId, mapOf("pin" to pin))
    }.mapError()

    /**
     * Only resets the local selection; nothing is sent to the API.
     */
    fun clear() { _currentSamaj.value = null }

    // Replaces any failure with an exception carrying the backend's message.
    private fun <T> Result<T>.mapError(): Result<T> = recoverCatching { throw Exception(it.toBackendMessage()) }
}
