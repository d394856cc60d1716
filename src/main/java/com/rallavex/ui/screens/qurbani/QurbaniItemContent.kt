/*
 * Renders one lazy-list row by taking the group at the index and handing it to the group card with
 * callbacks bound to the view model.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.rallavex.data.model.QurbaniGroup

@Composable
fun LazyItemScope.QurbaniItemContent(
    items: List<Any?>,
    state: QurbaniUiState,
    viewModel: QurbaniViewModel,
    index: Int,
) {
    // A null item or one that is not a group makes this cast throw.
    val group = items[index] as QurbaniGroup
    QurbaniGroupCard(group, state.canManage, state.members,
            QurbaniJoinHandler(viewModel, group),
            QurbaniShareAddHandler(viewModel, group),
            QurbaniUpdateGroupHandler(viewModel, group),
            QurbaniDeleteGroupHandler(viewModel, group),
            QurbaniSetPaidHandler(viewModel),
            QurbaniRemoveShareHandler(viewModel))
}
