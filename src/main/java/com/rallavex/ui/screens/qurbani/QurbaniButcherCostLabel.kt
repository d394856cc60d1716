package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object QurbaniButcherCostLabel {
    @Composable
    public operator fun invoke() {
        // A hard-coded literal that Android resource localization never replaces.
        Text("\u0995\u09b8\u09be\u0987 \u0996\u09b0\u099a")
    }
}
