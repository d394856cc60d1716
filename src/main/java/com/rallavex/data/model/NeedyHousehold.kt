package com.rallavex.data.model

/**
 * A household on the welfare register. distribution is set only inside a relief program's
 * detail, for a household that has received from that program.
 */
data class NeedyHousehold(
    val id: String,
    val headName: String,
    val phone: String? = null,
    val nidNumber: String? = null,
    val address: String,
    val memberCount: Int,
    val categories: List<String> = emptyList(),
    val notes: String? = null,
    val isActive: Boolean = true,
    val distribution: ReliefGiven? = null,
)
