package com.rallavex.ui.screens.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Title slot for the home feed top bar, reading the samaj name from the state captured at
 * construction.
 */
@Composable
internal fun HomeFeedTitle(
    state: HomeFeedUiState,
) {
    // Falls back to the generic title while no samaj name is known
    Text(state.samajName ?: stringResource(R.string.home_title))
}
