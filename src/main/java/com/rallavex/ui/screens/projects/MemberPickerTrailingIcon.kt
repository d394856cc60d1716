/*
 * Draws the dropdown arrow. Reading expanded.value here makes the icon recompose and flip whenever
 * that state changes.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MemberPickerTrailingIcon(expanded: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
}
