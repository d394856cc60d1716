package com.rallavex.ui.screens.projects

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object ProjectDetailDeleteErrorText {
    /**
     * Uses the theme's error color so the destructive delete label stands out from neutral
     * actions.
     */
    @Composable
    operator fun invoke() = Text(stringResource(R.string.project_delete), color = MaterialTheme.colorScheme.error)
}
