package com.rallavex.ui.screens.admin

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Dropdown arrow whose direction follows the shared expanded flag.
 */
internal class ExposedDropdownTrailingIcon(
    private val expanded: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading expanded.value here makes the icon recompose whenever the menu opens or closes.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
    }
}
