/*
 * Shows a location icon button, usable only inside a Row, that runs the given locate callback when
 * tapped, such as SamajAreaViewModel.locate.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.SamajAreaLocateButton(locate: () -> Unit) {
    IconButton(onClick = locate) {
        Icon(Icons.Default.MyLocation, "আমার অবস্থান")
    }
}
