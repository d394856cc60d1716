/*
 * Picks what the fund detail screen shows from the UI state: a loading view, an error view with
 * retry, or a lazy list with a header item followed by one row per subscriber. Tap and long-press
 * handling for each row is done here, and dialogs are opened only through the caller's callbacks.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rallavex.data.model.FundGrid
import com.rallavex.data.model.FundPayment
import com.rallavex.data.model.FundRow
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView

/**
 * Renders the fund grid inside a scaffold's padding. The dialogs belong to the caller: a tapped
 * month goes to onPayCell (with its payment when paid), a long-pressed row to onLongPressRow.
 */
@Composable
internal fun FundDetailBody(
    padding: PaddingValues,
    state: FundDetailUiState,
    viewModel: FundDetailViewModel,
    onPayCell: (FundRow, String, FundPayment?) -> Unit,
    onLongPressRow: (FundRow) -> Unit,
    isMyRow: (FundRow) -> Boolean,
) {
    Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.TopStart) {
        when {
            // The spinner appears only while no grid exists yet, so a reload with a grid already
            // present keeps showing the old grid.
            state.isLoading && state.grid == null -> LoadingView()
            // An error replaces the content only when there is no grid. When a grid is present,
            // the error is not shown here. Retry calls viewModel.load().
            state.errorMessage != null && state.grid == null -> ErrorView(state.errorMessage) { viewModel.load() }
            state.grid != null -> {
                val grid: FundGrid = state.grid
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    item { FundDetailHeaderItem(state, grid, viewModel) }
                    if (grid.rows.isEmpty()) {
                        // No subscriber is on the list yet.
                        item(content = ComposableSingletonsFundDetailScreen.emptyListView)
                    } else {
                        // Rows are keyed by user id, so each id must be unique within the grid,
                        // because LazyColumn rejects duplicate keys.
                        items(grid.rows, key = { it.user.id }) { row ->
                            val canManage = state.canManage
                            MemberFundRow(
                                row = row,
                                grid = grid,
                                year = state.year,
                                canManage = canManage,
                                mine = isMyRow(row),
                                onCellClick = { month: String, payment: FundPayment? ->
                                    if (payment != null) {
                                        // A paid cell goes to the caller whatever canManage is, so
                                        // any viewer can open an existing payment.
                                        onPayCell(row, month, payment)
                                    } else {
                                        // Only months up to the current one and from the member's joining month can be paid
                                        val futureAllowed = grid.currentMonth.isEmpty() || month <= grid.currentMonth
                                        if (futureAllowed && (row.joinedMonth.isEmpty() || month >= row.joinedMonth)) {
                                            // An unpaid month inside the allowed range reaches the
                                            // caller only for managers. For anyone else the tap is
                                            // ignored.
                                            if (canManage) onPayCell(row, month, null)
                                        }
                                    }
                                },
                                onLongPress = {
                                    if (canManage) onLongPressRow(row)
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
