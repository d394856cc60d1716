/*
 * Lists the entries of the dropdown for an enum-valued admin field inside the menu's column. Each
 * entry sends its value through onChange and then closes the menu by setting the shared expanded
 * flag to false. Optional fields get an extra first entry that sends an empty string.
 */
package com.rallavex.ui.screens.admin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.rallavex.data.model.AdminField

@Composable
internal fun ColumnScope.ExposedDropdownOptions(
    field: AdminField,
    onChange: (String) -> Unit,
    expanded: MutableState<Boolean>
) {
    // Optional fields can be cleared with an empty value
    if (!field.isRequired) {
        DropdownMenuItem(
            text = ComposableSingletonsAdminRecordScreen.emptyOptionText,
            onClick = remember(onChange) {
                {
                    onChange("")
                    expanded.value = false
                }
            }
        )
    }
    // A null enumValues list adds no value entries, so a required field with no values shows an
    // empty menu.
    field.enumValues.orEmpty().forEach { option ->
        DropdownMenuItem(
            text = { DropdownOptionLabel(option) },
            onClick = remember(onChange, option) {
                {
                    onChange(option)
                    expanded.value = false
                }
            }
        )
    }
}
