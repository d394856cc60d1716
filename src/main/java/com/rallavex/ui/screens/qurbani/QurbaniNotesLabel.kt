package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object QurbaniNotesLabel {
    @Composable
    public operator fun invoke() {
        // A fixed literal label that no string resource or locale changes.
        Text("\u09a8\u09cb\u099f")
    }
}
