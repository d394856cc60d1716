/*
 * Wraps the remote API's calls for monthly funds. These cover listing, creating and editing funds,
 * reading a yearly grid, managing subscribers, recording and deleting payments, and sending
 * reminders. Every call runs inside runCatching and then mapFailure, so callers get a Result
 * rather than a thrown exception. Optional arguments are put into the request map only when
 * present, so omitted values are left out of the body.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.FundGrid
import com.rallavex.data.model.FundPayment
import com.rallavex.data.model.MonthlyFund
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FundRepository @Inject constructor(private val api: ApiService) {
    suspend fun getFunds(samajId: String): Result<List<MonthlyFund>> = runCatching {
        api.getFunds(samajId)
    }.mapFailure()

    suspend fun createFund(samajId: String, name: String, purpose: String?, monthlyAmount: Double): Result<MonthlyFund> = runCatching {
        api.createFund(samajId, buildMap {
            put("name", name)
            // A null or blank purpose is left out of the body, so it is never sent as an empty
            // value.
            if (!purpose.isNullOrBlank()) put("purpose", purpose)
            put("monthlyAmount", monthlyAmount)
        })
    }.mapFailure()

    suspend fun updateFund(id: String, name: String? = null, purpose: String? = null, monthlyAmount: Double? = null, isActive: Boolean? = null): Result<MonthlyFund> = runCatching {
        api.updateFund(id, buildMap {
            // A blank name is skipped. A purpose is sent whenever it is non-null, so an empty
            // purpose string still goes in the body.
            if (!name.isNullOrBlank()) put("name", name)
            if (purpose != null) put("purpose", purpose)
            if (monthlyAmount != null) put("monthlyAmount", monthlyAmount)
            if (isActive != null) put("isActive", isActive)
        })
    }.mapFailure()

    suspend fun getFundGrid(id: String, year: Int): Result<FundGrid> = runCatching {
        api.getFundGrid(id, year)
    }.mapFailure()

    suspend fun addSubscriber(fundId: String, userId: String, amount: Double? = null): Result<Unit> = runCatching {
        api.addFundSubscriber(fundId, buildMap {
            put("userId", userId)
            if (amount != null) put("amount", amount)
        })
        // The API's return value is discarded, so the Result carries only Unit.
        Unit
    }.mapFailure()

    suspend fun addAllSubscribers(fundId: String): Result<Unit> =
        runCatching { api.addAllFundSubscribers(fundId); Unit }.mapFailure()

    suspend fun removeSubscriber(fundId: String, userId: String): Result<Unit> =
        runCatching { api.removeFundSubscriber(fundId, userId); Unit }.mapFailure()

    suspend fun recordPayment(fundId: String, userId: String, month: String, amount: Double? = null): Result<FundPayment> = runCatching {
        api.recordFundPayment(fundId, buildMap {
            put("userId", userId)
            put("month", month)
            if (amount != null) put("amount", amount)
        })
    }.mapFailure()

    suspend fun deletePayment(paymentId: String): Result<Unit> =
        runCatching { api.deleteFundPayment(paymentId); Unit }.mapFailure()

    suspend fun remind(fundId: String, month: String): Result<Unit> =
        runCatching { api.remindFund(fundId, mapOf("month" to month)); Unit }.mapFailure()

    // Replaces a failure with an exception carrying the backend's error message.
    private fun <T> Result<T>.mapFailure(): Result<T> {
        // A successful Result is returned unchanged.
        val error = exceptionOrNull() ?: return this
        // Throwing inside runCatching produces a failed Result holding a plain Exception with only
        // the message, so the original exception type is not kept.
        return runCatching { throw Exception(error.toBackendMessage()) }
    }
}
