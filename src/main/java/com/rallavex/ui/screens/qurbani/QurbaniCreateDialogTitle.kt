package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Shows the same qurbani_new resource as QurbaniNewGroupText, so changing that string updates
 * both.
 */
internal val QurbaniCreateDialogTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.qurbani_new))
}
