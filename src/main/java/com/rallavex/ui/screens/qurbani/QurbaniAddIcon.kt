/*
 * Holds a reusable composable that draws the filled Material add icon, with a Bengali
 * accessibility description meaning "more".
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val QurbaniAddIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Add, contentDescription = "বেশি")
}
