/*
 * Turns the profile UI state's permission flags and the caller's navigation callbacks into one
 * SettingsList call, then adds bottom spacing. The change-PIN, help and about entries do not
 * navigate: they only set caller-owned MutableState flags to true, and the caller shows or
 * dismisses those dialogs.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// List item with the settings entries; visibility of admin entries follows the user's permissions.
@Composable
internal fun LazyItemScope.ProfileActionsItem(
    state: ProfileUiState,
    onOpenAdminPortal: () -> Unit,
    onOpenCommittees: () -> Unit,
    onOpenWelfare: () -> Unit,
    onOpenModeration: () -> Unit,
    onOpenFunds: () -> Unit,
    onOpenQurbani: () -> Unit,
    onOpenEvents: () -> Unit,
    onOpenSamajMembers: () -> Unit,
    showChangePinDialog: MutableState<Boolean>,
    showHelpDialog: MutableState<Boolean>,
    showAboutDialog: MutableState<Boolean>,
) {
    // Arguments are positional, so they must match SettingsList's parameter order; canModerate
    // sits after the welfare callback, not with the other flags, and swapping two same-typed
    // lambdas would still compile but wire the wrong entry.
    SettingsList(state.isAppAdmin, state.canManageCommittees, state.canManageWelfare,
        onOpenAdminPortal,
        onOpenCommittees,
        onOpenWelfare,
        state.canModerate,
        onOpenModeration,
        onOpenFunds,
        onOpenQurbani,
        onOpenEvents,
        onOpenSamajMembers,
        { showChangePinDialog.value = true },
        { showHelpDialog.value = true },
        { showAboutDialog.value = true })
    Spacer(Modifier.height(24.dp))
}
