package com.rallavex.ui.screens.welfare

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.rallavex.ui.screens.welfare.ComposableSingletonsWelfare.NeedyListScreenKt

/**
 * Save Button onClick processing the form. Text fields are trimmed before saving. Blank phone,
 * NID and notes become null, while head name and address stay as strings because the button
 * requires them.
 */
@Composable
internal fun HouseholdDialogSaveButton(
    onSave: (String, String?, String?, String, Int, List<String>, String?, Boolean) -> Unit,
    memberCountText: MutableState<String>,
    headName: MutableState<String>,
    phone: MutableState<String>,
    nidNumber: MutableState<String>,
    address: MutableState<String>,
    selectedCategories: MutableState<Set<String>>,
    notes: MutableState<String>,
    isActive: MutableState<Boolean>,
) {
    // Member count falls back to 1 when the text is not a valid Int, e.g. "4" gives 4, and ""
    // or "four" gives 1.
    Button(
        onClick = {
            onSave(
                headName.value.trim(),
                phone.value.trim().ifBlank { null },
                nidNumber.value.trim().ifBlank { null },
                address.value.trim(),
                memberCountText.value.toIntOrNull() ?: 1,
                selectedCategories.value.toList(),
                notes.value.trim().ifBlank { null },
                isActive.value,
            )
        },
        enabled = headName.value.isNotBlank() && address.value.isNotBlank(),
        content = NeedyListScreenKt.saveHouseholdText,
    )
}
