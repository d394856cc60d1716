package com.rallavex.data.model

/**
 * Whether the phone has an account, and whether that account has a PIN yet.
 */
data class PhoneCheckResponse(
    val exists: Boolean,
    val hasPin: Boolean,
)
