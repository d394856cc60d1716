/*
 * Shows the admin overflow menu in the project detail top bar. The icon button opens the dropdown
 * by setting showMenu, and dismissing the menu clears that flag again. The edit and delete dialog
 * flags pass through unchanged to ProjectMenuContent.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class ProjectDetailTopBarActions(
    private val state: ProjectDetailUiState,
    private val showMenu: MutableState<Boolean>,
    private val showEditDialog: MutableState<Boolean>,
    private val showDeleteConfirm: MutableState<Boolean>,
) {
    @Composable
    fun invoke(
        rowScope: RowScope,
    ) {
        // Non-admins get no top bar actions at all.
        if (state.isAdmin) {
            // The Box anchors the DropdownMenu to the icon button, so the menu opens beside it.
            Box {
                IconButton(
                    onClick = { showMenu.value = true },
                    content = { Icon(Icons.Default.MoreVert, contentDescription = null) },
                )
                // Expansion reads showMenu directly, so the menu's visibility follows that shared
                // state.
                DropdownMenu(
                    expanded = showMenu.value,
                    onDismissRequest = { showMenu.value = false },
                    content = {
                        ProjectMenuContent(
                            showMenu = showMenu,
                            showEditDialog = showEditDialog,
                            showDeleteConfirm = showDeleteConfirm
                        )
                    },
                )
            }
        }
    }
}
