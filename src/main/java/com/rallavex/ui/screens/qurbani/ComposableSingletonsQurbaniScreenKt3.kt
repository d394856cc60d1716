package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object ComposableSingletonsQurbaniScreenKt3 {
    @Composable
    public operator fun RowScope.invoke() {
        Text(stringResource(R.string.qurbani_join))
    }
}
