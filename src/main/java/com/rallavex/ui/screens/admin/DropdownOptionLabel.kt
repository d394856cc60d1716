/*
 * Renders one dropdown option string as plain text.
 */
package com.rallavex.ui.screens.admin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun DropdownOptionLabel(option: String) {
    Text(option)
}
