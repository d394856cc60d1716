package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object QurbaniAnimalPriceLabel {
    @Composable
    public operator fun invoke() {
        // This label is a fixed literal, so it stays the same whatever the device locale.
        Text("\u09aa\u09b6\u09c1\u09b0 \u09a6\u09be\u09ae")
    }
}
