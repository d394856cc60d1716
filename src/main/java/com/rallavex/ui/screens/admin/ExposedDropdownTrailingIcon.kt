/*
 * Draws the standard exposed-dropdown arrow. Reading expanded.value here makes the icon recompose
 * and flip whenever the menu opens or closes.
 */
package com.rallavex.ui.screens.admin

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownTrailingIcon(
    expanded: MutableState<Boolean>
) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
}
