package com.rallavex.ui.screens.welfare

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Clear-search IconButton, shown only while `state.searchQuery` is non-blank.
 */
private class NeedyListClearSearchIcon(
    private val state: NeedyListUiState,
    private val viewModel: NeedyListViewModel,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Blank queries hide the button, and clearing sets "", which hides it again on
        // recomposition.
        if (state.searchQuery.isNotBlank()) {
            val model = viewModel
            IconButton(
                onClick = { model.setSearchQuery("") },
                content = NeedyListScreenKt.lambda_9,
            )
        }
    }
}
