package com.rallavex.ui.screens.welfare

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import com.rallavex.ui.screens.welfare.ComposableSingletonsWelfare.NeedyListScreenKt

/** The two tabs of the needy list screen; selecting one updates the view model. */
@Composable
internal fun NeedyListTabs(
    state: NeedyListUiState,
    viewModel: NeedyListViewModel,
) {
    // Tab indices 0 and 1 must match the values that state.selectedTab is compared against
    // here.
    val firstSelected = state.selectedTab == 0
    // Selection is read from state, so the highlight only moves after setTab produces a new
    // state.
    Tab(firstSelected, { viewModel.setTab(0) }, text = NeedyListScreenKt.householdsTabText)
    val secondSelected = state.selectedTab == 1
    Tab(secondSelected, { viewModel.setTab(1) }, text = NeedyListScreenKt.reliefTabText)
}
