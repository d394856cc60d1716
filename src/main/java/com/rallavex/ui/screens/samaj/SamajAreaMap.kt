/*
 * Draws a Google Map that outlines each Samaj area and drops markers for mosques, or shows a text
 * placeholder when no Maps key is built in. Only Samaj entries accepted by SamajArea.hasArea are
 * drawn. Their outline points are pooled with the mosque coordinates. That pool picks the starting
 * camera and, once the map loads, a bounds fit. Areas with a polygon of three or more points draw
 * as a Polygon, others as a Circle. Every area with a search circle also gets a green marker.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polygon
import com.rallavex.BuildConfig
import com.rallavex.data.model.Mosque
import com.rallavex.data.model.Samaj
import com.rallavex.util.SamajArea

/**
 * Fallback camera center, used at zoom 6.5 only when there are no area or mosque points to show.
 */
val BANGLADESH = LatLng(23.8103, 90.4125)
val AreaGreen = Color(0xFF1B7F4B)

@Composable
fun SamajAreaMap(
    samajList: List<Samaj>,
    modifier: Modifier = Modifier,
    height: Dp = 220.dp,
    mosques: List<Mosque> = emptyList(),
    highlightId: String? = null,
    onSamajClick: ((Samaj) -> Unit)? = null
) {
    // Without a Maps key, show a placeholder instead of the map
    if (BuildConfig.MAPS_API_KEY.isBlank()) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(120.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "ম্যাপ দেখানো যাচ্ছে না",
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        return
    }

    // Every point that should be in view: polygon vertices or circle outlines of the areas, plus
    // mosques that have both coordinates.
    val withAreas = samajList.filter { SamajArea.hasArea(it) }
    val allPoints = mutableListOf<LatLng>().apply {
        withAreas.forEach { addAll(it.areaOutline()) }
        mosques.forEach { m ->
            val lat = m.latitude; val lng = m.longitude
            if (lat != null && lng != null) add(LatLng(lat, lng))
        }
    }

    // rememberSaveable computes the start position only once and restores it after recreation, so
    // later list changes do not move the camera. The start is the first point at zoom 14.
    val cameraState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState().apply {
            position = if (allPoints.isNotEmpty()) {
                CameraPosition.fromLatLngZoom(allPoints.first(), 14f)
            } else {
                CameraPosition.fromLatLngZoom(BANGLADESH, 6.5f)
            }
        }
    }

    GoogleMap(
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        cameraPositionState = cameraState,
        uiSettings = MapUiSettings(mapToolbarEnabled = false, zoomControlsEnabled = true),
        onMapLoaded = {
            if (allPoints.size > 1) {
                val bounds = LatLngBounds.builder().apply {
                    allPoints.forEach { include(it) }
                }.build()
                runCatching {
                    cameraState.move(CameraUpdateFactory.newLatLngBounds(bounds, 80))
                }
            }
        }
    ) {
        withAreas.forEach { samaj ->
            val focused = highlightId == null || samaj.id == highlightId
            val stroke = if (focused) AreaGreen else Color(0xFF6B7B72)
            val fill = stroke.copy(alpha = if (focused) 0.22f else 0.12f)
            // Becomes null when no callback is given, which also turns off shape clickability
            // below.
            val click = { onSamajClick?.invoke(samaj) }.takeIf { onSamajClick != null }

            if (samaj.areaPolygon.orEmpty().size >= 3) {
                Polygon(
                    points = samaj.areaPolygon.orEmpty().map { SamajArea.toLatLng(it) },
                    fillColor = fill,
                    strokeColor = stroke,
                    strokeWidth = 5f,
                    clickable = click != null,
                    onClick = { click?.invoke() }
                )
            } else {
                // Areas without a three-point polygon need latitude, longitude and
                // areaRadiusMeters set, since each is force-unwrapped here.
                Circle(
                    center = LatLng(samaj.latitude!!, samaj.longitude!!),
                    radius = samaj.areaRadiusMeters!!.toDouble(),
                    fillColor = fill,
                    strokeColor = stroke,
                    strokeWidth = 5f,
                    clickable = click != null,
                    onClick = { click?.invoke() }
                )
            }

            // Only the circle's center is used, to place the marker; tapping its info window fires
            // the same callback as the shape.
            SamajArea.searchCircle(samaj)?.let { (center, _) ->
                Marker(
                    state = MarkerState(SamajArea.toLatLng(center)),
                    title = samaj.name,
                    snippet = samaj.village,
                    icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN),
                    onInfoWindowClick = { click?.invoke() }
                )
            }
        }

        mosques.forEach { mosque ->
            val lat = mosque.latitude ?: return@forEach
            val lng = mosque.longitude ?: return@forEach
            Marker(
                state = MarkerState(LatLng(lat, lng)),
                title = mosque.name,
                snippet = mosque.address,
                icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)
            )
        }
    }
}

/**
 * Gives the points used for camera fitting. A polygon with three or more vertices is returned as
 * is. Otherwise the search circle is turned into an outline by circleToPolygon, so the bounds take
 * in points around the circle, not only its center. An empty list comes back when there is no
 * circle.
 */
private fun Samaj.areaOutline(): List<LatLng> {
    if (areaPolygon.orEmpty().size >= 3) {
        return areaPolygon.orEmpty().map { SamajArea.toLatLng(it) }
    }
    val circle = SamajArea.searchCircle(this) ?: return emptyList()
    return SamajArea.circleToPolygon(circle.first, circle.second, 4).map { SamajArea.toLatLng(it) }
}
