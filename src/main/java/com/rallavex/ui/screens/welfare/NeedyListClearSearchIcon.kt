/*
 * Draws a button that clears the needy list search by sending an empty query to the view model.
 * Whitespace-only queries count as blank, so the button does not appear for them.
 */
package com.rallavex.ui.screens.welfare

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.rallavex.ui.screens.welfare.ComposableSingletonsWelfare.NeedyListScreenKt

/**
 * Clear-search IconButton, shown only while `state.searchQuery` is non-blank.
 */
@Composable
internal fun NeedyListClearSearchIcon(
    state: NeedyListUiState,
    viewModel: NeedyListViewModel,
) {
    if (state.searchQuery.isNotBlank()) {
        IconButton(
            onClick = { viewModel.setSearchQuery("") },
            content = NeedyListScreenKt.clearSearchIcon,
        )
    }
}
