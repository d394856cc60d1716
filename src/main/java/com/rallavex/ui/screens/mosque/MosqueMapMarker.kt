/*
 * Places one map marker at the given position. The mosque's name is the marker's title and its
 * address is the marker's snippet.
 */
package com.rallavex.ui.screens.mosque

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.rallavex.data.model.Mosque

@Composable
internal fun MosqueMapMarker(
    position: LatLng,
    mosque: Mosque,
) {
    Marker(
        state = MarkerState(position = position),
        title = mosque.name,
        snippet = mosque.address,
    )
}
