package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Stateless composable object showing the localized qurbani_new string, for example as a title.
 */
internal val QurbaniNewGroupText: @Composable () -> Unit = {
    Text(stringResource(R.string.qurbani_new))
}
