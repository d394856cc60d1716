/*
 * Shows a dialog field label clipped to a single line.
 */
package com.rallavex.ui.screens.events

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun CreateEventDialogLabel(
    label: String
) {
    Text(label, maxLines = 1)
}
