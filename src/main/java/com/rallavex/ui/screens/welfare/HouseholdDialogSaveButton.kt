package com.rallavex.ui.screens.welfare

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Save Button onClick processing the form. */
private class HouseholdDialogSaveButton(
    private val onSave: (String, String?, String?, String, Int, List<String>, String?, Boolean) -> Unit,
    private val memberCountText: MutableState<String>,
    private val headName: MutableState<String>,
    private val phone: MutableState<String>,
    private val nidNumber: MutableState<String>,
    private val address: MutableState<String>,
    private val selectedCategories: MutableState<Set<String>>,
    private val notes: MutableState<String>,
    private val isActive: MutableState<Boolean>,
) : @Composable () -> Unit {
    /**
     * Text fields are trimmed before saving. Blank phone, NID and notes become null, while head
     * name and address stay as strings because the button requires them.
     */
    @Composable override fun invoke() {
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
            content = NeedyListScreenKt.lambda_13,
        )
    }
}
