package com.rallavex.util

import com.google.android.gms.maps.model.LatLng
import com.rallavex.data.model.GeoPoint
import com.rallavex.data.model.Samaj
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** A samaj's area: a drawn polygon (three corners or more) or else a circle round its centre. */
object SamajArea {
    private const val EARTH_RADIUS_METERS = 6_371_000.0

    fun hasArea(samaj: Samaj): Boolean =
        samaj.areaPolygon.orEmpty().size >= 3 ||
            (samaj.latitude != null && samaj.longitude != null && samaj.areaRadiusMeters != null)

    /** Inside the polygon when there is one, else within the circle. */
    fun contains(samaj: Samaj, lat: Double, lng: Double): Boolean {
        val polygon = samaj.areaPolygon.orEmpty()
        if (polygon.size >= 3) return inPolygon(polygon, lat, lng)
        val centerLat = samaj.latitude ?: return false
        val centerLng = samaj.longitude ?: return false
        val radius = samaj.areaRadiusMeters ?: return false
        return distanceMeters(centerLat, centerLng, lat, lng) <= radius
    }

    /**
     * A circle covering the area, as centre and radius in metres. For a polygon it is centred on
     * the centroid and reaches the farthest corner.
     */
    fun searchCircle(samaj: Samaj): Pair<GeoPoint, Int>? {
        val polygon = samaj.areaPolygon.orEmpty()
        if (polygon.size >= 3) {
            val center = centroid(polygon)
            val radius = polygon.maxOf { distanceMeters(center.lat, center.lng, it.lat, it.lng) }
            return center to ceil(radius).toInt()
        }
        val lat = samaj.latitude ?: return null
        val lng = samaj.longitude ?: return null
        val radius = samaj.areaRadiusMeters ?: return null
        return GeoPoint(lat, lng) to radius
    }

    fun toLatLng(p: GeoPoint): LatLng = LatLng(p.lat, p.lng)

    fun toGeo(ll: LatLng): GeoPoint = GeoPoint(ll.latitude, ll.longitude)

    /** [sides] corners on the circle, the first due north, going clockwise. */
    fun circleToPolygon(center: GeoPoint, radiusMeters: Int, sides: Int): List<GeoPoint> {
        val lat1 = Math.toRadians(center.lat)
        val lng1 = Math.toRadians(center.lng)
        val angular = radiusMeters / EARTH_RADIUS_METERS
        return (0 until sides).map { k ->
            val bearing = 2 * PI * k / sides
            val lat2 = asin(sin(lat1) * cos(angular) + cos(lat1) * sin(angular) * cos(bearing))
            val lng2 = lng1 + atan2(
                sin(bearing) * sin(angular) * cos(lat1),
                cos(angular) - sin(lat1) * sin(lat2),
            )
            GeoPoint(Math.toDegrees(lat2), Math.toDegrees(lng2))
        }
    }

    /** The mean of the points; an area spans too little of the globe for the curve to matter. */
    fun centroid(points: List<GeoPoint>): GeoPoint =
        GeoPoint(points.sumOf { it.lat } / points.size, points.sumOf { it.lng } / points.size)

    /** Great-circle (haversine) distance. */
    fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * EARTH_RADIUS_METERS * atan2(sqrt(a), sqrt(1 - a))
    }

    // Ray casting: a ray from the point crosses the outline an odd number of times when inside.
    private fun inPolygon(polygon: List<GeoPoint>, lat: Double, lng: Double): Boolean {
        var inside = false
        var j = polygon.lastIndex
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            if ((a.lat > lat) != (b.lat > lat) &&
                lng < (b.lng - a.lng) * (lat - a.lat) / (b.lat - a.lat) + a.lng
            ) {
                inside = !inside
            }
            j = i
        }
        return inside
    }
}
