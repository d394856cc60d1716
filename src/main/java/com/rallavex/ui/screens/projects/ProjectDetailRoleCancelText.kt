package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object ProjectDetailRoleCancelText {
    /**
     * This cancel label requires a RowScope receiver, matching Row-scoped slot content lambdas.
     */
    @Composable
    operator fun RowScope.invoke() = Text(stringResource(R.string.dialog_cancel))
}
