/*
 * Fills the project overflow menu with edit and delete entries. Each entry first closes the menu
 * by clearing showMenu, then sets its own flag. The caller owns these states and must show the
 * matching dialog when a flag turns true.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ColumnScope.ProjectMenuContent(
    showMenu: MutableState<Boolean>,
    showEditDialog: MutableState<Boolean>,
    showDeleteConfirm: MutableState<Boolean>,
) {
    DropdownMenuItem(
        text = { Text("সম্পাদনা") },
        onClick = { showMenu.value = false; showEditDialog.value = true },
        leadingIcon = { Icon(Icons.Rounded.Edit, contentDescription = null) },
    )
    // Delete removes nothing here: it only sets showDeleteConfirm, so the caller must show a
    // confirmation step. Its icon is tinted with the theme's error colour.
    DropdownMenuItem(
        text = { Text("মুছুন") },
        onClick = { showMenu.value = false; showDeleteConfirm.value = true },
        leadingIcon = {
            Icon(Icons.Rounded.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.error)
        },
    )
}
