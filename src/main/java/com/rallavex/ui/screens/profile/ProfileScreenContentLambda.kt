package com.rallavex.ui.screens.profile

import androidx.compose.runtime.Composer

// Recomposition callback that re-runs the profile screen content with the captured arguments.
internal class ProfileScreenContentLambda(
    private val isAppAdmin: Boolean,
    private val canManageCommittees: Boolean,
    private val canManageWelfare: Boolean,
    private val onOpenAdminPortal: () -> Unit,
    private val onOpenCommittees: () -> Unit,
    private val onOpenWelfare: () -> Unit,
    private val canModerate: Boolean,
    private val onOpenModeration: () -> Unit,
    private val onOpenFunds: () -> Unit,
    private val onOpenQurbani: () -> Unit,
    private val onOpenEvents: () -> Unit,
    private val onOpenSamajMembers: () -> Unit,
    private val onShowChangePin: () -> Unit,
    private val onShowHelp: () -> Unit,
    private val onShowAbout: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Compose calls this with a fresh composer and changed mask when the scope is invalidated; the
     * captured arguments are replayed unchanged so the restarted content sees the same inputs as
     * the first call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // changedFlags and defaultFlags are passed through as captured, not recomputed, because
        // they describe the original call site; altering them would change which parameters
        // Compose treats as stable or defaulted.
        profileScreenContent(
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
            changedFlags,
            defaultFlags,
            composer,
            changed
        )
    }
}
