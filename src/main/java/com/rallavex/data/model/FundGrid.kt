package com.rallavex.data.model

/**
 * A fund's year grid: one row per subscriber. currentMonth is "yyyy-MM" when it falls in the
 * year shown, else ""; collected is the year's total.
 */
data class FundGrid(
    val fund: MonthlyFund,
    val rows: List<FundRow> = emptyList(),
    val currentMonth: String,
    val collected: Double,
)
