/*
 * Composable slot that draws the filled Pets icon with a null content description, so it carries
 * no spoken label.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pets
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val ProfileQurbaniIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Pets, null)
}
