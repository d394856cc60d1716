package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object QurbaniJoinDialogTitle {
    @Composable
    public operator fun invoke() {
        // The same resource as the RowScope variant, usable outside any Row scope.
        Text(stringResource(R.string.qurbani_join))
    }
}
