package com.rallavex.data.model

/**
 * One month's payment; paidAt is an ISO instant.
 */
data class FundPayment(
    val id: String,
    val amount: Double,
    val receiptNo: Int? = null,
    val paidAt: String,
)
