/*
 * Holds a composable that draws a left arrow described as "previous year". The auto-mirrored icon
 * flips direction in right-to-left layouts.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val QurbaniBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Default.KeyboardArrowLeft, contentDescription = "আগের বছর"
    )
}
