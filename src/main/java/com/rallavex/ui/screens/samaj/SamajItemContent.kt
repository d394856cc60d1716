package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.rallavex.data.model.Samaj

/**
 * Renders the row at index; every row is disabled while the state is working.
 */
private class SamajItemContent(
    private val items: List<Samaj>,
    private val state: SamajGateUiState,
    private val viewModel: SamajGateViewModel
) : @Composable (LazyItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val samaj = items[index]

        SamajRow(
            samaj = samaj,
            enabled = !state.isWorking,
            onClick = JoinSamajAction(viewModel, samaj),
        )
    }
}
