/*
 * Shows the given label string as plain text, unchanged.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun MemberPickerLabel(label: String) {
    Text(label)
}
