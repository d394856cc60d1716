/*
 * Renders a field label string as plain text.
 */
package com.rallavex.ui.screens.admin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun FieldLabelText(label: String) {
    Text(label)
}
