/*
 * Holds a project's details with its roles, tasks, pledges and ledger entries as one immutable
 * value.
 */
package com.rallavex.data.model

/**
 * The collected, spent and balance figures are passed in as given rather than worked out from the
 * pledges or ledger, and each defaults to zero.
 */
data class Project(
    val id: String,
    val title: String,
    val description: String,
    val imageUrls: List<String> = emptyList(),
    val targetAmount: Double,
    val status: String,
    val startDate: String? = null,
    val endDate: String? = null,
    val roles: List<ProjectRole> = emptyList(),
    val tasks: List<ProjectTask> = emptyList(),
    val pledges: List<ChandaPledge> = emptyList(),
    val ledger: List<LedgerEntry> = emptyList(),
    val collectedAmount: Double = 0.0,
    val spentAmount: Double = 0.0,
    val balance: Double = 0.0
)
