package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

import com.rallavex.data.model.QurbaniGroup

public class QurbaniItemContent(
    private val items: List<Any?>,
    private val state: QurbaniUiState,
    private val viewModel: QurbaniViewModel,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        ComposerKt.sourceInformation(composer, "C148@6730L22:LazyDsl.kt#428nma")
        var dirty = changed
        // When the caller gives no change info for scope, it is compared here, setting 4 if
        // changed and 2 if the same.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // The index is checked the same way, setting 32 if changed and 16 if the same.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The item is skipped only when both scope and index are known to be unchanged and
        // skipping is allowed.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
            }
            // Every element of items must be a QurbaniGroup, or this cast throws.
            val it = items[index] as QurbaniGroup
            composer.startReplaceableGroup(-631762656)
            // New handler objects are built on each composition. Each captures this item's group,
            // so its actions always target that group.
            QurbaniScreenKt.QurbaniGroupCard(it, state.canManage, state.members,
                    QurbaniJoinHandler(viewModel, it),
                    QurbaniShareAddHandler(viewModel, it),
                    QurbaniUpdateGroupHandler(viewModel, it),
                    QurbaniDeleteGroupHandler(viewModel, it),
                    QurbaniSetPaidHandler(viewModel),
                    QurbaniRemoveShareHandler(viewModel), composer, 520)
            composer.endReplaceableGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
