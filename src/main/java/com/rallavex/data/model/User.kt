package com.rallavex.data.model

/**
 * A person of the app; everything past phone is optional profile data. The blood-donor fields are
 * what the profile screen sets (lastDonatedAt is an ISO UTC instant).
 */
data class User(
    val id: String,
    val name: String,
    val phone: String,
    val address: String? = null,
    val bloodGroup: String? = null,
    val role: String? = null,
    val occupations: List<UserOccupation> = emptyList(),
    val lastDonatedAt: String? = null,
    val bloodDonorOptOut: Boolean = false,
)
