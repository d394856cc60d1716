/*
 * Renders the auto-silent card as one lazy-list row. It reads the feature and permission flags
 * from the UI state and routes the toggle, the manual silence and restore actions, and the
 * permission requests to the view model.
 */
package com.rallavex.ui.screens.mosque

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.AutoSilentItem(
    state: MosqueUiState,
    viewModel: MosqueViewModel,
    context: Context,
) {
    AutoSilentCard(
        enabled = state.autoSilentEnabled,
        dndGranted = state.dndAccessGranted,
        canScheduleExact = state.canScheduleExactAlarms,
        onToggle = viewModel::setAutoSilent,
        onSilenceNow = viewModel::silenceNow,
        onRestoreNow = viewModel::restoreNow,
        onGrantDnd = { context.startActivity(viewModel.dndSettingsIntent()) },
        onGrantExactAlarms = {
            viewModel.exactAlarmSettingsIntent()?.let(context::startActivity)
        },
    )
}
