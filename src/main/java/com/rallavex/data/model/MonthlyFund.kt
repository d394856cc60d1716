package com.rallavex.data.model

/**
 * A monthly chanda fund; monthlyAmount is the default a subscriber pays each month.
 */
data class MonthlyFund(
    val id: String,
    val name: String,
    val purpose: String? = null,
    val monthlyAmount: Double,
    val isActive: Boolean = true,
)
