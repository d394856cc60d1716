/*
 * Wraps each qurbani group and share call on ApiService in a Result. Every method runs the call
 * inside runCatching, and recoverCatching rethrows any failure as a new Exception whose message
 * comes from toBackendMessage, so the returned failure carries that message. Create and update
 * methods build a map body that omits null arguments, so the server receives only the fields the
 * caller supplied.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.QurbaniGroup
import com.rallavex.data.model.QurbaniShare
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * কুরবানি গ্রুপ ও শেয়ারের রিপোজিটরি। ব্যর্থ হলে সার্ভারের বার্তাসহ [Result.failure] ফেরত দেয়।
 */
@Singleton
class QurbaniRepository @Inject constructor(private val api: ApiService) {

    /**
     * Fetches the groups for one samajId and year; the list comes straight from the API.
     */
    suspend fun getGroups(samajId: String, year: Int): Result<List<QurbaniGroup>> =
        runCatching { api.getQurbaniGroups(samajId, year) }
            .recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun createGroup(
        samajId: String,
        year: Int,
        label: String,
        animal: String? = null,
        animalPrice: Double? = null,
        butcherFee: Double? = null,
        otherCost: Double? = null,
        notes: String? = null,
    ): Result<QurbaniGroup> =
        runCatching {
            // buildMap<String, Any> cannot hold nulls, so optional fields are put only when
            // non-null, while year and label are always sent. For example, passing only
            // animalPrice = 500.0 gives a body of year, label and animalPrice.
            val body = buildMap<String, Any> {
                put("year", year)
                put("label", label)
                animal?.let { put("animal", it) }
                animalPrice?.let { put("animalPrice", it) }
                butcherFee?.let { put("butcherFee", it) }
                otherCost?.let { put("otherCost", it) }
                // Blank notes are left out on create, so a notes value of only spaces sends no
                // notes key.
                notes?.takeIf { it.isNotBlank() }?.let { put("notes", it) }
            }
            api.createQurbaniGroup(samajId, body)
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun updateGroup(
        id: String,
        label: String? = null,
        animalPrice: Double? = null,
        butcherFee: Double? = null,
        otherCost: Double? = null,
        notes: String? = null,
    ): Result<QurbaniGroup> =
        runCatching {
            // Every field is optional here, so a call with no arguments besides id sends an empty
            // map. A blank label is skipped.
            val body = buildMap<String, Any> {
                label?.takeIf { it.isNotBlank() }?.let { put("label", it) }
                animalPrice?.let { put("animalPrice", it) }
                butcherFee?.let { put("butcherFee", it) }
                otherCost?.let { put("otherCost", it) }
                // Unlike createGroup, notes is not blank-filtered, so an empty string is sent as
                // is.
                notes?.let { put("notes", it) }
            }
            api.updateQurbaniGroup(id, body)
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    /**
     * The trailing Unit discards whatever the API returns, so the result is Result<Unit>.
     */
    suspend fun deleteGroup(id: String): Result<Unit> =
        runCatching { api.deleteQurbaniGroup(id); Unit }
            .recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun addShare(
        groupId: String,
        userId: String? = null,
        holderName: String,
        shareCount: Int,
    ): Result<QurbaniShare> =
        runCatching {
            // userId is sent only when given; holderName and shareCount are always sent, and
            // shareCount is not range-checked here.
            val body = buildMap<String, Any> {
                userId?.let { put("userId", it) }
                put("holderName", holderName)
                put("shareCount", shareCount)
            }
            api.addQurbaniShare(groupId, body)
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    /** নির্দিষ্ট শেয়ার সংখ্যা নিয়ে গ্রুপে যোগ দেয়। */
    suspend fun joinGroup(groupId: String, shareCount: Int): Result<QurbaniShare> =
        runCatching { api.joinQurbaniGroup(groupId, mapOf("shareCount" to shareCount)) }
            .recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun updateShare(
        shareId: String,
        holderName: String? = null,
        shareCount: Int? = null,
        paidAmount: Double? = null,
    ): Result<QurbaniShare> =
        runCatching {
            // A blank holderName is skipped. shareCount and paidAmount are sent whenever non-null.
            val body = buildMap<String, Any> {
                holderName?.takeIf { it.isNotBlank() }?.let { put("holderName", it) }
                shareCount?.let { put("shareCount", it) }
                paidAmount?.let { put("paidAmount", it) }
            }
            api.updateQurbaniShare(shareId, body)
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    /**
     * Like deleteGroup, the API result is dropped and only success or the mapped failure is
     * returned.
     */
    suspend fun removeShare(shareId: String): Result<Unit> =
        runCatching { api.deleteQurbaniShare(shareId); Unit }
            .recoverCatching { throw Exception(it.toBackendMessage()) }
}
