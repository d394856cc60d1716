/*
 * Renders the Material filled Delete icon, with "Remove" as the content description read by
 * accessibility services.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val RemoveIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Delete, "Remove")
}
