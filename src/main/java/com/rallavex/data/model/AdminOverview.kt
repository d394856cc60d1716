/*
 * Holds record counts and money totals shown in an admin summary.
 */
package com.rallavex.data.model

data class AdminOverview(
    val userCount: Int,
    val samajCount: Int,
    val projectCount: Int,
    val mosqueCount: Int,
    val postCount: Int,
    val pendingMemberRequests: Int,
    val totalIncome: Double,
    val totalExpense: Double,
    val balance: Double
)
