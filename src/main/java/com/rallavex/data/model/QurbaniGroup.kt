/*
 * Holds a yearly group that splits one animal's costs into shares, along with its share records.
 */
package com.rallavex.data.model

/**
 * The total cost, per-share cost and taken-share count are passed in as given rather than worked
 * out from the other fields or the shares list.
 */
data class QurbaniGroup(
    val id: String,
    val year: Int,
    val label: String,
    val animal: String,
    val totalShares: Int,
    val animalPrice: Double,
    val butcherFee: Double,
    val otherCost: Double,
    val notes: String? = null,
    val totalCost: Double,
    val perShareCost: Double,
    val takenShares: Int,
    val shares: List<QurbaniShare> = emptyList()
)
