/*
 * Offers a clear-search icon button that resets the view model's query to an empty string.
 */
package com.rallavex.ui.screens.welfare

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun ClearSearchButtonContent(state: ReliefProgramUiState, viewModel: ReliefProgramViewModel) {
    // Queries of only spaces count as blank, so they show no button and can't be cleared here.
    if (state.searchQuery.isNotBlank()) {
        IconButton(
            onClick = { viewModel.setSearchQuery("") },
            content = { Icon(Icons.Filled.Clear, contentDescription = null) }
        )
    }
}
