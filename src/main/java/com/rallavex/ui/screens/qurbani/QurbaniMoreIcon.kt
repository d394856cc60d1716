/*
 * Composable that draws the vertical three-dot overflow icon, described to accessibility services
 * as "menu".
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val QurbaniMoreIcon: @Composable () -> Unit = {
    Icon(Icons.Default.MoreVert, contentDescription = "মেনু")
}
