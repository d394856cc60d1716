package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal val QurbaniJoinButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.qurbani_join))
}
