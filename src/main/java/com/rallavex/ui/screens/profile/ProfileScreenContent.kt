/*
 * Draws the profile screen body from a ProfileUiState, showing either a loading view, an error
 * view with a retry, or a scrolling list of profile sections. The class takes the state, the view
 * model, the navigation callbacks and the dialog visibility flags when it is built. Its invoke
 * passes each of these on to the section item that needs it. The flags are passed as MutableState
 * holders, not plain Boolean values, so the items can write to the shared dialog flags.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView

internal class ProfileScreenContent(
    private val state: ProfileUiState,
    private val viewModel: ProfileViewModel,
    private val showEditDialog: MutableState<Boolean>,
    private val showAddOccupationDialog: MutableState<Boolean>,
    private val onOpenAdminPortal: () -> Unit,
    private val onOpenCommittees: () -> Unit,
    private val onOpenWelfare: () -> Unit,
    private val onOpenModeration: () -> Unit,
    private val onOpenFunds: () -> Unit,
    private val onOpenQurbani: () -> Unit,
    private val onOpenEvents: () -> Unit,
    private val onOpenSamajMembers: () -> Unit,
    private val showChangePinDialog: MutableState<Boolean>,
    private val showHelpDialog: MutableState<Boolean>,
    private val showAboutDialog: MutableState<Boolean>,
    private val showLogoutConfirm: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(modifier = Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Checks run in order, so loading wins over an error and an error wins over a user.
            // With isLoading=false, errorMessage=null and user=null, the Box stays empty.
            when {
                state.isLoading -> LoadingView()
                // The retry action calls viewModel.load() again.
                state.errorMessage != null -> ErrorView(state.errorMessage) { viewModel.load() }
                state.user != null -> {
                    // Sections appear in a fixed order: header, occupation, actions, logout. Only
                    // vertical 16dp padding is added, top and bottom.
                    LazyColumn(contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp)) {
                        item {
                            ProfileHeaderItem(
                                state = state,
                                showEditDialog = showEditDialog,
                                viewModel = viewModel
                            )
                        }
                        item {
                            ProfileOccupationItem(
                                state = state,
                                showAddOccupationDialog = showAddOccupationDialog
                            )
                        }

                        item {
                            ProfileActionsItem(
                                state = state,
                                onOpenAdminPortal = onOpenAdminPortal,
                                onOpenCommittees = onOpenCommittees,
                                onOpenWelfare = onOpenWelfare,
                                onOpenModeration = onOpenModeration,
                                onOpenFunds = onOpenFunds,
                                onOpenQurbani = onOpenQurbani,
                                onOpenEvents = onOpenEvents,
                                onOpenSamajMembers = onOpenSamajMembers,
                                showChangePinDialog = showChangePinDialog,
                                showHelpDialog = showHelpDialog,
                                showAboutDialog = showAboutDialog
                            )
                        }

                        item {
                            // This item gets only the confirmation flag and no logout callback.
                            ProfileLogoutItem(showLogoutConfirm = showLogoutConfirm)
                        }
                    }
                }
            }
        }
    }
}
