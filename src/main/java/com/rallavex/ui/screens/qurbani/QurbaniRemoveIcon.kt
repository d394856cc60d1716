/*
 * Composable that draws the filled Material minus icon, with a Bengali accessibility description
 * meaning "less".
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val QurbaniRemoveIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Remove, contentDescription = "কম")
}
