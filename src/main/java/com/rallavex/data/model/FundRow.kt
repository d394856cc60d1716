package com.rallavex.data.model

/**
 * One subscriber's year: payments are keyed by "yyyy-MM"; joinedMonth is "yyyy-MM" or "".
 */
data class FundRow(
    val user: User,
    val amount: Double,
    val joinedMonth: String,
    val payments: Map<String, FundPayment> = emptyMap(),
)
