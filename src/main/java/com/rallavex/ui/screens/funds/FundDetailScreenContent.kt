package com.rallavex.ui.screens.funds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rallavex.data.model.FundGrid
import com.rallavex.data.model.FundPayment
import com.rallavex.data.model.FundRow
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView

/**
 * Renders the fund grid inside a scaffold's padding. The three MutableState holders are dialog
 * triggers owned by the caller; this class only sets them, never clears them.
 */
internal class FundDetailScreenContent(
    private val state: FundDetailUiState,
    private val viewModel: FundDetailViewModel,
    private val viewPaymentInfo: MutableState<Triple<FundRow, String, FundPayment>?>,
    private val payingInfo: MutableState<Pair<FundRow, String>?>,
    private val removingUserId: MutableState<Pair<String, String>?>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            when {
                // Loading and error views replace the content only while no grid exists, so a
                // reload or failed refresh keeps the last grid on screen.
                state.isLoading && state.grid == null -> LoadingView()
                state.errorMessage != null && state.grid == null -> ErrorView(state.errorMessage) { viewModel.load() }
                state.grid != null -> {
                    val grid: FundGrid = state.grid
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // The header is always the first item, even when there are no rows, so the
                        // year selector stays reachable.
                        item {
                            grid.FundDetailHeader(
                                year = state.year,
                                years = state.years,
                                canManage = state.canManage,
                                onYearChange = { viewModel.setYear(it) },
                                onShowMonthly = { viewModel.setViewMonthly(true) },
                            )
                        }
                        if (grid.rows.isEmpty()) {
                            item {
                                EmptyState(
                                    title = "No rule installed for this fund",
                                    message = "Ask your treasurer to define a contribution rule before tracking payments.",
                                )
                            }
                        } else {
                            // Keyed by user id so row state follows the member when the list
                            // reorders; duplicate ids would make LazyColumn throw.
                            items(grid.rows, key = { it.user.id }) { row ->
                                val monthly = state.canManage
                                MemberFundRow(
                                    row = row,
                                    grid = grid,
                                    year = state.year,
                                    canManage = monthly,
                                    onTapMonth = { month: String, payment: FundPayment? ->
                                        if (payment != null) {
                                            // Tapping a paid month always opens its details,
                                            // whatever canManage is.
                                            viewPaymentInfo.value = Triple(row, month, payment)
                                        } else {
                                            // Only months up to the current one and from the member's joining month can be paid
                                            val futureAllowed = grid.currentMonth.isEmpty() || month <= grid.currentMonth
                                            if (futureAllowed && (row.joinedMonth.isEmpty() || month >= row.joinedMonth)) {
                                                // Viewers without manage rights get no response when
                                                // tapping an unpaid month.
                                                if (monthly) payingInfo.value = Pair(row, month)
                                            }
                                        }
                                    },
                                    onRemove = {
                                        if (monthly) removingUserId.value = Pair(row.user.id, row.user.name)
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
