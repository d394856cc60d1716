/*
 * Draws a close icon shrunk to 16 dp and tinted with the theme's error color, passing the modifier
 * and tint positionally.
 */
package com.rallavex.ui.screens.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

@Composable
internal fun HomeFeedSmallCloseIcon() {
    // It has no content description, so accessibility services skip it.
    Icon(Icons.Filled.Close, null, Modifier.size(16.dp), MaterialTheme.colorScheme.error)
}
