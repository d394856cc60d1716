/*
 * Renders the area being edited on a Compose map, based on the current AreaMode. In circle mode it
 * draws a filled circle and a fixed marker at the shared center and radius state. In draw mode it
 * traces the corner markers and lets each one be dragged. Because the overlay reads the caller's
 * state holders directly, moving a corner or changing the radius redraws it without any extra
 * callbacks.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.Polyline
import com.rallavex.data.model.Samaj
import com.rallavex.prayer.toBanglaDigits

/** Draws the area overlay: the circle or polygon plus its markers. */
@Composable
internal fun SamajAreaMapOverlay(
    corners: SnapshotStateList<MarkerState>,
    mode: MutableState<AreaMode>,
    center: MutableState<LatLng?>,
    samaj: Samaj?,
    radius: MutableFloatState,
) {
    // Reading mode.value here means switching modes recomposes the overlay and swaps which shapes
    // are drawn.
    when (mode.value) {
        // Until a center is known, circle mode draws nothing: no circle and no marker.
        AreaMode.CIRCLE -> center.value?.let { c ->
            Circle(
                center = c,
                radius = radius.floatValue.toDouble(),
                fillColor = AreaGreen.copy(alpha = 0.22f),
                strokeColor = AreaGreen,
                strokeWidth = 5f,
            )
            // The marker is rebuilt from the center each time, so it isn't draggable. It takes its
            // title from the samaj, which is null when there is none.
            Marker(
                state = MarkerState(position = c),
                title = samaj?.name,
                icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN),
            )
        }
        AreaMode.DRAW -> {
            // The outline is taken from the markers' live positions, so dragging a corner reshapes
            // it right away. With zero or one corner, only the markers are drawn.
            val pts = corners.map { it.position }
            // A polygon needs ≥3 vertices — fill it once we have them, else trace with a line.
            if (pts.size >= 3) {
                Polygon(
                    points = pts,
                    fillColor = AreaGreen.copy(alpha = 0.22f),
                    strokeColor = AreaGreen,
                    strokeWidth = 5f,
                )
            } else if (pts.size == 2) {
                // With exactly two corners, a line shows the first edge before a polygon can be
                // filled.
                Polyline(points = pts, color = AreaGreen, width = 5f)
            }
            // Markers reuse the caller's MarkerState objects, so drag updates go back into
            // corners. The title uses i + 1, so the first corner is numbered 1.
            corners.forEachIndexed { i, state ->
                Marker(
                    state = state,
                    draggable = true,
                    title = "কোণ ${(i + 1).toBanglaDigits()}",
                    icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN),
                )
            }
        }
    }
}
