package com.rallavex.ui.screens.mosque

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.rallavex.BuildConfig
import com.rallavex.data.model.Mosque

/** The one mosque on a map; a mosque without coordinates shows none. */
@Composable
fun MosqueMap(mosque: Mosque) {
    val lat = mosque.latitude ?: return
    val lng = mosque.longitude ?: return
    // Without a Maps key, show a placeholder instead of the map, as SamajAreaMap does.
    if (BuildConfig.MAPS_API_KEY.isBlank()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                "ম্যাপ দেখানো যাচ্ছে না",
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        return
    }
    val position = LatLng(lat, lng)
    GoogleMap(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        cameraPositionState = rememberSinglePointCameraState(position),
    ) {
        MosqueMapMarker(position, mosque)
    }
}
