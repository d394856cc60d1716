/*
 * Chooses the floating action button for the project detail screen from the selected tab index and
 * the admin flag in the UI state. Each button only sets one of four shared boolean states to true,
 * so whatever reads those states opens the matching dialog. Reading tab.intValue during
 * composition means a tab switch recomposes and swaps the button.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

private class ProjectDetailFabs(
    private val state: ProjectDetailUiState,
    private val tab: MutableIntState,
    private val showPledgeDialog: MutableState<Boolean>,
    private val showRoleDialog: MutableState<Boolean>,
    private val showTaskDialog: MutableState<Boolean>,
    private val showLedgerDialog: MutableState<Boolean>,
) {
    @Composable
    fun invoke() {
        // Pledging is open to everyone; the other tabs' actions are admin-only.
        when {
            // This branch comes before the admin check, so tab 2 shows its button even when
            // isAdmin is false.
            tab.intValue == 2 -> {
                ExtendedFloatingActionButton(
                    text = { Text("Pledge") },
                    icon = { Icon(Icons.Default.Add, contentDescription = null) },
                    onClick = { showPledgeDialog.value = true },
                )
            }

            // For a non-admin, every tab except 2 ends here with no button, because when takes
            // only the first matching branch.
            !state.isAdmin -> {
            }

            tab.intValue == 0 -> {
                ExtendedFloatingActionButton(
                    text = { Text("Add Role") },
                    icon = { Icon(Icons.Default.Add, contentDescription = null) },
                    onClick = { showRoleDialog.value = true },
                )
            }

            tab.intValue == 1 -> {
                ExtendedFloatingActionButton(
                    text = { Text("Add Task") },
                    icon = { Icon(Icons.Default.Add, contentDescription = null) },
                    onClick = { showTaskDialog.value = true },
                )
            }

            // Tab 3 uses a compact icon-only button with no text label.
            tab.intValue == 3 -> {
                FloatingActionButton(
                    onClick = { showLedgerDialog.value = true },
                    content = { Icon(Icons.Default.Add, contentDescription = null) },
                )
            }

            else -> {
            }
        }
    }
}
