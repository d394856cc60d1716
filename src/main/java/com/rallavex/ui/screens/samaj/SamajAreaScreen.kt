package com.rallavex.ui.screens.samaj

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.rememberCameraPositionState
import com.rallavex.prayer.toBanglaDigits
import com.rallavex.util.SamajArea
import kotlin.math.roundToInt

/**
 * The samaj's own coverage area on a map.
 *
 * Two ways to define the area, both feeding the same `{center, radius, polygon}` contract:
 *
 *  - **CIRCLE** (default): tap the map to drop the pin, a slider sets the radius in 50m steps.
 *  - **DRAW**: tap to add corners around the real boundary; an undo / clear pair sits below the map.
 *
 * Switching from a circle to DRAW with no corners yet turns the circle into an 8-sided polygon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SamajAreaScreen(
    onBack: () -> Unit,
    model: SamajAreaViewModel = hiltViewModel(),
) {
    val samaj = model.samaj
    val context = LocalContext.current
    val snackbar = remember { SnackbarHostState() }

    val savedPolygon = samaj?.areaPolygon ?: emptyList()
    // A samaj with a drawn boundary opens in DRAW mode; otherwise a circle.
    var mode by remember {
        // Fewer than three saved points cannot form an area, so such a samaj opens in CIRCLE mode.
        mutableStateOf(if (savedPolygon.size >= 3) AreaMode.DRAW else AreaMode.CIRCLE)
    }
    // Circle state — seeded from the saved circle so re-opening begins on the existing zone.
    var center by remember {
        mutableStateOf(
            if (samaj != null && samaj.latitude != null && samaj.longitude != null) {
                LatLng(samaj.latitude, samaj.longitude)
            } else {
                null
            },
        )
    }
    // With no saved radius, the circle starts at 500 m, inside the slider's 100 to 3000 m range.
    var radius by remember { mutableFloatStateOf((samaj?.areaRadiusMeters ?: 500).toFloat()) }
    // Draw state — a saved shape reopens as editable corners.
    val corners = remember {
        mutableStateListOf<MarkerState>().apply {
            savedPolygon.forEach { add(MarkerState(SamajArea.toLatLng(it))) }
        }
    }
    // Corners tapped in this session, so undo takes back the newest of them first.
    val added = remember { mutableStateListOf<MarkerState>() }

    val cameraPositionState = rememberCameraPositionState {
        position = if (center != null) {
            // A saved centre opens at street zoom. Otherwise the camera opens at country zoom over
            // the BANGLADESH point.
            CameraPosition.fromLatLngZoom(center!!, 15f)
        } else {
            CameraPosition.fromLatLngZoom(BANGLADESH, 7f)
        }
    }

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { grants -> if (grants.values.any { it }) model.locate() }
    val locate = {
        if (hasLocationPermission(context)) {
            model.locate()
        } else {
            launcher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
            )
        }
    }

    // With no saved centre and no corners, start from the device's location.
    LaunchedEffect(Unit) { if (center == null && corners.isEmpty()) locate() }

    LaunchedEffect(model.here) {
        // The message is cleared only after the snackbar is dismissed, because showSnackbar
        // suspends until then. Setting the same text again after that shows it again.
        val here = model.here ?: return@LaunchedEffect
        cameraPositionState.animate(CameraUpdateFactory.newLatLngZoom(here, 16f))
        // A location fix only sets the centre when nothing is defined yet, so it never overwrites
        // a saved zone. The camera still moves to the fix every time.
        if (center == null && corners.isEmpty()) center = here
    }
    LaunchedEffect(model.saved) { if (model.saved) onBack() }
    LaunchedEffect(model.message) {
        model.message?.let {
            snackbar.showSnackbar(it)
            model.message = null
        }
    }

    val ready = when (mode) {
        AreaMode.CIRCLE -> center != null
        // Three corners is the minimum polygon, and the map only draws the polygon from that point
        // on.
        AreaMode.DRAW -> corners.size >= 3
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("এলাকা নির্ধারণ") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "ফিরে যান")
                    }
                },
                actions = {
                    IconButton(onClick = locate) {
                        Icon(Icons.Default.MyLocation, contentDescription = "আমার অবস্থান")
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The two ways to define the area.
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                FilterChip(
                    selected = mode == AreaMode.CIRCLE,
                    onClick = { mode = AreaMode.CIRCLE },
                    label = { Text("বৃত্ত (স্লাইডার)") },
                )
                FilterChip(
                    selected = mode == AreaMode.DRAW,
                    onClick = {
                        // Seed the corners from the existing circle the first time we leave it.
                        if (corners.isEmpty() && center != null) {
                            // The circle is seeded only when the corner list is empty, so corners
                            // already drawn survive a switch back to CIRCLE and into DRAW again.
                            SamajArea.circleToPolygon(SamajArea.toGeo(center!!), radius.roundToInt(), 8)
                                .forEach { corners += MarkerState(SamajArea.toLatLng(it)) }
                        }
                        mode = AreaMode.DRAW
                    },
                    label = { Text("আঁকুন (একাধিক কোণ)") },
                )
            }
            Text(
                when (mode) {
                    AreaMode.CIRCLE -> "ম্যাপে সমাজের মাঝখানে চাপ দিন, তারপর নিচে এলাকা কত বড় তা ঠিক করুন।"
                    AreaMode.DRAW -> "সমাজের সীমানার কোণগুলোতে একে একে চাপ দিন। কোনো কোণ সরাতে সেটি চেপে ধরে টেনে নিন।"
                },
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            Spacer(Modifier.height(8.dp))

            Box(Modifier.weight(1f).fillMaxWidth()) {
                GoogleMap(
                    modifier = Modifier.fillMaxSize(),
                    cameraPositionState = cameraPositionState,
                    uiSettings = MapUiSettings(mapToolbarEnabled = false, zoomControlsEnabled = true),
                    onMapClick = { ll: LatLng ->
                        when (mode) {
                            AreaMode.CIRCLE -> center = ll
                            AreaMode.DRAW -> {
                                val marker = MarkerState(position = ll)
                                // Drop the corner on the perimeter *after* the closest edge so a tap
                                // on a leg bends the boundary there, however many corners exist.
                                val at = insertIndex(corners.map { it.position }, ll)
                                // The same MarkerState goes into both lists, so a dragged corner
                                // stays the one that undo removes.
                                corners.add(at, marker)
                                added += marker
                            }
                        }
                    },
                ) {
                    // The area itself.
                    when (mode) {
                        AreaMode.CIRCLE -> Circle(
                            center = center ?: return@GoogleMap,
                            radius = radius.toDouble(),
                            strokeColor = Color(0xFF1B75BC),
                            fillColor = Color(0xFF1B75BC).copy(alpha = 0.15f),
                            strokeWidth = 3f,
                        )
                        AreaMode.DRAW -> if (corners.size >= 3) {
                            Polygon(
                                points = corners.map { it.position },
                                strokeColor = Color(0xFF1B75BC),
                                fillColor = Color(0xFF1B75BC).copy(alpha = 0.15f),
                                strokeWidth = 3f,
                            )
                        }
                    }
                    // The pin: the centre for a circle, the draggable corners for a polygon.
                    when (mode) {
                        AreaMode.CIRCLE -> center?.let {
                            Marker(
                                state = MarkerState(it),
                                title = samaj?.name ?: "সমাজ",
                                icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE),
                            )
                        }
                        AreaMode.DRAW -> corners.forEachIndexed { i, corner ->
                            // A numbered pill per corner — readable and easy to grab when the
                            // shape is packed close together. Dragging one moves that corner.
                            MarkerComposable(
                                title = "কোণ ${i + 1}",
                                state = corner,
                                anchor = androidx.compose.ui.geometry.Offset(0.5f, 0.5f),
                                draggable = true,
                                keys = *arrayOf(i, corner.position),
                            ) { CornerPin(i) }
                        }
                    }
                }
            }

            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                when (mode) {
                    AreaMode.CIRCLE -> {
                        Text(
                            "এলাকার ব্যাসার্ধ: ${radiusLabel(radius.roundToInt())}",
                            style = MaterialTheme.typography.titleSmall,
                            fontWeight = FontWeight.Bold,
                        )
                        Slider(
                            value = radius,
                            onValueChange = { radius = (it / 50f).roundToInt() * 50f },
                            valueRange = 100f..3000f,
                        )
                    }
                    AreaMode.DRAW -> Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "${corners.size.toBanglaDigits()}টি কোণ",
                            style = MaterialTheme.typography.titleSmall,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.weight(1f),
                        )
                        // Undo takes back this session's taps first, then the remaining corners.
                        TextButton(
                            onClick = { added.removeLastOrNull()?.let { corners.remove(it) } ?: corners.removeLastOrNull() },
                            enabled = corners.isNotEmpty(),
                        ) { Text("পূর্বাবস্থা") }
                        TextButton(
                            onClick = { corners.clear(); added.clear() },
                            enabled = corners.isNotEmpty(),
                        ) { Text("মুছুন") }
                    }
                }
                Spacer(Modifier.height(8.dp))
                Button(
                    onClick = {
                        when (mode) {
                            // The non-null assertion relies on the button being enabled only when
                            // ready, which in CIRCLE mode requires a centre. The polygon is sent
                            // empty so a circle save clears any drawn shape.
                            AreaMode.CIRCLE -> model.save(SamajArea.toGeo(center!!), radius.roundToInt(), emptyList())
                            AreaMode.DRAW -> {
                                val polygon = corners.map { SamajArea.toGeo(it.position) }
                                // The drawn polygon is saved with its centroid as the centre.
                                model.save(SamajArea.centroid(polygon), null, polygon)
                            }
                        }
                    },
                    enabled = ready && !model.saving,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                ) {
                    if (model.saving) {
                        CircularProgressIndicator(
                            strokeWidth = 2.dp,
                            modifier = Modifier.padding(end = 8.dp).height(18.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                        )
                    }
                    Text("এলাকা সংরক্ষণ করুন")
                }
            }
        }
    }
}

// ── Helpers ──────────────────────────────────────────────────────

private fun hasLocationPermission(context: Context): Boolean {
    val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    // Either permission counts, matching the launcher callback, which locates on any grant.
    return fine == PackageManager.PERMISSION_GRANTED || coarse == PackageManager.PERMISSION_GRANTED
}

/**
 * The index a new corner should be inserted at so it bends the boundary in the right place: just
 * after the `points[i]` giving the smallest "detour cost" `d(i,new) + d(new,i+1) − d(i,i+1)`. With
 * fewer than three corners, the tap is simply a new end-point.
 */
private fun insertIndex(points: List<LatLng>, new: LatLng): Int {
    // Below three corners there is no closed boundary to bend, so the tap is appended and the
    // corners grow in tap order until a polygon exists.
    if (points.size < 3) return points.size
    /** Detour cost of dropping [new] on the edge `points[i] → points[(i+1) % n]`. */
    fun cost(i: Int): Double {
        val a = points[i]
        // The modulo closes the ring: the last corner's edge runs back to the first, so a tap near
        // that closing leg can land between them.
        val b = points[(i + 1) % points.size]
        // The cost is zero for a point exactly on the edge and grows the further the tap lies off
        // it, so it ranks edges by how little the boundary has to stretch.
        return a.distanceTo(new) + new.distanceTo(b) - a.distanceTo(b)
    }
    var best = 0
    var bestCost = cost(0)
    // Strict less-than keeps the earliest edge on a tie, so equal costs always resolve to the
    // lowest index.
    for (i in 1 until points.size) {
        val c = cost(i)
        if (c < bestCost) {
            bestCost = c
            best = i
        }
    }
    // Inserting after corner i places the new point between i and i+1. When the closing edge wins,
    // this equals points.size and the corner is appended, which still sits between the last corner
    // and the first.
    return best + 1
}

private fun LatLng.distanceTo(other: LatLng): Double =
    SamajArea.distanceMeters(latitude, longitude, other.latitude, other.longitude)

/** A corner pill — solid blue with the number so it reads clearly even when crowded. */
@Composable
private fun CornerPin(index: Int) {
    Box(
        modifier = Modifier.size(34.dp).background(Color(0xFF1B75BC), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "${index + 1}".toBanglaDigits(),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/** "২৫০ মিটার" / "১.৪ কিমি" — Bangla radius readout. */
fun radiusLabel(meters: Int): String =
    if (meters < 1000) "${meters.toBanglaDigits()} মিটার"
    else "${(meters / 1000.0).let { String.format("%.1f", it).toBanglaDigits() }} কিমি"
