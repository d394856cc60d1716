/*
 * Shows a status code after mapping it through statusLabel.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun EditStatusText(s: String) {
    Text(statusLabel(s))
}
