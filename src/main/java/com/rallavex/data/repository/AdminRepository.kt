/*
 * Wraps each admin API call in a Result and turns any thrown error into an Exception whose message
 * comes from toBackendMessage. Only the table list is kept in memory. getTable is built on
 * getTables, so it shares that cache and passes on any fetch failure.
 */
package com.rallavex.data.repository

import com.google.gson.JsonObject
import com.rallavex.data.model.AdminOption
import com.rallavex.data.model.AdminOverview
import com.rallavex.data.model.AdminRecordPage
import com.rallavex.data.model.AdminTable
import com.rallavex.data.model.Samaj
import com.rallavex.data.model.User
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Thin repository over the admin-only endpoints.
 *
 * All methods share the same `Result<X>` + `toBackendMessage()` pattern,
 * so screens get a single error vocabulary.
 */
@Singleton
class AdminRepository @Inject constructor(
    private val api: ApiService,
) {
    /**
     * Stays null until getTables first succeeds, and a failed fetch leaves it unchanged. Only
     * force=true bypasses it, and nothing in this singleton clears it.
     */
    private var tablesCache: List<AdminTable>? = null

    // ----- Custom endpoints (typed) ------------------------------------

    suspend fun getOverview(): Result<AdminOverview> = runCatching {
        api.getAdminOverview()
    }.recoverCatching { throw Exception(toBackendMessage(it)) }

    suspend fun getSamajList(): Result<List<Samaj>> = runCatching {
        api.getAdminSamajList()
    }.recoverCatching { throw Exception(toBackendMessage(it)) }

    suspend fun getUserList(q: String? = null): Result<List<User>> = runCatching {
        api.getAdminUserList(q = q)
    }.recoverCatching { throw Exception(toBackendMessage(it)) }

    // ----- Generic CRUD: tables ----------------------------------------

    suspend fun getTables(force: Boolean = false): Result<List<AdminTable>> = runCatching {
        // return@runCatching leaves the lambda with the cached list, so no request is made and the
        // error mapping has nothing to catch.
        if (!force) tablesCache?.let { return@runCatching it }
        // also stores the list only after the call returns, so an exception leaves the previous
        // cache in place.
        api.getAdminTables().also { tablesCache = it }
    }.recoverCatching { throw Exception(toBackendMessage(it)) }

    suspend fun getTable(name: String): Result<AdminTable> {
        // A fetch failure is returned as is, since getTables has already mapped its message.
        val all = getTables().getOrElse { return Result.failure(it) }
        // The name must match exactly, including case. If no table matches, the result is a
        // failure whose Bengali message quotes the requested name.
        val found = all.find { it.name == name }
            ?: return Result.failure(Exception("\"$name\" নামে কোনো টেবিল নেই"))
        return Result.success(found)
    }

    // ----- Generic CRUD: records ---------------------------------------

    suspend fun getRecords(
        table: String,
        q: String?,
        skip: Int,
    ): Result<AdminRecordPage> = runCatching {
        // A null, empty or whitespace-only query becomes null. For example, "  " makes takeIf's
        // predicate false, so no search term is sent.
        api.getAdminRecords(table, q.takeIf { !it.isNullOrBlank() }, skip)
    }.recoverCatching { throw Exception(toBackendMessage(it)) }

    suspend fun getRecord(table: String, id: String): Result<JsonObject> = runCatching {
        api.getAdminRecord(table, id)
    }.recoverCatching { throw Exception(toBackendMessage(it)) }

    suspend fun getOptions(table: String, q: String?): Result<List<AdminOption>> = runCatching {
        api.getAdminOptions(table, q.takeIf { !it.isNullOrBlank() })
    }.recoverCatching { throw Exception(toBackendMessage(it)) }

    suspend fun createRecord(table: String, data: Map<String, String>): Result<JsonObject> = runCatching {
        // The fields are nested under one "data" key, so {name=x} is sent as {data={name=x}}.
        api.createAdminRecord(table, mapOf("data" to data))
    }.recoverCatching { throw Exception(toBackendMessage(it)) }

    suspend fun updateRecord(table: String, id: String, data: Map<String, String>): Result<JsonObject> = runCatching {
        api.updateAdminRecord(table, id, mapOf("data" to data))
    }.recoverCatching { throw Exception(toBackendMessage(it)) }

    suspend fun deleteRecord(table: String, id: String): Result<Unit> = runCatching {
        // The call's return value is discarded, and the following Unit gives the block its
        // Result<Unit> type.
        api.deleteAdminRecord(table, id)
        Unit
    }.recoverCatching { throw Exception(toBackendMessage(it)) }
}
