package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// List item with the profile header and the blood donor section.
internal class BloodDonorItem(
    private val state: ProfileUiState,
    private val showEditDialog: MutableState<Boolean>,
    private val viewModel: ProfileViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The header only flips the edit dialog flag to true; the dialog itself is driven by that
        // state elsewhere.
        ProfileHeader(state.user, { setShowEditDialog(showEditDialog, true) })
        Spacer(Modifier.height(12.dp))
        // The section reports opt-in, but the view model stores opt-out, so the flag is negated:
        // opting in (true) sends false to setDonorOptOut.
        BloodDonorSection(state.user,
            { optIn: Boolean -> viewModel.setDonorOptOut(!optIn) },
            { viewModel.markDonatedToday() })
        Spacer(Modifier.height(16.dp))
    }
}
