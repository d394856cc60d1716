/*
 * Shows a delete icon button only for records that already exist and that the user can edit.
 * Tapping it does not delete anything; it only sets the caller-owned showDeleteConfirm flag to
 * true.
 */
package com.rallavex.ui.screens.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun RowScope.AdminRecordDeleteAction(
    state: AdminRecordUiState,
    showDeleteConfirm: MutableState<Boolean>
) {
    if (!state.isNew && state.canEdit) {
        IconButton(
            onClick = remember { { showDeleteConfirm.value = true } },
            content = ComposableSingletonsAdminRecordScreen.deleteIcon
        )
    }
}
