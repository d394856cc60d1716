package com.rallavex.data.model

/**
 * One INCOME or EXPENSE line of a project. The contributor is a member (contributor) or a
 * free-text name (contributorName); receiptNo is set for income only.
 */
data class LedgerEntry(
    val id: String,
    val type: String,
    val amount: Double,
    val description: String,
    val receiptNo: Int? = null,
    val contributor: User? = null,
    val contributorName: String? = null,
    val recordedBy: User,
    val receiptImageUrl: String? = null,
)
