/*
 * Builds the entries of a post card's dropdown menu and opens dialogs through state holders the
 * caller owns. Each entry's click clears showMenu to close the menu, then sets its own flag
 * (showReport or showDeleteConfirm) for the caller to act on.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
fun ColumnScope.PostCardMenuContent(
    isOwn: Boolean,
    canDelete: Boolean,
    showMenu: MutableState<Boolean>,
    showReport: MutableState<Boolean>,
    showDeleteConfirm: MutableState<Boolean>,
) {
    // The report entry appears only when isOwn is false.
    if (!isOwn) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.report_title)) },
            onClick = {
                showMenu.value = false
                showReport.value = true
            },
            leadingIcon = { Icon(Icons.Default.Warning, contentDescription = null) },
        )
    }
    // This is checked apart from isOwn, so both entries, either one, or neither may appear; with
    // neither, the menu has no items.
    if (canDelete) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.delete_post)) },
            onClick = {
                showMenu.value = false
                showDeleteConfirm.value = true
            },
        )
    }
}
