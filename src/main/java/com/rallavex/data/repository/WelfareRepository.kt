/*
 * Wraps each remote welfare call, for needy households, relief programs and relief distributions,
 * in a Kotlin Result. Every method builds an optional request body, calls ApiService once, and
 * turns any failure into a plain Exception whose message comes from toBackendMessage. Callers
 * therefore read errors from the Result instead of catching them. Optional fields are left out of
 * the body rather than sent as null, which suits the Map<String, Any> bodies since those maps
 * cannot hold null values. The class keeps no state beyond the injected ApiService, so its methods
 * need no particular call order.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.NeedyHousehold
import com.rallavex.data.model.ReliefGiven
import com.rallavex.data.model.ReliefProgram
import com.rallavex.data.model.ReliefProgramDetail
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WelfareRepository @Inject constructor(
    private val api: ApiService
) {
    // ---- Needy households ----
    suspend fun getHouseholds(samajId: String, q: String? = null, category: String? = null): Result<List<NeedyHousehold>> = runCatching {
        // Blank search text or a blank category is sent as null, the same as leaving the argument
        // out here.
        api.getNeedyHouseholds(samajId, q?.ifBlank { null }, category?.ifBlank { null })
    }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun checkDuplicates(samajId: String, headName: String, phone: String? = null, nidNumber: String? = null, address: String): Result<List<NeedyHousehold>> = runCatching {
        val body = buildMap<String, Any> {
            put("headName", headName)
            // Phone and NID are added only when they hold non-blank text, while headName and
            // address are always sent, even if blank.
            if (!phone.isNullOrBlank()) put("phone", phone)
            if (!nidNumber.isNullOrBlank()) put("nidNumber", nidNumber)
            put("address", address)
        }
        api.checkDuplicates(samajId, body)
    }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun createHousehold(
        samajId: String,
        headName: String,
        phone: String? = null,
        nidNumber: String? = null,
        address: String,
        memberCount: Int = 1,
        categories: List<String> = emptyList(),
        notes: String? = null,
        force: Boolean = false
    ): Result<NeedyHousehold> = runCatching {
        val body = buildMap<String, Any> {
            put("headName", headName)
            if (!phone.isNullOrBlank()) put("phone", phone)
            if (!nidNumber.isNullOrBlank()) put("nidNumber", nidNumber)
            put("address", address)
            // memberCount and categories are always sent, so a call that relies on the defaults
            // sends 1 and an empty list.
            put("memberCount", memberCount)
            put("categories", categories)
            if (!notes.isNullOrBlank()) put("notes", notes)
            // force is sent only when true, and a false value is expressed by leaving the key out.
            if (force) put("force", true)
        }
        api.createNeedyHousehold(samajId, body)
    }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun updateHousehold(
        id: String,
        headName: String? = null,
        phone: String? = null,
        nidNumber: String? = null,
        address: String? = null,
        memberCount: Int? = null,
        categories: List<String>? = null,
        notes: String? = null,
        isActive: Boolean? = null
    ): Result<NeedyHousehold> = runCatching {
        // Only the fields that are given are sent, so a call with just id sends an empty map.
        // headName and address are dropped when blank, but phone, nidNumber and notes are sent
        // whenever they are non-null, so phone = "" produces {"phone": ""}.
        val body = buildMap<String, Any> {
            if (!headName.isNullOrBlank()) put("headName", headName)
            if (phone != null) put("phone", phone)
            if (nidNumber != null) put("nidNumber", nidNumber)
            if (!address.isNullOrBlank()) put("address", address)
            if (memberCount != null) put("memberCount", memberCount)
            if (categories != null) put("categories", categories)
            if (notes != null) put("notes", notes)
            if (isActive != null) put("isActive", isActive)
        }
        api.updateNeedyHousehold(id, body)
    }.recoverCatching { throw Exception(it.toBackendMessage()) }

    // ---- Relief programs ----
    suspend fun getReliefPrograms(samajId: String): Result<List<ReliefProgram>> = runCatching {
        api.getReliefPrograms(samajId)
    }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun createReliefProgram(samajId: String, title: String, description: String? = null, date: String): Result<ReliefProgram> = runCatching {
        val body = buildMap<String, Any> {
            put("title", title)
            if (!description.isNullOrBlank()) put("description", description)
            put("date", date)
        }
        api.createReliefProgram(samajId, body)
    }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun getProgramDetail(id: String): Result<ReliefProgramDetail> = runCatching {
        api.getReliefProgramDetail(id)
    }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun distribute(programId: String, householdId: String, items: String, amount: Double? = null): Result<ReliefGiven> = runCatching {
        val body = buildMap<String, Any> {
            put("householdId", householdId)
            put("items", items)
            // amount is left out of the body when null, so zero and absent stay distinct.
            if (amount != null) put("amount", amount)
        }
        api.distributeRelief(programId, body)
    }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun undoDistribution(id: String): Result<Unit> = runCatching {
        api.undoReliefDistribution(id)
        // Returns Unit explicitly so the Result is Result<Unit> whatever the API call returns.
        Unit
    }.recoverCatching { throw Exception(it.toBackendMessage()) }
}
