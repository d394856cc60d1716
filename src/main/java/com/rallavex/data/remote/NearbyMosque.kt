package com.rallavex.data.remote

/**
 * A mosque found by the place search, before it is imported into the samaj.
 */
data class NearbyMosque(
    val placeId: String,
    val name: String,
    val address: String? = null,
    val latitude: Double,
    val longitude: Double,
)
