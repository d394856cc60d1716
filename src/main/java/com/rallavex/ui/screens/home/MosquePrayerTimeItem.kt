package com.rallavex.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.rallavex.data.model.Mosque

/**
 * One list row showing the next prayer times under this mosque's name.
 */
private class MosquePrayerTimeItem(
    private val mosque: Mosque,
    private val state: HomeFeedUiState,
    private val onOpenMosque: () -> Unit,
) : (@Composable LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // The times come from the feed state, not from the mosque, so they match whatever mosque
        // the state was built for.
        PrayerTimeCard(
            mosqueName = mosque.name,
            times = state.nextPrayer,
            onClick = onOpenMosque,
        )
    }
}
