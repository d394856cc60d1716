package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ColumnScope.QurbaniGroupCardMenu(
    showMenu: MutableState<Boolean>,
    showEditCostDialog: MutableState<Boolean>,
    showDeleteConfirm: MutableState<Boolean>,
) {
    // Closes the menu and opens the edit cost dialog
    // The menu is hidden before the dialog flag is set, so the dialog never opens over
    // a still-open menu.
    DropdownMenuItem(text = QurbaniEditCostMenuText, onClick = {
        showMenu.value = false
        showEditCostDialog.value = true
    })
    // Closes the menu and asks to confirm the deletion
    // As with edit, the menu closes first. The delete itself waits for the confirm
    // dialog.
    DropdownMenuItem(text = QurbaniDeleteText, onClick = {
        showMenu.value = false
        showDeleteConfirm.value = true
    })
}
