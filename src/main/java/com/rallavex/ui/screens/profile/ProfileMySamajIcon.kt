/*
 * Composable slot that draws the filled Groups icon with a null content description, so it carries
 * no spoken label.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val ProfileMySamajIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Groups, null)
}
