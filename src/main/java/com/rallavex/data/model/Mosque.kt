package com.rallavex.data.model

/**
 * A mosque of the samaj; the jamaat times are "HH:mm" and any may be unset.
 */
data class Mosque(
    val id: String,
    val name: String,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val googlePlaceId: String? = null,
    val fajrJamaat: String? = null,
    val dhuhrJamaat: String? = null,
    val asrJamaat: String? = null,
    val maghribJamaat: String? = null,
    val ishaJamaat: String? = null,
    val jummaJamaat: String? = null,
)
