/*
 * Shows the user's occupations; the section's add action only sets the caller-owned dialog flag,
 * and 16dp of spacing follows the section.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// List item with the user's occupations.
@Composable
internal fun LazyItemScope.ProfileOccupationItem(
    state: ProfileUiState,
    showAddOccupationDialog: MutableState<Boolean>,
) {
    OccupationsSection(state.user, { showAddOccupationDialog.value = true })
    Spacer(Modifier.height(16.dp))
}
