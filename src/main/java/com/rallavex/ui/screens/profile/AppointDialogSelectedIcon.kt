/*
 * Draws a check mark in the theme's primary colour for the selected row.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
internal fun AppointDialogSelectedIcon(isSelected: Boolean) {
    // When not selected, nothing is emitted, so the row's trailing slot stays empty.
    if (isSelected) Icon(
        Icons.Default.Check,
        contentDescription = "Selected",
        tint = MaterialTheme.colorScheme.primary
    )
}
