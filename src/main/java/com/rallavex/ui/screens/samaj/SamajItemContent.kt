/*
 * Draws one lazy-list row for the samaj at the given index, and clicking the row joins that samaj.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.rallavex.data.model.Samaj

@Composable
internal fun LazyItemScope.SamajItemContent(
    items: List<Samaj>,
    state: SamajGateUiState,
    viewModel: SamajGateViewModel,
    index: Int,
) {
    val samaj = items[index]

    SamajRow(
        samaj = samaj,
        enabled = !state.isWorking,
        onClick = JoinSamajAction(viewModel, samaj),
    )
}
