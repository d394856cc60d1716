package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Same cancel label as QurbaniAddHolderCancelLabel, kept as its own object for another button.
 */
internal val QurbaniCreateCancelLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.dialog_cancel))
}
