/*
 * Pairs one new blood request with an integer count of users notified.
 */
package com.rallavex.data.model

data class BloodRequestCreated(
    val request: BloodRequest,
    val notifiedCount: Int,
)
