package com.rallavex.data.model

/**
 * A map point; the same {lat, lng} shape is sent as the samaj area's polygon points.
 */
data class GeoPoint(
    val lat: Double,
    val lng: Double,
)
