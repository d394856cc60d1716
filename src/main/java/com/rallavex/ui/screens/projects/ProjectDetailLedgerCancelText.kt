package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object ProjectDetailLedgerCancelText {
    /**
     * The RowScope receiver means this label can only be invoked inside a Row-scoped slot.
     */
    @Composable
    operator fun RowScope.invoke() = Text(stringResource(R.string.dialog_cancel))
}
