/*
 * Renders a dialog title string in the theme's small body text style.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun AppointDialogTitle(title: String) {
    Text(title, style = MaterialTheme.typography.bodySmall)
}
