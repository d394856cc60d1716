package com.rallavex.data.model

/**
 * A printable receipt for a fund payment or a ledger income; date is an ISO instant.
 */
data class Receipt(
    val receiptNo: Int,
    val amount: Double,
    val payerName: String? = null,
    val payerPhone: String? = null,
    val purpose: String,
    val date: String,
    val recordedByName: String,
    val samajName: String? = null,
    val village: String? = null,
)
