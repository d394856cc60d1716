package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// List item with the settings entries; visibility of admin entries follows the user's permissions.
internal class SettingsItem(
    private val state: ProfileUiState,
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
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Permission flags are read from state on each invocation, so admin, committee, welfare
        // and moderation entries follow the latest state rather than the values when this item was
        // built.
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
            { setShowChangePinDialog(showChangePinDialog, true) },
            { setShowHelpDialog(showHelpDialog, true) },
            { setShowAboutDialog(showAboutDialog, true) })
        // The larger 24dp gap separates settings from the logout button below.
        Spacer(Modifier.height(24.dp))
    }
}
