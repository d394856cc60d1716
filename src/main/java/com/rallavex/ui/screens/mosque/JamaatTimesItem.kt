/*
 * Shows today's jamaat times card as a lazy-list row and passes along the state's next prayer.
 */
package com.rallavex.ui.screens.mosque

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.JamaatTimesItem(
    state: MosqueUiState,
) {
    JamaatTimesCard(times = state.todaysTimes, next = state.nextPrayer)
}
