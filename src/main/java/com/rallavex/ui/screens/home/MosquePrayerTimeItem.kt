/*
 * Shows one mosque's prayer-time card, taking the name from the mosque but the times from the feed
 * state's nextPrayer.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.rallavex.data.model.Mosque

@Composable
internal fun LazyItemScope.MosquePrayerTimeItem(
    mosque: Mosque,
    state: HomeFeedUiState,
    onOpenMosque: () -> Unit,
) {
    PrayerTimeCard(
        mosqueName = mosque.name,
        times = state.nextPrayer,
        onClick = onOpenMosque,
    )
}
