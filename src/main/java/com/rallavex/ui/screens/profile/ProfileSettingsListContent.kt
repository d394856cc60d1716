package com.rallavex.ui.screens.profile

import androidx.compose.runtime.Composable

// Re-runs the settings list of the profile screen with the given arguments.
@Composable
internal fun ProfileSettingsListContent(
    isAppAdmin: Boolean,
    canManageCommittees: Boolean,
    canManageWelfare: Boolean,
    onOpenAdminPortal: () -> Unit,
    onOpenCommittees: () -> Unit,
    onOpenWelfare: () -> Unit,
    canModerate: Boolean,
    onOpenModeration: () -> Unit,
    onOpenFunds: () -> Unit,
    onOpenQurbani: () -> Unit,
    onOpenEvents: () -> Unit,
    onOpenSamajMembers: () -> Unit,
    onShowChangePin: () -> Unit,
    onShowHelp: () -> Unit,
    onShowAbout: () -> Unit,
) {
    // The arguments are passed on unchanged so the restarted content sees the same inputs as the
    // first call.
    SettingsList(
        isAppAdmin,
        canManageCommittees,
        canManageWelfare,
        onOpenAdminPortal,
        onOpenCommittees,
        onOpenWelfare,
        canModerate,
        onOpenModeration,
        onOpenFunds,
        onOpenQurbani,
        onOpenEvents,
        onOpenSamajMembers,
        onShowChangePin,
        onShowHelp,
        onShowAbout,
    )
}
