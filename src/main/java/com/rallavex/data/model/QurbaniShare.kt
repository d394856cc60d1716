package com.rallavex.data.model

/**
 * A share holder of a qurbani group: a member (userId) or a free-text name.
 */
data class QurbaniShare(
    val id: String,
    val userId: String? = null,
    val holderName: String,
    val shareCount: Int,
    val paidAmount: Double = 0.0,
)
