/*
 * Composable slot that draws the filled Event icon with a null content description, so it carries
 * no spoken label.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val ProfileEventsIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Event, null)
}
