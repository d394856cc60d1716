/*
 * Draws the filled flag material icon as a decorative element, since its content description is
 * null.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun FlagIcon() {
    Icon(Icons.Filled.Flag, null)
}
