package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object QurbaniHolderNameLabel {
    @Composable
    public operator fun invoke() {
        Text("\u09ad\u09be\u0997\u09c0\u09a6\u09be\u09b0\u09c7\u09b0 \u09a8\u09be\u09ae")
    }
}
