/*
 * Builds a map camera state that survives recomposition and starts centred on a single point.
 */
package com.rallavex.ui.screens.mosque

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.rememberCameraPositionState

@Composable
internal fun rememberSinglePointCameraState(position: LatLng): CameraPositionState {
    return rememberCameraPositionState {
        // The init block runs only when the state is first created, so a later position argument
        // does not move the camera.
        this.position = CameraPosition.fromLatLngZoom(position, 16f)
    }
}
