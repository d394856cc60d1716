/*
 * Shows the fund detail header in a lazy list item, with the selected year and collected amount;
 * previous and next step the year through the view model.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.rallavex.data.model.FundGrid

@Composable
internal fun LazyItemScope.FundDetailHeaderItem(
  state: FundDetailUiState,
  grid: FundGrid,
  viewModel: FundDetailViewModel,
) {
  FundHeaderCard(
    year = state.year,
    collected = grid.collected,
    onPrev = { viewModel.prevYear() },
    onNext = { viewModel.nextYear() },
  )
}
