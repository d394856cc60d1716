package com.rallavex.data.model

/**
 * A samaj with its optional area: a circle (centre + areaRadiusMeters) or a drawn areaPolygon.
 * myCapabilities is set only where the server answers for the signed-in member (samaj/mine).
 */
data class Samaj(
    val id: String,
    val name: String,
    val village: String? = null,
    val description: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val areaRadiusMeters: Int? = null,
    val areaPolygon: List<GeoPoint>? = null,
    val createdById: String? = null,
    val myCapabilities: SamajCapabilities? = null,
)
