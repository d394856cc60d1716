package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Same cancel label as QurbaniScreenLambda10, kept as its own object for another button.
 */
internal val QurbaniScreenLambda24: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.dialog_cancel))
}
