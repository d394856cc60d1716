/*
 * Fetches ledger and fund receipts by id through ApiService and returns each as a Result. Any
 * failure is replaced by a plain Exception whose message comes from toBackendMessage, without the
 * original exception attached as its cause.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.Receipt
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReceiptRepository @Inject constructor(
    private val api: ApiService
) {
    suspend fun getLedgerReceipt(id: String): Result<Receipt> = runCatching {
        api.getLedgerReceipt(id)
    }.recoverCatching { e ->
        throw Exception(e.toBackendMessage())
    }

    suspend fun getFundReceipt(id: String): Result<Receipt> = runCatching {
        api.getFundReceipt(id)
    }.recoverCatching { e ->
        throw Exception(e.toBackendMessage())
    }
}
