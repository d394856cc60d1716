package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Stateless composable object; the title text comes from a string resource, so it follows the
 * device locale.
 */
internal val QurbaniTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.qurbani_title))
}
