package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object QurbaniSamajMemberChipLabel {
    @Composable
    public operator fun invoke() {
        Text("\u09b8\u09ae\u09be\u099c \u09b8\u09a6\u09b8\u09cd\u09af")
    }
}
