/*
 * Draws a close icon at its default size, tinted with the theme's error color and with no content
 * description for accessibility services.
 */
package com.rallavex.ui.screens.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
internal fun HomeFeedErrorCloseIcon() {
    Icon(Icons.Filled.Close, null, tint = MaterialTheme.colorScheme.error)
}
