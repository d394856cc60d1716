/*
 * Holds one user's pledge with pledged and paid amounts; due date optional.
 */
package com.rallavex.data.model

data class ChandaPledge(
    val id: String,
    val user: User,
    val pledgedAmount: Double,
    val paidAmount: Double,
    val status: String,
    val dueDate: String? = null,
)
