/*
 * Draws the header and blood donor section from state.user, turning their events into view-model
 * calls or setting the edit-dialog flag.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// List item with the profile header and the blood donor section.
@Composable
internal fun LazyItemScope.ProfileHeaderItem(
    state: ProfileUiState,
    showEditDialog: MutableState<Boolean>,
    viewModel: ProfileViewModel,
) {
    ProfileHeader(state.user, { showEditDialog.value = true })
    Spacer(Modifier.height(12.dp))
    // The section reports opt-in while the view model takes opt-out, so the value is negated: a
    // switch reporting true calls setDonorOptOut(false).
    BloodDonorSection(state.user,
        { optIn: Boolean -> viewModel.setDonorOptOut(!optIn) },
        { viewModel.markDonatedToday() })
    Spacer(Modifier.height(16.dp))
}
