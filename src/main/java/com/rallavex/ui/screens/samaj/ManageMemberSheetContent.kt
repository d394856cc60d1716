/*
 * Renders the menu for managing one member as a column of four clickable list items. Three items
 * write a mode key ("role", "profile", "pin") into the shared mode state. The fourth raises the
 * removal-confirmation flag instead. Whoever owns both MutableState objects reads them to decide
 * what to show next.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.rallavex.R

private class ManageMemberSheetContent(
    private val mode: MutableState<String?>,
    private val showRemoveConfirm: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            // ── role / profile / pin / remove ───────────────
            ListItem(
                headlineContent = { Text(stringResource(R.string.samaj_change_role)) },
                modifier = Modifier.clickable {
                    // Mode keys are plain strings, so any code that reads mode must match these
                    // exact values.
                    mode.value = "role"
                }
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.samaj_edit_profile)) },
                modifier = Modifier.clickable {
                    mode.value = "profile"
                }
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.samaj_reset_pin)) },
                modifier = Modifier.clickable {
                    mode.value = "pin"
                }
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.samaj_remove_member)) },
                modifier = Modifier.clickable {
                    // Removal sets a separate flag instead of a mode, so the current mode value is
                    // left unchanged.
                    showRemoveConfirm.value = true
                }
            )
        }
    }
    
}
