package com.rallavex.data.model

/**
 * A program with every active household; receivedCount counts those that have a distribution.
 */
data class ReliefProgramDetail(
    val program: ReliefProgram,
    val receivedCount: Int,
    val households: List<NeedyHousehold> = emptyList(),
)
