/*
 * Composable that draws a right arrow described as "next year". The auto-mirrored icon flips
 * direction in right-to-left layouts.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val QurbaniNextIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Default.KeyboardArrowRight, contentDescription = "পরের বছর"
    )
}
